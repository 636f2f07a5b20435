/*
 * Declares a detention detail view with loading, shown, hidden and empty states, paired with a
 * presenter that declares no calls beyond BasePresenter.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.DetentionDetail;

public interface DetentionDetailContract {
    interface DetentionDetailView extends LoadingView {
        void showDetentionDetailLoading();
        void showDetentionDetail(DetentionDetail detail);
        void hideDetentionDetailLoading();
        void showDetentionDetailEmpty();
    }

    interface DetentionDetailPresenter extends BasePresenter<DetentionDetailView> {
    }
}
