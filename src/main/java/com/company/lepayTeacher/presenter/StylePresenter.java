/*
 * Backs the style screens: paging the style list, loading class names, deleting a style, changing
 * its status, posting and deleting comments, and reading one style's detail and its authorization
 * data. Each method reads the current card id from UserStore at call time, so its request uses the
 * card that is active then. Every request kind keeps its pending Call in a field and cancels it
 * before starting again. ErrorCallback handlers pass the response detail to the inherited view,
 * sometimes with a list position from the caller, and then return the superclass result.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.StyleContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.StyleDetail;
import com.company.lepayTeacher.model.entity.StyleItem;
import com.company.lepayTeacher.model.session.UserStore;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;

public class StylePresenter extends BasePresenter2<StyleContract.StyleView>
        implements StyleContract.StylePresenter {
    private Activity activity;
    /**
     * Each field is replaced on every new call and is not cleared when its request finishes, so
     * isCanceled() is the only check made before cancelling.
     */
    private Call<Result<List<StyleItem>>> styleListCall;
    private Call<Result<List<ClassName>>> classNameCall;
    private Call<Result<Object>> deleteCall;
    private Call<Result<Object>> updateStatusCall;
    private Call<Result<Object>> remarkCall;
    private Call<Result<StyleDetail>> styleDetailCall;
    private Call<Result<Object>> styleAuthCall;

    public StylePresenter(Activity activity) {
        this.activity = activity;
    }
    /**
     * 样式列表
     */
    public void loadStyles(final int gradeArrayIndex, final int classArrayIndex,
                           int pageIndex, int pageSize, final SwipeRefreshLayout swipeRefresh) {
        if (styleListCall != null && !styleListCall.isCanceled()) {
            styleListCall.cancel();
            styleListCall = null;
        }
        // gradeArrayIndex and classArrayIndex are sent as filter values along with the card id and
        // the paging arguments.
        styleListCall = RetrofitClients.authService.fetchStyleList(
                UserStore.getInstance(activity).getCurrentCardId(),
                gradeArrayIndex,
                classArrayIndex,
                pageIndex,
                pageSize);
        styleListCall.enqueue(new ErrorCallback<Result<List<StyleItem>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<StyleItem>> data) {
                view.showStyleItems(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                // Both error paths call view.showStyleLoading before the default handling; this
                // list opens no loading dialog.
                view.showStyleLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showStyleLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Stops the pull-to-refresh spinner whether or not it was refreshing.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 班级列表
     */
    public void loadClassNames() {
        if (classNameCall != null && !classNameCall.isCanceled()) {
            classNameCall.cancel();
            classNameCall = null;
        }
        classNameCall = RetrofitClients.authService.fetchClassNames(
                UserStore.getInstance(activity).getCurrentCardId());
        // Has no onUnhandled override and opens no dialog, so only the default callback handling
        // runs after a failure.
        classNameCall.enqueue(new ErrorCallback<Result<List<ClassName>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<ClassName>> data) {
                view.showStyleClasses(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }
        });
    }

    /**
     * 样式删除
     */
    public void deleteStyle(int styleId, final int position) {
        // deleteCall is shared with deleteComment, so starting either delete cancels a pending
        // one of the other kind.
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        deleteCall = RetrofitClients.authService.deleteStyle(
                UserStore.getInstance(activity).getCurrentCardId(),
                styleId
        );
        view.showLoading(activity.getString(R.string.delete_ing));
        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                // position is the caller's list index, captured as final so that the callback can
                // tell the view which row the result belongs to.
                view.showStyleObjectAt(data.getDetail(), position);
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 样式状态修改
     */
    public void setStyleStatus(int styleId, final int position) {
        if (updateStatusCall != null && !updateStatusCall.isCanceled()) {
            updateStatusCall.cancel();
            updateStatusCall = null;
        }
        updateStatusCall = RetrofitClients.authService.updateStyleStatus(
                UserStore.getInstance(activity).getCurrentCardId(),
                styleId
        );
        // A status change shows no loading dialog; success passes the detail and the row position
        // to removeStyleObjectAt.
        updateStatusCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                view.removeStyleObjectAt(data.getDetail(), position);
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });


    }

    /**
     * 发表评论
     */
    public void addComment(int styleId, String remark) {
        if (remarkCall != null && !remarkCall.isCanceled()) {
            remarkCall.cancel();
            remarkCall = null;
        }
        // The remark text is sent as given with the style id and the card id; no dialog is shown.
        remarkCall = RetrofitClients.authService.saveStyleRemark(
                UserStore.getInstance(activity).getCurrentCardId(),
                styleId,
                remark
        );
        remarkCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                view.showStyleObject(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }

    /**
     * 样式详情
     */
    public void getStyleDetail(int styleId) {
        if (styleDetailCall != null && !styleDetailCall.isCanceled()) {
            styleDetailCall.cancel();
            styleDetailCall = null;
        }
        styleDetailCall = RetrofitClients.authService.fetchStyleDetail(
                UserStore.getInstance(activity).getCurrentCardId(),
                styleId
        );
        view.showLoading(activity.getString(R.string.common_loading));
        styleDetailCall.enqueue(new ErrorCallback<Result<StyleDetail>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<StyleDetail> data) {
                view.showStyleDetail(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error error) {
                // Both error paths call view.hideStyleLoading before the default handling; the
                // dialog opened above is closed in onUnhandled.
                view.hideStyleLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.hideStyleLoading();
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
     * 删除评论
     */
    public void deleteComment(int styleId, int classId) {
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        // Calls the deleteClassName endpoint with both styleId and classId; success passes the
        // detail to removeStyleObject without a position.
        deleteCall = RetrofitClients.authService.deleteClassName(
                UserStore.getInstance(activity).getCurrentCardId(),
                styleId,
                classId
        );
        view.showLoading(activity.getString(R.string.delete_ing));
        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                view.removeStyleObject(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * 样式授权信息，以 JSON 文本交给界面
     */
    public void loadStyleText(String personId) {
        if (styleAuthCall != null && !styleAuthCall.isCanceled()) {
            styleAuthCall.cancel();
            styleAuthCall = null;
        }
        // Only the current card id is sent with this request.
        styleAuthCall = RetrofitClients.authService.fetchStyleAuth(
                UserStore.getInstance(activity).getCurrentCardId()
        );
        styleAuthCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                // The detail is typed as Object, so Gson writes whatever structure was parsed back
                // out as a JSON string before it reaches the view; a null detail becomes the text
                // "null".
                view.showStyleMessage(new Gson().toJson(data.getDetail()));
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                // The dialog is hidden before the default onUnhandled runs.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
