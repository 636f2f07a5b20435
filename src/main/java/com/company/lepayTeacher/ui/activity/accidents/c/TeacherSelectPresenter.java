/*
 * Fetches a department's teachers and narrows them on the client to names containing a keyword
 * before showing them. Success, general error, unhandled and cancelled outcomes each hide the
 * loading indicator, and a general error also shows the empty state. A new call cancels any
 * teacher request still pending.
 */
package com.company.lepayTeacher.ui.activity.accidents.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.ui.activity.accidents.a.TeacherSelectContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherSelectPresenter extends BasePresenter2<TeacherSelectContract.TeacherSelectContractView> implements TeacherSelectContract.TeacherSelectContractPresenter {
    private Call<Result<List<teacherListModel>>> teachersCall;
    private EmptyLayout emptyLayout;

    public TeacherSelectPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * Only departmentId goes to the server. The keyword is final because the success callback uses
     * it for filtering, and it must be non-null since it is passed to String.contains.
     */
    public void loadTeachers(final Activity activity,String departmentId,final String keyword) {
        if(teachersCall!=null&&!teachersCall.isCanceled()){
            teachersCall.cancel();
            teachersCall = null;
        }
        teachersCall  = RetrofitClients.apiService.getTeacherList(departmentId);
        teachersCall.enqueue(new ErrorCallback<Result<List<teacherListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<List<teacherListModel>> result) {
                // A null detail skips the loop and leaves resultList empty, so the view receives
                // an empty list rather than showEmpty.
                List<teacherListModel> list = result.getDetail();
                List<teacherListModel> resultList = new ArrayList<teacherListModel>();
                // keep only teachers whose name contains the keyword
                if(list!=null){
                    // String.contains is case-sensitive: with names "Li Ming" and "Wang Li",
                    // keyword "Li" keeps both, but "li" keeps neither.
                    for (int i=0;i<list.size();i++){
                        if(list.get(i).getName().contains(keyword)){
                            resultList.add(list.get(i));
                        }
                    }
                }
                view.showTeachers(resultList);
                view.hideLoading();
                return super.onResultSuccess(code, responseHeaders, result);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers errorHeaders, Result.Error error) {
                view.showEmpty();
                view.hideLoading();
                return super.handleGeneralError(errorCode, errorHeaders, error);
            }



            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
