/*
 * Loads the detail of one leave and submits an approval decision. Each request is kept in its own
 * Call field and reports to the LeaveContract.LeaveView that BasePresenter2 holds. Both methods
 * follow the same steps: cancel a pending call of the same kind, build a new one, show the common
 * loading text, then enqueue an ErrorCallback. Each override calls one view method and then
 * returns the base handler's result, and hideLoading runs in onUnhandled after super.onUnhandled.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.LeaveContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.LeaveDetail;
import com.company.lepayTeacher.model.entity.Result;

import okhttp3.Headers;
import retrofit2.Call;

public class LeaveDetailPresenter extends BasePresenter2<LeaveContract.LeaveView> implements LeaveContract.Presenter {
    /**
     * Kept so that a repeat call to loadLeaveDetail can cancel the request still in flight; the
     * other call field works the same way for approvals.
     */
    private Call<Result<LeaveDetail>> detailCall;
    private Call<Result<Object>> approveCall;
    private Activity activity;

    public LeaveDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadLeaveDetail(String schoolId, int studentId) {
        // A call that has not been cancelled is cancelled and dropped, so the previous request
        // does not race the new one.
        if(detailCall!=null&&!detailCall.isCanceled()){
            detailCall.cancel();
            detailCall = null;
        }
        detailCall = RetrofitClients.authService.fetchLeaveDetail(schoolId,studentId);
        // Shown before enqueue, so the loading text is up before any callback can hide it.
        view.showLoading(activity.getString(R.string.common_loading));
        detailCall.enqueue(new ErrorCallback<Result<LeaveDetail>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<LeaveDetail> result) {
                view.showDetail(result.getDetail());
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // Server errors and transport failures both lead to the same showLoadError state.
                view.showLoadError();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showLoadError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Runs after the base onUnhandled, whatever the outcome was.
                view.hideLoading();
            }
        });
    }

    @Override
    public void approveLeave(String userId, int leaveId, int isAgree, String auditRemark) {
        if(approveCall!=null&&!approveCall.isCanceled()){
            approveCall.cancel();
            approveCall = null;
        }
        // The four arguments go to authService.studentLeaveExamine unchanged.
        approveCall = RetrofitClients.authService.studentLeaveExamine(userId,leaveId,isAgree,auditRemark);
        view.showLoading(activity.getString(R.string.common_loading));
        approveCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<Object> result) {
                // onLeaveHandled is the only view signal that the decision was accepted.
                view.onLeaveHandled();
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // A failed approval is reported with onEmpty; no error object reaches the view.
                view.onEmpty();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Hides the loading text that was shown before this approval request.
                view.hideLoading();
            }
        });
    }
}
