/*
 * Loads the examination quota definitions and one student's questionnaire for a view implementing
 * PersonSurveyContract.View2, and can send questionnaire answers back. Every request sends the
 * current card id from UserStore first. loadPersonSurvey and loadPersonSurveyByTime both store
 * into surveyCall, so starting either one cancels an unfinished call of the other. The quota
 * request is tracked separately in quotasCall. ErrorCallback routes each result, error and
 * cancellation to a matching view method.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonSurveyEntity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.PersonSurveyContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/*** Description: 学生身体检查问卷调查*/
public class BodyExaminationSurveyPresenter extends BasePresenter2<PersonSurveyContract.View2> implements PersonSurveyContract.Presenter {
    /**
     * Serves as the Context for UserStore and as the host passed to each ErrorCallback.
     */
    private Activity activity;
    /**
     * Quota and questionnaire request handles, kept so that repeat calls can cancel a request
     * still in flight.
     */
    private Call<Result<List<CommonBodyExaminationQuotasEntity>>> quotasCall;
    private Call<Result<TeacherBodyExaminationPersonSurveyEntity>> surveyCall;

    public BodyExaminationSurveyPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Issues the same getBodyExaminationQuotas request as
     * BodyExaminationDetailPresenter.loadQuotas, with the same view handling: showQuotas on
     * success, showQuotasFailed on error or cancellation.
     */
    @Override
    public void loadSurveyQuotas() {
        // Cancels an earlier quota request that is still active. One that is already cancelled is
        // simply overwritten.
        if (quotasCall != null && !quotasCall.isCanceled()){
            quotasCall.cancel();
            quotasCall = null;
        }
        view.showLoading("加载中...");
        quotasCall = RetrofitClients.authService.getBodyExaminationQuotas(UserStore.getInstance(activity).getCurrentCardId());
        quotasCall.enqueue(new ErrorCallback<Result<List<CommonBodyExaminationQuotasEntity>>>(activity) {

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
     * Fetches the questionnaire for studentCardId and studentExamId and hands it to
     * showPersonSurvey. An error or cancellation calls showPersonSurveyFailed.
     */
    @Override
    public void loadPersonSurvey(String studentCardId, String studentExamId) {
        if (surveyCall != null && !surveyCall.isCanceled()){
            surveyCall.cancel();
            surveyCall = null;
        }
        view.showLoading("加载中...");
        surveyCall = RetrofitClients.authService.getPersonSurvey(UserStore.getInstance(activity).getCurrentCardId(),studentCardId,studentExamId);
        surveyCall.enqueue(new ErrorCallback<Result<TeacherBodyExaminationPersonSurveyEntity>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<TeacherBodyExaminationPersonSurveyEntity> body) {
                view.showPersonSurvey(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showPersonSurveyFailed();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showPersonSurveyFailed();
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
     * Sends dutyGroupId and projectOptions along with the student and exam ids through
     * submitPersonSurvey. The returned questionnaire goes to showPersonSurveySaved, and an error
     * or cancellation shows the empty state.
     */
    @Override
    public void loadPersonSurveyByTime(String studentCardId, String studentExamId, String dutyGroupId, String projectOptions) {
        // Reuses surveyCall, so this request cancels a pending loadPersonSurvey request, and the
        // reverse also holds.
        if (surveyCall != null && !surveyCall.isCanceled()){
            surveyCall.cancel();
            surveyCall = null;
        }
        view.showLoading("加载中...");
        surveyCall = RetrofitClients.authService.submitPersonSurvey(UserStore.getInstance(activity).getCurrentCardId(),studentCardId,studentExamId,dutyGroupId, projectOptions);
        surveyCall.enqueue(new ErrorCallback<Result<TeacherBodyExaminationPersonSurveyEntity>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<TeacherBodyExaminationPersonSurveyEntity> body) {
                view.showPersonSurveySaved(body.getDetail());
                return false;
            }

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

            // Hides the loading dialog before the base handling, in the same order as the other
            // callbacks in this presenter.
            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
