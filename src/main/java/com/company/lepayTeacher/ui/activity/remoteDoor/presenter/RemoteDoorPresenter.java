/*
 * Fetches the door list and sends open-door commands over Retrofit, both keyed by the current card
 * id read from UserStore for the given activity. Each method keeps at most one call of its kind
 * running by cancelling the previous one before enqueuing. List outcomes pass through to the
 * caller's ErrorCallback. Open outcomes go to the view field as success or error, and that field
 * is dereferenced when the response arrives.
 */
package com.company.lepayTeacher.ui.activity.remoteDoor.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.remoteDoor.RemoteDoorItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.remoteDoor.contract.RemoteDoorContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class RemoteDoorPresenter extends BasePresenter2<RemoteDoorContract.View2> implements RemoteDoorContract.Presenter {
    private Call<Result<List<RemoteDoorItem>>> loadDoorListCall;
    private Call<Result<String>> openDoorCall;

    public void loadDoorList(ErrorCallback callback, final Activity activity){
        // Cancelling an unfinished list call before starting a new one, for example on a quick
        // second refresh, means only the newest request can deliver a list to the callback.
        if (loadDoorListCall != null && !loadDoorListCall.isCanceled()){
            loadDoorListCall.cancel();
            loadDoorListCall = null;
        }

        loadDoorListCall = RetrofitClients.ApiService.getRemoteDoorList(UserStore.getInstance(activity).getCurrentCardId());
        // Every outcome is forwarded to the caller's callback
        loadDoorListCall.enqueue(new ErrorCallback<Result<List<RemoteDoorItem>>>(activity) {

            @Override
            public boolean onResultSuccess(int what, Headers response, Result<List<RemoteDoorItem>> result) {
                callback.onResultSuccess(what, response, result);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int what, Headers response, Result.Error err) {
                callback.handleTokenExpired(what, response, err);
                // After forwarding, the base handling still runs and its return value is kept;
                // general errors and request failures follow the same pattern.
                return super.handleTokenExpired(what, response, err);
            }

            @Override
            public boolean handleGeneralError(int what, Headers response, Result.Error err) {
                callback.handleGeneralError(what, response, err);
                return super.handleGeneralError(what, response, err);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error err) {
                callback.onRequestFailed(t, err);
                return super.onRequestFailed(t, err);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                // A cancellation is forwarded and returns true without calling the base handling.
                return true;
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }
        });
    }

    public void openDoor(String devSn, final Activity activity){
        // Follows the same single-call rule as the list: opening again while an open is pending
        // cancels the earlier request.
        if (openDoorCall != null && !openDoorCall.isCanceled()){
            openDoorCall.cancel();
            openDoorCall = null;
        }

        // The door is chosen by the device serial that the activity took from the tapped item.
        openDoorCall = RetrofitClients.ApiService.openRemoteDoor(devSn, UserStore.getInstance(activity).getCurrentCardId());
        openDoorCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int what, Headers response, Result<String> result) {
                // Every outcome other than success or cancellation goes to onUnhandled, which
                // reports the open as failed.
                view.onOpenDoorSuccess();
                return false;
            }

            @Override
            public boolean onCancelled() {
                // Returns true so a cancelled open call is not reported as an error.
                return true;
            }

            @Override
            public void onUnhandled() {
                // The activity answers by hiding its loading indicator.
                view.onOpenDoorError();
            }
        });
    }
}
