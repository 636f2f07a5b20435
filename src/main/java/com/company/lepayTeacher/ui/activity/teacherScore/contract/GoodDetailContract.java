/*
 * Declares the view callbacks for a goods detail screen: the presenter hands over the loaded
 * detail model or reports an error, with loading shown through LoadingView.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherScoreGoodDetailModel;

public interface GoodDetailContract {
    interface Presenter extends BasePresenter<View2> {}
    interface View2 extends LoadingView {
        void showDetail(teacherScoreGoodDetailModel model);
        void showError();
    }

}
