/*
 * Declares the contract for viewing one student's submission: the presenter loads it by person,
 * homework and student id, and the view either shows the data or is told the load failed.
 */
package com.company.lepayTeacher.ui.activity.homework.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.HomeworkSubmitDetailData;

public interface HomeworkSubmitDetailContract {
    interface View2 extends LoadingView {
        void showSubmitDetail(HomeworkSubmitDetailData data);

        void onDetailError();
    }

    interface Presenter extends BasePresenter<View2> {
        void loadSubmitDetail(String personId, String homeworkId, String studentId);
    }
}
