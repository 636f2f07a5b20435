/*
 * Keeps a static stack of open activities, shared by the whole app process, and builds the app's
 * tip dialogs from a TipInfo. createTipDialog returns the dialog without showing it, so the caller
 * must call show on a live activity.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.company.lepayTeacher.model.entity.TipInfo;
import com.company.lepayTeacher.ui.listener.DialogClickListener;

import java.util.Stack;

/**
 * The open screens, and the tip dialogs they show.
 */
public class ActivityStack {
    /**
     * Static, so entries outlive any one screen until they are removed.
     */
    private static final Stack<Activity> activities = new Stack<>();

    public static void remove(Activity activity) {
        // Removes by equals; an activity that is not in the stack leaves it unchanged.
        activities.remove(activity);
    }

    public static AlertDialog createTipDialog(Activity activity, TipInfo tipInfo, DialogClickListener sureListener) {
        return createTipDialog(activity, tipInfo, null, sureListener);
    }

    /**
     * A dialog with the tip's title and text, a sure button and, when a cancel listener is given,
     * a cancel button; the cancel listener comes first.
     */
    public static AlertDialog createTipDialog(Activity activity, TipInfo tipInfo, DialogClickListener cancelListener, DialogClickListener sureListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(tipInfo.getTitle())) {
            builder.setTitle(tipInfo.getTitle());
        }
        builder.setMessage(tipInfo.getContent());
        // A null or empty button text falls back to the default label 确定 ("OK"), just as an empty
        // title leaves the dialog without a title.
        builder.setPositiveButton(TextUtils.isEmpty(tipInfo.getSureBtnText()) ? "确定" : tipInfo.getSureBtnText(), sureListener);
        if (cancelListener != null) {
            // Likewise 取消 ("Cancel") when the tip has no cancel text; without a cancel listener
            // the dialog has only the sure button.
            builder.setNegativeButton(TextUtils.isEmpty(tipInfo.getCancelBtnText()) ? "取消" : tipInfo.getCancelBtnText(), cancelListener);
        }
        return builder.create();
    }
}
