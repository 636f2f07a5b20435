/*
 * Declares view callbacks for the score record list: signal that the list is ready, and stop the
 * refresh indicator after a failed or cancelled load.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface RecordListContract {
    interface Presenter extends BasePresenter<View2> {}
    interface View2 extends LoadingView {
        void showList();
        void hideRefresh();
    }
}
