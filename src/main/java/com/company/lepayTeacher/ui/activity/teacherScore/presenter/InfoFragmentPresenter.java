/*
 * Fetches the score information list for a given type and relays every outcome of the request to
 * the caller's ErrorCallback, so the caller decides how data and errors are shown. The presenter
 * touches the view only in onFinish, to hide loading. A new load cancels any pending one, which
 * keeps a quick refresh from delivering older data after newer data.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherScoreInfoFragmentListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.InfoFragmentContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class InfoFragmentPresenter extends BasePresenter2<InfoFragmentContract.View2> implements InfoFragmentContract.Presenter {

    private Call<Result<List<teacherScoreInfoFragmentListModel>>>  infoCall;

    /**
     * type is sent as given; the fragment already shifts its tab index by one before calling.
     */
    public void loadInfoList(Activity activity, final ErrorCallback callback, int type) {
        if (infoCall != null && !infoCall.isCanceled()) {
            infoCall.cancel();
            infoCall = null;
        }
        infoCall = RetrofitClients.authService.getScoreInfoList(UserStore.getInstance(activity).getToken(),type);
        infoCall.enqueue(new ErrorCallback<Result<List<teacherScoreInfoFragmentListModel>>>(activity) {
            @Override
            public boolean onSuccess(int code, Headers header, Result<List<teacherScoreInfoFragmentListModel>> result) {
                // The caller's return value is returned and super is not called, so the base
                // success handling is skipped on this path.
                return callback.onResultSuccess(code, header, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers header, Result.Error e) {
                return callback.handleTokenExpired(code, header, e);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error e) {
                return callback.handleGeneralError(code, header, e);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                return callback.onRequestFailed(t, e);
            }

            @Override
            public boolean onCancelled() {
                return callback.onCancelled();
            }

            // super.onFinish is not called here, and view is used, so the presenter must still be
            // attached when the request finishes.
            @Override
            public void onFinish() {
                view.hideLoading();
                callback.onFinish();
            }
        });
    }

}
