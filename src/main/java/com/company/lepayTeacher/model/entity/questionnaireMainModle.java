/*
 * Holds one questionnaire's summary: a title, a long end time, answered and ended flags, a count
 * string, its id, an intro and an md5 string. Only hasAnswer has a setter, so the answered state
 * can be changed locally without touching the other fields.
 */
package com.company.lepayTeacher.model.entity;

public class questionnaireMainModle {
    private String title;
    private long endTime;
    private boolean hasAnswer;
    private String count;
    private boolean hasEnd;
    private String questionnairesId;
    private String intro;
    private String md5;

    public String getTitle() {
        return title;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public String getCount() {
        return count;
    }

    public boolean isHasEnd() {
        return hasEnd;
    }

    public String getQuestionnairesId() {
        return questionnairesId;
    }

    public String getIntro() {
        return intro;
    }

    public String getMd5() {
        return md5;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }
}
