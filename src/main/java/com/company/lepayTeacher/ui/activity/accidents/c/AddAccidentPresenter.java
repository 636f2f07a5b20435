/*
 * Serves the add and edit accident screen, fetching types and an existing record's detail and
 * sending create, update and delete requests. Every request carries the current card id from
 * UserStore. Each operation cancels its own still-pending call before starting another. Each
 * success goes to the matching method on the inherited view, while errors keep the default
 * ErrorCallback handling.
 */
package com.company.lepayTeacher.ui.activity.accidents.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.accident.AccidentDetailEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.accidents.a.AddAccidentContract;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class AddAccidentPresenter extends BasePresenter2<AddAccidentContract.AddAccidentContractView> implements AddAccidentContract.AddAccidentContractPresenter {

    /**
     * There is one pending-call slot per operation. Update and submit share submitCall, so
     * starting either one cancels a pending request of the other.
     */
    private Call<Result<List<AccidentTypeEntity>>> typesCall;
    private Call<Result<String>> removeCall;
    private Call<Result<AccidentDetailEntity>> detailCall;
    private Call<Result<String>> submitCall;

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

    /**
     * Looks up a single record by remarkId and passes the response detail to showDetail.
     */
    public void loadAccidentDetail(final Activity activity, String remarkId) {
        if(detailCall!=null&&!detailCall.isCanceled()){
            detailCall.cancel();
            detailCall = null;
        }
        detailCall = RetrofitClients.apiService.getAccidentDetail(UserStore.getInstance(activity).getCurrentCardId(), remarkId);
        detailCall.enqueue(new ErrorCallback<Result<AccidentDetailEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<AccidentDetailEntity> result) {
                view.showDetail(result.getDetail());
                return false;
            }
        });
    }

    /**
     * remarkId is final so the callback can hand it back through onSubmitSuccess once the update
     * succeeds.
     */
    public void updateAccident(final Activity activity, final String remarkId, long studentId,
                               int month, String remark,
                               List<Integer> typeIds, List<Integer> tagsId,
                               Map<Integer, AccidentTypeEntity.TypesBean> typeSeverityIds) {
        if(submitCall!=null&&!submitCall.isCanceled()){
            submitCall.cancel();
            submitCall = null;
        }
        // Sends the same fields as submitAccident plus remarkId, which selects the record to
        // overwrite.
        submitCall = ApiRequestFactory.updateAccidentReport(UserStore.getInstance(activity).getCurrentCardId(), remarkId,studentId, month, remark, typeIds, tagsId, typeSeverityIds);
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<String> result) {
                view.onSubmitSuccess(remarkId);
                return false;
            }
        });
    }

    /**
     * Creates a new record, so no id is sent. On success the view is told through onSaveSuccess,
     * which receives no id.
     */
    public void submitAccident(Activity activity, long studentId,
                               int month, String remark,
                               List<Integer> typeIds, List<Integer> tagsId,
                               Map<Integer, AccidentTypeEntity.TypesBean> typeSeverityIds) {
        if(submitCall!=null&&!submitCall.isCanceled()){
            submitCall.cancel();
            submitCall = null;
        }
        submitCall = ApiRequestFactory.submitAccidentReport(UserStore.getInstance(activity).getCurrentCardId(), studentId,month, remark, typeIds, tagsId, typeSeverityIds);
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<String> result) {
                view.onSaveSuccess();
                return false;
            }
        });
    }

    /**
     * Deletes by remarkId and reports the same id to onRemoveSuccess, so the view knows which
     * entry is gone.
     */
    public void removeAccident(final Activity activity, final String remarkId) {
        if(removeCall!=null&&!removeCall.isCanceled()){
            removeCall.cancel();
            removeCall = null;
        }
        removeCall = RetrofitClients.apiService.deleteAccident(UserStore.getInstance(activity).getCurrentCardId(),remarkId);
        removeCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<String> result) {
                view.onRemoveSuccess(remarkId);
                return false;
            }
        });
    }
}
