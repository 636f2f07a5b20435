/*
 * Drives a function-room screen: loading the room list for one of three tabs, deleting a room and
 * loading the floor list, each as a Retrofit call made with the card id the caller passes. The
 * Activity given to the constructor supplies the loading strings and the context for each
 * ErrorCallback. Each operation keeps its latest call in its own field and cancels a pending call
 * of the same kind before starting another. Loading indicators are shown before enqueueing and
 * cleared in each callback's onUnhandled hook, while success and error outcomes call view methods
 * specific to each operation.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.FloorList;
import com.company.lepayTeacher.model.entity.FunctionRoomListItem;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.FunctionRoomListContract;

import java.util.List;

import retrofit2.Call;

public class FunctionRoomPresenter2 extends BasePresenter2<FunctionRoomListContract.FunctionRoomListView> implements FunctionRoomListContract.FunctionRoomListPresenter {

    private Call<Result<List<FunctionRoomListItem>>> roomListCall;
    private Call<Result<Object>> deleteCall;
    private Call<Result<List<FloorList>>> floorListCall;

    /**
     * Used for string resources and as the ErrorCallback context; it is set once in the
     * constructor.
     */
    private Activity activity;

    public FunctionRoomPresenter2(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void loadRoomList(String cardId, int id, int RoomType, final SwipeRefreshLayout refresh, int type) {

        // Cancelling the pending list load first means a switch between tabs cannot leave an older
        // tab's response to reach showRoomListItems.
        if (roomListCall != null && !roomListCall.isCanceled()) {
            roomListCall.cancel();
            roomListCall = null;
        }

        // each list type is served by its own endpoint
        switch (type) {
            // Types 0, 1 and 2 each choose one tab endpoint; id and RoomType are passed through
            // unchanged.
            case 0:
                roomListCall = RetrofitClients.authService.getRoomListForTabOne(cardId, id, RoomType);
                break;
            case 1:
                roomListCall = RetrofitClients.authService.getRoomListForTabTwo(cardId, id, RoomType);
                break;
            case 2:
                roomListCall = RetrofitClients.authService.getRoomListForTabThree(cardId, id, RoomType);
                break;
        }

        // When pull-to-refresh is already spinning, the loading dialog is skipped so that only one
        // indicator shows; onUnhandled later stops the spinner and hides the dialog.
        if (!refresh.isRefreshing())
            view.showLoading(activity.getString(R.string.common_loading));
        roomListCall.enqueue(new ErrorCallback<Result<List<FunctionRoomListItem>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<List<FunctionRoomListItem>> body) {
                view.showRoomListItems(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            // Only delegates to ErrorCallback; the list view is not changed on a general error.
            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                return super.onRequestFailed(t, e);
            }

            @Override
            public void onUnhandled() {

                super.onUnhandled();
                // The check keeps setRefreshing(false) from being called when the load was started
                // without a pull-to-refresh.
                if (refresh.isRefreshing())
                    refresh.setRefreshing(false);
                view.hideLoading();
            }

        });
    }

    @Override
    public void deleteRoom(String cardId, int RoomId) {

        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        deleteCall = RetrofitClients.authService.deleteRoom(cardId, RoomId);

        // The dialog uses the deleting string, and onUnhandled hides it.
        view.showLoading(activity.getString(R.string.delete_ing));
        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<Object> body) {
                // A successful delete calls showRoomListLoading, while both error paths call
                // hideRoomListLoading; neither hides the dialog, which is left to onUnhandled.
                view.showRoomListLoading();
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                view.hideRoomListLoading();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                view.hideRoomListLoading();
                return super.onRequestFailed(t, e);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }

    @Override
    public void loadFloors(String cardId) {

        if (floorListCall != null && !floorListCall.isCanceled()) {
            floorListCall.cancel();
            floorListCall = null;
        }
        // Floors are loaded for the given card id only, with no tab or room type.
        floorListCall = RetrofitClients.authService.getFloorList(cardId);

        view.showLoading(activity.getString(R.string.common_loading));
        floorListCall.enqueue(new ErrorCallback<Result<List<FloorList>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<List<FloorList>> body) {
                view.showFloors(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                // A floor-list failure shows the room list's empty state, for both general errors
                // and failed requests.
                view.showRoomListEmpty();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                view.showRoomListEmpty();
                return super.onRequestFailed(t,e);
            }


            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }
}
