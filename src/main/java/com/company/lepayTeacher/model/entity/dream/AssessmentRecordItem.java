/*
 * Summarises one assessment record for a list: id, title, apply time, two type strings, score,
 * score level and status. It implements Serializable, and all its fields are primitives or
 * Strings, so the whole object is serialized with it.
 */
package com.company.lepayTeacher.model.entity.dream;

import java.io.Serializable;

public class AssessmentRecordItem implements Serializable {
    private long id;
    private String title;
    private String applyTime;
    private String typeOne;
    private String typeTwo;
    private String score;
    private int scoreLevel;
    private int status;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getTypeOne() {
        return typeOne;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public String getScore() {
        return score;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public int getStatus() {
        return status;
    }
}
