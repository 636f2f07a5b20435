/*
 * Loads the statistics screens of the education evaluation: grade statistics, groups, group
 * classes, week info, per-class statistics and class records. Each request has its own call field
 * and follows the same steps. The method cancels the previous call of that kind, shows loading on
 * the shared EmptyLayout, and enqueues an ErrorCallback subclass that sends the payload to the
 * view and hides loading. The requests differ in what they do on a general error. Grade and class
 * statistics call dedicated error methods, groups show the empty state, group classes show an
 * error, week info hides the error state and class records ask the view to refresh. Class
 * statistics can also run without the loading indicator and report back which index they belong
 * to.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassRecordModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGradeStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupClassModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupModel;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.GroupStatisticsContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>教育评价 统计</p>
 * <p>年级、分组、班级统计及评价记录</p>
 */
public class EvaluationStatisticsPresenter extends
        BasePresenter2<GroupStatisticsContract.GroupStatisticsView> implements
        GroupStatisticsContract.GroupStatisticsPresenter {
    /**
     * One layout is shared by all six requests. When two requests run at once they both show
     * loading on it, and the first one to finish hides it.
     */
    private EmptyLayout emptyLayout;
    private Call<Result<List<classEvaluationWeekInfoModel>>> weekInfoCall;
    /**
     * Each request kind has its own field, so different kinds can run together, while a second
     * request of the same kind cancels the first.
     */
    private Call<Result<List<educationEvaluationGroupModel>>> groupCall;
    private Call<Result<List<educationEvaluationGroupClassModel>>> groupClassCall;
    private Call<Result<educationEvaluationClassStatisticsModel>> classStatisticsCall;
    private Call<Result<educationEvaluationClassRecordModel>> classRecordCall;
    private Call<Result<educationEvaluationGradeStatisticsModel>> gradeStatisticsCall;

    /**
     * The layout must be set before any load runs, because every load except class statistics with
     * a non-negative index shows loading on it.
     */
    public EvaluationStatisticsPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    // 年级
    @Override
    public void loadGradeStatistics(Activity activity, String schoolId,String termId, int gradeId){
        // This replaces a pending grade-statistics request, so a quick change of term or grade
        // shows only the last answer.
        if(gradeStatisticsCall!=null&&!gradeStatisticsCall.isCanceled()){
            gradeStatisticsCall.cancel();
            gradeStatisticsCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // Grade statistics are requested by school, term and grade, and the result is a single
        // model rather than a list.
        gradeStatisticsCall= RetrofitClients.ApiService.getGradeStatistics(schoolId,termId,gradeId);
        gradeStatisticsCall.enqueue(new ErrorCallback<Result<educationEvaluationGradeStatisticsModel>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<educationEvaluationGradeStatisticsModel> response) {
                view.showGradeStatistics(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // This uses a grade-specific error method, unlike groups and group classes below,
                // which use the view's general empty and error states.
                view.showGradeStatisticsError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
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
    // 分组
    @Override
    public void loadGroups(Activity activity, String schoolId){
        if(groupCall!=null&&!groupCall.isCanceled()){
            groupCall.cancel();
            groupCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // Groups depend only on the school, so reloading with the same schoolId fetches the same
        // list again.
        groupCall= RetrofitClients.ApiService.getGroups(schoolId);
        groupCall.enqueue(new ErrorCallback<Result<List<educationEvaluationGroupModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<educationEvaluationGroupModel>> response) {
                view.showGroups(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }
            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // A failed group load shows the empty state instead of an error message.
                view.showEmpty();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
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

    @Override
    public void loadGroupClasses(Activity activity, String schoolId){
        if(groupClassCall!=null&&!groupClassCall.isCanceled()){
            groupClassCall.cancel();
            groupClassCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // Group classes are requested by school alone, like groups, but they have their own call
        // field, so both can be pending at once.
        groupClassCall= RetrofitClients.ApiService.getGroupClasses(schoolId);
        groupClassCall.enqueue(new ErrorCallback<Result<List<educationEvaluationGroupClassModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<educationEvaluationGroupClassModel>> response) {
                view.showGroupClasses(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }
            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // A failure here shows the general error state, in contrast to showEmpty for
                // groups.
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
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


    @Override
    public void loadWeekInfo(Activity activity, String schoolId){
        if(weekInfoCall!=null&&!weekInfoCall.isCanceled()){
            weekInfoCall.cancel();
            weekInfoCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // The request is the same as in the home and item presenters. Only the error handling
        // below differs.
        weekInfoCall= RetrofitClients.ApiService.getWeekInfo(schoolId);
        weekInfoCall.enqueue(new ErrorCallback<Result<List<classEvaluationWeekInfoModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<classEvaluationWeekInfoModel>> response) {
                view.showWeekInfo(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }
            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // On failure this hides the error state rather than showing one, so a week-info
                // failure leaves the screen's other content in place.
                view.hideError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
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

    @Override
    public void loadClassStatistics(Activity activity, String schoolId, int gradeId,int classId,
                                    String year, String term, String course, int index){
        // This cancels any pending class-statistics request, whatever its index. A new call for
        // index 2 therefore drops an unfinished call for index 1.
        if(classStatisticsCall!=null&&!classStatisticsCall.isCanceled()){
            classStatisticsCall.cancel();
            classStatisticsCall=null;
        }
        // only a negative index shows the loading view
        if(index<0){
            // For example, index -1 shows the loading state, while index 0 or 3 reloads silently.
            view.showLoading("加载中...",emptyLayout);
        }
        // index is not sent to the server. It is kept only to be handed back to the view.
        classStatisticsCall= RetrofitClients.ApiService.getClassStatistics(schoolId,gradeId,classId,year,term,course);
        classStatisticsCall.enqueue(new ErrorCallback<Result<educationEvaluationClassStatisticsModel>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<educationEvaluationClassStatisticsModel> response) {
                // The captured index comes back with the data, so the view can place the result.
                // For example, index 3 returns the model together with 3.
                view.showClassStatistics(response.getDetail(), index);
                // hideLoading runs even when no loading was shown for a non-negative index.
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // Errors are reported without the index, so the view cannot tell which slot
                // failed.
                view.showClassStatisticsError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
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

    @Override
    public void loadClassRecord(Activity activity, String schoolId, int classId, String year,
                                String term, String course){
        // This replaces a pending record request for an earlier class, year, term or course
        // selection.
        if(classRecordCall!=null&&!classRecordCall.isCanceled()){
            classRecordCall.cancel();
            classRecordCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // Records are keyed by school, class, year, term and course. Grade is not included, unlike
        // class statistics.
        classRecordCall= RetrofitClients.ApiService.getClassRecord(schoolId,classId,year,term,course);
        classRecordCall.enqueue(new ErrorCallback<Result<educationEvaluationClassRecordModel>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<educationEvaluationClassRecordModel> response) {
                view.showClassRecord(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // On failure the view is asked to refresh instead of showing a dedicated error.
                view.refresh();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // The indicator is hidden before the base class handles the cancellation.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
