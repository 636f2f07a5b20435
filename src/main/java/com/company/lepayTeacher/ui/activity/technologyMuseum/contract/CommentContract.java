package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Contract for comment lists. Which comments are loaded depends on the type passed to
 * showCommentType.
 */
public interface CommentContract {

    interface View2 extends BasePresenter {

    }

    /**
     * Adds comment-type selection and loading on top of LoadingView.
     */
    interface Presenter extends LoadingView {
        void showCommentType(int type);
        void loadComments();
    }

}
