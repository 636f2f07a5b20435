/*
 * Holds the firmware description of a band: a type with major and minor version, one boolean per
 * feature, a reserved byte and the Bluetooth MAC text. FirmwareInfo has no setters and its fields
 * are package-private, so only code in this package fills it in. Outside callers read the type,
 * the major version, the derived alarm capacity, or the whole record through toString. The feature
 * flags are stored as plain values and are never checked against each other, except that
 * getMaxAlarmCount combines the two alarm flags.
 */
package com.caltevan.bsbandlib.sdk;

import java.util.ArrayList;

/**
 * 设备信息
 *
 */
public class DeviceInfo {
    static ArrayList<Integer> integerList;

    /**
     * 固件支持的功能列表和固件的版本号信息
     */
    public static class FirmwareInfo {
        /**
         * Printed together with majorVersion and minorVersion as type-major.minor; only type and
         * majorVersion have getters.
         */
        int type;
        int majorVersion;
        int minorVersion;

        /**
         * Feature flags stay false until package code sets them.
         */
        boolean screen;
        boolean vibration;
        boolean alarm;
        boolean longSitReminder;
        boolean ancs;
        boolean wechatSport;
        boolean apdu;
        boolean raiseToWake;

        boolean locationBroadcast;
        boolean remoteControl;
        boolean disconnectReminder;
        boolean extraFlag;
        boolean alarmExtended;
        boolean screenSelect;
        boolean sportGoalReminder;
        boolean factoryReset;

        boolean noDisturb;
        boolean sportsListSupported;
        boolean sleepSegmentSupported;
        boolean healthData;
        boolean staticHeartRate;
        boolean dynamicHeartRate;
        boolean bloodPressure;
        boolean bloodOxygen;

        boolean ecg;
        boolean customTextDisplay;
        /**
         * Kept as a raw byte; nothing in this class reads it.
         */
        byte reservedByte;

        /**
         * Stored and printed as given, with no format check.
         */
        String bluetoothMac;

        public int getType() {
            return type;
        }

        /**
         * 手环支持的最大闹钟个数
         *
         * @return 支持的最大闹钟个数
         */
        public int getMaxAlarmCount() {
            // The base alarm flag adds one slot and the extended flag adds two whether or not the
            // base flag is set, so the result is 0, 1, 2 or 3; for example alarm false with
            // alarmExtended true gives 2.
            int count = 0;
            if (alarm) //if alarm supported
            {
                count++;
                if (alarmExtended) //if support extend more alarms
                    count += 2;
            } else {
                if (alarmExtended) //if support extend more alarms
                    count += 2;
            }
            return count;
        }

        public int getMajorVersion() {
            return majorVersion;
        }

        @Override
        public String toString() {
            // Shows type and version as "type-major.minor", e.g. 1-2.5; extraFlag, sportsListSupported,
            // sleepSegmentSupported, alarmExtended and reservedByte are left out, and alarmExtended appears
            // only through the computed maximum alarm count.
            return new StringBuffer()
                    .append("[固件类型和版本]:" + String.format("%d-%d.%d", type, majorVersion, minorVersion))
                    .append("\n[屏幕]:" + screen)
                    .append("\n[振动]:" + vibration)
                    .append("\n[闹钟]:" + alarm)
                    .append("\n[闹钟最大数量]:" + getMaxAlarmCount())
                    .append("\n[久坐提醒]:" + longSitReminder)
                    .append("\n[ANCS]:" + ancs)
                    .append("\n[微信运动]:" + wechatSport)
                    .append("\n[APDU]:" + apdu)
                    .append("\n[抬手亮屏]:" + raiseToWake)
                    .append("\n[定位广播]:" + locationBroadcast)
                    .append("\n[遥控模式]:" + remoteControl)
                    .append("\n[断连提醒]:" + disconnectReminder)
                    .append("\n[屏幕选择]:" + screenSelect)
                    .append("\n[运动目标提醒]:" + sportGoalReminder)
                    .append("\n[重置设备]:" + factoryReset)
                    .append("\n[勿扰模式]:" + noDisturb)
                    .append("\n[自定义文字显示]:" + customTextDisplay)
                    .append("\n[健康数据]:" + healthData)
                    .append("\n[静态心率]:" + staticHeartRate)
                    .append("\n[动态心率]:" + dynamicHeartRate)
                    .append("\n[血压]:" + bloodPressure)
                    .append("\n[血氧]:" + bloodOxygen)
                    .append("\n[心电]:" + ecg)
                    .append("\n[蓝牙MAC]:" + bluetoothMac)
                    .toString();
        }
    }
}
