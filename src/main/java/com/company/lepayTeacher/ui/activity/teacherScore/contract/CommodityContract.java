/*
 * Declares the view callbacks for the commodity screen: show the list, report a submit result or
 * error, and end the refresh state.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.Result;

public interface CommodityContract {
    interface Presenter extends BasePresenter<View2> {}
    interface View2 extends LoadingView{
        void showList();

        void showResult(Result<Object> result);

        void showError();

        void finishRefresh();
    }
}
