/*
 * Loads and saves the teacher's profile, showing a loading state over the EmptyLayout supplied at
 * construction while each request runs. Each method cancels its own unfinished earlier request and
 * calls showLoading before enqueueing. It then hides loading on success, general error, an
 * unhandled outcome and cancellation, and still calls the base handler in each of those cases.
 * Loaded data goes to showTeacherInfo, and a successful save is reported through showSaveSuccess.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherInfoEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.TeacherInfoContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherInfoPresenter extends BasePresenter2<TeacherInfoContract.View2>  implements TeacherInfoContract.Presenter {

    private Call<Result<teacherInfoEntity>> teacherInfoCall;

    private Call<Result<Object>> saveInfoCall;

    /**
     * The single layout that both requests pass to showLoading; set once by the constructor.
     */
    private EmptyLayout loadingLayout;

    public TeacherInfoPresenter(EmptyLayout loadingLayout){
        this.loadingLayout = loadingLayout;
    }


    //获取教师个人信息
    @Override
    public void loadTeacherInfo(Activity activity,String businessCardId) {
        // Only this method's own earlier request is cancelled; a pending save is left running.
        if (teacherInfoCall != null && !teacherInfoCall.isCanceled()) {
            teacherInfoCall.cancel();
            teacherInfoCall = null;
        }
        // Loading is shown before enqueueing, and each override below hides it again. Any branch
        // added later needs a matching hideLoading.
        view.showLoading("加载中...", loadingLayout);
        // Unlike the save path, this request takes the card id from the caller and not from the
        // user store.
        teacherInfoCall = RetrofitClients.ApiService.getTeacherInfo(businessCardId);
        teacherInfoCall.enqueue(new ErrorCallback<Result<teacherInfoEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<teacherInfoEntity> bean) {
                // The view gets the detail before the loading state is cleared. The base handler's
                // result is returned.
                view.showTeacherInfo(bean.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A general error shows the load-failed state. Token-expiry and request-failure
                // cases are not overridden, so only the base handles them.
                view.showLoadFailed();
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onUnhandled() {
                // The base handler runs first, then loading is hidden.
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


    //保存教师信息
    @Override
    public void saveTeacherInfo(Activity activity, teacherInfoEntity entity) {
        if (saveInfoCall != null && !saveInfoCall.isCanceled()) {
            saveInfoCall.cancel();
            saveInfoCall = null;
        }
        view.showLoading("加载中...", loadingLayout);
        // The card id is read from the user store, and the whole entity is handed to the request
        // factory, which builds the save request.
        saveInfoCall = ApiRequestFactory.submitTeacherInfo(UserStore.getInstance(activity).getCurrentCardId(), entity);
        saveInfoCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> bean) {
                view.showSaveSuccess();
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A failed save switches the view to its empty state before loading is hidden.
                view.showEmpty();
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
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
