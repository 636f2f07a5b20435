/*
 * One day's sport entry: a display time, an int status and total steps as an int. Distance,
 * calorie and rate are strings, so they are shown as given and never parsed here.
 */
package com.company.lepayTeacher.model.entity;

public class SpoDayItem {
    private String timeShow;
    private int status;
    private int totalStep;
    private String distance;
    private String calorie;
    private String rate;

    public String getTimeShow() {
        return timeShow;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public String getDistance() {
        return distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getRate() {
        return rate;
    }
}
