/*
 * Binds a presenter to a LoadingView that learns a submission's outcome only through showSuccess
 * or showError, with no payload.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface SubmitContract {

  interface SubmitView extends LoadingView {
    void showSuccess();

    void showError();
  }

  interface SubmitPresenterApi extends BasePresenter<SubmitView> {

  }
}
