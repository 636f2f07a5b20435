/*
 * Describes a timetable: total and current week, a date string, three int switches for showing
 * schedule time, classroom and teacher name, and a list of sections. Each ListBean section names a
 * period, gives its time and holds the ScheduleOrderInfo entries for that period.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class ScheduleTotalData {

    private int totalWeek;
    private String date;
    private int currentWeek;
    /**
     * Stored as an int, like showClassroom and showTeacherName. Reading it as a switch means
     * comparing the number rather than testing a boolean.
     */
    private int showScheduleTime;
    private int showClassroom;
    private int showTeacherName;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalWeek() {
        return totalWeek;
    }

    public void setTotalWeek(int totalWeek) {
        this.totalWeek = totalWeek;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public int getShowScheduleTime() {
        return showScheduleTime;
    }

    public void setShowScheduleTime(int showScheduleTime) {
        this.showScheduleTime = showScheduleTime;
    }

    public int getShowClassroom() {
        return showClassroom;
    }

    public void setShowClassroom(int showClassroom) {
        this.showClassroom = showClassroom;
    }

    public int getShowTeacherName() {
        return showTeacherName;
    }

    public void setShowTeacherName(int showTeacherName) {
        this.showTeacherName = showTeacherName;
    }

    /**
     * A non-static inner class, so each ListBean instance is bound to an enclosing
     * ScheduleTotalData and cannot be created with a bare new ListBean() outside one.
     */
    public class ListBean{

        private String sectionName;
        private String time;
        private List<ScheduleOrderInfo> schedule;

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ScheduleOrderInfo> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<ScheduleOrderInfo> schedule) {
            this.schedule = schedule;
        }
    }
}
