/*
 * Serves a repair-report screen with three request kinds, each kept in its own public call field
 * and cancelled only by a newer request of the same kind. loadRepairTypes shows the returned
 * types, or an empty state on any overridden failure or on cancellation. loadRepairReports fetches
 * a page of reports within date and time bounds and relays every callback event to the caller's
 * ErrorCallback before ErrorCallback's own default handling. submitRepairReport confirms one
 * report by id and tells the view whether it succeeded, passing back the same entity.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.RepairReportContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.RepairReportEntity;
import com.company.lepayTeacher.model.entity.RepairReportType;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class RepairReportPresenter extends BasePresenter2<RepairReportContract.RepairReportView> implements RepairReportContract.RepairReportPresenter {

    public Call<Result<List<RepairReportEntity>>> reportCall = null;
    public Call<Result<String>> confirmCall = null;
    public Call<Result<List<RepairReportType>>> typeCall = null;

    public void loadRepairTypes(Activity context) {
        if (typeCall != null && !typeCall.isCanceled()) {
            typeCall.cancel();
            typeCall = null;
        }
        // The fixed first argument 1 and the current card id from UserStore are the only
        // parameters of the type query.
        typeCall = RetrofitClients.authService.getRepairTypes(1, UserStore.getInstance(context).getCurrentCardId());
        typeCall.enqueue(new ErrorCallback<Result<List<RepairReportType>>>(context) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<RepairReportType>> result) {
                view.showRepairTypes(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleTokenExpired(int status, Headers headers, Result.Error responseError) {
                // Token expiry, general errors, request failures and cancellation all fall back to
                // the empty state, then return ErrorCallback's default result.
                view.showEmptyState();
                return super.handleTokenExpired(status, headers, responseError);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                view.showEmptyState();
                return super.handleGeneralError(status, headers, responseError);
            }

            @Override
            public boolean onRequestFailed(Throwable error, Result.Error errorBody) {
                view.showEmptyState();
                return super.onRequestFailed(error, errorBody);
            }

            @Override
            public boolean onCancelled() {
                view.showEmptyState();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // This only defers to ErrorCallback; the empty state is not shown on this path.
                super.onUnhandled();
            }


        });
    }

    public void loadRepairReports(int page, final ErrorCallback callback, final Activity context, String startDate, String endDate, long startTime, long endTime) {
        // A still-live earlier page request is cancelled and cleared, so the null check below lets
        // the new one through.
        if (reportCall != null && !reportCall.isCanceled()) {
            reportCall.cancel();
            reportCall = null;
        }
        if (reportCall == null) {
            // Both the date strings and the long time bounds are sent, together with the page
            // number, the fixed 20 and the current card id.
            reportCall = RetrofitClients.authService.getRepairReports(page, 20, UserStore.getInstance(context).getCurrentCardId(), startDate, endDate, startTime, endTime);
            reportCall.enqueue(new ErrorCallback<Result<List<RepairReportEntity>>>(context) {
                @Override
                public boolean handleTokenExpired(int status, Headers headers, Result.Error responseError) {
                    // Each relay calls the caller's handler first and ignores its return value, so
                    // the value returned here is always ErrorCallback's default, not the caller's.
                    callback.handleTokenExpired(status, headers, responseError);
                    return super.handleTokenExpired(status, headers, responseError);
                }

                @Override
                public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                    callback.handleGeneralError(status, headers, responseError);
                    return super.handleGeneralError(status, headers, responseError);
                }

                @Override
                public boolean onRequestFailed(Throwable error, Result.Error errorBody) {
                    callback.onRequestFailed(error, errorBody);
                    return super.onRequestFailed(error, errorBody);
                }

                @Override
                public boolean onCancelled() {
                    callback.onCancelled();
                    return super.onCancelled();
                }

                @Override
                public boolean onResultSuccess(int statusCode, Headers headers, Result<List<RepairReportEntity>> result) {
                    // A fresh Result is built from the code, description, success flag and detail
                    // and passed to the caller, while the original result goes to the superclass.
                    Result<List<RepairReportEntity>> listResult = new Result<>();
                    listResult.setCode(result.getCode());
                    listResult.setDescription(result.getDescription());
                    listResult.setSuccess(result.isSuccess());
                    listResult.setDetail(result.getDetail());

                    callback.onResultSuccess(statusCode, headers, listResult);
                    return super.onResultSuccess(statusCode, headers, result);
                }

                @Override
                public void onUnhandled() {
                    super.onUnhandled();
                    // The caller's onUnhandled runs after the default handling, and the view's
                    // loading indicator is hidden here as well.
                    callback.onUnhandled();
                    view.hideLoading();
                }
            });
        }
    }

    public void submitRepairReport(final Activity context, final RepairReportEntity entity) {
        if (confirmCall != null && !confirmCall.isCanceled()) {
            confirmCall.cancel();
            confirmCall = null;
        }
        // The loading indicator is shown with an empty message, unlike the other presenters, which
        // read a string resource.
        view.showLoading("");
        // Only the entity's id is sent. The entity itself is captured for the callbacks, which
        // hand it back to the view.
        confirmCall = RetrofitClients.authService.confirmRepairReport(entity.getId(), UserStore.getInstance(context).getCurrentCardId());
        confirmCall.enqueue(new ErrorCallback<Result<String>>(context) {

            @Override
            public boolean handleTokenExpired(int status, Headers headers, Result.Error responseError) {
                // Every failure path, including token expiry and cancellation, reports the same
                // entity with false; only onResultSuccess passes true.
                view.showRepairReport(entity, false);
                return super.handleTokenExpired(status, headers, responseError);
            }

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                view.showRepairReport(entity, true);
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                view.showRepairReport(entity, false);
                return super.handleGeneralError(status, headers, responseError);
            }

            @Override
            public boolean onRequestFailed(Throwable error, Result.Error errorBody) {
                view.showRepairReport(entity, false);
                return super.onRequestFailed(error, errorBody);
            }

            @Override
            public boolean onCancelled() {
                view.showRepairReport(entity, false);
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Within this callback, the loading indicator shown above is hidden only here,
                // after the default unhandled handling.
                view.hideLoading();
            }
        });
    }
}
