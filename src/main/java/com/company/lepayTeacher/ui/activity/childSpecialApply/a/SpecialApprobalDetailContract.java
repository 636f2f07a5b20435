package com.company.lepayTeacher.ui.activity.childSpecialApply.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;

/**
 * Binds a presenter to a LoadingView that receives either a loaded SpecialApprobalDetailModel
 * through showDetail or a bare failure signal through showError.
 */
public interface SpecialApprobalDetailContract {

  interface SpecialApprobalDetailView extends LoadingView {
    void showDetail(SpecialApprobalDetailModel modle);

    void showError();
  }

  interface SpecialApprobalDetailPresenterApi extends BasePresenter<SpecialApprobalDetailView> {

  }
}
