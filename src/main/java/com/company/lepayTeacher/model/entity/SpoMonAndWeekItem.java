/*
 * Summarises step activity over a week or month. It holds total and daily steps as ints, total and
 * daily distance as floats, a highStep value and a per-date list of DetailData step counts. Every
 * figure is stored as supplied, and none is derived from the list.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class SpoMonAndWeekItem {

    private String duringDate;
    private int totalStep;
    private float totalDistance;
    /**
     * Stored separately from totalStep. Nothing here divides the total by the number of entries in
     * list.
     */
    private int dailyStep;
    private float dailyDistance;
    private int highStep;
    private List<DetailData> list;

    public int getHighStep() {
        return highStep;
    }

    public void setHighStep(int highStep) {
        this.highStep = highStep;
    }

    public String getDuringDate() {
        return duringDate;
    }

    public void setDuringDate(String duringDate) {
        this.duringDate = duringDate;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getDailyStep() {
        return dailyStep;
    }

    public void setDailyStep(int dailyStep) {
        this.dailyStep = dailyStep;
    }

    public float getDailyDistance() {
        return dailyDistance;
    }

    public void setDailyDistance(float dailyDistance) {
        this.dailyDistance = dailyDistance;
    }

    public List<DetailData> getList() {
        return list;
    }

    public void setList(List<DetailData> list) {
        this.list = list;
    }

    /**
     * A non-static inner class holding one date and its step total. Creating one needs an
     * enclosing SpoMonAndWeekItem instance.
     */
    public class DetailData{

        private String date;
        private int totalStep;

        public String getDate() {
            return date;
        }

        public void setData(String date) {
            this.date = date;
        }

        public int getTotalStep() {
            return totalStep;
        }

        public void setTotalStep(int totalStep) {
            this.totalStep = totalStep;
        }
    }
}
