/*
 * Declares the comment screen's view and presenter. The presenter loads a detail, lists comments
 * by page, submits a comment and replies to one. The view shows a comment with its reply, a web
 * detail or an empty state.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Comment;
import com.company.lepayTeacher.model.entity.CommonWebIndexDetail;
import com.company.lepayTeacher.model.entity.ReplyComment;

public interface CommentContract {
    interface CommentView extends LoadingView {
        void showComment(Comment comment, ReplyComment reply);
        void showWebDetail(CommonWebIndexDetail detail);
        void showCommentEmpty();
    }

    interface CommentPresenter extends BasePresenter<CommentView> {
        void loadCommentDetail(Activity activity, String id);

        void submitComment(Activity activity, String id, String content);

        /**
         * Only this paged load takes an ErrorCallback; the other three presenter calls take none.
         */
        void loadComments(Activity activity, String id, int page, ErrorCallback callback);

        /**
         * Carries the list position together with both reply and comment ids and the comment and
         * reply objects.
         */
        void replyToComment(Activity activity, String replyId, int position, int commentId, Comment comment, ReplyComment replyComment);
    }
}
