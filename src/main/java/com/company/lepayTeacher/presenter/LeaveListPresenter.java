/*
 * Loads pages of leave records and runs batch approval through ApiRequestFactory, and reports to
 * the LeaveContract2.LeaveView from BasePresenter2. The hideProcess flag chooses the progress UI
 * of a list load. With hideProcess false, showLoading runs before the request and hideLoading runs
 * in onUnhandled. With hideProcess true, no loading is shown and hideRefreshing runs instead. A
 * batch approval cancels no earlier call, shows no loading, and reports either the success flag or
 * onLoadComplete.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.LeaveContract2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.BatchApprovalResponse;
import com.company.lepayTeacher.model.entity.LeaveItem;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class LeaveListPresenter extends BasePresenter2<LeaveContract2.LeaveView> implements LeaveContract2.Presenter {
    /**
     * Kept so that the next list load cancels a request still pending.
     */
    private Call<Result<List<LeaveItem>>> leaveListCall;
    private Call<Result<BatchApprovalResponse>> batchApprovalCall;
    private Activity activity;

    public LeaveListPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadLeaveList(String schoolId, String userId, int leaveType, long afterTime,long preTime,int pageSize,int currentPage, boolean hideProcess,int isAgreeFlag) {
        // A pending list call is cancelled first, so a page that arrives late cannot overwrite a
        // newer load.
        if(leaveListCall!=null&&!leaveListCall.isCanceled()){
            leaveListCall.cancel();
            leaveListCall = null;
        }
        leaveListCall = ApiRequestFactory.fetchLeaveList(schoolId,userId,leaveType, afterTime,preTime,pageSize,currentPage,isAgreeFlag);

        if(!hideProcess) {
            view.showLoading(activity.getString(R.string.common_loading));
        }
        leaveListCall.enqueue(new ErrorCallback<Result<List<LeaveItem>>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<List<LeaveItem>> result) {
                // The loaded list goes to the view as a whole; any paging or appending is up to
                // the view.
                view.onLeaveListLoaded(result.getDetail());
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // Server errors and transport failures both show the empty state.
                view.showEmpty();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Must match the check above: a load that showed the loading text hides it, and a
                // quiet load ends the refresh indicator instead.
                if(!hideProcess) {
                    view.hideLoading();
                }else{
                    view.hideRefreshing();
                }
            }
        });
    }

    @Override
    public void batchApprove(String userId, String token, String schoolId, String approveReason) {
        // Overwrites the field without cancelling a previous batch call, so both requests run and
        // each one reports to the view.
        batchApprovalCall = ApiRequestFactory.batchApproveRecords(userId,token,schoolId,approveReason);
        batchApprovalCall.enqueue(new ErrorCallback<Result<BatchApprovalResponse>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<BatchApprovalResponse> result) {
                // The view receives result.isSuccess() rather than a fixed true.
                view.onBatchExamineResult(result.isSuccess());
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // Both error paths call only onLoadComplete, with no error details.
                view.onLoadComplete();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onLoadComplete();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }
}
