/*
 * Fronts one BSBandCore through a lazily created singleton: scans and connections are forwarded to
 * the core, and every device request becomes an asynchronous core call whose result is passed on
 * to a listener the caller supplies. Most requests follow the same gate sequence. They check the
 * connected device's capability flags in bandCore.deviceInfo, then the shared executing flag, then
 * the arguments. Each early rejection is posted to a main-thread Handler, so the listener is
 * called later rather than inside the caller's stack. Alarm calls map a caller index either onto
 * the reminder config or onto device alarm slots. readAlarms runs per-index reads on a
 * single-thread executor and gathers the replies into one array. The sports/sleep query prefers a
 * richer listener method found by reflection and falls back to the plain callback.
 */
package com.caltevan.bsbandlib.sdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.listeners.BSDfuListener;
import com.caltevan.bsbandlib.listeners.BaseMarkerListener;
import com.caltevan.bsbandlib.listeners.CmdStatusAckListener;
import com.caltevan.bsbandlib.listeners.CmdStatusDeviceInfoListener;
import com.caltevan.bsbandlib.listeners.CmdStatusDoneListener;
import com.caltevan.bsbandlib.listeners.CmdStatusFinishListener;
import com.caltevan.bsbandlib.listeners.CmdStatusHeartRateListener;
import com.caltevan.bsbandlib.listeners.CmdStatusIntListener;
import com.caltevan.bsbandlib.listeners.CmdStatusIntsListener;
import com.caltevan.bsbandlib.listeners.CmdStatusListener;
import com.caltevan.bsbandlib.listeners.CmdStatusOnlyListener;
import com.caltevan.bsbandlib.listeners.CmdStatusResultListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSleepDataListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSleepSegmentListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSportsListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSportsRecordListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSportsSleepListener;
import com.caltevan.bsbandlib.listeners.CmdStatusStepListener;
import com.caltevan.bsbandlib.listeners.ExtendedMarkerListener;
import com.caltevan.bsbandlib.listeners.MarkerListener;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BSBandSDKManager {

    public static String VERSION = "2.3.0";

    // 睡眠算法版本号
    public static String sleepAlgoVersion =
            com.caltevan.bsbandlib.sleepalgo.SleepAlgoVersion.VCOMB_NEW_V001.getVersionName();


    /**
     * Scan listener set by startScan and read by scanCallback, so found devices go only to the
     * listener of the most recent successful startScan.
     */
    private MarkerListener listener;
    /**
     * Created once in the constructor and handed to bandCore.startScan on every scan; each result
     * is wrapped with its rssi into a BSBluetoothDevice before it reaches the listener.
     */
    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * Core that every request is delegated to. Its deviceInfo is the capability record checked
     * before commands. While deviceInfo is null, the capability checks let requests through, but
     * the alarm calls reject with ILLEGAL_ARGUMENTS.
     */
    private BSBandCore bandCore;
    private boolean stopped;
    private static BSBandSDKManager instance = null;
    /**
     * Bound to the main looper. All early-failure callbacks and the aggregated readAlarms result
     * are posted through it, so they run on the main thread whichever thread made the request.
     */
    private Handler handler;
    private Observer observer;
    /**
     * Replaced by each connect call and read by the core's linkReady hook, so a connection success
     * is reported to the listener of the latest connect request.
     */
    private ConnectOptions connectOptions;
    private static boolean debugMode = false;
    private static BSLicense license = null;
    /**
     * Single worker thread: readAlarms returns immediately, and queued QueryAllTask instances run
     * one after another in submission order.
     */
    private ExecutorService executor;
    private static SdkMarker dfuCallback = null;
    private static BSDfuListener dfuListener = null;
    /**
     * Busy gate checked by every device request; while true, the request is answered with
     * OTHER_CMD_IS_EXECUTING and never reaches bandCore.
     */
    private boolean executing;
    private static boolean initialized;

    /**
     * Private so that getInstance is the only way in. It wires the scan and link-ready hooks into
     * the new core before any scan or connect can use them.
     */
    private BSBandSDKManager() {
        handler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        bandCore = new BSBandCore();
        scanCallback = (device, rssi, scanRecord) -> {
            if (listener != null)
                listener.onDeviceFound(new BSBluetoothDevice(device.getName(), device.getAddress(), rssi));
        };
        // Only an ExtendedMarkerListener gets onConnectionSucceed from this hook; a plain
        // BaseMarkerListener passed to connectDeviceWithOptions receives no success call from
        // here.
        bandCore.linkReady = () -> {
            if (connectOptions != null && connectOptions.listener instanceof ExtendedMarkerListener)
                ((ExtendedMarkerListener) connectOptions.listener).onConnectionSucceed();
        };
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance; the Handler
     * targets the main looper explicitly, so the first call may come from any thread.
     */
    public static synchronized BSBandSDKManager getInstance() {
        if (instance == null)
            instance = new BSBandSDKManager();
        return instance;
    }

    /**
     * 设置观察者
     *
     * @param observer 观察者
     */
    public void setObserver(Observer observer) {
        this.observer = observer;
    }


    /**
     * 启动扫描设备
     * @param listener 回调
     * @return 是否成功
     */
    public boolean startScan(MarkerListener listener) {
        // A null listener is refused before assignment, so the previously stored scan listener
        // stays in place.
        if (listener == null)
            return false;
        this.listener = listener;
        return bandCore.startScan(scanCallback);
    }

    /**
     * 	取消扫描设备
     */
    public void stopScan() {
        bandCore.stopScan();
    }

    /**
     * 连接设备
     * @param device 设备
     * @param listener 回调
     * @return 是否成功
     */
    public synchronized boolean connectDevice(BSBluetoothDevice device, ExtendedMarkerListener listener) {
        HexLogger.debug("BSBandSDKManager","connectDevice--->stop scan");
        if (listener == null)
            return false;
        // This entry point always connects with FLAG_SECOND alone, giving options with
        // firstFlagSet false and secondFlagSet true.
        int flags = ConnectOptions.FLAG_SECOND;
        connectOptions = new ConnectOptions(listener, flags);
        // The options are stored before the connect starts, so linkReady already sees the new
        // listener when the link comes up.
        return bandCore.connect(device);
    }

    /**
     * 连接设备
     *
     * @param device 设备
     * @param firstTime 首次连接
     * @param listener 回调
     * @return 是否连接成功
     */
    public synchronized boolean connectDeviceWithOptions(BSBluetoothDevice device, boolean firstTime,
                                                         BaseMarkerListener listener) {
        if (listener == null)
            return false;
        // firstTime true gives flags 1, so firstFlagSet is true and secondFlagSet false; firstTime
        // false gives flags 0, so both are false.
        int flags = 0;
        if (firstTime)
            flags |= ConnectOptions.FLAG_FIRST;
        connectOptions = new ConnectOptions(listener, flags);
        return bandCore.connect(device);
    }

    /**
     * 取消连接
     * @return 是否成功
     */
    public synchronized boolean cancel() {
        // The flag is set even when there is no core and the method returns false.
        stopped = true;
        if (bandCore == null)
            return false;

        boolean ret = bandCore.disconnect();

        return ret;
    }

    /**
     * 设备的状态数据
     *
     * @return FirmwareInfo
     */
    public DeviceInfo.FirmwareInfo getBandInfo() {
        if (bandCore == null)
            return null;
        // Returns the core's current record itself rather than a copy made here; it is null while
        // the core holds no device info.
        return bandCore.deviceInfo;
    }

    /**
     * 查电量
     * @param listener 回调
     */
    public void queryStatusInfo(final CmdStatusIntListener listener) {
        // Busy check comes before any core call; the rejection reaches the listener asynchronously
        // with a battery value of -1.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatusInt(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, -1);
                }
            });
            return;
        }
        // Read-only queries in this class pass true to queryDataInfo, while the read-modify-write
        // setters pass false before writing back with queryDataCommand.
        bandCore.queryDataInfo(true, new BSBandCore.ConfigResultCallback() {
            @Override
            public void onResult(EnumCmdStatus code, BSSedentaryRemindConfig config) {
                // The battery level is read from the returned config only on success; any failure
                // reports -1 with the failing code.
                if (!code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                    if (listener != null)
                        listener.onCmdStatusInt(code, -1);
                    return;
                }
                if (listener != null)
                    listener.onCmdStatusInt(code, config.getBattery());
            }
        });
    }

    /**
     * 同步指令
     * @param profile 用户资料
     * @param listener 回调
     */
    public void sendCommand(UserProfile profile, final CmdStatusFinishListener listener) {
        // Only the busy gate applies here; there is no capability or null check on the profile
        // before it goes to the core.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onFinish(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }
        bandCore.sendPayload(profile, new BSBandCore.ProfileSetCallback() {

            @Override
            public void onResult(EnumCmdStatus code) {
                if (listener != null)
                    listener.onFinish(code);
            }
        });

    }

    /**
     * 应用设置
     * @param config 久坐提醒配置
     * @param listener 回调
     */
    public void setSitReminderSetting(final SitReminderConfig config, final CmdStatusAckListener listener) {

        // The capability check runs before the busy check and only when device info is known; with
        // null deviceInfo the request proceeds.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.longSitReminder) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onAck(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED);
                }
            });
            return;
        }

        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onAck(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }

        // A null config is rejected only after the capability and busy checks pass.
        if (config == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onAck(EnumCmdStatus.CMD_STATUS_ILLEGAL_ARGUMENTS);
                }
            });
            return;
        }
        // Read-modify-write: the current config is fetched, its five sit fields are overwritten
        // from the caller's config, and the whole object is written back, so fields this method
        // does not touch keep the device's values.
        bandCore.queryDataInfo(false, new BSBandCore.ConfigResultCallback() {
            @Override
            public void onResult(EnumCmdStatus code, BSSedentaryRemindConfig info) {
                if (!code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                    if (listener != null)
                        listener.onAck(code);
                    return;
                }

                info.setSitStart24H(config.getStartHour());
                info.setSitEnd24H(config.getEndHour());
                info.setSitRepeat(config.getRepeatDays());
                info.setSitInterval(config.getInterval());
                info.setSitOpen(config.isEnabled());

                if (info == null) {
                    if (listener != null)
                        listener.onAck(EnumCmdStatus.CMD_STATUS_ILLEGAL_ARGUMENTS);
                    return;
                }

                // The write result is reported unchanged through onAck.
                bandCore.queryDataCommand(info, true, new BSBandCore.ConfigSetCallback() {
                    @Override
                    public void onResult(EnumCmdStatus code) {
                        if (listener != null) {
                            listener.onAck(code);
                        }
                    }
                });
            }
        });


    }

    /**
     * 获取步数数据指令
     * @param listener 回调
     */
    public void queryDeviceInfo(final CmdStatusStepListener listener) {
        // Busy gate only; the core's code and profile are forwarded as step info without change.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onStepInfo(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null);
                }
            });
            return;
        }
        bandCore.queryInfo(new BSBandCore.ProfileResultCallback() {
            @Override
            public void onResult(EnumCmdStatus code, UserProfile profile) {
                if (listener != null)
                    listener.onStepInfo(code, profile);
            }
        });
    }


    /**
     * 查询久坐提醒配置
     *
     * @param listener 回调
     */
    public void getSitReminderSetting(final CmdStatusHeartRateListener listener) {
        // Reports through onHeartRate, with a SitReminderConfig as payload or null on any failure.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.longSitReminder) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onHeartRate(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                }
            });
            return;
        }

        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onHeartRate(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null);
                }
            });
            return;
        }

        // Read path: on success the five sit fields are copied into a fresh SitReminderConfig,
        // mirroring the fields setSitReminderSetting writes.
        bandCore.queryDataInfo(true, new BSBandCore.ConfigResultCallback() {
            @Override
            public void onResult(EnumCmdStatus code, BSSedentaryRemindConfig scope) {
                if (!code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                    if (listener != null)
                        listener.onHeartRate(code, null);
                    return;
                }
                SitReminderConfig info = new SitReminderConfig();
                info.setStartHour(scope.getSitStart24H());
                info.setEndHour(scope.getSitEnd24H());
                info.setEnabled(scope.isSitOpen());
                info.setRepeatDays(scope.getSitRepeat());
                info.setInterval(scope.getSitInterval());
                if (listener != null)
                    listener.onHeartRate(code, info);
            }
        });
    }


    /**
     * 更新指定条数的闹钟设置
     *
     * @param index    闹钟编号
     * @param setting  闹钟设置
     * @param listener 回调
     */
    public synchronized void setAlarm(final int index, final AlarmSetting setting,
                                          final CmdStatusResultListener listener) {
        // Gate order is alarm capability, busy, then bounds and null setting; each failure is
        // posted with its own status code.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.alarm) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onResult(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED);
                }
            });
            return;
        }

        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onResult(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }

        // Valid indices run from 0 to getMaxAlarmCount() - 1; for example, a maximum of 5 allows 0
        // to 4 and rejects 5. Unknown device info also counts as an illegal argument here.
        if (index < 0 || bandCore.deviceInfo == null ||index > bandCore.deviceInfo.getMaxAlarmCount() - 1 || setting == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onResult(EnumCmdStatus.CMD_STATUS_ILLEGAL_ARGUMENTS);
                }
            });
            return;
        }


        // Index 0 is special: with extraFlag it lives in the reminder config; otherwise, with
        // alarmExtended, it is written directly to device alarm slot 0.
        if (index == 0) {
            if (bandCore.deviceInfo.extraFlag) {
                // Read-modify-write of the shared reminder config: only the four alarm fields
                // change, and the other fields are written back as read.
                bandCore.queryDataInfo(false, new BSBandCore.ConfigResultCallback() {
                    @Override
                    public void onResult(EnumCmdStatus code, BSSedentaryRemindConfig info) {
                        if (!code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                            if (listener != null)
                                listener.onResult(code);
                            return;
                        }

                        info.setAlarmHour(setting.getHour());
                        info.setAlarmMinute(setting.getMinute());
                        info.setAlarmOpen(setting.isEnabled());
                        info.setAlarmRepeat(setting.getRepeatDays());

                        bandCore.queryDataCommand(info, true, new BSBandCore.ConfigSetCallback() {
                            @Override
                            public void onResult(EnumCmdStatus code) {
                                if (listener != null)
                                    listener.onResult(code);
                            }
                        });
                    }
                });
                return;
            }
            // Without extraFlag, index 0 needs no shift and goes straight to device slot 0.
            if (bandCore.deviceInfo.alarmExtended) {
                bandCore.setUserInfo(index, setting, new BSBandCore.AlarmSetCallback() {
                    @Override
                    public void onResult(EnumCmdStatus code) {
                        if (listener != null)
                            listener.onResult(code);
                    }
                });
                return;
            }
        }

        // Index 0 reaches this point only when neither extraFlag nor alarmExtended is set, so it
        // falls through to the unsupported result below.
        if (bandCore.deviceInfo.alarmExtended) {
            int startIndex = index;
            if (bandCore.deviceInfo.extraFlag) {
                // Same shift as in readAlarm: caller index 2 writes device alarm 1 when
                // slot 0 is held by the reminder config.
                startIndex --;
            }
            bandCore.setUserInfo(startIndex, setting, new BSBandCore.AlarmSetCallback() {
                @Override
                public void onResult(EnumCmdStatus code) {
                    if (listener != null)
                        listener.onResult(code);
                }
            });
            return;
        }
        // Reached when the device reports alarm support but not alarmExtended. With extraFlag
        // only, index 0 therefore works and every other index ends here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onResult(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED);
            }
        });
    }


    /**
     * 查询指定条数的闹钟设置
     *
     * @param index    闹钟编号
     * @param listener 回调
     */
    public synchronized void readAlarm(final int index,
                                                final CmdStatusSportsRecordListener listener) {
        // Mirrors setAlarm's gates and index mapping for reads, except that no setting argument is
        // checked.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.alarm) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSportsRecord(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, index, null);
                }
            });
            return;
        }

        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSportsRecord(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, index, null);
                }
            });
            return;
        }

        // Same bound as setAlarm: with getMaxAlarmCount() of 3, indices 0 to 2 pass.
        if (index < 0 || bandCore.deviceInfo == null || index > bandCore.deviceInfo.getMaxAlarmCount() - 1) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSportsRecord(EnumCmdStatus.CMD_STATUS_ILLEGAL_ARGUMENTS, index, null);
                }
            });
            return;
        }
        if (index == 0) {
            if (bandCore.deviceInfo.extraFlag) {
                // Reads the reminder config and extracts only its four alarm fields into a new
                // AlarmSetting.
                bandCore.queryDataInfo(true, new BSBandCore.ConfigResultCallback() {
                    @Override
                    public void onResult(EnumCmdStatus code, BSSedentaryRemindConfig info) {
                        if (!code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                            if (listener != null)
                                listener.onSportsRecord(code, index, null);
                            return;
                        }
                        AlarmSetting setting = new AlarmSetting();
                        setting.setHour(info.getAlarmHour());
                        setting.setMinute(info.getAlarmMinute());
                        setting.setEnabled(info.isAlarmOpen());
                        setting.setRepeatDays(info.getAlarmRepeat());
                        // Logs whether this callback arrived on the main looper's thread.
                        HexLogger.info("BSBandSDKManager",
                                "is UIThread:" + (Looper.myLooper().equals(Looper.getMainLooper())));
                        if (listener != null)
                            listener.onSportsRecord(code, index, setting);
                    }
                });
                return;
            }
            if (bandCore.deviceInfo.alarmExtended) {
                bandCore.getWearConfig(index, new BSBandCore.AlarmResultCallback() {
                    @Override
                    public void onResult(EnumCmdStatus code, int alarmIndex, AlarmSetting setting) {
                        // The core's alarmIndex is ignored; the caller's original index is
                        // reported back.
                        if (listener != null)
                            listener.onSportsRecord(code, index, setting);
                    }
                });
                return;
            }
        }

        if (bandCore.deviceInfo.alarmExtended) {
            // With extraFlag, caller index 3 reads device slot 2; without it, index 3 reads slot
            // 3.
            int startIndex = index - (bandCore.deviceInfo.extraFlag ? 1 : 0);
            bandCore.getWearConfig(startIndex, new BSBandCore.AlarmResultCallback() {
                @Override
                public void onResult(EnumCmdStatus code, int alarmIndex, AlarmSetting setting) {
                    if (listener != null)
                        listener.onSportsRecord(code, index, setting);
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onSportsRecord(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, index, null);
            }
        });
    }


    /**
     * 查询设备上所有的闹钟设置
     *
     * @param listener 回调
     */
    public void readAlarms(final CmdStatusSportsRecordListener listener) {
        // Gate order matches readAlarm, and unknown device info is rejected here before any task
        // is created.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.alarm) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSportsRecords(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                }
            });
            return;
        }

        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSportsRecords(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null);
                }
            });
            return;
        }

        if (bandCore.deviceInfo == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSportsRecords(EnumCmdStatus.CMD_STATUS_ILLEGAL_ARGUMENTS, null);
                }
            });
            return;
        }

        // The task captures the maximum alarm count at submission time and calls readAlarm from
        // the executor thread, so each per-index read passes through readAlarm's synchronized
        // gates again.
        QueryAllTask task = new QueryAllTask(listener, bandCore.deviceInfo.getMaxAlarmCount());
        executor.execute(task);

    }

    /**
     * 查询同步状态
     * @param listener 回调
     */
    public void setDoneListener(final CmdStatusDoneListener listener) {
        // Busy gate only; the core's setDeviceTime result is passed to onDone without change.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onDone(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }
        bandCore.setDeviceTime(new BSBandCore.TimeSetCallback() {
            @Override
            public void onResult(EnumCmdStatus code) {
                if (listener != null)
                    listener.onDone(code);
            }
        });
    }

    /**
     * 开始同步
     * @param listener 回调
     */
    public void setDeviceInfoListener(final CmdStatusDeviceInfoListener listener) {
        // In this method the busy check comes before the capability check, the reverse of the
        // setters above.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onHealthData(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null);
                }
            });
            return;
        }
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.healthData) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onHealthData(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                }
            });
            return;
        }

        // The listener is handed to the core unchanged, so when and on which thread it is called
        // is decided by bandCore.
        bandCore.queryDeviceInfo(true, listener);
    }

    /**
     * 获取运动和睡眠数据
     * @param listener 回调
     */
    public void setSportsSleepListener(final CmdStatusSportsSleepListener listener) {

        // Lookup happens before any check, so every outcome below, including the busy rejection,
        // can use the four-argument reflected method. Any exception from invoke falls back to the
        // three-argument onSportsSleep with the same code.
        Method m = this.findMethod(listener, "onGetSportsAndSleepDataWithOriData");
        if (executing) {
            if (m == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSportsSleep(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null, null);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            m.invoke(listener, EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null, null, null);
                        } catch (Exception e) {
                            listener.onSportsSleep(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null, null);
                        }
                    }
                });
            }
            return;
        }
        // Two-step path for devices with both capabilities: the sports list is fetched first, and
        // only on success are the sleep segments queried. The final callback combines data from
        // the first step with info from the second.
        if (bandCore.deviceInfo != null && bandCore.deviceInfo.sportsListSupported
                && bandCore.deviceInfo.sleepSegmentSupported) {
            bandCore.queryDeviceStatus(false, new CmdStatusSportsListener(){
                @Override
                public void onSportsList(EnumCmdStatus code, List<BSSportsData> data) {
                    if(code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)){
                        bandCore.queryDeviceSettings(true, new CmdStatusSleepSegmentListener() {
                            @Override
                            public void onSleepSegments(EnumCmdStatus code, SleepRecordBase info,
                                                       List<SleepDataParser.SleepRecord> facts) {
                                if(code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)){
                                    if (m == null) {
                                        listener.onSportsSleep(code, data, info);
                                    } else {
                                        try {
                                            // On this path the third reflected argument is the
                                            // list of SleepRecord facts. On the single-call path
                                            // below it is the TimedReading list, so the reflected
                                            // method receives different list types depending on
                                            // the device.
                                            m.invoke(listener, code, data, facts, info);
                                        } catch (Exception e) {
                                            listener.onSportsSleep(code, data, info);
                                        }
                                    }
                                }else{
                                    // When the sleep step fails, the sports list already fetched
                                    // is discarded and every payload is reported as null.
                                    if (m == null) {
                                        listener.onSportsSleep(code, null, null);
                                    } else {
                                        try {
                                            m.invoke(listener, code, null, null, null);
                                        } catch (Exception e) {
                                            listener.onSportsSleep(code, null, null);
                                        }
                                    }
                                }
                            }
                        });

                    } else {
                        if (m == null) {
                            if (listener != null)
                                listener.onSportsSleep(code, null, null);
                        } else {
                            try {
                                m.invoke(listener, code, null, null, null);
                            } catch (Exception e) {
                                listener.onSportsSleep(code, null, null);
                            }
                        }
                    }
                }
            });
            return;
        }

        // Single-call path, also taken when device info is unknown; the core returns sports, timed
        // readings and sleep info together.
        bandCore.getSportDataList(new BSBandCore.SportsSleepResultCallback() {
            @Override
            public void onResult(EnumCmdStatus code, List<BSSportsData> data,
                                 List<TimedReading> timedReadings,
                                 SleepRecordBase info) {
                if (m == null) {
                    if (listener != null)
                        listener.onSportsSleep(code, data, info);
                } else {
                    try {
                        m.invoke(listener, code, data, timedReadings, info);
                    } catch (Exception e) {
                        if (listener != null)
                            listener.onSportsSleep(code, data, info);
                    }
                }
            }
        });
    }

    /**
     * 找方法
     * @param listener 回调
     * @param method 方法名
     * @return 方法
     */
    private Method findMethod(final CmdStatusSportsSleepListener listener, String method) {
        // Searches only the methods declared on the listener's own runtime class, not inherited
        // ones. It matches by name alone, takes the first match, and ignores parameter types, so a
        // mismatched signature surfaces only later as an invoke exception.
        if (listener == null)
            return null;
        Class<?> clazz = listener.getClass();
        if (clazz == null)
            return null;
        Method[] methods = clazz.getDeclaredMethods();
        Method result = null;
        for (Method m : methods) {
            if (m.getName().equals(method)) {
                result = m;
                break;
            }
        }
        return result;
    }

    /**
     * 请求当前需要即时显示的运动数据
     * @param listener 回调
     */
    public void setRealTimeSportsListener(final CmdStatusIntsListener listener) {
        // A busy rejection reports -1 for step, distance and calories.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatusInts(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, -1, -1, -1);
                }
            });
            return;
        }

        bandCore.getShowingSportData(new BSBandCore.CountersResultCallback() {
            @Override
            public void onResult(EnumCmdStatus code, int step, int dist, int cal) {
                if (listener != null)
                    listener.onCmdStatusInts(code, step, dist, cal);
            }
        });
    }

    /**
     * 请求获取功能列表
     * @param listener 回调
     */
    public void requestSync(final CmdStatusListener listener) {
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatus(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }

        // Same capability split as setSportsSleepListener: flag 1 is sent and, only on success,
        // flag 2, whose result goes straight to the caller's listener.
        if (bandCore.deviceInfo != null && bandCore.deviceInfo.sportsListSupported
                && bandCore.deviceInfo.sleepSegmentSupported) {
            bandCore.setRemoteFlag(1, new CmdStatusListener() {
                @Override
                public void onCmdStatus(EnumCmdStatus code) {
                    if (code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        bandCore.setRemoteFlag(2, listener);
                    } else {
                        if (listener != null)
                            listener.onCmdStatus(code);
                    }
                }
            });
            return;
        }

        // Devices without both capabilities, or with unknown device info, take this single core
        // call instead of the two remote-flag steps.
        bandCore.clearData(new BSBandCore.ClearDataCallback() {
            @Override
            public void onResult(EnumCmdStatus code) {
                if (listener != null)
                    listener.onCmdStatus(code);
            }
        });
    }


    /**
     * 取消功能 3
     * @param listener 回调
     */
    public void cancelSync(final CmdStatusListener listener) {
        // Busy check first, then the healthData capability; flag 3 is sent with the caller's
        // listener passed straight to the core.
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatus(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }

        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.healthData) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatus(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED);
                }
            });
            return;
        }

        bandCore.setRemoteFlag(3, listener);
    }

    /**
     * 发送指令 带参数
     *
     * @param param    时间范围
     * @param listener 回调
     */
    public void setLiftWristSetting(TimeRange param, final CmdStatusOnlyListener listener) {
        // The raiseToWake capability is checked before the busy flag; param is passed to the core
        // without a null check.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.raiseToWake) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatusOnly(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED);
                }
            });
            return;
        }
        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onCmdStatusOnly(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING);
                }
            });
            return;
        }

        bandCore.setWearConfig(param, listener);
    }

    /**
     * 查询测量
     * @param listener 回调
     */
    public void getLiftWristSetting(final CmdStatusSleepDataListener listener) {
        // Same gate order as the setter; the listener goes to the core unchanged.
        if (bandCore.deviceInfo != null && !bandCore.deviceInfo.raiseToWake) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSleepData(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                }
            });
            return;
        }

        if (executing) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onSleepData(EnumCmdStatus.CMD_STATUS_OTHER_CMD_IS_EXECUTING, null);
                }
            });
            return;
        }

        bandCore.getAlarmConfig(listener);
    }

    static Class<? extends Activity> getActivityClass() {
        // Null while no DFU listener has been registered.
        return dfuListener == null ? null : dfuListener.getActivityClass();
    }

    public enum EnumBleState {
        BLE_STATE_ON, BLE_STATE_NO_BLUETOOTH, BLE_STATE_OFF
    }

    /**
     * Issues one readAlarm per index and aggregates the replies under a lock. The running flag
     * ensures the final callback fires at most once per task, either after the first failure or
     * after count replies. With count 0, no request is issued and the callback is never invoked.
     */
    private class QueryAllTask implements Runnable {

        private boolean running = true;
        /**
         * Guards running, lastStatus and results, which the per-index callbacks update from
         * whatever thread the core replies on.
         */
        private String lock = "lock";
        private int count = 0;
        /**
         * Loop counter held as a field; the listener parameter and the final copy loop both
         * declare their own index, which shadows it.
         */
        private int index = 0;
        /**
         * Status of the most recent reply; the aggregated callback reports this value, so a
         * failure's code wins over earlier successes.
         */
        private EnumCmdStatus lastStatus;
        /**
         * Filled in reply-arrival order, not by alarm index, and the final array copies that
         * order.
         */
        private List<AlarmSetting> results;
        private CmdStatusSportsRecordListener callback;

        public QueryAllTask(CmdStatusSportsRecordListener callback, int count) {
            this.callback = callback;
            this.count = count;
        }

        @Override
        public void run() {
            this.running = true;
            results = new ArrayList<AlarmSetting>();
            // The loop only issues the requests; results arrive asynchronously through the
            // callback, so the loop index and the reported index are independent. Each request
            // goes through readAlarm, which re-checks support, the executing flag and the
            // index bounds.
            for (index = 0; index < count; index++) {

                readAlarm(index, new CmdStatusSportsRecordListener() {
                    @Override
                    public void onSportsRecord(EnumCmdStatus code, int index, AlarmSetting setting) {
                        synchronized (lock) {
                            // Replies that arrive after completion or after a failure are dropped.
                            if (running == false)
                                return;
                            lastStatus = code;
                            // Added even when the reply failed, so a failing read can leave a null
                            // entry before aggregation ends.
                            results.add(setting);
                            // 没有获取到闹钟数据 或者数据获取已完全
                            if (!code.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)
                                    || results.size() == count) {

                                running = false;
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The array stays null unless every reply arrived. For
                                        // example, with count 4 and a failure on the third reply,
                                        // results holds 3 entries and the callback receives the
                                        // failure code with null.
                                        AlarmSetting[] settings = null;
                                        if (results.size() == count) {
                                            // 全查完了
                                            settings = new AlarmSetting[count];
                                            for (int index = 0; index < count; index++) {
                                                settings[index] = results.get(index);
                                            }
                                        }

                                        // Posted to the main thread, so the aggregated result
                                        // arrives there even though the task runs on the executor.
                                        if (callback != null)
                                            callback.onSportsRecords(lastStatus, settings);
                                    }
                                });
                            }
                        }

                    }

                    // The per-index listener only needs single results; aggregate callbacks are
                    // ignored.
                    @Override
                    public void onSportsRecords(EnumCmdStatus code, AlarmSetting[] settings) {
                    }
                });

            }

        }


    }

    /**
     * 观察者
     */
    public interface Observer {
        void onUpdate(Object feature, boolean enabled);
    }

    /**
     * 连接设备参数设置
     *
     */
    private static class ConnectOptions {

        /**
         * Bit values combined with OR in the connect methods; FLAG_FIRST | FLAG_SECOND would be 3.
         */
        static int FLAG_FIRST = 1;
        static int FLAG_SECOND = 2;

        private BaseMarkerListener listener = null;
        private int flags = 0;
        /**
         * Defaults that the only constructor always overwrites from the flags.
         */
        private boolean firstFlagSet = true;
        private boolean secondFlagSet = false;

        ConnectOptions(BaseMarkerListener listener, int flags) {
            this.listener = listener;
            this.flags = flags;
            // Each boolean tests its own bit: flags 2 gives firstFlagSet false and secondFlagSet
            // true, and flags 3 gives both true.
            this.firstFlagSet = (flags & FLAG_FIRST) == FLAG_FIRST;
            this.secondFlagSet = (flags & FLAG_SECOND) == FLAG_SECOND;
        }
    }

    public BSBluetoothDevice getConnectedDevice() {
        if (bandCore == null) {
            return null;
        }

        // Wraps the core's bound device in a BSBluetoothDevice each time it is called.
        return BSBluetoothDevice.fromBluetoothDevice(bandCore.boundDevice);
    }

}
