/*
 * Read-only record of one leave request: its type, time span, reason, attached pictures, illness
 * details, student and class, and review state. No constructor or setter assigns any field, so
 * each value keeps its Java default (0, false or null) unless it is filled from outside the class,
 * for example by reflection.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class LeaveDetail {
    private String typeName;
    private int typeId;
    /**
     * startTime and endTime are longs while days is a separate double, so the span in days is
     * stored, not computed here from the two times.
     */
    private long startTime;
    private long endTime;
    private double days;
    private String reason;
    /**
     * Can be null when nothing filled it, so callers iterating the list must check it first.
     */
    private List<Pic> pic;
    private int id;
    private String diseaseSymptom;
    private int isIll;
    private boolean seeDoctor;
    private String hospital;
    private String diseaseName;
    private boolean transmissible;
    private boolean relateEntry;
    private String className;
    private String studentName;
    private int inResidence;
    private int status;
    private String refuseReason;
    private boolean canExamine;

    public String getTypeName() {
        return typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getDays() {
        return days;
    }

    public String getReason() {
        return reason;
    }

    public List<Pic> getPic() {
        return pic;
    }

    public int getId() {
        return id;
    }

    public String getDiseaseSymptom() {
        return diseaseSymptom;
    }

    public int getIsIll() {
        return isIll;
    }

    public boolean isSeeDoctor() {
        return seeDoctor;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public boolean isTransmissible() {
        return transmissible;
    }

    public boolean isRelateEntry() {
        return relateEntry;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getInResidence() {
        return inResidence;
    }

    public int getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public boolean isCanExamine() {
        return canExamine;
    }
}
