package com.company.lepayTeacher.ui.activity.accidents.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.accident.AccidentListEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.accidents.a.AccidentTypeContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class AccidentTypePresenter extends BasePresenter2<AccidentTypeContract.AccidentTypeContractView> implements AccidentTypeContract.AccidentTypeContractPresenter{
    private Call<Result<List<AccidentTypeEntity>>> typesCall;
    /**
     * Cancels any list request still pending before a new one starts, so only the latest query
     * reaches the callback. The page size is fixed at 20, and pageIndex is passed after month, not
     * in this method's parameter order.
     */
    public void loadAccidentList(String keyword, int pageIndex,
                                 int classId, int gradeId,
                                 int typeId, int year, int semester, int month,
                                 final ErrorCallback callback, Activity mContext) {
        if(listCall!=null&&!listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        listCall = ApiRequestFactory.fetchAccidentList(UserStore.getInstance(mContext).getCurrentCardId(), keyword, classId, gradeId, typeId, year, semester, month, pageIndex, 20);
        // Forwards every outcome to the caller's callback. Success returns false and cancellation
        // returns true, while the three error paths return what the base ErrorCallback returns.
        listCall.enqueue(new ErrorCallback<Result<List<AccidentListEntity>>>(mContext) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<List<AccidentListEntity>> result) {
                callback.onResultSuccess(code, responseHeaders, result);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int errorCode, Headers errorHeaders, Result.Error error) {
                callback.handleTokenExpired(errorCode, errorHeaders, error);
                return super.handleTokenExpired(errorCode, errorHeaders, error);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers errorHeaders, Result.Error error) {
                callback.handleGeneralError(errorCode, errorHeaders, error);
                return super.handleGeneralError(errorCode, errorHeaders, error);
            }

            @Override
            public boolean onRequestFailed(Throwable thr, Result.Error error) {
                callback.onRequestFailed(thr, error);
                return super.onRequestFailed(thr, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }
        });
    }
    private Call<Result<List<AccidentListEntity>>> listCall;

    /**
     * Uses the same cancel-then-replace pattern on typesCall. Only success is overridden: the
     * response detail goes to the inherited view's showTypes, and errors keep the default
     * ErrorCallback handling.
     */
    public void loadAccidentTypes(final Activity activity) {
        if(typesCall!=null&&!typesCall.isCanceled()){
            typesCall.cancel();
            typesCall = null;
        }
        typesCall  = RetrofitClients.apiService.getAccidentTypes(UserStore.getInstance(activity).getCurrentCardId());
        typesCall.enqueue(new ErrorCallback<Result<List<AccidentTypeEntity>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<List<AccidentTypeEntity>> result) {
                view.showTypes(result.getDetail());
                return false;
            }
        });
    }
}
