package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.DetentionListContract;

import java.util.List;

import retrofit2.Call;

/**
 * Submits detention changes and loads classes and students, each kind with at most one live
 * request.
 */
public class DetentionListPresenter extends BasePresenter2<DetentionListContract.DetentionListView> implements DetentionListContract.Presenter {
    private Activity activity;

    private Call<Result<List<DetentionClassInfo>>> classListCall;
    private Call<Result<List<DetentionStudentInfo>>> studentListCall;
    private Call<Result<Object>> submitCall;

    public DetentionListPresenter(Activity activity) {
        this.activity = activity;
    }


    public void submitDetention(String detentionId, long startTime, long endTime,
                                String reason, List<Integer> ids, int status, String teacherId) {
        // Resubmitting cancels a submit that is still running, so only the last submission's reply
        // reaches the view.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // This request is built through ApiRequestFactory, not directly through authService.
        submitCall = ApiRequestFactory.modifyDetention(detentionId,startTime,endTime,
                reason,ids,status,teacherId);
        // Uses the "committing" string instead of the common loading text.
        view.showLoading(activity.getString(R.string.committing));
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.s raw, Result<Object> data) {
                view.showDetentionLoading();
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.s raw, Result.Error error) {
                view.hideDetentionLoading();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.hideDetentionLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    public void loadDetentionClasses(String aid) {
        if (classListCall != null && !classListCall.isCanceled()) {
            classListCall.cancel();
            classListCall = null;
        }
        classListCall = RetrofitClients.authService.getDetentionClasses(aid);
        view.showLoading(activity.getString(R.string.common_loading));
        classListCall.enqueue(new ErrorCallback<Result<List<DetentionClassInfo>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.s raw, Result<List<DetentionClassInfo>> data) {
                view.showDetentionClasses(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.s raw, Result.Error error) {
                view.showDetentionEmpty();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showDetentionEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });

    }

    /**
     * aid and type are longs here, but loadDetentionClasses takes aid as a String.
     */
    public void loadDetentionStudents(String flowId, String classId, long aid, long type) {
        if (studentListCall != null && !studentListCall.isCanceled()) {
            studentListCall.cancel();
            studentListCall = null;
        }
        studentListCall = RetrofitClients.authService.getDetentionStudents(flowId,classId,aid,type);
        view.showLoading(activity.getString(R.string.common_loading));
        studentListCall.enqueue(new ErrorCallback<Result<List<DetentionStudentInfo>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.s raw, Result<List<DetentionStudentInfo>> data) {
                view.showDetentionStudents(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }
            @Override
            public boolean handleGeneralError(int code, okhttp3.s raw, Result.Error error) {
                view.hideDetentionEmpty();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.hideDetentionEmpty();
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
