/*
 * Holds one month of score records: the month's gain and used totals, the month as a String, the
 * year as an int, and the list of record rows. Each listBean row has read-only desc, date and
 * hcbNum. It has setters for ishead, month, gain, used and year, which are exactly the fields it
 * shares with the outer model, so a row can be filled from a month's totals as well as from a
 * record.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class teacherScoreRecordListItemModel {
    private List<teacherScoreRecordListItemModel.listBean> list;
    private int gain;
    private int used;
    private String month;
    private int year;

    public List<teacherScoreRecordListItemModel.listBean> getList() {
        return list;
    }

    public int getGain() {
        return gain;
    }

    public int getUsed() {
        return used;
    }

    public String getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public static class listBean {
        /**
         * Changed only through setIshead or from outside; nothing here ties it to which other
         * fields are filled.
         */
        private boolean ishead;
        private String month;
        private int gain;
        private int used;
        private String desc;
        private String date;
        private String hcbNum;
        private int year;

        public boolean isIshead() {
            return ishead;
        }

        public String getMonth() {
            return month;
        }

        public int getGain() {
            return gain;
        }

        public int getUsed() {
            return used;
        }

        public String getDesc() {
            return desc;
        }

        public String getDate() {
            return date;
        }

        public String getHcbNum() {
            return hcbNum;
        }

        public int getYear() {
            return year;
        }

        public void setIshead(boolean ishead) {
            this.ishead = ishead;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setGain(int gain) {
            this.gain = gain;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
