/*
 * Fetches one assessment item type by id for the user's current card id and hands it to the view.
 * The token-expired, general-error and request-failure paths each call showError first, then
 * return whatever ErrorCallback's default handling returns. A cancelled request leaves the view
 * untouched.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiClient;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.AssessmentItemType;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentItemTypeContract;

import okhttp3.Headers;

import retrofit2.Call;

public class AssessmentItemTypePresenter extends BasePresenter2<AssessmentItemTypeContract.View2> implements
        AssessmentItemTypeContract.Presenter {

    /**
     * Holds the request in flight so that a new load can cancel it; at most one item-type request
     * is kept per presenter.
     */
    private Call<Result<AssessmentItemType>> itemTypeCall;

    public void loadItemType(long id, final Activity activity) {
        // Cancels an earlier request that is still live before starting a new one, so only the
        // latest request stays active.
        if (itemTypeCall != null && !itemTypeCall.isCanceled()) {
            itemTypeCall.cancel();
            itemTypeCall = null;
        }
        itemTypeCall = ApiClient.apiService.getAssessmentItemType(id, UserStore.getInstance(activity).getCurrentCardId());
        itemTypeCall.enqueue(new ErrorCallback<Result<AssessmentItemType>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<AssessmentItemType> result) {
                // The detail goes to the view as it came from the result, with no null check or
                // transformation here.
                view.showItemType(result.getDetail());
                // Returns false directly rather than calling the base onResultSuccess.
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                view.showError();
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.showError();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // Returns true and does nothing else, so cancelling neither shows an error nor
                // updates the view.
                return true;
            }

            @Override
            public void onUnhandled() {
            }
        });
    }
}
