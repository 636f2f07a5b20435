/*
 * Binds the toolbar field of the payment-password menu and wires the modify and reset entries to
 * OnModify and OnReset. The two entries are only click sources, not fields, so their views are
 * kept here and their listeners are removed in unbind. A second unbind throws.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class UpdatePayPwdActivity_ViewBinding implements Unbinder {
    private UpdatePayPwdActivity activity;

    private View modifyPayPwdView;
    private View resetPayPwdView;

    public UpdatePayPwdActivity_ViewBinding(UpdatePayPwdActivity activity, View source) {
        this.activity = activity;

        View view;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names only the method, because this view is not assigned to any activity
        // field; a missing id fails with that text.
        view = Utils.findRequiredView(source, R.id.tv_modify_pay_pwd, "method 'OnModify'");
        modifyPayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.OnModify();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_pay_pwd, "method 'OnReset'");
        resetPayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.OnReset();
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePayPwdActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbar = null;

        // Clearing the listeners stops a late click from calling OnModify or OnReset on the
        // released activity.
        modifyPayPwdView.setOnClickListener(null);
        modifyPayPwdView = null;
        resetPayPwdView.setOnClickListener(null);
        resetPayPwdView = null;
    }
}
