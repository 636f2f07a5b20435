/*
 * Static factories for LoadingDialog. The two-argument form builds the default dialog through the
 * one-argument form and then sets whether it can be cancelled, so any change to the default
 * applies to both.
 */
package com.company.lepayTeacher.ui.util;

import android.content.Context;

import com.company.lepayTeacher.ui.widget.LoadingDialog;

/**
 * 提供 LoadingDialog 的创建方法
 */
public class LoadingDialogs {

    /** 创建默认样式的加载对话框 */
    public static LoadingDialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /** 创建加载对话框，并设置是否可取消 */
    public static LoadingDialog createLoadingDialog(Context context, boolean cancelable) {
        LoadingDialog loadingDialog = createLoadingDialog(context);
        loadingDialog.setCancelable(cancelable);
        return loadingDialog;
    }

}
