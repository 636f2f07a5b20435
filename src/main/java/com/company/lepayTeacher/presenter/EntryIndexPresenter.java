/*
 * Loads an entry index list for the current card and submits a status change for a single entry,
 * reporting both to an AttendanceStatisticView held by BasePresenter2. The classType string fixed
 * at construction picks between the b46 endpoints and the default ones for both requests. Each
 * request kind keeps its latest Retrofit call in a field and cancels a still-active earlier one
 * before issuing a new one, so a repeated load or submit replaces the earlier call rather than
 * running beside it. The card id is read from UserStore on every call, not cached.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.AttendanceStatisticContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class EntryIndexPresenter extends BasePresenter2<AttendanceStatisticContract.AttendanceStatisticView> implements AttendanceStatisticContract.EntryIndexPresenterContract {
    /**
     * Compared with "b46" through equals, so it must not be null; any other value, including the
     * default empty string, selects the default endpoints.
     */
    private String classType = "";

    private Call<Result<List<EntryIndexEntity>>> indexCall = null;
    private Call<Result<String>> submitCall = null;

    public EntryIndexPresenter(String classType) {
        this.classType = classType;
    }

    public void loadEntryIndex(Activity activity, String sessionID) {

        // A still-active earlier load is cancelled and its reference dropped before the new call
        // is built; the isCanceled check skips a call that is already cancelled.
        if (indexCall != null && !indexCall.isCanceled()) {
            indexCall.cancel();
            indexCall = null;
        }

        // With classType "b46" the request goes to getEntryIndexB46, with any other value to
        // getEntryIndex; both get the same session id and card id.
        if (classType.equals("b46")) {
            indexCall = RetrofitClients.authService.getEntryIndexB46(sessionID, UserStore.getInstance(activity).getCurrentCardId());
        } else {
            indexCall = RetrofitClients.authService.getEntryIndex(sessionID, UserStore.getInstance(activity).getCurrentCardId());
        }
        indexCall.enqueue(new ErrorCallback<Result<List<EntryIndexEntity>>>(activity) {

            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<List<EntryIndexEntity>> validResult) {

                view.showEntryIndex(validResult.getDetail());

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation also hides the loading indicator, then defers to the superclass.
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The superclass handling runs before the view hides loading and is told the load
                // finished.
                super.onUnhandled();

                view.hideLoading();
                view.onLoadFinished();
            }
        });
    }

    /**
     * significantId and status are captured by the callback and echoed back through
     * setSubmitState, so the view can tell which entry and status each result belongs to. For
     * example submitting id 12 with status 1 ends in setSubmitState(true, 12, 1) on success, or
     * setSubmitState(false, 12, 1) on token expiry, general error, request failure or
     * cancellation.
     */
    public void submitEntry(Activity activity, int significantId, int status) {

        // Same replace-the-previous-call rule as loadEntryIndex, applied to submitCall.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }

        if (classType.equals("b46")) {
            submitCall = RetrofitClients.authService.submitEntryB46(significantId, status, UserStore.getInstance(activity).getCurrentCardId());
        } else {
            submitCall = RetrofitClients.authService.submitEntry(significantId, status, UserStore.getInstance(activity).getCurrentCardId());
        }

        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean handleTokenExpired(int startCode, Headers rawResponse, Result.Error error) {


                // Token expiry is reported to the view as a failed submit before the superclass
                // handles the expiry itself.
                view.setSubmitState(false, significantId, status);

                return super.handleTokenExpired(startCode, rawResponse, error);
            }

            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {
                view.setSubmitState(false, significantId, status);
                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {
                view.setSubmitState(false, significantId, status);
                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public boolean onCancelled() {
                view.setSubmitState(false, significantId, status);
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<String> validResult) {
                view.setSubmitState(true, significantId, status);
                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });

    }
}
