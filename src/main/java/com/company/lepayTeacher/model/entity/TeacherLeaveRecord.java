/*
 * Leave history made of a list of LeaveRecord rows plus a count held as a string. Each row gives a
 * date, a type name, and days and hours, all as strings, so none of these values is parsed or
 * summed here. The count is not derived from the list size.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class TeacherLeaveRecord {
    private List<TeacherLeaveRecord.LeaveRecord> list;
    private String count;

    public List<TeacherLeaveRecord.LeaveRecord> getList() {
        return list;
    }

    public String getCount() {
        return count;
    }

    public static class LeaveRecord {
        private String date;
        private String typeName;
        private String days;
        private String hours;

        public String getDate() {
            return date;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDays() {
            return days;
        }

        public String getHours() {
            return hours;
        }
    }
}
