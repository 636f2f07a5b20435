/*
 * Loads the department list for the current card and pushes it into the view, keeping one Call so
 * a repeated load cancels the earlier pending request. Success forwards the payload and then
 * returns whatever the ErrorCallback default returns; when an outcome ends at onUnhandled, the
 * default runs first and then the view's loadDepartments is called.
 */
package com.company.lepayTeacher.ui.activity.functionV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.DepartmentEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.DepartmentContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class FunctionDepartmentPresenter extends BasePresenter2<DepartmentContract.Presenter>
        implements DepartmentContract.View2 {

    /**
     * Only request this presenter tracks; replaced on every loadDepartments call.
     */
    private Call<Result<List<DepartmentEntity>>> departmentCall;

    @Override
    public void loadDepartments(Activity act) {
        if(departmentCall != null && !departmentCall.isCanceled()) {
            departmentCall.cancel();
            departmentCall = null;
        }

        departmentCall = RetrofitClients.apiService.fetchFunctionDepartments(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId()
        );


        departmentCall.enqueue(
                new ErrorCallback<Result<List<DepartmentEntity>>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<List<DepartmentEntity>> result) {
                        // The list, possibly null or empty, goes to the view first; the
                        // ErrorCallback default success handling then decides the return value.
                        view.showDepartments(result.getDetail());
                        return super.onResultSuccess(statusCode, response, result);
                    }

                    @Override
                    public void onUnhandled() {
                        // The base handling runs before the view's loadDepartments is called.
                        super.onUnhandled();
                        view.loadDepartments();
                    }
                }
        );
    }
}
