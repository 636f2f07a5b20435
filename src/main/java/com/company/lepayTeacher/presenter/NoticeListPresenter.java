/*
 * Fetches notices for the current school and card and a list of notice categories. Results go both
 * to the presenter's view and to a caller-supplied ErrorCallback. loadNotices keeps its request in
 * noticeCall and cancels a live earlier one. On success it copies the notice list into a fresh
 * Result whose detail is a plain list, so the caller never receives the NoticeWrap wrapper. The
 * wrapper's auth flag sets whether the view shows the release control. Request failures,
 * cancellation and onUnhandled are passed to the caller's callback ahead of the superclass
 * handler.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.NoticeWrap;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.notice.NoticeCategory;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.mvp.contract.NoticeListContracts;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class NoticeListPresenter extends BasePresenter2<NoticeListContracts.NoticeListView>
        implements NoticeListContracts.NoticeListContract {

    private final Activity activity;

    /**
     * Public, so the in-flight notice request can be reached from outside the presenter;
     * loadNotices replaces it.
     */
    public Call<Result<NoticeWrap>> noticeCall = null;

    public NoticeListPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadNotices(int type, int noticeType, String subItemId, ErrorCallback callback) {

        // Cancelling a live call also clears the field, and that is what lets the null check below
        // start a new request.
        if (noticeCall != null && !noticeCall.isCanceled()) {
            noticeCall.cancel();
            noticeCall = null;
        }

        // A new request is made only while no call is stored; the block above ensures this
        // whenever the previous call was still live.
        if (noticeCall == null) {
            noticeCall = RetrofitClients.authService.getNoticeList(noticeType,
                    UserStore.get(activity).getCurrentSchoolId(), type, 5, UserStore.get(activity).getCurrentCardId(), subItemId);

            noticeCall.enqueue(new ErrorCallback<Result<NoticeWrap>>(activity) {
                @Override
                public boolean handleTokenExpired(int code, Headers rawResponse, Result.Error error) {
                    return super.handleTokenExpired(code, rawResponse, error);
                }

                @Override
                public boolean onResultSuccess(int code, Headers rawResponse,
                                               Result<NoticeWrap> result) {

                    // Starts empty, so the caller gets an empty list rather than null when the
                    // server sends no notices.
                    List<Notice> resultData = new ArrayList<>();

                    NoticeWrap data = result.getDetail();

                    // A null detail leaves originList null, so the check on the next line keeps
                    // the list empty.
                    List<Notice> originList = data != null ? data.getList() : null;

                    // Example: a detail holding three notices yields a resultData of size 3, and a
                    // detail with a null or empty list yields size 0.
                    if (data != null && originList != null && originList.size() > 0) {
                        resultData.addAll(originList);
                    }

                    // The release control's visibility is updated only when a detail came back;
                    // with none, the view keeps its previous setting.
                    if (data != null) {
                        view.setReleaseVisible(data.isAuth());
                    }

                    // A raw Result is used so its detail can hold List<Notice> instead of
                    // NoticeWrap; the code, success flag and description are copied unchanged from
                    // the server's result.
                    Result result1 = new Result();
                    result1.setDetail(resultData);
                    result1.setSuccess(result.isSuccess());
                    result1.setDescription(result.getDescription());
                    result1.setCode(result.getCode());

                    // The caller receives the rebuilt result first, and then the superclass gets
                    // the original NoticeWrap result.
                    callback.onResultSuccess(code, rawResponse, result1);

                    return super.onResultSuccess(code, rawResponse, result);
                }

                @Override
                public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                    return super.handleGeneralError(code, rawResponse, error);
                }

                @Override
                public void onUnhandled() {
                    // Passed to the caller before the superclass handles it.
                    callback.onUnhandled();
                    super.onUnhandled();
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    callback.onRequestFailed(t, error);
                    return super.onRequestFailed(t, error);
                }

                @Override
                public boolean onCancelled() {
                    callback.onCancelled();
                    return super.onCancelled();
                }
            });
        }

    }

    @Override
    public void loadCategories(String authToken, String schoolId, String userId) {
        // Only userId goes into this request, and the view receives the server's detail exactly as
        // returned, null included.
        Call<Result<List<NoticeCategory>>> call = RetrofitClients.authService.getNoticeCategories(userId);
        call.enqueue(new ErrorCallback<Result<List<NoticeCategory>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse,
                                           Result<List<NoticeCategory>> result) {
                view.setCategories(result.getDetail());
                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers rawResponse, Result.Error error) {
                return super.handleTokenExpired(code, rawResponse, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }
        });
    }
}
