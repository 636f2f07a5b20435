/*
 * Declares the read status screen: the presenter loads a notice's read and unread persons for a
 * class and sends reminders, each with its own success and error callbacks.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;

/**
 * Who has and has not read a notice, and reminding those who have not.
 */
public interface ReadUnreadContract {
    interface ReadStatusView extends LoadingView {
        void showReadStatus(ReadUnreadPerson person);

        void showError();

        void showRemindSuccess();

        void showRemindError();
    }

    interface ReadStatusContract extends BasePresenter<ReadStatusView> {
        void loadReadStatus(String noticeId, String userId, String classId);

        /**
         * A reminder needs the card id as well as the user id and notice id.
         */
        void sendReminder(String userId, String cardId, String noticeId);
    }
}
