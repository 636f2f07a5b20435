/*
 * Sends the requests behind the class teacher's student screens: one for class types and one for a
 * page of students. Each load method first cancels its own earlier call if it is still live, then
 * starts a new one. Class-type results and failures go straight to the view. Student-list outcomes
 * go to the caller's callback and then to the default handling. Every request carries the current
 * card id read from the user store.
 */
package com.company.lepayTeacher.ui.activity.studentInfo.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentInfo.MasterClassType;
import com.company.lepayTeacher.model.entity.studentInfo.MasterStudentInfoEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentInfo.contract.MasterClassContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class MasterStudentPresenter extends BasePresenter2<MasterClassContract.View2> implements MasterClassContract.Presenter {

    /**
     * Kept so the next loadStudents call can cancel a page request that is still in flight.
     */
    public Call<Result<List<MasterStudentInfoEntity>>> studentListCall = null;

    public Call<Result<String>> resultCall = null;

    public Call<Result<List<MasterClassType>>> classTypeCall = null;

    public void loadMasterClassTypes(Activity context) {
        // A call that is already cancelled is simply replaced; a live one is cancelled before the
        // new request starts.
        if (classTypeCall != null && !classTypeCall.isCanceled()) {
            classTypeCall.cancel();
            classTypeCall = null;
        }

        final String currentCardId = UserStore.getInstance(context).getCurrentCardId();

        classTypeCall = RetrofitClients.authService.getMasterClassTypes(currentCardId);

        classTypeCall.enqueue(new ErrorCallback<Result<List<MasterClassType>>>(context) {

            @Override
            public boolean onResultSuccess(int code, final Headers headers, final Result<List<MasterClassType>> result) {
                // The view gets the detail list first, then the base callback runs its default
                // success handling.
                view.showMasterClassTypes(result.getDetail());
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                // Token expiry, server errors, transport failures and cancellation all lead to the
                // same error display, and each is still passed on to the base handling.
                view.showError();
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                view.showError();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });

    }

    /**
     * 加载数据列表
     */
    public void loadStudents(int currentPage, final ErrorCallback callback, Activity context, long masterClassId, String searchKeyword) {
        if (studentListCall != null && !studentListCall.isCanceled()) {
            studentListCall.cancel();
            studentListCall = null;
        }
        // If the earlier call exists but was already cancelled, the first check skips it, this
        // check fails, and no new request is sent.
        if (studentListCall == null) {
            final String currentCardId = UserStore.getInstance(context).getCurrentCardId();
            // Page size is fixed at 20; the page number, class id and keyword are sent exactly as
            // given.
            studentListCall = RetrofitClients.authService.getMasterStudentList(currentPage, 20, currentCardId, masterClassId, searchKeyword);
            studentListCall.enqueue(new ErrorCallback<Result<List<MasterStudentInfoEntity>>>(context) {
                @Override
                public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                    // Each outcome reaches the caller's callback first and then the default
                    // handling of this callback.
                    callback.handleTokenExpired(code, headers, error);
                    return super.handleTokenExpired(code, headers, error);
                }

                @Override
                public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                    callback.handleGeneralError(code, headers, error);
                    return super.handleGeneralError(code, headers, error);
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    callback.onRequestFailed(t, error);
                    return super.onRequestFailed(t, error);
                }

                @Override
                public boolean onCancelled() {
                    callback.onCancelled();
                    return super.onCancelled();
                }

                @Override
                public boolean onResultSuccess(int code, final Headers headers, final Result<List<MasterStudentInfoEntity>> result) {
                    // The caller gets a new Result with the same code, description, success flag
                    // and detail value, while the default handling keeps the original object.
                    Result<List<MasterStudentInfoEntity>> result1 = new Result<>();
                    result1.setCode(result.getCode());
                    result1.setDescription(result.getDescription());
                    result1.setSuccess(result.isSuccess());
                    result1.setDetail(result.getDetail());

                    callback.onResultSuccess(code, headers, result1);

                    return super.onResultSuccess(code, headers, result);
                }

                @Override
                public void onUnhandled() {
                    super.onUnhandled();
                    callback.onUnhandled();
                    // Only the unhandled path hides the loading indicator here; the other paths
                    // leave that to the caller's callback.
                    view.hideLoading();
                }
            });
        }
    }

}
