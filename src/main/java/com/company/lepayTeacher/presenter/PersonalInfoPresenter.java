/*
 * Loads a staff member's personal detail for a card and sends a save request for a staff id,
 * reporting to a PersonalInfoView. The detail load shows the common loading text, maps general
 * errors, transport failures and cancellation to the empty state, and finishes in onUnhandled. The
 * save disables the common contact control before enqueuing and reports success as a toast and
 * failure as a failure message. The Activity passed to the constructor supplies strings and the
 * ErrorCallback context.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PersonalInfoContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PersonalDetail;
import com.company.lepayTeacher.model.entity.Result;

import okhttp3.Headers;
import retrofit2.Call;

public class PersonalInfoPresenter extends BasePresenter2<PersonalInfoContract.PersonalInfoView> implements PersonalInfoContract.PersonalInfoPresenterContract {
    private Call<Result<PersonalDetail>> detailCall = null;
    private Call<Result<Object>> submitCall = null;
    private Activity activity;

    public PersonalInfoPresenter(Activity activity){
        this.activity = activity;
    }

    public void loadPersonalDetail(String ICCardID) {

        // A still-active earlier detail load is cancelled and its reference dropped before the new
        // request is built.
        if(detailCall != null && !detailCall.isCanceled()){
            detailCall.cancel();
            detailCall = null;
        }

        detailCall = RetrofitClients.authService.getPersonalDetail(ICCardID);

        view.showLoading(activity.getString(R.string.common_loading));

        detailCall.enqueue(new ErrorCallback<Result<PersonalDetail>>(activity){

            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<PersonalDetail> validResult) {

                view.showPersonalDetail(validResult.getDetail());

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

                // General errors and transport failures fall back to the empty state before
                // deferring to the superclass.
                view.showEmptyState();

                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {

                view.showEmptyState();

                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public boolean onCancelled() {

                // A cancelled load also ends in the empty state, the same as an error.
                view.showEmptyState();

                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                // onRemarkSaved runs before hideLoading on every outcome.
                view.onRemarkSaved();
                view.hideLoading();
            }
        });
    }

    public void savePersonalInfo(String ICCardID, int staffID) {
        if (submitCall != null && !submitCall.isCanceled()){
            submitCall.cancel();
            submitCall = null;
        }

        Call<Result<Object>> saveCall  = RetrofitClients.authService.savePersonalInfo(ICCardID, staffID);

        // The common contact switch is disabled while the save runs, and enableCommonContact is
        // called on every outcome.
        view.disableCommonContact();

        // Success shows the toast; general errors and transport failures show the failure message;
        // each then defers to the superclass.
        saveCall.enqueue(new ErrorCallback<Result<Object>>(activity){
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<Object> validResult) {

                view.showCommonContactToast();

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

                view.showSetCommonContactFailed();

                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {

                view.showSetCommonContactFailed();

                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                view.enableCommonContact();
            }
        });
    }
}
