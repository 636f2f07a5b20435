/*
 * Backs the teacher leave screens: listing leave applications, submitting one, reading detail,
 * approver and copy lists, approval records and leave types, approving, and getting the leave
 * duration. Each method builds a Retrofit call on RetrofitClients.authService or ApiRequestFactory
 * and usually shows a loading dialog. It then queues an ErrorCallback that passes the response
 * detail to the inherited view and returns the superclass result. Most request kinds keep their
 * pending Call in a field and cancel it before a new one starts. The leave-type, leave-record and
 * approval requests are local and can overlap.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.TeacherLeaveContract;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;

import java.util.List;

import retrofit2.Call;

public class LeavePresenter extends BasePresenter2<TeacherLeaveContract.TeacherLeaveView>
        implements TeacherLeaveContract.TeacherLeavePresenter {
    private Activity activity;
    /**
     * Sent with most requests; loadLeaveDetailInfo and loadRecord use their personId argument
     * instead.
     */
    private String teacherId;
    /**
     * Each field holds the pending Call of one request kind so that a repeat call can cancel it.
     * The fields are reassigned on each new call but not cleared when a request finishes.
     */
    private Call<Result<List<LeaveEntity>>> leaveListCall;
    private Call<Result<String>> submitCall;
    private Call<Result<TeacherLeaveDetailInfo>> leaveDetailCall;
    private Call<Result<TeacherLeaveExamine>> examineCall;
    private Call<Result<TeacherLeaveExamineAndCopy>> examineCopyCall;
    private Call<Result<TeacherLeaveRecord>> recordCall;
    private Call<Result<LeaveHourEntity>> hourCall;

    public LeavePresenter(Activity activity, String teacherId) {
        this.activity = activity;
        this.teacherId = teacherId;
    }

    public void loadLeaves(int pageIndex, int pageSize, int type,
                           final SwipeRefreshLayout swipeRefresh, String keyword) {
        // A pending list request is cancelled before a new one replaces it, so only the newest
        // list request stays live.
        if (leaveListCall != null && !leaveListCall.isCanceled()) {
            leaveListCall.cancel();
            leaveListCall = null;
        }
        // type picks the endpoint: 0 selects the plain leave list, and 1 and 2 select their
        // numbered variants. All three get the same paging, teacherId and keyword arguments.
        if (type == 0) leaveListCall = RetrofitClients.authService.fetchLeaveList(pageIndex, pageSize, teacherId, keyword);
        else if (type == 1) leaveListCall = RetrofitClients.authService.fetchLeaveListType1(pageIndex, pageSize, teacherId, keyword);
        else if (type == 2) leaveListCall = RetrofitClients.authService.fetchLeaveListType2(pageIndex, pageSize, teacherId, keyword);
        // During a pull-to-refresh the swipe spinner already shows progress, so the dialog is
        // opened only when no refresh is running.
        if (!swipeRefresh.isRefreshing()) view.showLoading(activity.getString(R.string.common_loading));
        leaveListCall.enqueue(new ErrorCallback<Result<List<LeaveEntity>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<LeaveEntity>> data) {
                view.showLeaveList(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                // A general error and a failed request both show the empty state and then still
                // run the default error handling.
                view.showLeaveEmpty();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showLeaveEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // The spinner is checked again on completion: if it is still refreshing it is
                // stopped, otherwise the dialog opened above is hidden.
                if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
                else view.hideLoading();
            }
        });
    }

    /**
     * 请假申请提交
     */
    public void submitLeave(String teacherName, int leaveTypeId, String
            startDateTime, String endDateTime, int useselectstartindex, float
                                    commitage, String reason, String disk,
                            String[] pictures, String seviceName, List<String> names) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // ApiRequestFactory builds the request from all form values as they are given; no argument
        // is checked in this method.
        submitCall = ApiRequestFactory.submitLeave(teacherName, leaveTypeId,
                startDateTime, endDateTime, useselectstartindex, commitage,
                reason, disk, pictures, seviceName, names);
        view.showLoading(activity.getString(R.string.committing));
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<String> data) {
                // Success only calls hideLeaveSubmitting; the dialog opened above is closed in
                // onUnhandled.
                view.hideLeaveSubmitting();
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadLeaveDetailInfo(String personId, int id) {
        if (leaveDetailCall != null && !leaveDetailCall.isCanceled()) {
            leaveDetailCall.cancel();
            leaveDetailCall = null;
        }
        // Looks the detail up by the leave id and the personId argument rather than the
        // presenter's teacherId.
        leaveDetailCall = RetrofitClients.authService.fetchLeaveDetail(id, personId);
        view.showLoading(activity.getString(R.string.common_loading));
        leaveDetailCall.enqueue(new ErrorCallback<Result<TeacherLeaveDetailInfo>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<TeacherLeaveDetailInfo> data) {
                view.showLeaveDetail(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                // Here the dialog is hidden before the default onUnhandled runs, while the other
                // handlers hide it afterwards.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }

    /**
     * 审批人抄送人列表获取
     */
    @Override
    public void loadLeaveDetail(int id) {
        if (examineCopyCall != null && !examineCopyCall.isCanceled()) {
            examineCopyCall.cancel();
            examineCopyCall = null;
        }
        // Approver and copy recipients are fetched with the presenter's teacherId and the leave
        // id.
        examineCopyCall = RetrofitClients.authService.fetchLeaveExamineCopy(teacherId, id);
        view.showLoading("获取审批人和抄送人信息");
        examineCopyCall.enqueue(new ErrorCallback<Result<TeacherLeaveExamineAndCopy>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<TeacherLeaveExamineAndCopy> data) {
                view.showLeaveExamineCopy(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                // A general error calls view.showLeaveSuccess before the default error handling. A
                // failed request is left to the default handling alone.
                view.showLeaveSuccess();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 请假类型列表
     */
    public void loadLeaveTypes() {
        // This request is not kept in a field, so repeated calls are not cancelled and can
        // overlap. The dialog is closed in onUnhandled.
        view.showLoading("加载中");
        RetrofitClients.authService.fetchLeaveTypes(teacherId).enqueue(new ErrorCallback<Result<List<TeacherLeaveType>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<TeacherLeaveType>> data) {
                // The leave type list comes from the detail field and goes to the view unchanged.
                view.showLeaveTypes(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 审批列表
     */
    public void loadExamine(String userId, int id) {
        if (examineCall != null && !examineCall.isCanceled()) {
            examineCall.cancel();
            examineCall = null;
        }
        // Sends both the presenter's teacherId and the userId argument, together with the leave
        // id.
        examineCall = RetrofitClients.authService.fetchLeaveExamine(teacherId, userId, id);
        view.showLoading(activity.getString(R.string.common_loading));
        examineCall.enqueue(new ErrorCallback<Result<TeacherLeaveExamine>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<TeacherLeaveExamine> data) {
                view.showLeaveExamine(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                // Both error paths call view.showLeaveSubmitting and then fall through to the
                // default handling.
                view.showLeaveSubmitting();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showLeaveSubmitting();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadLeaveRecords(int pageIndex) {
        // Kept in a local variable, so a later call cannot cancel this request; the loading dialog
        // text is empty.
        Call<Result<Object>> call = RetrofitClients.authService.fetchLeaveRecords(teacherId, pageIndex);
        view.showLoading("");
        call.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                // The response detail is not forwarded; success only calls view.showLeaveFailure
                // before the default handling.
                view.showLeaveFailure();
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 审批记录
     */
    public void loadRecord(String personId, int id) {
        if (recordCall != null && !recordCall.isCanceled()) {
            recordCall.cancel();
            recordCall = null;
        }
        // Uses the personId argument, not teacherId, together with the leave id.
        recordCall = RetrofitClients.authService.fetchLeaveRecord(personId, id);
        view.showLoading(activity.getString(R.string.common_loading));
        recordCall.enqueue(new ErrorCallback<Result<TeacherLeaveRecord>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<TeacherLeaveRecord> data) {
                view.showLeaveRecord(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                // Only a general error switches the view to its empty list; a failed request gets
                // the default handling only.
                view.showLeaveEmptyList();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 审批拒绝通过
     */
    public void approveLeave(int userId, int leaveId, String reason) {
        // Combines the String teacherId with the int userId and leaveId. The call is local, so two
        // approvals sent in quick succession both proceed.
        Call<Result<Object>> call = RetrofitClients.authService.approveLeave(teacherId, userId, leaveId, reason);
        view.showLoading(activity.getString(R.string.common_loading));
        call.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                // Success only calls view.showLeaveRefreshing; no response data reaches the view.
                view.showLeaveRefreshing();
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 请假时长
     */
    public void loadLeaveHours(long startTime, long endTime) {
        if (hourCall != null && !hourCall.isCanceled()) {
            hourCall.cancel();
            hourCall = null;
        }
        // The start and end times are sent as given, so the duration comes from the service
        // response, not from a local calculation.
        hourCall = RetrofitClients.authService.fetchLeaveHours(teacherId, startTime, endTime);
        view.showLoading(activity.getString(R.string.committing));
        hourCall.enqueue(new ErrorCallback<Result<LeaveHourEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<LeaveHourEntity> data) {
                view.showLeaveHours(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleTokenExpired(int code, okhttp3.Headers response, Result.Error error) {
                // Token-expired and general errors both call hideLeaveRefreshing before the
                // default handling; the dialog opened above still closes in onUnhandled.
                view.hideLeaveRefreshing();
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                view.hideLeaveRefreshing();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
