/*
 * Loads the home list of activities grouped by type, and sends a home-level submit for a school.
 * loadHomeList forwards each overridden outcome to a caller-supplied ErrorCallback, turning the
 * grouped payload into one flat list first, and never touches a loading state. submit reports to
 * the view and hides a loading state on each overridden outcome without showing one itself. Each
 * request has its own Call field, and a new request cancels a running one of the same kind. No
 * EmptyLayout is held.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumHomeListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ResultContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TechnologyMuseumHomePresenter extends BasePresenter2<ResultContract.Presenter> implements ResultContract.View2 {
    /**
     * Pending home-list request, cancelled and replaced by each new loadHomeList call.
     */
    private Call<Result<List<technologyMuseumHomeListModel>>> homeListCall;

    @Override
    public void loadHomeList(ErrorCallback callback, Activity activity, String schoolId) {
        if (homeListCall != null && !homeListCall.isCanceled()) {
            homeListCall.cancel();
            homeListCall = null;
        }
        homeListCall = RetrofitClients.authService.getHomeList(schoolId);
        homeListCall.enqueue(new ErrorCallback<Result<List<technologyMuseumHomeListModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                callback.handleTokenExpired(code, response, error);

                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                callback.handleGeneralError(code, response, error);

                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                callback.onRequestFailed(throwable, error);
                return super.onRequestFailed(throwable, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<technologyMuseumHomeListModel>> result) {
                // The forwarded Result carries a flat list of activities instead of type groups,
                // with code, description and success copied over.
                Result<List<technologyMuseumHomeListModel.activityBeans>> result1 = new Result<>();
                result1.setCode(result.getCode());
                result1.setDescription(result.getDescription());
                result1.setSuccess(result.isSuccess());
                List<technologyMuseumHomeListModel.activityBeans> allActivityBeans = new ArrayList<>();

                // Flatten the activities of all types, marking the head (with type info) and foot of each type
                List<technologyMuseumHomeListModel> activityTypeDetails = result.getDetail();
                // Example: type A with 2 activities, B with none and C with 1 give a list of 3.
                // A's first activity is head with A's type id and name, and A's second is foot. B
                // is skipped, and C's single activity is both head and foot.
                for (int i = 0; i < activityTypeDetails.size(); i++) {
                    if (activityTypeDetails.get(i).getActivity().size() > 0) {
                        // Only the head entry of each type is given typeId and typeName here;
                        // later entries get no type fields from this loop.
                        activityTypeDetails.get(i).getActivity().get(0).setIshead(true);
                        activityTypeDetails.get(i).getActivity().get(0).setTypeId(activityTypeDetails.get(i).getTypeId());
                        activityTypeDetails.get(i).getActivity().get(0).setTypeName(activityTypeDetails.get(i).getTypeName());
                        activityTypeDetails.get(i).getActivity().get(activityTypeDetails.get(i).getActivity().size() - 1).setIsfoot(true);
                        // The activity objects are flagged in place, so the original result passed
                        // to base handling carries the same flags.
                        allActivityBeans.addAll(activityTypeDetails.get(i).getActivity());
                    }
                }

                result1.setDetail(allActivityBeans);

                // The caller gets the flat list before the base handler sees the grouped original.
                callback.onResultSuccess(code, response, result1);

                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }

    /**
     * Pending home submission, independent of homeListCall.
     */
    private Call<Result<Object>> submitCall;

    @Override
    public void submit(Activity activity, String schoolId) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // No loading state is shown for this request, though every overridden outcome below hides
        // one.
        submitCall = RetrofitClients.authService.submitHome(schoolId);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
                // The response detail is handed to view.showResult as an untyped Object.
                view.showResult(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // A general error calls view.onResultRetry and hides loading before the base
                // handler runs.
                view.onResultRetry();
                view.hideLoading();
                return super.handleGeneralError(code,response,error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
