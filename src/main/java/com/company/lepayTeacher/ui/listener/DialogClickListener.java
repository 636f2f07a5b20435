/*
 * Dialog button listener that passes every click, together with the dialog and the button's which
 * value, straight to the subclass's onDialogClick.
 */
package com.company.lepayTeacher.ui.listener;

import android.content.DialogInterface;

/**
 * Dialog button listener; subclasses handle the click in onDialogClick.
 */
public abstract class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onDialogClick(dialog, which);
    }

    protected abstract void onDialogClick(DialogInterface dialog, int which);
}
