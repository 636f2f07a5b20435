/*
 * Declares the presenter and view pair for the visitor application detail screen; the view gets
 * the loaded detail, the submit result or an error signal, and inherits its loading display from
 * LoadingView.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.applyForVisitorsDetailDataModel;

public interface VisitorDetailContract {

    interface VisitorDetailPresenter extends BasePresenter<VisitorDetailView> {

    }

    interface VisitorDetailView extends LoadingView{
        void showDetail(applyForVisitorsDetailDataModel detail);
        void showSubmitSuccess(Result<Object> res);
        void showError();
    }
}
