/*
 * Records one day's sleep: bed and rising times as strings, deep and light sleep as ints, a float
 * hour total and a display string timeShow. Nothing links these values, and hour is stored as
 * given rather than computed from the two sleep counts.
 */
package com.company.lepayTeacher.model.entity;

public class SleepDayItem {
    private String gotoSleep;
    private String getUpSleep;

    public String getGotoSleep() {
        return gotoSleep;
    }

    public void setGotoSleep(String gotoSleep) {
        this.gotoSleep = gotoSleep;
    }

    public String getGetUpSleep() {
        return getUpSleep;
    }

    public void setGetUpSleep(String getUpSleep) {
        this.getUpSleep = getUpSleep;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public float getHour() {
        return hour;
    }

    public void setHour(float hour) {
        this.hour = hour;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }

    /**
     * Declared below the accessors that read them. They default to 0, 0f or null until set.
     */
    private int deepSleep;
    private int lightSleep;
    private float hour;
    private String timeShow;
}
