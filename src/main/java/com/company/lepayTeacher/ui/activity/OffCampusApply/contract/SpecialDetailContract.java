/*
 * Pairs a detail view callback contract with the presenter contract that SpecialDetailPresenter
 * implements. The presenter reports either a loaded SpecialDetailModel or a load error, on top of
 * the loading hooks from LoadingView.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;

public interface SpecialDetailContract {
    interface DetailView extends BasePresenter<DetailPresenter>{

    }
    interface DetailPresenter extends LoadingView {
        void showLoadError();
        void showDetail(SpecialDetailModel detail);
    }
}
