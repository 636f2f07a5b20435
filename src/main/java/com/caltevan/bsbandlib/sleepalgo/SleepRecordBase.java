/*
 * Holds the totals for one sleep session: start and wake timestamps, light, deep and night-wake
 * durations in milliseconds, and the list of state-change points. The fields are protected and are
 * filled through the setters of LegacySleepSummary and SleepSummaryV2. This class only reads them
 * and derives a total duration and a score.
 */
package com.caltevan.bsbandlib.sleepalgo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SleepRecordBase {

    private final String className = getClass().getSimpleName();
    /**
     * 入睡时间戳(时间)
     */
    protected long sleepStart = 0;
    /**
     * 醒来时间戳(时间)
     */
    protected long wakeTime = 0;
    /**
     * 浅睡时长:毫秒
     */
    protected long lightSleepTime = 0;
    /**
     * 深睡时长:毫秒
     */
    protected long deepSleepTime = 0;
    /**
     * 夜醒时长:毫秒
     */
    protected long nightMoveTime = 0;

    /**
     * Stays null until a subclass sets it, and the managers set it only on a summary they return.
     */
    protected List<BSSleepAlgoOriData> records;

    public long getSleepStart() {
        return sleepStart;
    }

    public long getWakeTime() {
        return wakeTime;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public long getNightMoveTime() {
        return nightMoveTime;
    }

    public List<BSSleepAlgoOriData> getOriDataList() {
        return records;
    }

    /**
     * 睡眠总时长(浅睡+深睡):毫秒
     */
    public long getSleepDuration() {
        // Night-wake time is left out, so this counts time asleep rather than time in bed.
        return lightSleepTime + deepSleepTime;
    }

    /**
     * 睡眠得分:睡眠总时长占8小时的百分比，最高100
     */
    public long getSleepScore() {
        // Gives an integer percentage of an 8-hour night (28,800,000 ms), truncated and capped.
        // For example, 6 h gives 21,600,000*100/28,800,000 = 75, and 10 h gives 125, which is
        // clipped to 100.
        return Math.min(100, getSleepDuration() * 100 / (8 * 60 * 60 * 1000L));
    }

    @Override
    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("==========================\r\n");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm:ss");

        res.append(String.format("入睡：%s\n起床：%s\n浅睡：%d分钟\n深睡：%d分钟\n起夜：%d分钟\r\n",
                format.format(new Date(sleepStart)),
                format.format(new Date(wakeTime)),
                lightSleepTime / 1000 / 60,
                deepSleepTime / 1000 / 60,
                nightMoveTime / 1000 / 60
        ));
        res.append("==========================\r\n");
        return res.toString();
    }
}
