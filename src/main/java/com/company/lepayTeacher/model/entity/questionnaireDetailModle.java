/*
 * Plain holder for one question: id, text, type, an answer string, a hasredtag flag and a list of
 * AnswerOptionsBean choices, each with answerItem, answerContent and selected. It does not
 * implement Parcelable, so unlike generalDeatilModel.ContentsBean, whose fields it partly repeats,
 * it cannot be written to a Parcel as a Parcelable.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class questionnaireDetailModle {

    private int questionId;
    private String questionCnt;
    private int questionType;
    /**
     * answer has no initializer here, so it is null until setAnswer is called, unlike the
     * empty-string default in generalDeatilModel.ContentsBean.
     */
    private String answer;
    private List<AnswerOptionsBean> answerOptions;

    private boolean hasredtag;

    public boolean isHasredtag() {
        return hasredtag;
    }

    public void setHasredtag(boolean hasredtag) {
        this.hasredtag = hasredtag;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionCnt() {
        return questionCnt;
    }

    public void setQuestionCnt(String questionCnt) {
        this.questionCnt = questionCnt;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<AnswerOptionsBean> getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(List<AnswerOptionsBean> answerOptions) {
        this.answerOptions = answerOptions;
    }

    /**
     * Has the same three fields as generalDeatilModel.ContentsBean.AnswerOptionsBean but is a
     * separate plain class, so the two types are not interchangeable and values must be copied
     * field by field between them.
     */
    public static class AnswerOptionsBean {

        private String answerItem;
        private String answerContent;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getAnswerItem() {
            return answerItem;
        }

        public void setAnswerItem(String answerItem) {
            this.answerItem = answerItem;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }
    }
}
