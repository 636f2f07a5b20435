/*
 * One suggestion entry: a question, the time it was asked as a string, and an answer, exposed
 * through getters only.
 */
package com.company.lepayTeacher.model.entity;

public class SuggestEntity {
    private String question;
    private String quizTime;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getQuizTime() {
        return quizTime;
    }

    public String getAnswer() {
        return answer;
    }
}
