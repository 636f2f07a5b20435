/*
 * Runs the attendance statistics screen by sending four Retrofit requests (class list, statistics,
 * attendance list and marking a record) and passing each outcome to the view. Each kind of request
 * keeps its own Call field. Starting a request cancels the previous call of that kind unless it is
 * already cancelled, then shows loading in the shared EmptyLayout and enqueues. On success the
 * result detail goes to the matching show method. General errors and cancellation first call the
 * matching error method and then defer to ErrorCallback's own handling. A view must be attached
 * before any request starts, because view is used at once.
 */
package com.company.lepayTeacher.ui.activity.schoolStatistics.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendListEntity;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendStatisticsEntity;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.activity.schoolStatistics.contract.StatisticsContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StatisticsPresenter extends BasePresenter2<StatisticsContract.View2> implements  StatisticsContract.Presenter {
    /**
     * One call per request kind, kept so that the next request of that kind can cancel this one.
     */
    private Call<Result<List<UserClassListMode>>> userClassCall;
    private Call<Result<SchoolStatisticsMainAttendStatisticsEntity>> statisticsCall;
    private Call<Result<List<SchoolStatisticsMainAttendListEntity>>> attendListCall;
    private Call<Result<Object>> markCall;
    /**
     * Shared by all four requests as the area where the loading state is shown.
     */
    private EmptyLayout loadingLayout;


    public StatisticsPresenter(EmptyLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    /**
     * Loads the classes for the given card id and hands the list to showUserClassList.
     */
    public void getUserClassList(final Activity activity ,String currentCardId) {
        // Cancels the earlier class-list call so that only the newest request keeps a reference in
        // the field.
        if (userClassCall != null && !userClassCall.isCanceled()){
            userClassCall.cancel();
            userClassCall = null;
        }
        view.showLoading("加载中...",loadingLayout);
        userClassCall = RetrofitClients.ApiService.getUserClassList(currentCardId);
        userClassCall.enqueue(new ErrorCallback<Result<List<UserClassListMode>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<UserClassListMode>> result) {
                view.showUserClassList(result.getDetail());
                // hideLoading is not called on this path; loading is hidden only in onCancelled
                // and onUnhandled.
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                view.showClassListError();
                // The view's error state is set first, then the base handler's return value is
                // passed through unchanged.
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation counts as a failure for the view and also clears the loading state.
                view.showClassListError();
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
     * Loads the attendance statistics for one class. The card id sent is the one UserStore holds
     * for this activity.
     */
    public void getAttendStatistics(Activity activity,String currentCardId, String calssId) {
        if (statisticsCall != null && !statisticsCall.isCanceled()){
            statisticsCall.cancel();
            statisticsCall = null;
        }
        // Shown before the new call is created, so the indicator covers the whole request.
        view.showLoading("加载中...",loadingLayout);
        statisticsCall = RetrofitClients.ApiService.getAttendStatistics(UserStore.getInstance(activity).getCurrentCardId(),
                calssId);
        statisticsCall.enqueue(new ErrorCallback<Result<SchoolStatisticsMainAttendStatisticsEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers s, Result<SchoolStatisticsMainAttendStatisticsEntity> result) {
                view.showStatistics(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int i, Headers s, Result.Error error) {
                view.showStatisticsError();
                return super.handleGeneralError(i, s, error);
            }

            @Override
            public boolean onCancelled() {
                view.showStatisticsError();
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
     * Loads the attendance list of one type for one class. The type goes into the request and is
     * also passed back to showAttendList.
     */
    public void getAttendList(Activity activity,String currentCardId, String calssId, int attendType) {
        if (attendListCall != null && !attendListCall.isCanceled()){
            attendListCall.cancel();
            attendListCall = null;
        }
        view.showLoading("加载中...",loadingLayout);

        attendListCall = RetrofitClients.ApiService.getAttendList(UserStore.getInstance(activity).getCurrentCardId(),
                calssId,attendType);
        attendListCall.enqueue(new ErrorCallback<Result<List<SchoolStatisticsMainAttendListEntity>>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers s, Result<List<SchoolStatisticsMainAttendListEntity>> result) {
                // attendType is the parameter captured by this callback, so the view gets the type
                // of this request even if a later request used another type.
                view.showAttendList(result.getDetail(),attendType);
                return false;
            }

            @Override
            public boolean handleGeneralError(int i, Headers s, Result.Error error) {
                view.showAttendListError();
                return super.handleGeneralError(i, s, error);
            }

            @Override
            public boolean onCancelled() {
                // As with the other requests, cancellation reports an error and hides loading.
                view.showAttendListError();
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
     * Marks the record identified by cardId under the given attendance type, using the card id
     * from UserStore and the given class id.
     */
    public void markAttendTime(Activity activity,String currentCardId, String calssId,
                           int attendType,long cardId) {
        // A pending mark call is cancelled, so two quick marks leave only the second one held in
        // the field.
        if (markCall != null && !markCall.isCanceled()){
            markCall.cancel();
            markCall = null;
        }
        view.showLoading("加载中...",loadingLayout);

        markCall = RetrofitClients.ApiService.markAttend(UserStore.getInstance(activity).getCurrentCardId(),
                calssId,attendType,cardId);
        markCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers s, Result<Object> result) {
                // The result body is not read; only the type is reported, so the view can tell
                // which kind of mark succeeded.
                view.onMarkSucceeded(attendType);
                return false;
            }

            @Override
            public boolean handleGeneralError(int i, Headers s, Result.Error error) {
                // The failure is reported before the base handler processes the error.
                view.showMarkError();
                return super.handleGeneralError(i, s, error);
            }

            @Override
            public boolean onCancelled() {
                view.showMarkError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Loading is hidden on this path and then the base handling runs.
                view.hideLoading();
                super.onUnhandled();
            }
        });

    }

}
