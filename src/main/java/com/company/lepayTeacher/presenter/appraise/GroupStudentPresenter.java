/*
 * Sends three kinds of group-related requests for the current card id: the students of a PE group,
 * an update of a group's students for a home page module, and list details for a group. Each kind
 * has its own public Call field, and a new request cancels only a live request of the same kind.
 * All outcomes go to the ErrorCallback the caller passes in.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.HomeStatusPresenter;
import com.company.lepayTeacher.home.contract.HomeStatusView;

import java.util.List;

import retrofit2.Call;

public class GroupStudentPresenter extends BasePresenter2<HomeStatusPresenter> implements HomeStatusView {
    public Call<Result<List<GroupStudentEntity>>> groupStudentCall = null;
    public Call<Result<PEHomeDetails.ListBean>> homeDetailsCall = null;
    /**
     * This has the same result type as homeDetailsCall but is a separate field, so the two
     * requests never cancel each other.
     */
    public Call<Result<PEHomeDetails.ListBean>> listDetailsCall = null;


    public void loadGroupStudents(String classNameId, String peGroupId, Activity activity, ErrorCallback errorCallback) {
        if (groupStudentCall != null && !groupStudentCall.isCanceled()){
            groupStudentCall.cancel();
            groupStudentCall = null;
        }
        // A request is sent only when the field is null. An already cancelled call left in the
        // public field by other code would stop this method from sending anything.
        if (groupStudentCall == null){
            groupStudentCall = RetrofitClients.apiService.getGroupStudents(UserStore.getInstance(activity).getCurrentCardId(),classNameId,peGroupId);
            groupStudentCall.enqueue(errorCallback);
        }
    }

    /**
     * The studentIds list goes to ApiRequestFactory.updateGroupStudents together with the class,
     * group and module ids. The reply is a PEHomeDetails.ListBean.
     */
    public void loadHomeDetails(String classNameId, String peGroupId, String peHomePageModuleId, List<String> studentIds, Activity activity, ErrorCallback errorCallback) {
        if (homeDetailsCall != null && !homeDetailsCall.isCanceled()){
            homeDetailsCall.cancel();
            homeDetailsCall = null;
        }
        // Unlike the other two methods, this one sends without a null check, so it always enqueues
        // a fresh request.
        homeDetailsCall = ApiRequestFactory.updateGroupStudents(UserStore.getInstance(activity).getCurrentCardId(),classNameId,peGroupId,peHomePageModuleId,studentIds);
        homeDetailsCall.enqueue(errorCallback);
    }

    public void loadListDetails(String listDetailId, String peGroupId, Activity activity, ErrorCallback errorCallback) {
        if (listDetailsCall != null && !listDetailsCall.isCanceled()){
            listDetailsCall.cancel();
            listDetailsCall = null;
        }
        // Like loadGroupStudents, this sends only if the field is null after the cancel step.
        if (listDetailsCall == null){
            listDetailsCall = RetrofitClients.apiService.getListDetails(UserStore.getInstance(activity).getCurrentCardId(),listDetailId, peGroupId);
            listDetailsCall.enqueue(errorCallback);
        }
    }
}
