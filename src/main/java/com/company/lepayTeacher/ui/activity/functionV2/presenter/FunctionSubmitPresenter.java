/*
 * Submits a room application for the current card, built by ApiRequestFactory from the type id,
 * name, description, begin and end values, phone and the chosen room ids. A single Call field
 * holds the latest submission, and resubmitting cancels one still pending. On success the view's
 * loadRooms is called; error hooks defer to the ErrorCallback defaults, onUnhandled does nothing
 * and onCancelled returns true.
 */
package com.company.lepayTeacher.ui.activity.functionV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.AvailableTimeContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class FunctionSubmitPresenter extends BasePresenter2<AvailableTimeContract.Presenter>
        implements AvailableTimeContract.View2 {

    /**
     * Latest submission; a second submitFunction before the first finishes cancels the first
     * pending one.
     */
    private Call<Result<String>> submitCall;

    @Override
    public void submitFunction(Activity act, long typeId, String name, String desc, String begin, String end, String phone, List<Long> roomIds) {

        if(submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }

        // The request comes from ApiRequestFactory, not RetrofitClients.apiService, and the card
        // id goes second, after typeId. The strings and roomIds are handed over as given, with no
        // check here on empty values or on begin coming before end.
        submitCall = ApiRequestFactory.submitRoomApply(
                typeId,
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(),
                name,
                desc,
                begin,
                end,
                phone,
                roomIds
        );

        submitCall.enqueue(
                new ErrorCallback<Result<String>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<String> result) {
                        // The String payload is ignored; success only asks the view to load rooms.
                        view.loadRooms();
                        return false;
                    }

                    @Override
                    public boolean handleTokenExpired(int statusCode, Headers response, Result.Error errorResponse) {
                        return super.handleTokenExpired(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean handleGeneralError(int statusCode, Headers response, Result.Error errorResponse) {
                        return super.handleGeneralError(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error errorResponse) {
                        return super.onRequestFailed(t, errorResponse);
                    }

                    // Empty, so outcomes ending here produce no view update.
                    @Override
                    public void onUnhandled() {

                    }

                    @Override
                    public boolean onCancelled() {
                        return true;
                    }
                }
        );
    }
}
