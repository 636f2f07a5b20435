/*
 * Shows one group's details and lets the user remove a member or delete the whole group, each as a
 * Retrofit call using the card id and group id the caller passes. A loading dialog, using strings
 * from the constructor's Activity, opens before each request and is hidden in the callback's
 * onUnhandled hook. Load failures, general or transport, go to showGroupInfoError, while removal
 * and deletion override only the success case, so their other outcomes are handled by
 * ErrorCallback's base methods.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.GroupInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.mvp.contract.GroupInfoContract;

import retrofit2.Call;

/**
 * 分组信息Presenter
 */


public class GroupInfoPresenter extends BasePresenter2<GroupInfoContract.GroupInfoView> implements GroupInfoContract.GroupInfoPresenterContract {

    /**
     * The latest call per operation; a new info load or group delete cancels and replaces the
     * pending one, while each member removal runs to its end.
     */
    private Call<Result<GroupInfo>> groupInfoCall;
    private Call<Result<Object>> removeMemberCall;
    private Call<Result<Object>> deleteGroupCall;

    /**
     * Supplies string resources and the ErrorCallback context; it is set once in the constructor.
     */
    private Activity activity;

    public GroupInfoPresenter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void loadGroupInfo(String cardId, int gsgroupid) {
        // Cancelling the pending load first means only the newest group id's details can reach
        // showGroupInfo.
        if (groupInfoCall != null && !groupInfoCall.isCanceled()) {
            groupInfoCall.cancel();
            groupInfoCall = null;
        }

        groupInfoCall = RetrofitClients.authService.getGroupInfo(cardId, gsgroupid);

        view.showLoading(activity.getString(R.string.common_loading));
        groupInfoCall.enqueue(new ErrorCallback<Result<GroupInfo>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<GroupInfo> body) {
                // The detail object is passed to the view as it arrives in the response body.
                view.showGroupInfo(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                // The error view is shown before the base class handles the error, and the dialog
                // is then hidden in onUnhandled.
                view.showGroupInfoError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                view.showGroupInfoError();
                return super.onRequestFailed(t, e);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }

    /**
     * memberIndex is captured by the callback, so each removal reports back the row it was started
     * for even when several are in flight.
     */
    @Override
    public void removeMember(String cardId, int gsgroupid, int gsusreid, final int memberIndex) {

        // The group id and the member id gsusreid identify which membership the server removes.
        removeMemberCall = RetrofitClients.authService.removeGroupMember(cardId, gsgroupid, gsusreid);


        view.showLoading(activity.getString(R.string.delete_ing));
        removeMemberCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<Object> body) {
                // Only success tells the view to drop the row; on failure the row stays and the
                // error is left to ErrorCallback.
                view.onDeleteMemberSuccess(memberIndex);
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }

    @Override
    public void deleteGroup(String cardId, int gsgroupid) {
        // Repeated delete taps replace the pending call, so at most one delete call is kept at a
        // time.
        if (deleteGroupCall != null && !deleteGroupCall.isCanceled()) {
            deleteGroupCall.cancel();
            deleteGroupCall = null;
        }

        deleteGroupCall = RetrofitClients.authService.deleteGroup(cardId, gsgroupid);

        view.showLoading(activity.getString(R.string.delete_ing));
        deleteGroupCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<Object> body) {
                // The view is told of the deletion only on success; any other outcome is left to
                // ErrorCallback.
                view.onDeleteGroupSuccess();
                return super.onResultSuccess(code, headers, body);
            }
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }
}
