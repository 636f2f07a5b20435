/*
 * Summarises sleep over a week or month span. It holds a duringDate label, bed and rising times as
 * strings, and long totals for deep, light and wake sleep plus sleepTime. The list holds per-date
 * SleepHistoryDetailData rows with float deep, light and wake values. The span totals and the
 * per-day figures use different types, and no conversion between them happens here.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class SleepMonAndWeekItem {

    private String duringDate;
    private String gotoSleep;
    private String getupSleep;
    /**
     * Span totals are longs while the per-day rows use floats. Code that sums the rows into these
     * fields has to convert them and decide how to round.
     */
    private long deepSleep;
    private long lightSleep;
    private long wakeupSleep;
    private long sleepTime;
    private List<SleepHistoryDetailData> list;

    public String getDuringDate() {
        return duringDate;
    }

    public void setDuringDate(String duringDate) {
        this.duringDate = duringDate;
    }

    public String getGotoSleep() {
        return gotoSleep;
    }

    public void setGotoSleep(String gotoSleep) {
        this.gotoSleep = gotoSleep;
    }

    public String getGetupSleep() {
        return getupSleep;
    }

    public void setGetupSleep(String getupSleep) {
        this.getupSleep = getupSleep;
    }

    public long getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(long deepSleep) {
        this.deepSleep = deepSleep;
    }

    public long getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(long lightSleep) {
        this.lightSleep = lightSleep;
    }

    public long getWakeupSleep() {
        return wakeupSleep;
    }

    public void setWakeupSleep(long wakeupSleep) {
        this.wakeupSleep = wakeupSleep;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public List<SleepHistoryDetailData> getList() {
        return list;
    }

    public void setList(List<SleepHistoryDetailData> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each row needs an enclosing SleepMonAndWeekItem instance to be
     * created.
     */
    public class SleepHistoryDetailData{

        private String date;
        private float deepSleep;
        private float lightSleep;
        private float wakeupTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getDeepSleep() {
            return deepSleep;
        }

        public void setDeepSleep(float deepSleep) {
            this.deepSleep = deepSleep;
        }

        public float getLightSleep() {
            return lightSleep;
        }

        public void setLightSleep(float lightSleep) {
            this.lightSleep = lightSleep;
        }

        public float getWakeupTime() {
            return wakeupTime;
        }

        public void setWakeupTime(float wakeupTime) {
            this.wakeupTime = wakeupTime;
        }
    }
}
