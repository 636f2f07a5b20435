/*
 * Declares the form-submission view and presenter types. SubmitFormPresenterImpl reports submit
 * outcomes through the two view callbacks.
 */
package com.company.lepayTeacher.ui.activity.generalOA.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface SubmitFormContract {
    interface SubmitFormView extends LoadingView {
        void showSubmitSuccess();
        void showSubmitError();
    }

    interface SubmitFormPresenter extends BasePresenter<SubmitFormView>{

    }
}
