/*
 * Stores one question and its answer record: asker, type id, label, question, answer, quiz and
 * answer times, status, answerer flag, portrait and anonymity. It implements java.io.Serializable
 * so it can be passed around as a serialized object. No serialVersionUID is declared, so the
 * runtime derives one from the class structure, and any change to the fields alters it for later
 * deserialization.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class OpinionsEntity implements Serializable {

    private int id;
    private String quizPerson;
    private int typeId;
    private String label;
    private String question;
    private String answer;
    private String quizTime;
    private String answerTime;
    private int status;
    private boolean isAnswerPerson;
    private String portrait;
    private int isAnonymous;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setQuizPerson(String quizPerson) {
        this.quizPerson = quizPerson;
    }

    public String getQuizPerson() {
        return quizPerson;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setQuizTime(String quizTime) {
        this.quizTime = quizTime;
    }

    public String getQuizTime() {
        return quizTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The field is named isAnswerPerson, so its getter is isAnswerPerson() and its setter
     * setAnswerPerson, without a second is.
     */
    public boolean isAnswerPerson() {
        return isAnswerPerson;
    }

    public void setAnswerPerson(boolean answerPerson) {
        isAnswerPerson = answerPerson;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Anonymity is stored as an int, not a boolean, so the getter keeps the is in its name as
     * getIsAnonymous.
     */
    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
