/*
 * Loads the grade and class tree for one school and hands it to the view inherited from
 * BasePresenter2. A repeated load cancels the pending one first, and the loading message is shown
 * before the request is created.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.CommonClassTreeContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class SchoolTreePresenter extends BasePresenter2<CommonClassTreeContract.CommonClassTreeView> implements CommonClassTreeContract.CommonClassTreePresenter{

    private Activity activity;
    private Call<Result<List<CommonSchoolGradeClassTreeBean>>> schoolTreeCall;

    public SchoolTreePresenter(Activity activity){
        this.activity = activity;
    }

    public void loadSchoolTree(String schoolId) {
        // Cancels an unfinished earlier load, so the earlier schoolId's request does not run
        // alongside the new one.
        if(schoolTreeCall!=null&&!schoolTreeCall.isCanceled()){
            schoolTreeCall.cancel();
            schoolTreeCall = null;
        }
        view.showLoading("加载中...");
       schoolTreeCall = RetrofitClients.authService.getSchoolGradeClassTree(schoolId);
        schoolTreeCall.enqueue(new ErrorCallback<Result<List<CommonSchoolGradeClassTreeBean>>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<CommonSchoolGradeClassTreeBean>> body) {
                // The detail list goes to the view as received, null or empty included; false is
                // returned without the base success handling.
                view.showClassTree(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showTreeLoading();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                view.showTreeLoading();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Here the loading message is hidden before the base hook runs, the reverse of the
                // order the other presenters use.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }

}
