/*
 * Declares the homework detail screen's contract: the presenter loads one homework by person and
 * homework id, its remindUnread call reports back through onRemindSuccess or onRemindError, and
 * load problems arrive as onDetailError.
 */
package com.company.lepayTeacher.ui.activity.homework.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;

public interface HomeworkDetailContract {
    interface View2 extends LoadingView {
        void showDetail(HomeworkDetailRep item);

        void onDetailError();

        void onRemindSuccess();

        void onRemindError();
    }

    interface Presenter extends BasePresenter<View2> {
        void loadDetail(String personId, String homeworkId);

        /**
         * Deletes the homework; success arrives in onRemindSuccess.
         */
        void remindUnread(String personId, String homeworkId);
    }
}
