/*
 * Pairs View2, a BasePresenter typed on Presenter that updates an item's status by id with a
 * comment type, with Presenter, a LoadingView that shows a comment type and loads comments.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import android.app.Activity;

public interface CommentContract {

    interface View2 extends BasePresenter<Presenter> {
        void updateStatus(Activity activity, String id, int status, int commentType);

    }

    interface Presenter extends LoadingView {
        void showCommentType(int type);
        void loadComments();
    }

}
