/*
 * Holds three integer limits: maximum money per time, maximum money per day and maximum times per
 * day. Each is 0 until set, and the setters accept any int, negatives included, without checks.
 */
package com.company.lepayTeacher.model.entity;

public class LimitCharge {


    public int getMaxMoneyPerTime() {
        return maxMoneyPerTime;
    }

    public void setMaxMoneyPerTime(int maxMoneyPerTime) {
        this.maxMoneyPerTime = maxMoneyPerTime;
    }

    public int getMaxMoneyPerDay() {
        return maxMoneyPerDay;
    }

    public void setMaxMoneyPerDay(int maxMoneyPerDay) {
        this.maxMoneyPerDay = maxMoneyPerDay;
    }

    public int getMaxTimesPerDay() {
        return maxTimesPerDay;
    }

    public void setMaxTimesPerDay(int maxTimesPerDay) {
        this.maxTimesPerDay = maxTimesPerDay;
    }

    private int maxMoneyPerTime;
    private int maxMoneyPerDay;
    private int maxTimesPerDay;

}
