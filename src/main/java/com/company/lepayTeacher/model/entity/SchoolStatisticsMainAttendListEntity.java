/*
 * Attendance row for one person: a name, an int inResidence value, a datetime string and a person
 * id, readable only through getters.
 */
package com.company.lepayTeacher.model.entity;

public class SchoolStatisticsMainAttendListEntity {
    private String name;
    private int inResidence;
    private String datetime;
    private String personId;

    public String getName() {
        return name;
    }

    public int getInResidence() {
        return inResidence;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getPersonId() {
        return personId;
    }
}
