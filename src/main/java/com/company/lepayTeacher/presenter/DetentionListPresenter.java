/*
 * The single attached view, typed as LoadingView, is cast on demand to the list view or item view
 * interface, so it must implement whichever one the called method uses. Four call fields, one per
 * request kind, let each method cancel only its own previous request before building a new one.
 * List loads go through ApiService and work with a SwipeRefreshLayout, submissions are built by
 * ApiRequestFactory, and class and student lookups use authService. Each callback updates the view
 * and then defers to the base ErrorCallback handling.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;
import com.company.lepayTeacher.model.entity.DetentionItem;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.DetentionItemContract;
import com.company.lepayTeacher.contract.DetentionListContract;

import java.util.List;

import retrofit2.Call;

/**
 * Submits detention changes and loads classes and students, each kind with at most one live
 * request; also loads the paged detention list for the list screen.
 */
public class DetentionListPresenter extends BasePresenter2<LoadingView> implements DetentionListContract.DetentionListPresenter,
        DetentionItemContract.DetentionItemPresenter {
    /**
     * Passed to each ErrorCallback and used to read loading strings.
     */
    private Activity activity;

    /**
     * Tracks the newest detention list request. It is kept apart from the other three fields, so a
     * list load never cancels a submit or a lookup.
     */
    private Call<Result<List<DetentionItem>>> call;
    private Call<Result<List<DetentionClassInfo>>> classListCall;
    private Call<Result<List<DetentionStudentInfo>>> studentListCall;
    private Call<Result<Object>> submitCall;

    public DetentionListPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is an unchecked cast: if the attached view does not implement DetentionListView, Java
     * throws ClassCastException here.
     */
    private DetentionListContract.DetentionListView listView() {
        return (DetentionListContract.DetentionListView) view;
    }

    /**
     * The same cast rule as listView, here for DetentionItemView; loadDetentions is its only
     * caller.
     */
    private DetentionItemContract.DetentionItemView itemView() {
        return (DetentionItemContract.DetentionItemView) view;
    }

    /**
     * offset and limit are passed straight to the server, so the paging position is kept by the
     * caller. layout must be non-null, because its refresh state is read before the request is
     * sent.
     */
    @Override
    public void loadDetentions(String userCard, int type, final SwipeRefreshLayout layout, int offset, int limit) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        call = RetrofitClients.ApiService.getDetentionList(userCard,type, offset, limit);
        // While pull-to-refresh shows its own spinner, the loading dialog is skipped, so only one
        // indicator appears.
        if (!layout.isRefreshing())
            view.showLoading(activity.getString(R.string.common_loading));

        call.enqueue(new ErrorCallback<Result<List<DetentionItem>>>(activity) {
            @Override
            public boolean onResultSuccess(int i, okhttp3.Headers headers, Result<List<DetentionItem>> dataResult) {
                // Items go to the item view; this request does not use the list view interface.
                itemView().showDetentionItems(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, okhttp3.Headers headers, Result.Error error) {
                // Server errors and transport failures both call showDetentionItemLoading before
                // the base handling.
                itemView().showDetentionItemLoading();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                itemView().showDetentionItemLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Both the refresh spinner and the dialog are stopped here, which covers either
                // way the load could have been started.
                if (layout.isRefreshing())
                    layout.setRefreshing(false);
                view.hideLoading();
            }
        });
    }


    /**
     * All arguments go unchanged to ApiRequestFactory.modifyDetention, which builds the call
     * instead of a RetrofitClients service.
     */
    public void submitDetention(String detentionId, long startTime, long endTime,
                                String reason, List<Integer> ids, int status, String teacherId) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        submitCall = ApiRequestFactory.modifyDetention(detentionId,startTime,endTime,
                reason,ids,status,teacherId);
        view.showLoading(activity.getString(R.string.committing));
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<Object> data) {
                // A successful submit calls showDetentionLoading on the list view, while both
                // failure paths call hideDetentionLoading.
                listView().showDetentionLoading();
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                listView().hideDetentionLoading();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                listView().hideDetentionLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * aid is the only request argument; the result goes to the list view's showDetentionClasses.
     */
    public void loadDetentionClasses(String aid) {
        if (classListCall != null && !classListCall.isCanceled()) {
            classListCall.cancel();
            classListCall = null;
        }
        classListCall = RetrofitClients.authService.getDetentionClasses(aid);
        view.showLoading(activity.getString(R.string.common_loading));
        classListCall.enqueue(new ErrorCallback<Result<List<DetentionClassInfo>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<List<DetentionClassInfo>> data) {
                listView().showDetentionClasses(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                listView().showDetentionEmpty();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                listView().showDetentionEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                // Here the loading dialog is hidden before the base onUnhandled runs, the reverse
                // of the order in the other three loaders.
                view.hideLoading();
                super.onUnhandled();
            }
        });

    }

    /**
     * flowId, classId, aid and type are sent unchanged; aid and type are longs here, although
     * loadDetentionClasses takes aid as a String.
     */
    public void loadDetentionStudents(String flowId, String classId, long aid, long type) {
        if (studentListCall != null && !studentListCall.isCanceled()) {
            studentListCall.cancel();
            studentListCall = null;
        }
        studentListCall = RetrofitClients.authService.getDetentionStudents(flowId,classId,aid,type);
        view.showLoading(activity.getString(R.string.common_loading));
        studentListCall.enqueue(new ErrorCallback<Result<List<DetentionStudentInfo>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<List<DetentionStudentInfo>> data) {
                listView().showDetentionStudents(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }
            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Both failure paths call hideDetentionEmpty, whereas the class loader calls
                // showDetentionEmpty.
                listView().hideDetentionEmpty();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                listView().hideDetentionEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });

    }
}
