/*
 * The view receives either one assessment item type or a bare error signal. The presenter side
 * adds no methods, so the load call lives only on the implementing class.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dream.AssessmentItemType;

public interface AssessmentItemTypeContract {
    interface Presenter extends BasePresenter<View2> {
    }

    interface View2 extends LoadingView {
        void showItemType(AssessmentItemType itemType);

        void showError();
    }
}
