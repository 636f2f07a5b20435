/*
 * Dialog that shows the progress layout with an optional message line. Because the constructor is
 * private, instances come only from create, and ButterKnife fills tvMessage during construction.
 */
package com.company.lepayTeacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;

public class ProgressDialog extends Dialog {

    public static ProgressDialog create(Activity context) {
        return new ProgressDialog(context);
    }

    @BindView(R.id.tv_message)
    protected TextView tvMessage;

    private ProgressDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this);
    }

    public void setMessage(CharSequence message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
            // Null or empty text hides the line as INVISIBLE, which keeps its space so the dialog
            // keeps its size.
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setMessage(int resId) {
        if (tvMessage != null) {
            tvMessage.setText(resId);
            tvMessage.setVisibility(resId == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

}
