/*
 * Binds a presenter to a LoadingView that receives either a loaded SpecialDetailModel through
 * showDetail or a bare failure signal through showError.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;

public interface SpecialDetailContract {

  interface SpecialDetailView extends LoadingView {
    void showDetail(SpecialDetailModel modle);

    void showError();
  }

  interface SpecialDetailPresenterApi extends BasePresenter<SpecialDetailView> {

  }
}
