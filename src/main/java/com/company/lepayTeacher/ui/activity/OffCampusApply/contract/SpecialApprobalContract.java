/*
 * Pairs an approval detail view callback contract with the presenter contract that
 * SpecialApprobalDetailPresenter implements. The presenter reports either a loaded
 * SpecialApprobalDetailModel or a load error, on top of the loading hooks from LoadingView.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;

public interface SpecialApprobalContract {
    interface ApprobalPresenter extends LoadingView{
        void showLoadError();
        void showDetail(SpecialApprobalDetailModel detail);
    }
    interface ApprobalView extends BasePresenter<ApprobalPresenter>{

    }
}
