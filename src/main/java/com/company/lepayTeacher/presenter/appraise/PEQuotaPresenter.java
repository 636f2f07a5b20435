/*
 * Wraps three authenticated requests on a student's quota: list, submit with a comment, and delete
 * by id. Each method takes the card id from UserStore, builds the call and stores it in a public
 * field. It then enqueues the call with the ErrorCallback the caller passes in. This class keeps
 * no result state, and each call simply overwrites the field of its kind.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.home.contract.HomeMenuPresenter;
import com.company.lepayTeacher.home.contract.HomeMenuView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class PEQuotaPresenter extends BasePresenter2<HomeMenuPresenter>
        implements HomeMenuView {
    /**
     * Holds the most recent list request, or null before the first load. Nothing here cancels an
     * earlier request when a new one replaces it.
     */
    public Call<Result<List<PEQuotaBean>>> quotaCall = null;
    public Call<Result<String>> submitCall = null;
    public Call<Result<String>> deleteCall = null;

    @Override
    public void loadQuota(String stuno, ErrorCallback callback, Activity context) {
        String cardId = UserStore.from(context).getCurrentCardId();
        quotaCall = RetrofitClients.authService.getPeQuota(cardId,stuno);
        quotaCall.enqueue(callback);
    }

    @Override
    public void submitQuota(String stuno, long id, String WixQuotaComment, ErrorCallback callback, Activity context) {
        String cardId = UserStore.from(context).getCurrentCardId();
        // The quota entry is identified by id together with stuno, and the comment travels with
        // the submit request.
        submitCall = RetrofitClients.authService.submitPeQuota(cardId,stuno,id,WixQuotaComment);
        submitCall.enqueue(callback);
    }

    @Override
    public void deleteQuota(String stuno,long id, ErrorCallback callback, Activity context) {
        String cardId = UserStore.from(context).getCurrentCardId();
        deleteCall = RetrofitClients.authService.deletePeQuota(cardId,stuno,id);
        deleteCall.enqueue(callback);

    }
}
