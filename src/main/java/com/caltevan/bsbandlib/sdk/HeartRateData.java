/*
 * Heart-rate sample that package code builds through chainable setters and callers only read: a
 * millisecond timestamp and a rate. toString formats the time in the JVM's default time zone,
 * using a new formatter on each call.
 */
package com.caltevan.bsbandlib.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定义心率数据
 */
public class HeartRateData {
    private long                    time = 0;
    //心率
    private int                     heartRate = 0;

    HeartRateData() {
    }

    HeartRateData setTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * Stored as given; HealthDataGroup passes an unsigned byte value from 0 to 255.
     */
    HeartRateData setHeartRate(int heartRate) {
        this.heartRate = heartRate;
        return this;
    }
    /**
     * 获取系统毫秒数时间
     * @return 系统毫秒数时间
     */
    public long getTime() {
        return time;
    }

    /**
     * 获取心率
     * @return 心率
     */
    public int getHeartRate() {
        return heartRate;
    }


    /**
     * 获取对象string结构
     * @return 对象string结构
     */
    @Override
    public String toString()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return new StringBuffer("[" + this.getClass().getSimpleName() + "]:")
                .append("\t[time]:" + dateFormat.format(new Date(time)))
                .append("\t[heartRate]:" + heartRate)
                .toString();
    }
}
