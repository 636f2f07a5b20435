/*
 * Declares the contract for sending a homework comment: the presenter takes the person, homework,
 * comment text and target student ids, and the view learns only whether the send succeeded or
 * failed.
 */
package com.company.lepayTeacher.ui.activity.homework.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

import java.util.ArrayList;

public interface RemindHomeworkContract {
    interface View2 extends LoadingView {
        void remindSuccess();

        void remindFailed();
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * Sends the review comment to the students whose ids are given.
         */
        void remind(String personId, String homeworkId, String comment, ArrayList<String> studentIds);
    }
}
