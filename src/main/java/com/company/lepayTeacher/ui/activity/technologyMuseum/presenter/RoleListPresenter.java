/*
 * Fetches a school's role list and pushes it into the presenter's view. loadRoles cancels any
 * pending role request, then enqueues a new one with an ErrorCallback tied to the activity. The
 * reply's detail list goes to showRoles, and a general error calls the view's loadRoles. All four
 * overrides also call hideLoading. The EmptyLayout given to the constructor is kept in a field for
 * the presenter's lifetime.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.roleListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.RoleContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class RoleListPresenter extends BasePresenter2<RoleContract.Presenter> implements RoleContract.View2 {
    /**
     * Holds the most recent role request, so that a later loadRoles call can cancel it.
     */
    private Call<Result<List<roleListModel>>> roleCall;
    private EmptyLayout emptyLayout;

    public RoleListPresenter(EmptyLayout emptyLayout){
        this.emptyLayout = emptyLayout;
    }

    public void loadRoles(Activity activity, String schoolId){
        // Cancelling a previous call that is still live keeps a repeated load from leaving two
        // role requests running. A call that was already cancelled is not cancelled again and is
        // simply overwritten.
        if (roleCall != null && !roleCall.isCanceled()) {
            roleCall.cancel();
            roleCall = null;
        }

        roleCall = RetrofitClients.ApiService.getRoleList(schoolId);
        roleCall.enqueue(new ErrorCallback<Result<List<roleListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<roleListModel>> result) {
                view.showRoles(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.loadRoles();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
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
