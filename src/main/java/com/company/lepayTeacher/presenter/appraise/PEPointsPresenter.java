/*
 * Sends three authenticated requests for one student's points: load, submit and delete. Each
 * method reads the current card id from UserStore and builds the call with it. It then keeps the
 * call in its public field and enqueues it with the caller's ErrorCallback, so that callback does
 * all the result handling. A new request replaces the field's previous value, so only the latest
 * call of each kind stays reachable.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.home.contract.HomeNoticePresenter;
import com.company.lepayTeacher.home.contract.HomeNoticeView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PEPointsBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import retrofit2.Call;

public class PEPointsPresenter extends BasePresenter2<HomeNoticePresenter>
        implements HomeNoticeView{
    /**
     * Null until the first load. Afterwards it holds the most recently enqueued load request, and
     * later loads overwrite it without cancelling the earlier one.
     */
    public Call<Result<PEPointsBean>> pointsCall = null;
    public Call<Result<String>> submitCall = null;
    public Call<Result<String>> deleteCall = null;

    @Override
    public void loadPoints(String stuno,long id,ErrorCallback callback, Activity context) {
        // The card id is read from the session on every call, so switching cards takes effect on
        // the next request.
        String cardId = UserStore.from(context).getCurrentCardId();
        pointsCall = RetrofitClients.authService.getPePoints(cardId,stuno,id);
        pointsCall.enqueue(callback);
    }

    @Override
    public void submitPoints(String stuno,String date, String WixPointComment, int Coach_user_id, float point, float periodpoint, int studentPeriodId, ErrorCallback callback, Activity context) {
        String cardId = UserStore.from(context).getCurrentCardId();
        // Arguments are passed to the service in declaration order. The order of point,
        // periodpoint and studentPeriodId must match the service signature, because both point
        // values are floats and the compiler would not catch a swap.
        submitCall = RetrofitClients.authService.submitPePoints(cardId,stuno,date, WixPointComment,
                Coach_user_id, point,  periodpoint, studentPeriodId);
        submitCall.enqueue(callback);

    }

    @Override
    public void deletePoints(String stuno,int id, ErrorCallback callback, Activity context) {
        String cardId = UserStore.from(context).getCurrentCardId();
        deleteCall =RetrofitClients.authService.deletePePoints(cardId,stuno,id);
        deleteCall.enqueue(callback);
    }
}
