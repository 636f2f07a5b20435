/*
 * Base profile of a person: mark, mobile, portrait, real name and an int isGeneral value. It is
 * Serializable, so it can be put in a Bundle or Intent as one object, and every field is a String
 * or int.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class PersonalDetailBaseInfo implements Serializable {
    private String mark;
    private String mobile;
    private String portrait;
    private String realName;
    private int isGeneral;

    public String getMark() {
        return mark;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealName() {
        return realName;
    }

    public int getIsGeneral() {
        return isGeneral;
    }
}
