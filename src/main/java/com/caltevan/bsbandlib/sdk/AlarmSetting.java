/*
 * Holds one alarm: an on/off flag, an hour, a minute and a per-day repeat array whose entries are
 * true for the days it applies. The public constructor clamps hour to 0–23 and minute to 0–59,
 * while the setters store whatever they are given; copy goes back through that constructor.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.utils.ArrayFormatUtil;

public class AlarmSetting {
    /**
     * 是否开启闹铃
     */
    private boolean enabled;
    /**
     * 闹铃整点
     */
    private int hour;
    /**
     * 闹铃分钟
     */
    private int minute;
    /**
     * 闹铃生效时间，false：不生效；true：生效
     */
    private boolean[] repeatDays;

    AlarmSetting() {
    }

    public AlarmSetting(boolean enabled, int hour, int minute, boolean[] repeatDays) {
        this.enabled = enabled;
        // Clamps into 0–23, so 25 becomes 23 and -1 becomes 0; minute is clamped the same way to
        // 0–59.
        this.hour = Math.max(0, Math.min(23, hour));
        this.minute = Math.max(0, Math.min(59, minute));
        // The array is kept by reference and not copied, so later changes the caller makes to it
        // show through here.
        this.repeatDays = repeatDays;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean[] getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(boolean[] repeatDays) {
        this.repeatDays = repeatDays;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n[AlarmHour]:" + hour);
        buffer.append("\n[AlarmMinute]:" + minute);
        buffer.append("\n[AlarmRepeat]:" + (repeatDays == null ? "null" : ArrayFormatUtil.format(repeatDays)));
        buffer.append("\n[AlarmOpen]:" + enabled);
        return buffer.toString();
    }

    public static AlarmSetting copy(AlarmSetting alarm) {
        if (alarm == null) {
            return null;
        }
        // The copy shares the original's repeatDays array, and its hour and minute are clamped
        // again by the constructor.
        return new AlarmSetting(alarm.isEnabled(), alarm.getHour(), alarm.getMinute(), alarm.getRepeatDays());
    }
}
