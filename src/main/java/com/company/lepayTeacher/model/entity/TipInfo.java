/*
 * Text for a tip: a title, the content, and labels for a confirm button and a cancel button.
 * createTipInfo sets the title and content, which have no setters. The button labels start null
 * and are set afterwards through their setters.
 */
package com.company.lepayTeacher.model.entity;

public class TipInfo {
    private String title;
    private String content;
    private String sureBtnText;
    private String cancelBtnText;

    /**
     * Within this class, title and content are set only here, so an instance built with new
     * TipInfo() keeps both null.
     */
    public static TipInfo createTipInfo(String title, String content) {
        TipInfo tipInfo = new TipInfo();
        tipInfo.title = title;
        tipInfo.content = content;
        return tipInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSureBtnText() {
        return sureBtnText;
    }

    public void setSureBtnText(String sureBtnText) {
        this.sureBtnText = sureBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }
}
