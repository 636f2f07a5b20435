/*
 * Backs group editing: loading the group home list, loading groups with their members, saving a
 * group's name, use and member ids, and loading people grouped by job. Each operation keeps its
 * latest Retrofit call in a field and cancels a pending call of the same kind before sending
 * another. Results go to per-operation view methods: one for success and one for failure. The
 * Activity supplies loading strings and the callback context, and an optional EmptyLayout is
 * handed to the view only when job persons are loading.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.GroupAndMembers;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.GroupContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import retrofit2.Call;

/**
 * 分组成员Presenter
 */

public class GroupMemberPresenter extends BasePresenter2<GroupContract.GroupMemberView> implements GroupContract.GroupMemberPresenterContract {

    /**
     * Each field holds the newest call of one operation, so a cancel only ever reaches a call of
     * the same kind.
     */
    private Call<Result<List<GroupHome>>> homeCall;
    private Call<Result<List<GroupAndMembers>>> membersCall;
    private Call<Result<Object>> commitCall;
    private Call<Result<List<GroupJopPersonsModel>>> jobPersonsCall;

    private Activity activity;
    /**
     * Only loadJobPersons uses this, passing it along to the view's showLoading.
     */
    private EmptyLayout emptyLayout;

    /**
     * With this constructor emptyLayout stays null, and loadJobPersons passes that null on to
     * showLoading.
     */
    public GroupMemberPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Use this constructor when the view should place its job-person loading state in the given
     * EmptyLayout.
     */
    public GroupMemberPresenter(Activity activity, EmptyLayout emptyLayout) {
        this.activity = activity;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void loadGroupHome(String cardId) {
        // Cancelling the pending home load first means only the newest request can deliver a list.
        if (homeCall != null && !homeCall.isCanceled()) {
            homeCall.cancel();
            homeCall = null;
        }

        homeCall = RetrofitClients.authService.getGroupHome(cardId);

        view.showLoading(activity.getString(R.string.common_loading));
        homeCall.enqueue(new ErrorCallback<Result<List<GroupHome>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<List<GroupHome>> body) {
                view.onGroupHomeLoaded(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            // Only general errors are routed to onGroupHomeFailed here; other failures are left to
            // ErrorCallback.
            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                view.onGroupHomeFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }

    @Override
    public void loadGroupMembers(int gturid, String cardId) {
        // A new gturid replaces any pending member load, so members of a previously chosen group
        // cannot arrive after the new request starts.
        if (membersCall != null && !membersCall.isCanceled()) {
            membersCall.cancel();
            membersCall = null;
        }

        membersCall = RetrofitClients.authService.getGroupAndMembers(gturid, cardId);

        view.showLoading(activity.getString(R.string.common_loading));
        membersCall.enqueue(new ErrorCallback<Result<List<GroupAndMembers>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<List<GroupAndMembers>> body) {
                // The list of groups with members is passed to the view as it arrives.
                view.onGroupMembersLoaded(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                view.onGroupMembersFailed();
                return super.handleGeneralError(code, headers, error);
            }

            // Transport failures get the same onGroupMembersFailed as server errors, so the view
            // has a single failure path to handle.
            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                view.onGroupMembersFailed();
                return super.onRequestFailed(t, e);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }

    @Override
    public void submitMembers(String cardId, String sgroupname, String groupused, List<Integer> users) {
        // A second save replaces a pending one, so only the newest name, use and member list is
        // kept for sending.
        if (commitCall != null && !commitCall.isCanceled()) {
            commitCall.cancel();
            commitCall = null;
        }
        // ApiRequestFactory builds the save request from the group name, its use and the member id
        // list.
        commitCall = ApiRequestFactory.setGroupMembers(cardId, sgroupname, groupused, users);
        // The dialog uses the committing string, unlike the loads, which use the common loading
        // text.
        view.showLoading(activity.getString(R.string.committing));
        commitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<Object> body) {
                // onGroupSaved runs only when the result succeeds; both error overrides report
                // through onGroupSaveFailed.
                view.onGroupSaved();
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                view.onGroupSaveFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                view.onGroupSaveFailed();
                return super.onRequestFailed(t, e);
            }

            // Unlike the loads, this hook only delegates to ErrorCallback and does not call
            // hideLoading.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

        });

    }

    @Override
    public void loadJobPersons(String cardId) {

        // Cancelling the pending load first means only the newest request can deliver job persons.
        if (jobPersonsCall != null && !jobPersonsCall.isCanceled()) {
            jobPersonsCall.cancel();
            jobPersonsCall = null;
        }

        jobPersonsCall = RetrofitClients.authService.getGroupJobPersons(cardId);

        // This is the only call that passes emptyLayout, which is null when the one-argument
        // constructor was used.
        view.showLoading(activity.getString(R.string.common_loading), emptyLayout);
        jobPersonsCall.enqueue(new ErrorCallback<Result<List<GroupJopPersonsModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<List<GroupJopPersonsModel>> body) {
                view.onJobPersonsLoaded(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                // General and transport errors both go to onJobPersonsFailed, and the loading
                // dialog is hidden afterwards in onUnhandled.
                view.onJobPersonsFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                view.onJobPersonsFailed();
                return super.onRequestFailed(t, e);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

        });
    }
}
