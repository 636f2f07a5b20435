/*
 * Holds one point of a sleep result: a millisecond timestamp and the SleepStatus that starts at
 * that time. SleepAlgoManagerV1 and SleepAlgoManagerV2 create one for each state change they
 * summarise and collect them into the summary's records. Both fields are private and have no
 * setters, so an instance does not change after construction.
 */
package com.caltevan.bsbandlib.sleepalgo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BSSleepAlgoOriData {

    /**
     * 睡眠算法结果的原始数据
     *
     */

    public enum SleepStatus {
        /**
         * 算法执行状态
         * GotoSleep-入睡, LightSleep-浅睡, DeepSleep-深睡, Wakeup-夜醒, GetUp-起床
         **/
        BSSleepStateGotoSleep,
        BSSleepStateLightSleep,
        BSSleepStateDeepSleep,
        BSSleepStateWakeup,
        BSSleepStateGetUp
    }

    private long time = 0;

    private SleepStatus status ;


    /**
     * @param time             时间戳
     * @param status           数据处理状态
     */
    public BSSleepAlgoOriData(long time, SleepStatus status) {
        this.time = time;
        this.status = status;
    }

    /**
     *  获取 时间戳
     */
    public long getTime() {
        return time;
    }

    /**
     *  获取 时间数据处理状态
     */
    public SleepStatus getSleepStatus() {
        return status;
    }

    @Override
    public String toString() {
        // A new formatter is built on each call with the default locale and time zone, so the
        // printed wall-clock time depends on the device settings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        return new StringBuffer(getClass().getSimpleName()+"--->")
                .append("[time]:" + format.format(new Date(time))+" [status]:" + status)
                .toString();
    }
}
