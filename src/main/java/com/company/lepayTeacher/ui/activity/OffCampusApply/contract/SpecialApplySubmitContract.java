/*
 * Declares the two sides of the apply-submit screen: a presenter contract implemented by
 * SpecialApplySubmitPresenter, and a view callback contract that takes loading plus submit success
 * and failure.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface SpecialApplySubmitContract {

    interface SubmitView extends BasePresenter<SubmitPresenter>{

    }

    interface SubmitPresenter extends LoadingView {
        void onSubmitSuccess();
        void onSubmitFailure();
    }
}
