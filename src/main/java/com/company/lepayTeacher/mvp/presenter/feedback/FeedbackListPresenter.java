/*
 * Loads a page of student feedback through ApiRequestFactory.fetchFeedbackList and gives the view
 * the result's detail object. The isFirstIn flag decides the loading feedback. On a later load, a
 * loading indicator is shown before the request goes out and is hidden in onUnhandled. On the
 * first entry no indicator is shown, and onUnhandled shows the empty state instead. A general
 * error or a failed request makes the view reload the list. A new request cancels a live earlier
 * one.
 */
package com.company.lepayTeacher.mvp.presenter.feedback;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackListResp;
import com.company.lepayTeacher.feedback.contract.FeedbackContract;

import okhttp3.Headers;

import retrofit2.Call;

public class FeedbackListPresenter extends BasePresenter2<FeedbackContract.FeedbackListPresenter> implements FeedbackContract.FeedbackDetailView {
    private Call<Result<StudentFeedbackListResp.DetailBean>> listCall;
    private Activity activity;

    public FeedbackListPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every argument except isFirstIn goes to fetchFeedbackList as is. isFirstIn only steers the
     * loading indicator and the onUnhandled branch.
     */
    public void loadFeedbackList(String classId, String studentId, int pageNO,
                                 long beginDate, long endDate, int tabStatus, int sortType,boolean isFirstIn, int type) {
        if(listCall != null && !listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        // The call is built and the indicator is shown before enqueue, so the indicator is already
        // up when the request starts.
        listCall = ApiRequestFactory.fetchFeedbackList(classId,studentId,pageNO,beginDate,endDate,tabStatus,sortType,type);
        // Example: isFirstIn=false shows the common_loading text now and hides it in onUnhandled.
        // isFirstIn=true shows nothing here.
        if(!isFirstIn){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall.enqueue(new ErrorCallback<Result<StudentFeedbackListResp.DetailBean>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers,
                                           Result<StudentFeedbackListResp.DetailBean> responseBody) {
                view.showFeedbackItem(responseBody.getDetail());
                return super.onResultSuccess(code, headers, responseBody);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Error and failure both ask the view to load the list again.
                view.loadFeedbackList();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.loadFeedbackList();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                // The base handling runs first, then the view update chosen by isFirstIn.
                super.onUnhandled();
                // This mirrors the check above: only a load that showed the indicator hides it. A
                // first-entry load shows the empty view instead.
                if(!isFirstIn){
                    view.hideLoading();
                }else {
                    view.showFeedbackEmpty();
                }
            }
        });
    }
}
