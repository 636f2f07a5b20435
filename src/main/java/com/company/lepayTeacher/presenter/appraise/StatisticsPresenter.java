/*
 * Sends the PE statistics requests: statistics buttons, records, summaries, bar graphs, class
 * statistics, cumulative data, semesters and their list variants. Each request is scoped by the
 * current card id from UserStore. Every method owns one private Call field and follows the same
 * steps. It cancels and clears a live earlier call of its kind. Then, if the field is null, it
 * builds a new call from the api service and enqueues the caller's ErrorCallback. No two methods
 * share a field, so requests of different kinds never cancel each other. The view is never called
 * here.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.PEBarGraphBean;
import com.company.lepayTeacher.model.entity.process.PEClassStatisticBean;
import com.company.lepayTeacher.model.entity.process.PECumulativeListBean;
import com.company.lepayTeacher.model.entity.process.PERecordListBean;
import com.company.lepayTeacher.model.entity.process.PESemesterBean;
import com.company.lepayTeacher.model.entity.process.PEStatisticsButton;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.HomeSectionPresenter;
import com.company.lepayTeacher.home.contract.HomeSectionView;

import java.util.List;

import retrofit2.Call;

public class StatisticsPresenter extends BasePresenter2<HomeSectionPresenter> implements HomeSectionView {
    /**
     * The fields are private, and each is cancelled only inside its own method, where it is also
     * cleared.
     */
    private Call<Result<PEStatisticsButton>> statisticsButtonCall = null;
    private Call<Result<PERecordListBean>> recordCall = null;
    private Call<Result<String>> summaryCall = null;
    private Call<Result<List<PEBarGraphBean>>> barGraphCall = null;
    private Call<Result<PEClassStatisticBean>> classStatisticsCall = null;

    /**
     * The list variants get their own fields, so a list request and its single counterpart can run
     * at the same time.
     */
    private Call<Result<PERecordListBean>> recordListCall = null;
    private Call<Result<List<PEBarGraphBean>>> barGraphListCall = null;
    private Call<Result<PEClassStatisticBean>> classStatisticsListCall = null;
    private Call<Result<PECumulativeListBean>> cumulativeCall = null;
    private Call<Result<List<PESemesterBean>>> semesterCall = null;
    private Call<Result<PERecordListBean>> recordSummaryCall = null;

    public void loadStatisticsButton(String classNameId, ErrorCallback callback, Activity activity) {
        if (statisticsButtonCall != null && !statisticsButtonCall.isCanceled()){
            statisticsButtonCall.cancel();
            statisticsButtonCall = null;
        }
        // Within this class a field is only cancelled in the step above, which also clears it. So
        // this check passes on every call and a new request is always sent.
        if (statisticsButtonCall == null){
            statisticsButtonCall = RetrofitClients.apiService.getStatisticsButton(UserStore.getInstance(activity).getCurrentCardId(),classNameId);
            statisticsButtonCall.enqueue(callback);
        }
    }

    /**
     * Forwards the class, evaluate type, date, semester, evaluate-times, differTimes and
     * summary-type values to getRecords in that order.
     */
    public void loadRecords(String classNameId, int peEvaluateTypeId, String date, String semesterId, int evaluateTimesId, int differTimes, int peSummaryTypeId, ErrorCallback callback, Activity activity) {
        if (recordCall != null && !recordCall.isCanceled()){
            recordCall.cancel();
            recordCall = null;
        }
        if (recordCall == null){
            recordCall = RetrofitClients.apiService.getRecords(UserStore.getInstance(activity).getCurrentCardId(),classNameId,peEvaluateTypeId,date,semesterId,evaluateTimesId,differTimes,peSummaryTypeId);
            recordCall.enqueue(callback);
        }
    }

    /**
     * Unlike the other methods, classNameId is a long here.
     */
    public void loadSummary(long classNameId, ErrorCallback callback, Activity activity) {
        if (summaryCall != null && !summaryCall.isCanceled()){
            summaryCall.cancel();
            summaryCall = null;
        }
        if (summaryCall == null){
            summaryCall = RetrofitClients.apiService.getSummary(UserStore.getInstance(activity).getCurrentCardId(),classNameId);
            summaryCall.enqueue(callback);
        }
    }

    public void loadBarGraph(String classNameId, String semesterId, ErrorCallback callback, Activity activity) {
        if (barGraphCall != null && !barGraphCall.isCanceled()){
            barGraphCall.cancel();
            barGraphCall = null;
        }
        if (barGraphCall == null){
            barGraphCall = RetrofitClients.apiService.getBarGraph(UserStore.getInstance(activity).getCurrentCardId(),classNameId,semesterId);
            barGraphCall.enqueue(callback);
        }
    }

    /**
     * semesterId is an int here, while loadBarGraph takes it as a String.
     */
    public void loadClassStatistics(String classNameId, int semesterId, String date, String name, int peSummaryTypeId, ErrorCallback callback, Activity activity) {
        if (classStatisticsCall != null && !classStatisticsCall.isCanceled()){
            classStatisticsCall.cancel();
            classStatisticsCall = null;
        }
        if (classStatisticsCall == null){
            classStatisticsCall = RetrofitClients.apiService.getClassStatistics(UserStore.getInstance(activity).getCurrentCardId(),classNameId,semesterId,date,name,peSummaryTypeId);
            classStatisticsCall.enqueue(callback);
        }
    }

    /**
     * Sends type, peSummaryTypeId and date to getRecordSummary. It uses its own field, separate
     * from the record and record-list requests.
     */
    public void loadRecordSummary(String classNameId, int type, int peSummaryTypeId, String date, ErrorCallback callback, Activity activity) {
        if (recordSummaryCall != null && !recordSummaryCall.isCanceled()){
            recordSummaryCall.cancel();
            recordSummaryCall = null;
        }
        if (recordSummaryCall == null){
            recordSummaryCall = RetrofitClients.apiService.getRecordSummary(UserStore.getInstance(activity).getCurrentCardId(),classNameId,type,peSummaryTypeId,date);
            recordSummaryCall.enqueue(callback);
        }
    }

    /**
     * Sends the class id and type to getCumulative.
     */
    public void loadCumulative(String classNameId, int type, ErrorCallback callback, Activity activity) {
        if (cumulativeCall != null && !cumulativeCall.isCanceled()){
            cumulativeCall.cancel();
            cumulativeCall = null;
        }
        if (cumulativeCall == null){
            cumulativeCall = RetrofitClients.apiService.getCumulative(UserStore.getInstance(activity).getCurrentCardId(),classNameId,type);
            cumulativeCall.enqueue(callback);
        }
    }

    /**
     * Sends only the class id to getSemesters.
     */
    public void loadSemesters(String classNameId, ErrorCallback callback, Activity activity) {
        if (semesterCall != null && !semesterCall.isCanceled()){
            semesterCall.cancel();
            semesterCall = null;
        }
        if (semesterCall == null){
            semesterCall = RetrofitClients.apiService.getSemesters(UserStore.getInstance(activity).getCurrentCardId(),classNameId);
            semesterCall.enqueue(callback);
        }
    }

    /**
     * Same arguments as loadBarGraph, but it calls getBarGraphList and tracks the request in
     * barGraphListCall.
     */
    public void loadBarGraphList(String classNameId, String semesterId, ErrorCallback callback, Activity activity) {
        if (barGraphListCall != null && !barGraphListCall.isCanceled()){
            barGraphListCall.cancel();
            barGraphListCall = null;
        }
        if (barGraphListCall == null){
            barGraphListCall = RetrofitClients.apiService.getBarGraphList(UserStore.getInstance(activity).getCurrentCardId(),classNameId,semesterId);
            barGraphListCall.enqueue(callback);
        }
    }

    /**
     * Same arguments as loadClassStatistics, sent to getClassStatisticsList.
     */
    public void loadClassStatisticsList(String classNameId, int semesterId, String date, String name, int peSummaryTypeId, ErrorCallback callback, Activity activity) {
        if (classStatisticsListCall != null && !classStatisticsListCall.isCanceled()){
            classStatisticsListCall.cancel();
            classStatisticsListCall = null;
        }
        if (classStatisticsListCall == null){
            classStatisticsListCall = RetrofitClients.apiService.getClassStatisticsList(UserStore.getInstance(activity).getCurrentCardId(),classNameId,semesterId,date,name,peSummaryTypeId);
            classStatisticsListCall.enqueue(callback);
        }
    }

    /**
     * Takes a start and end date, where loadRecords takes a single date. It passes evaluateTimes
     * and differTimes to getRecordList in that order.
     */
    public void loadRecordList(String classNameId, int peEvaluateTypeId, String start, String end, int peSummaryTypeId, int evaluateTimes, int differTimes, ErrorCallback callback, Activity activity) {
        if (recordListCall != null && !recordListCall.isCanceled()){
            recordListCall.cancel();
            recordListCall = null;
        }
        if (recordListCall == null){
            recordListCall = RetrofitClients.apiService.getRecordList(UserStore.getInstance(activity).getCurrentCardId(),classNameId,peEvaluateTypeId,start,end,peSummaryTypeId,evaluateTimes,differTimes);
            recordListCall.enqueue(callback);
        }
    }
}
