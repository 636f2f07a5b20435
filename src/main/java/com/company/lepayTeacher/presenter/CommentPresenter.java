/*
 * Sends comment-screen requests through RetrofitClients.ApiService and pushes the results into the
 * attached CommentContract view. Each of the four request kinds has its own Call field. Starting a
 * request cancels any earlier request of the same kind that is still live, so different kinds run
 * independently while each kind keeps only its latest request here. Detail loading and comment
 * submission handle responses in anonymous ErrorCallbacks. List loading hands the caller's
 * callback straight to Retrofit. Replies use the static ReplyCallback, which receives the view and
 * the comment objects when it is built.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.CommentContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Comment;
import com.company.lepayTeacher.model.entity.CommonWebIndexDetail;
import com.company.lepayTeacher.model.entity.ReplyComment;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class CommentPresenter extends BasePresenter2<CommentContract.CommentView> implements CommentContract.CommentPresenter {

    private Call<Result<CommonWebIndexDetail>> detailCall;
    private Call<Result<String>> stringCall = null;
    private Call<Result<String>> replyCall = null;
    private Call<Result<List<Comment>>> commentsCall = null;

    @Override
    public void loadCommentDetail(final Activity activity, String id) {
        // A call that was already cancelled is skipped; a live or finished one is cancelled before
        // the field is overwritten. Retrofit reports a cancelled enqueued call to its callback as
        // a failure, so the superseded callback still gets a final notice.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }


        // The detail lookup is scoped by the current card id and the current school id, which sit
        // on either side of the item id; both are read from UserStore for this activity.
        detailCall = RetrofitClients.ApiService.getCommonWebDetail(UserStore.getInstance(activity).getCurrentCardId(), id, UserStore.getInstance(activity).getCurrentSchoolId());

        detailCall.enqueue(new ErrorCallback<Result<CommonWebIndexDetail>>(activity) {
            @Override
            public boolean handleTokenExpired(int status, Headers headers, Result.Error error) {
                return super.handleTokenExpired(status, headers, error);
            }

            // The detail payload reaches the view before the base class handles the result.
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<CommonWebIndexDetail> dataResult) {
                view.showWebDetail(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }

            // The loading indicator is cleared only here, after the base class's own handling, and
            // not in the individual outcome hooks.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void submitComment(Activity activity, String id, String content) {
        if (stringCall != null && !stringCall.isCanceled()) {
            stringCall.cancel();
            stringCall = null;
        }


        // Unlike the detail request, submission sends only the school id and no card id.
        stringCall = RetrofitClients.ApiService.submitComment(id, content, UserStore.getInstance(activity).getCurrentSchoolId());
        stringCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean handleTokenExpired(int status, Headers headers, Result.Error error) {
                return super.handleTokenExpired(status, headers, error);
            }

            // A successful submit calls showCommentEmpty; no other hook in this callback touches
            // the view.
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<String> dataResult) {
                view.showCommentEmpty();
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }

    /**
     * Result handling belongs entirely to the caller's callback; this method only swaps the
     * request. The page size is fixed at 20 and comes before the page number, so page 3 is sent
     * with size 20.
     */
    @Override
    public void loadComments(Activity activity, String id, int page, ErrorCallback callback) {
        if (commentsCall != null && !commentsCall.isCanceled()) {
            commentsCall.cancel();
            commentsCall = null;
        }
        commentsCall = RetrofitClients.ApiService.getComments(id, 20, page, UserStore.getInstance(activity).getCurrentSchoolId());
        commentsCall.enqueue(callback);
    }

    /**
     * Only replyId, the school id, position and commentId go to the server. comment and
     * replyComment are not sent; they travel in the callback so they can be handed back to the
     * view when the reply does not succeed.
     */
    @Override
    public void replyToComment(Activity activity, String replyId, int position, int commentId, Comment comment, ReplyComment replyComment) {

        if (replyCall != null && !replyCall.isCanceled()) {
            replyCall.cancel();
            replyCall = null;
        }

        replyCall = RetrofitClients.ApiService.replyComment(replyId, UserStore.getInstance(activity).getCurrentSchoolId(), position, commentId);
        replyCall.enqueue(new ReplyCallback(activity, view, comment, replyComment));
    }

    /**
     * Static, so it cannot see the presenter's view field. The view and the two comment objects
     * are captured at construction and stay fixed for this one request.
     */
    static class ReplyCallback extends ErrorCallback<Result<String>> {

        CommentContract.CommentView view;
        Comment comment;
        ReplyComment replyComment;

        public ReplyCallback(Activity activity, CommentContract.CommentView commentView, Comment comment, ReplyComment replyComment) {
            super(activity);
            view = commentView;
            this.comment = comment;
            this.replyComment = replyComment;
        }

        /**
         * Token expiry and general errors hand comment and replyComment back through showComment
         * and return false instead of the base class's result. Unlike the failure and cancel
         * hooks, they do not hide loading here.
         */
        @Override
        public boolean handleTokenExpired(int status, Headers headers, Result.Error error) {
            view.showComment(comment, replyComment);
            return false;
        }

        @Override
        public boolean onResultSuccess(int i, Headers headers, Result<String> dataResult) {
            return super.onResultSuccess(i, headers, dataResult);
        }

        @Override
        public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
            view.showComment(comment, replyComment);
            return false;
        }

        @Override
        public boolean onRequestFailed(Throwable t, Result.Error error) {
            view.hideLoading();
            view.showComment(comment, replyComment);
            return false;
        }

        /**
         * Cancel hides loading and hands the comment back, but unlike the error hooks it still
         * takes its return value from the base class.
         */
        @Override
        public boolean onCancelled() {
            view.hideLoading();
            view.showComment(comment, replyComment);
            return super.onCancelled();
        }

        @Override
        public void onUnhandled() {
            super.onUnhandled();

            view.hideLoading();
        }
    }
}
