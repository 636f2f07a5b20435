/*
 * Loads and saves one student's physical-examination record for a view implementing
 * PersonalDetailContract.View2. loadQuotas fetches the examination quota definitions,
 * loadPersonalDetail fetches the student's recorded detail, and submitQuotas posts edited quota
 * values. Each request sends the signed-in card id from UserStore as its first argument. Each
 * request kind has its own Call field, so starting a request cancels only an unfinished earlier
 * request of the same kind. ErrorCallback subclasses map success, error and cancellation onto
 * matching view methods.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonalDetailBean;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.PersonalDetailContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/*** Description: 学生个人身体检查详情*/
public class BodyExaminationDetailPresenter extends BasePresenter2<PersonalDetailContract.View2> implements PersonalDetailContract.Presenter {
    /**
     * Serves as the Context for UserStore lookups and as the host passed to every ErrorCallback
     * created here.
     */
    private Activity activity;
    /**
     * Latest request handle for each request kind, kept so that a repeat call can cancel a request
     * still in flight.
     */
    private Call<Result<List<CommonBodyExaminationQuotasEntity>>> quotasCall;
    private Call<Result<TeacherBodyExaminationPersonalDetailBean>> detailCall;
    private Call<Result<Object>> submitCall;

    public BodyExaminationDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadQuotas() {
        // If an earlier quota request exists and has not been cancelled, it is cancelled so only
        // the newest one stays active. A call that is already cancelled is left alone and simply
        // replaced below.
        if (quotasCall != null && !quotasCall.isCanceled()){
            quotasCall.cancel();
            quotasCall = null;
        }
        view.showLoading("加载中...");
        quotasCall = RetrofitClients.authService.getBodyExaminationQuotas(UserStore.getInstance(activity).getCurrentCardId());
        quotasCall.enqueue(new ErrorCallback<Result<List<CommonBodyExaminationQuotasEntity>>>(activity) {

            // Hands the response's detail list to the view. This override does not hide the
            // loading indicator itself.
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<CommonBodyExaminationQuotasEntity>> body) {
                view.showQuotas(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showQuotasFailed();
                return super.handleGeneralError(errorCode, header, error);
            }

            // A cancelled request is shown as a failed quota load, and the loading indicator is
            // hidden before the base handling runs.
            @Override
            public boolean onCancelled() {
                view.showQuotasFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }

    /**
     * Fetches one student's examination detail, sending studentCardId and studentExamId after the
     * current card id. The view receives the detail, or showPersonalDetailFailed on error or
     * cancellation.
     */
    @Override
    public void loadPersonalDetail(String studentCardId, String studentExamId) {
        // Uses detailCall, which is separate from quotasCall, so a detail request and a quota
        // request can run at the same time.
        if (detailCall != null && !detailCall.isCanceled()){
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中...");
        detailCall = RetrofitClients.authService.getPersonalDetail(UserStore.getInstance(activity).getCurrentCardId(),studentCardId,studentExamId);
        detailCall.enqueue(new ErrorCallback<Result<TeacherBodyExaminationPersonalDetailBean>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<TeacherBodyExaminationPersonalDetailBean> body) {
                view.showPersonalDetail(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showPersonalDetailFailed();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showPersonalDetailFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }

    /**
     * Builds the save request through ApiRequestFactory from the current card id plus every
     * argument in declared order, including the quotas list. The server's detail object is
     * reported through showSaveResult.
     */
    @Override
    public void submitQuotas(String careValueCardId, String studentExamId, String physicalExamSubjectId, int status, String remark, String dutyOption, List<TeacherBodyExaminationPersonalDetailBean.Quotas> quotas) {
        if (submitCall != null && !submitCall.isCanceled()){
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");
        submitCall = ApiRequestFactory.submitQuotas(
                UserStore.getInstance(activity).getCurrentCardId(),
                careValueCardId,
                studentExamId,
                physicalExamSubjectId,
                status,
                remark,
                dutyOption,
                quotas
                );
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<Object> body) {
                view.showSaveResult(body.getDetail());
                return false;
            }

            // A failed save switches the view to its empty state rather than to a dedicated
            // save-failed method.
            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showEmpty();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showEmpty();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
