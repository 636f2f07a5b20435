/*
 * Holds the signed and unsigned counts next to the student list. Nothing here derives the counts
 * from the list, so they are taken as given.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

/**
 * Sign-in state of one lesson: the counts and the students with their state.
 */
public class ScheduleSignRecord {
    private int signNum;
    private int unSignNum;
    private List<StudentBean> list;

    public int getSignNum() {
        return signNum;
    }

    public int getUnSignNum() {
        return unSignNum;
    }

    public List<StudentBean> getList() {
        return list;
    }

    public static class StudentBean {
        private String studentName;
        /**
         * 1 signed in, anything else not.
         */
        private int status;
        /**
         * Seconds; 0 when not signed in.
         */
        private long signTime;

        public String getStudentName() {
            return studentName;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Because the value is in seconds, it must be multiplied by 1000 before use with APIs that
         * take milliseconds, such as java.util.Date; for example, 1 second becomes 1000 ms. A
         * value of 0 would come out as the epoch.
         */
        public long getSignTime() {
            return signTime;
        }
    }
}
