/*
 * Loads a PE evaluation page and submits a PE evaluation, both through ApiRequestFactory with the
 * current card id from UserStore. The load and the submit each keep their latest Call in a
 * separate public field, so a new call cancels only a live call of the same kind. All response
 * handling belongs to the ErrorCallback the caller supplies. No view method is called here.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.HomeCardPresenter;
import com.company.lepayTeacher.home.contract.HomeCardView;

import java.util.List;

import retrofit2.Call;

public class AppraisalPresenter extends BasePresenter2<HomeCardPresenter> implements HomeCardView {
    public Call<Result<PEAppraisePage>> appraisalCall = null;
    public Call<Result<String>> submitCall = null;

    /**
     * The JsonArray map, studentId and evaluateId go to fetchPeEvaluatePage as given. Here
     * evaluateId is an int, while submitAppraisal takes it as a String.
     */
    public void loadAppraisal(com.google.gson.JsonArray map, String studentId, int evaluateId, ErrorCallback callback, Activity activity) {
        if (appraisalCall != null && !appraisalCall.isCanceled()){
            appraisalCall.cancel();
            appraisalCall = null;
        }
        appraisalCall = ApiRequestFactory.fetchPeEvaluatePage(UserStore.getInstance(activity).getCurrentCardId(),map,studentId,evaluateId);
        appraisalCall.enqueue(callback);
    }

    /**
     * status, time, note, the points list and the image list are forwarded unchanged to
     * submitPeEvaluation.
     */
    public void submitAppraisal(int status, com.google.gson.JsonArray map, String evaluateId, String evaluateStudentId, long time, String note, List<PEAppraisePage.PointBean> points,List<String> images, ErrorCallback callback, Activity activity) {
        // A live earlier submission is cancelled before the new one is sent, so only one
        // submission is tracked at a time.
        if (submitCall != null && !submitCall.isCanceled()){
            submitCall.cancel();
            submitCall = null;
        }
        submitCall = ApiRequestFactory.submitPeEvaluation(status,UserStore.getInstance(activity).getCurrentCardId(),map,evaluateId,evaluateStudentId,time,note,points,images);
        submitCall.enqueue(callback);
    }
}
