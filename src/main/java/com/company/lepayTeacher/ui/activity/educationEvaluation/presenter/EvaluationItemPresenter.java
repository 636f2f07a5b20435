/*
 * Fetches the week info and the summary list of evaluation items, and passes each result to the
 * attached view. A field holds each pending call. A repeated load cancels the older call first, so
 * only the newest response of each kind reaches the view. Both loads show their loading state on
 * the one EmptyLayout given at construction. Each ErrorCallback subclass sends data or a dedicated
 * error signal to the view and hides loading on the paths it overrides, then defers to the base
 * class.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.ItemListContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>评价项目汇总</p>
 * <p>评价项目汇总的presenter</p>
 */
public class EvaluationItemPresenter extends
        BasePresenter2<ItemListContract.ItemListView> implements
        ItemListContract.ItemListPresenter {
    /**
     * The two call fields are tracked separately, so a week-info reload never cancels a pending
     * item-list request, and the reverse also holds.
     */
    private Call<Result<List<classEvaluationWeekInfoModel>>> weekInfoCall;
    private Call<Result<List<educationEvaluationItemListModel>>> itemListCall;
    /**
     * Supplied by the screen and used by both showLoading calls, so both requests share one
     * loading area.
     */
    private EmptyLayout emptyLayout;

    public EvaluationItemPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void loadWeekInfo(Activity activity, String schoolId){
        // A call that is already cancelled is not cancelled again. The field is overwritten either
        // way by the new request.
        if(weekInfoCall!=null&&!weekInfoCall.isCanceled()){
            weekInfoCall.cancel();
            weekInfoCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        weekInfoCall= RetrofitClients.ApiService.getWeekInfo(schoolId);
        weekInfoCall.enqueue(new ErrorCallback<Result<List<classEvaluationWeekInfoModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<classEvaluationWeekInfoModel>> response) {
                // The view receives the payload before loading is hidden. The base class then gets
                // the response through super.
                view.showWeekInfo(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }
            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                view.onWeekInfoError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
            }

            @Override
            public void onFinish() {
                // super runs first so the base class finishes its own cleanup before the view
                // hides loading. Success and error have already hidden it as well.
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
    public void loadItemList(Activity activity, String schoolId,String termId,int gradeId){
        if(itemListCall!=null&&!itemListCall.isCanceled()){
            itemListCall.cancel();
            itemListCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // The item list is requested by the current card id from UserStore, term and grade. The
        // schoolId parameter is not used in this call.
        itemListCall= RetrofitClients.ApiService.getItemList(UserStore.getInstance(activity).getCurrentCardId(),termId,gradeId);
        itemListCall.enqueue(new ErrorCallback<Result<List<educationEvaluationItemListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<educationEvaluationItemListModel>> response) {
                view.showItemList(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // onItemListError is specific to this request, so a failed week-info load does not
                // clear the item list.
                view.onItemListError();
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
                // Loading is hidden before super, so the indicator is cleared even when a request
                // is cancelled by a newer load.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

}
