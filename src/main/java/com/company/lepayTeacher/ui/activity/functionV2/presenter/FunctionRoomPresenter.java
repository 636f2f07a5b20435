/*
 * Loads the rooms for the current card and, before handing them on, derives for each room one
 * available start and end from its list of time slots. The result goes to a caller-supplied
 * callback rather than to the view, and every error, unhandled and cancellation hook is relayed
 * the same way, with error hooks also returning the ErrorCallback default. A repeated loadRooms
 * cancels the earlier pending request held in roomCall. Unlike its siblings it is typed on
 * RoomView and implements RoomPresenter.
 */
package com.company.lepayTeacher.ui.activity.functionV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.RoomPresenter;
import com.company.lepayTeacher.ui.activity.functionV2.contract.RoomView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class FunctionRoomPresenter extends BasePresenter2<RoomView>
        implements RoomPresenter {

    /**
     * Latest room request, replaced each time loadRooms runs.
     */
    private Call<Result<List<FunctionV2RoomModel>>> roomCall;

    @Override
    public void loadRooms(Activity act, final ErrorCallback callback) {
        if(roomCall != null && !roomCall.isCanceled()) {
            roomCall.cancel();
            roomCall = null;
        }

        roomCall = RetrofitClients.apiService.fetchFunctionRooms(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId()
        );

        roomCall.enqueue(
                new ErrorCallback<Result<List<FunctionV2RoomModel>>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<List<FunctionV2RoomModel>> result) {

                        List<FunctionV2RoomModel> resultDetail = result.getDetail();

                        // A null or empty list skips the enrichment and is relayed as it came.
                        if(null != resultDetail && resultDetail.size() > 0) {
                            for (int i = 0; i < resultDetail.size(); i++) {
                                FunctionV2RoomModel rm = resultDetail.get(i);

                                // Each slot is a list of strings; index 0 is used as a start and
                                // index 1 as an end.
                                List<List<String>> availableList = rm.getAvailableTime();

                                // The start comes from the first slot and the end from the last:
                                // [[a, b], [c, d]] gives start a and end d, and a single slot [a,
                                // b] gives a and b. The first slot needs at least one element and
                                // the last at least two, or get throws IndexOutOfBoundsException;
                                // rooms with no slots keep their current start and end.
                                if(null != availableList && availableList.size() > 0) {
                                    rm.setAvailableStartTime(availableList.get(0).get(0));
                                    rm.setAvailableEndTime(availableList.get(availableList.size() - 1).get(1));
                                }

                                resultDetail.set(i, rm);
                            }
                        }

                        // The list was changed in place, and the same list is stored back on the
                        // result.
                        result.setDetail(resultDetail);

                        // The enriched result is relayed to the caller and false is returned
                        // whatever the caller's return value.
                        callback.onResultSuccess(statusCode, response, result);

                        return false;
                    }

                    // Error hooks notify the caller first, then return the ErrorCallback default.
                    @Override
                    public boolean handleTokenExpired(int statusCode, Headers response, Result.Error errorResponse) {
                        callback.handleTokenExpired(statusCode,response,errorResponse);
                        return super.handleTokenExpired(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean handleGeneralError(int statusCode, Headers response, Result.Error errorResponse) {
                        callback.handleGeneralError(statusCode, response, errorResponse);
                        return super.handleGeneralError(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error errorResponse) {
                        callback.onRequestFailed(t,errorResponse);
                        return super.onRequestFailed(t, errorResponse);
                    }

                    // onUnhandled and onCancelled only relay to the caller, and cancellation
                    // always reports true.
                    @Override
                    public void onUnhandled() {
                        callback.onUnhandled();
                    }

                    @Override
                    public boolean onCancelled() {
                        callback.onCancelled();
                        return true;
                    }
                }
        );
    }
}
