/*
 * Shows toasts through ToastUtils at a chosen position, using a lazily built singleton that keeps
 * only the application context. Gravity is a global ToastUtils setting, so each method sets it
 * again before showing.
 */
package com.company.lepayTeacher.ui.util;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.ToastUtils;

public final class ToastHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile ToastHelper instance;

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    private Context appContext;

    private ToastHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    public void showBottomToast(CharSequence text) {
        // The offset is 100 dp up from the bottom edge, converted to pixels for this screen.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(appContext, 100.0F));
        ToastUtils.show(text);
    }

    public void showCenterToast(CharSequence text) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(text);
    }

    public void showBottomToastRes(int resId) {
        ToastUtils.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(appContext, 100.0F));
        ToastUtils.show(resId);
    }
}
