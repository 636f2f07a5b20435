/*
 * Holds one student's evaluation entry: person id, name, portrait, class name, a float score and
 * average score, and a comment count kept as text rather than a number.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumEvaluateSudentModel {
    private float score;
    private int personId;
    private String name;
    private String portrait;
    private String className;
    private float averageScore;
    private String commentCount;

    public float getScore() {
        return score;
    }

    public int getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getClassName() {
        return className;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * This is the only setter, so score is the one value a caller can replace; every other field
     * keeps the value the object was filled with.
     */
    public void setScore(float score) {
        this.score = score;
    }
}
