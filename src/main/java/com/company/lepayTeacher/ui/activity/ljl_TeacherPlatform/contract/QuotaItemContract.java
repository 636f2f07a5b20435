package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;

import java.util.List;

/**
 * Contract for the quota item list, with a separate callback for a failed load.
 */
public interface QuotaItemContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends LoadingView {
        void showQuotaItems(List<AssessmentQuotaItem> quotaItems);

        void showError();
    }
}
