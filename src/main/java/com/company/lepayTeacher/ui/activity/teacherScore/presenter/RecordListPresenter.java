/*
 * Loads a member's score records page by page and turns the grouped response into one flat list of
 * entries before handing it to the caller's ErrorCallback. Each failure or cancellation path
 * forwards to the callback and then asks the view to stop refreshing; success forwards the
 * flattened result and tells the view to show the list. A new request cancels the pending one kept
 * in recordCall.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherScoreRecordListItemModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.RecordListContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class RecordListPresenter extends BasePresenter2<RecordListContract.View2> implements RecordListContract.Presenter {
    private Call<Result<List<teacherScoreRecordListItemModel>>> recordCall;

    /**
     * rows is a long while page is an int; both go to the service unchanged, together with
     * memberId and the token.
     */
    public void loadRecords(Activity activity, final ErrorCallback callback, int memberId, int page, long rows) {
        if (recordCall != null && !recordCall.isCanceled()) {
            recordCall.cancel();
            recordCall = null;
        }
        recordCall = RetrofitClients.authService.getScoreRecordList(UserStore.getInstance(activity).getToken(), memberId, page, rows);
        recordCall.enqueue(new ErrorCallback<Result<List<teacherScoreRecordListItemModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, Headers header, Result.Error e) {
                callback.handleTokenExpired(code, header, e);
                view.hideRefresh();
                return super.handleTokenExpired(code, header, e);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error e) {
                callback.handleGeneralError(code, header, e);
                view.hideRefresh();
                return super.handleGeneralError(code, header, e);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                callback.onRequestFailed(t, e);
                view.hideRefresh();
                return super.onRequestFailed(t, e);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                view.hideRefresh();
                return super.onCancelled();
            }

            @Override
            public boolean onSuccess(int code, Headers header, Result<List<teacherScoreRecordListItemModel>> result) {
                // The new result carries entries rather than groups, so its detail type differs
                // from the response's.
                Result<List<teacherScoreRecordListItemModel.listBean>> temp = new Result<>();
                temp.setCode(result.getCode());
                temp.setDescription(result.getDescription());
                temp.setSuccess(result.isSuccess());
                List<teacherScoreRecordListItemModel> temapList = result.getDetail();
                List<teacherScoreRecordListItemModel.listBean> templistBeans = new ArrayList<>();
                // Flatten the groups; the first entry of each group carries the group's header data
                for (int i = 0; i < temapList.size(); i++) {
                    // Empty groups are dropped and get no head entry. For groups of 3, 0 and 2
                    // entries the flat list holds 5 entries, with entries 0 and 3 marked as heads.
                    if (temapList.get(i).getList().size() > 0) {
                        temapList.get(i).getList().get(0).setIshead(true);
                        // Gain, used, month and year are copied from the group onto its head
                        // entry, so the flat list still holds each group's totals and date on that
                        // group's first entry.
                        temapList.get(i).getList().get(0).setGain(temapList.get(i).getGain());
                        temapList.get(i).getList().get(0).setUsed(temapList.get(i).getUsed());
                        temapList.get(i).getList().get(0).setMonth(temapList.get(i).getMonth());
                        temapList.get(i).getList().get(0).setYear(temapList.get(i).getYear());
                        templistBeans.addAll(temapList.get(i).getList());
                    }
                }
                temp.setDetail(templistBeans);
                // The caller gets the flattened result, while super still receives the original
                // grouped response.
                callback.onResultSuccess(code, header, temp);
                view.showList();
                return super.onSuccess(code, header, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is hidden only in onFinish; the failure paths stop refreshing instead.
                view.hideLoading();
                callback.onFinish();
            }
        });
    }
}
