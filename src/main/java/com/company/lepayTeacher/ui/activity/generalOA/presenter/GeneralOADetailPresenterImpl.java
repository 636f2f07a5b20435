/*
 * Backs the process-detail screen with four independent network requests: a teacher search, a
 * process detail by definition key and record, a review detail by record and user, and an approval
 * submission. Each request type has its own Call field, so starting one cancels only a
 * still-pending request of the same type. Both detail loads report through showDetail and
 * showDetailError, so the view cannot tell which request produced a result. Only loadTeacherList
 * and submitApproval show a loading indicator; the two detail loads only hide it.
 */
package com.company.lepayTeacher.ui.activity.generalOA.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.generalDeatilModel;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.ui.activity.generalOA.contract.GeneralOADetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class GeneralOADetailPresenterImpl extends BasePresenter2<GeneralOADetailContract.GeneralOADetailView> implements GeneralOADetailContract.GeneralOADetailPresenter {
    /**
     * Container for the indicator shown by loadTeacherList; submitApproval shows its indicator
     * without it.
     */
    private EmptyLayout emptyLayout;
    private Call<Result<generalDeatilModel>> detailCall;
    /**
     * Separate from detailCall, so a review-detail load and a process-detail load can both be in
     * flight. Whichever response arrives later is the one the view ends up showing.
     */
    private Call<Result<generalDeatilModel>> reviewDetailCall;
    private Call<Result<Object>> submitCall;
    private Call<Result<List<teacherListModel>>> teacherListCall;

    public GeneralOADetailPresenterImpl(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * Searches teachers by keyword. The keyword is passed straight to the service, and it is not
     * checked for null or empty here.
     */
    public void loadTeacherList(Activity activity, String keyword) {
        if (teacherListCall != null && !teacherListCall.isCanceled()) {
            teacherListCall.cancel();
            teacherListCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        teacherListCall = RetrofitClients.authService.getTeacherList(keyword);
        teacherListCall.enqueue(new ErrorCallback<Result<List<teacherListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<List<teacherListModel>> result) {
                view.showTeacherList(result.getDetail());
                return super.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                // The view is put into its list-error state and the indicator is hidden before
                // ErrorCallback's own handling runs.
                view.showTeacherListError();
                view.hideLoading();
                return super.handleGeneralError(errorCode, response, error);
            }

            @Override
            public void onUnhandled() {
                // Superclass handling runs before the indicator is hidden here, the reverse of the
                // error path.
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

    /**
     * Fetches a process detail by definition key and record id. This method only hides the
     * indicator, so the caller must show it first if a loading state is wanted.
     */
    public void loadDetail(String processDefinitionKey, String recordId, Activity activity) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        // The argument order for the service is definition key first, then record id, which is the
        // reverse of the method's own parameter order for recordId.
        detailCall = RetrofitClients.authService.getProcessDetail(processDefinitionKey, recordId);
        detailCall.enqueue(new ErrorCallback<Result<generalDeatilModel>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<generalDeatilModel> result) {
                view.showDetail(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                view.showDetailError();
                view.hideLoading();
                return super.handleGeneralError(errorCode, response, error);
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

    /**
     * Fetches the detail for a record as seen by the given user. It shares showDetail with
     * loadDetail, so the screen renders both results the same way.
     */
    public void loadReviewDetail(String recordId, String userId, Activity activity) {
        if (reviewDetailCall != null && !reviewDetailCall.isCanceled()) {
            reviewDetailCall.cancel();
            reviewDetailCall = null;
        }
        // Only recordId and userId go to the service; a still-pending process detail in detailCall
        // is left running.
        reviewDetailCall = RetrofitClients.authService.getReviewDetail(recordId, userId);
        reviewDetailCall.enqueue(new ErrorCallback<Result<generalDeatilModel>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<generalDeatilModel> result) {
                view.showDetail(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                view.showDetailError();
                view.hideLoading();
                return super.handleGeneralError(errorCode, response, error);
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

    /**
     * Sends the approval through ApiRequestFactory, which builds the request from the record id,
     * event code, process id, flow-event string, edited form contents and the two task fields. No
     * argument is checked here.
     */
    public void submitApproval(String recordId, String eventCode, int processId, String saveFlowEventDTO, List<generalDeatilModel.ContentsBean> eventDTOs, Activity activity, int taskDes, List<Integer> taskDesCode) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // Uses the overload without an EmptyLayout, unlike loadTeacherList.
        view.showLoading("加载中...");
        submitCall = ApiRequestFactory.submitProcessForm(recordId, eventCode, processId, saveFlowEventDTO, eventDTOs, taskDes, taskDesCode);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result result) {
                // Returns false directly instead of the superclass result.
                view.showSubmitSuccess();
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                // The view's submit-error callback runs before ErrorCallback's own handling.
                view.showSubmitError();
                return super.handleGeneralError(errorCode, response, error);
            }

            @Override
            public boolean onCancelled() {
                // Only a newer submit cancels this one, and that submit reports the result.
                return true;
            }

            @Override
            public void onUnhandled() {
                // hideLoading runs before superclass handling, the opposite order to the load
                // methods above.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }


}
