/*
 * Gives every error outcome visible feedback. The three token-expiry codes open a non-cancellable
 * dialog that logs out and relaunches the login screen. Other business or HTTP errors, and
 * transport failures, show a bottom toast. onBusinessError is final here, so subclasses customise
 * through handleTokenExpired and handleGeneralError. Every handler returns false, so onUnhandled
 * and onFinish still run after the feedback.
 */
package com.company.lepayTeacher.model.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.TipInfo;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.ActivityStack;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;

import okhttp3.Headers;

/**
 * 功能描述：网络请求结果回调，统一处理错误返回。
 * <p>
 * 该类的{@link #handleTokenExpired}处理登录token失效的问题。
 */
public class ErrorCallback<T> extends BaseCallback<T> {
    /**
     * @param activity 调用网络请求的Activity，用于绑定请求所在的生命周期
     */
    public ErrorCallback(Activity activity) {
        super(activity);
    }

    /**
     * 处理返回错误的情况（业务错误码或 Http 错误码）。
     *
     * @return 是否已经处理了该错误的情况，返回false则会调用 {@link #onUnhandled()}
     */
    @Override
    public final boolean onBusinessError(int httpCode, Headers headers, Result.Error error) {
        // token失效，应该从登录页重新登录（重新获取token）
        if (httpCode == 100009
                || httpCode == 100010
                || httpCode == 100011) {
            // BaseCallback passes the Result's business code whenever the body carries one, so
            // these values are compared against that code and not only against HTTP statuses.
            return handleTokenExpired(httpCode, headers, error);
        }

        // 其他错误情况，一般为业务相关的逻辑，Toast等方式即可
        return handleGeneralError(httpCode, headers, error);
    }

    /**
     * token失效时弹出提示对话框，确认后退出登录并跳转到登录页。
     */
    public boolean handleTokenExpired(int httpCode, Headers headers, Result.Error error) {
        // The message is the server's text, falling back to a string resource when it is empty;
        // the title is left empty.
        TipInfo tipInfo = TipInfo.createTipInfo("", TextUtils
                .isEmpty(error.getErrorMessage()) ? getActivity().
                getResources().
                getString(R.string.access_token_out_of_date) : error
                .getErrorMessage());
        tipInfo.setSureBtnText("退出登录");
        // No dialog is shown for a finishing activity, and any exception while building or showing
        // it is swallowed; the method still returns false.
        if (!getActivity().isFinishing()) {
            try {
                // On confirm, logout runs before the login screen is relaunched, and the dialog is
                // dismissed last.
                androidx.appcompat.app.AlertDialog alertDialog = ActivityStack.createTipDialog(getActivity(), tipInfo, new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {

                        UserStore.getInstance(getActivity()).logout();
                        LoginActivity.relaunchAsLogin(getActivity());
                        dialog.dismiss();
                    }
                });
                // Non-cancellable, so back press or an outside touch cannot close it without going
                // through logout.
                alertDialog.setCancelable(false);
                alertDialog.show();
                Logger.logDebug(getActivity() + "alertDialog -------- > " + alertDialog.toString());
            } catch (Exception e) {
                // 忽略显示对话框时的异常
            }
        }

        // Returns false even after showing the dialog, so onUnhandled still runs.
        return false;
    }

    /**
     * 处理其他错误（非token失效）的情况，以Toast显示错误信息。
     *
     * @return 是否已经处理了该错误的情况，返回false则会调用 {@link #onUnhandled()}
     */
    public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
        // A null error shows no toast.
        if (error == null) {
            return false;
        }
        ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
        return false;
    }

    /**
     * 处理回调请求失败（由 Retrofit 回调 onFailure 的情况）的情况
     *
     * @return 是否已经处理了该错误的情况，返回false则会调用 {@link #onUnhandled()}
     */
    @Override
    public boolean onRequestFailed(Throwable throwable, Result.Error error) {
        // The error here is the one BaseCallback built from the throwable, and its message is
        // shown as is.
        ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
        return false;
    }

    /**
     * 处理回调请求取消的的情况，请注意这里是指本地取消请求
     */
    @Override
    public boolean onCancelled() {
        // Keeps the base result of false, so a cancelled call shows no toast and falls through to
        // onUnhandled.
        return super.onCancelled();
    }
}
