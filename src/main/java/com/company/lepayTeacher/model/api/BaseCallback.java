/*
 * Turns Retrofit's two callbacks into a fixed sequence of hooks. Each outcome is first checked
 * against the bound activity, then sent to exactly one of onResultSuccess, onBusinessError,
 * onRequestFailed or onCancelled. Each hook returns whether it consumed the outcome, and a false
 * return triggers onUnhandled. onFinish runs last on every path that passes the liveness check.
 * onResponse and onFailure are final, so subclasses change behaviour only through the hooks and
 * cannot reorder them.
 */
package com.company.lepayTeacher.model.api;

import android.app.Activity;
import android.text.TextUtils;

import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：网络请求结果回调函数基类
 */
public class BaseCallback<T> implements Callback<T> {
    /**
     * Held for the callback's whole lifetime and checked before any hook runs; subclasses reach it
     * through getActivity.
     */
    private final Activity activity;

    /**
     * @param activity 调用网络请求的Activity，用于绑定请求所在的生命周期
     */
    public BaseCallback(Activity activity) {
        this.activity = activity;
    }

    protected final Activity getActivity() {
        return activity;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // When the activity is no longer alive nothing runs, not even onFinish, so cleanup placed
        // in onFinish is skipped in that case.
        if (!ActivityAliveUtil.isAlive(activity)) {
            return;
        }
        boolean isHandled = false;
        if (response.isSuccessful()) {
            // Success needs both a 2xx status and a Result body whose isSuccess is true; a 2xx
            // with a null or non-Result body falls to the error branch.
            if (response.body() instanceof Result && ((Result) response.body()).isSuccess()) {
                isHandled = onResultSuccess(response.code(), response.headers(), response.body());
            } else {
                // Defaults for a body that is not a Result: a 2xx with a null body reaches
                // onBusinessError with code -1 and an error built from an empty message.
                String errorMessage = "";
                int errorCode = -1;
                if (response.body() instanceof Result) {
                    errorCode = ((Result) response.body()).getCode();
                    errorMessage = ((Result) response.body()).getDescription();
                }
                // Here the parameter named httpCode receives the business code from the body, not
                // the HTTP status.
                isHandled = onBusinessError(errorCode, response.headers(), Result.buildError(errorMessage));
            }
        } else {
            int errorCode = -1;
            String errorMessage = "";
            // Retrofit leaves body() null for non-2xx responses, so this branch usually keeps -1
            // and the empty message.
            if (response.body() instanceof Result) {
                errorCode = ((Result) response.body()).getCode();
                errorMessage = ((Result) response.body()).getDescription();
            }
            // A non-empty business message wins; otherwise the HTTP status is passed and the error
            // is built from the raw response, e.g. a 404 with no Result body gives
            // onBusinessError(404, ...).
            if (!TextUtils.isEmpty(errorMessage)) {
                isHandled = onBusinessError(errorCode, response.headers(), Result.buildError(errorMessage));
            } else {
                isHandled = onBusinessError(response.code(), response.headers(), Result.buildError(response));
            }
        }

        if (!isHandled) {
            onUnhandled();
        }
        onFinish();
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (!ActivityAliveUtil.isAlive(activity)) {
            return;
        }
        boolean isHandled = false;
        // Retrofit reports a locally cancelled call through onFailure, so it is split out here and
        // sent to onCancelled instead of onRequestFailed.
        if (call.isCanceled()) {
            isHandled = onCancelled();
        } else {
            isHandled = onRequestFailed(t, Result.buildError(t));
        }
        if (!isHandled) {
            onUnhandled();
        }
        onFinish();
    }

    /**
     * 处理返回正确的请求（即HTTP 请求成功，并且 {@link Result#isSuccess()}情况下）
     *
     * @param data 返回的数据内容
     * @return 是否已经处理了该请求，返回false则会调用 {@link #onUnhandled()}
     */
    public boolean onResultSuccess(int httpCode, Headers headers, T data) {
        // Delegates to onSuccess so a subclass can override either one; overriding this method
        // directly bypasses onSuccess.
        return onSuccess(httpCode, headers, data);
    }

    public boolean onSuccess(int httpCode, Headers headers, T data) {
        // False by default, so a success that no subclass handles still leads to onUnhandled.
        return false;
    }

    /**
     * 处理返回错误的情况（业务错误码或 Http 错误码）。
     *
     * @return 是否已经处理了该错误的情况，返回false则会调用 {@link #onUnhandled()}
     */
    public boolean onBusinessError(int httpCode, Headers headers, Result.Error error) {
        return false;
    }

    /**
     * 处理回调请求失败（由 Retrofit 回调 onFailure 的情况）的情况
     *
     * @return 是否已经处理了该错误的情况，返回false则会调用 {@link #onUnhandled()}
     */
    public boolean onRequestFailed(Throwable throwable, Result.Error error) {
        return false;
    }

    /**
     * 处理回调请求取消的的情况，请注意这里是指本地取消请求
     */
    public boolean onCancelled() {
        return false;
    }

    /**
     * 收尾处理，以上逻辑尚未处理该请求时会走到该位置。
     * 默认实现为空。
     */
    public void onUnhandled() {
    }

    /**
     * 请求结束（成功、失败或取消）后调用。
     */
    public void onFinish() {
    }
}
