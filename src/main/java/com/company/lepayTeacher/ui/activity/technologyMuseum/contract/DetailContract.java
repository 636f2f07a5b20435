/*
 * Pairs an empty View2, a BasePresenter typed on Presenter, with Presenter, a LoadingView.
 * Presenter receives a detail model, an answer list, error text, and success callbacks for
 * evaluation and operations. It also loads the detail and handles share, like, collect and follow.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.technologyMuseumAnswerListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumDetailModel;

public interface DetailContract {

    interface View2 extends BasePresenter<Presenter> {

    }

    interface Presenter extends LoadingView{
        void showError(String error);

        void onEvaluateSuccess();

        void loadDetail();

        void onLoadMore();

        void onShare();

        void onLike();

        void onCollect();

        void onFollow();

        void showDetail(technologyMuseumDetailModel model);

        void showAnswerList(technologyMuseumAnswerListModel answerListModel);

        /**
         * onRefresh and onLoadMore page the answer list.
         */
        void onRefresh();

        void onOperationSuccess();
    }

}
