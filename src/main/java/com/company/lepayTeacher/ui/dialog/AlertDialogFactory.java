/*
 * Hands out AlertDialog builders themed with AppDialog_Alert, so dialogs built from any Context
 * share one style.
 */
package com.company.lepayTeacher.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.company.lepayTeacher.R;

public final class AlertDialogFactory {

    public static AlertDialog.Builder createAlertBuilder(Context context) {
        return new AlertDialog.Builder(context,R.style.AppDialog_Alert);
    }
}
