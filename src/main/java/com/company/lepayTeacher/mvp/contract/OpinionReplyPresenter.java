/*
 * Declares the single call that sends a reply to one opinion.
 */
package com.company.lepayTeacher.mvp.contract;

/**
 * Presenter of the reply screen of an improvement opinion.
 */
public interface OpinionReplyPresenter {
    void submitReply(int opinionId, String content);
}
