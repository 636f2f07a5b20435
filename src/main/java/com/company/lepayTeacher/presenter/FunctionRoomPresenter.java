/*
 * Fetches function rooms filtered by user card, status, room name and a start and end date, and
 * shows them through the attached view. A single Call field means a new search cancels an earlier
 * one that is still live. The activity from the constructor provides the loading text and the
 * callback context.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.FunctionRoomContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.FunctionRoom;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class FunctionRoomPresenter extends BasePresenter2<FunctionRoomContract.FunctionRoomView> implements FunctionRoomContract
        .FunctionRoomPresenter {

    private Call<Result<List<FunctionRoom>>> call;
    private Activity activity;

    public FunctionRoomPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadFunctionRooms(String userCardId, int status, String roomName, long startDate, long endDate) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // All five filters, including the two long date bounds, are forwarded unchanged; the
        // meaning of the date values is set by the API, not here.
        call = RetrofitClients.ApiService.getFunctionRooms(userCardId, status, roomName, startDate, endDate);
        view.showLoading(activity.getString(R.string.common_loading));

        call.enqueue(new ErrorCallback<Result<List<FunctionRoom>>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<List<FunctionRoom>> dataResult) {
                view.showRooms(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            // Errors call showRoomLoading, while hideLoading is left to onUnhandled.
            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.showRoomLoading();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showRoomLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
