/*
 * Serializable, read-only record of a card and its school: ids, names, a card number, logo,
 * background and portrait strings, and three int status or type values. Every field is a String or
 * int, so the whole object can go through Java serialization.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and stops older serialized instances from being read back.
 */
public class Card implements Serializable {
    private String schoolId;
    private String id;
    private String name;
    private int icPayOnSchool;
    private int icCardStatus;
    private String icCardNo;
    private String schoolName;
    private String schoolLogo;
    private String number;
    private int cardSystemType;
    private String icCardBackground;
    private String portrait;

    public String getSchoolId() {
        return schoolId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcPayOnSchool() {
        return icPayOnSchool;
    }

    public int getIcCardStatus() {
        return icCardStatus;
    }

    public String getIcCardNo() {
        return icCardNo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getNumber() {
        return number;
    }

    public int getCardSystemType() {
        return cardSystemType;
    }

    public String getIcCardBackground() {
        return icCardBackground;
    }

    public String getPortrait() {
        return portrait;
    }
}
