/*
 * Fetches the locker access records of a school and shows them on the LockersMainView from
 * BasePresenter2. A new load cancels any pending recordCall, shows the common loading text and
 * enqueues an ErrorCallback. On success the callback passes the record list to showAccessRecords.
 * A server error or a transport failure shows the empty state. hideLoading runs in onUnhandled
 * after the base handling.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.LockersMainContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.LockersAccessRecord;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class LockerRecordPresenter extends BasePresenter2<LockersMainContract.LockersMainView> implements LockersMainContract.Presenter {
    /**
     * Holds the latest request so that a repeat load can cancel it.
     */
    private Call<Result<List<LockersAccessRecord>>> recordCall;
    private Activity activity;

    public LockerRecordPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadLockerRecords(String schoolId) {
        // Keeps only one record request pending, so a stale list cannot arrive after a newer one.
        if(recordCall!=null&&!recordCall.isCanceled()){
            recordCall.cancel();
            recordCall = null;
        }
        recordCall = RetrofitClients.authService.fetchLockerRecords(schoolId);
        // Shown before enqueue, so any later callback can hide it.
        view.showLoading(activity.getString(R.string.common_loading));
        recordCall.enqueue(new ErrorCallback<Result<List<LockersAccessRecord>>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<List<LockersAccessRecord>> result) {
                // The detail list is passed as it is; what an empty or null list shows is up to
                // the view.
                view.showAccessRecords(result.getDetail());
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // Server errors and transport failures both end in showEmpty.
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
                // Called after super.onUnhandled, on every outcome that reaches this method.
                view.hideLoading();
            }
        });

    }
}
