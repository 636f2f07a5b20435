/*
 * Requests quota data for a class through the Retrofit api service, scoped by the current card id
 * from UserStore. The caller's ErrorCallback receives the result. Neither method cancels an
 * earlier request. Each one simply overwrites its field, so an earlier request keeps running and
 * its callback can still fire.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.HomeBannerPresenter;
import com.company.lepayTeacher.home.contract.HomeBannerView;

import java.util.List;

import retrofit2.Call;

/**
 * 配额
 */
public class QuotaPresenter extends BasePresenter2<HomeBannerPresenter> implements HomeBannerView {
    public Call<Result<List<PEQuotaBean>>> quotaCall = null;
    public Call<Result<String>> quotaStringCall = null;
    public Call<Result<String>> quotaSummaryCall = null;

    /**
     * Sends getQuotaString. Calling this again while a request is pending leaves both requests
     * running.
     */
    public void loadQuota(String classNameId, ErrorCallback callback, Activity activity) {
        quotaStringCall = RetrofitClients.apiService.getQuotaString(UserStore.getInstance(activity).getCurrentCardId(),classNameId);
        quotaStringCall.enqueue(callback);
    }

    /**
     * Sends getQuotaSummary. It has its own field, so it does not interact with loadQuota.
     */
    public void loadQuotaSummary(String classNameId, ErrorCallback callback, Activity activity) {
        quotaSummaryCall = RetrofitClients.apiService.getQuotaSummary(UserStore.getInstance(activity).getCurrentCardId(),classNameId);
        quotaSummaryCall.enqueue(callback);
    }

}
