/*
 * Binds CheckCodeActivity's toolbar, tv_phone, etVerifyCode and btnCode by id, and wires btnCode
 * to OnCode and btn_next to OnNext through debouncing listeners. unbind clears those fields and
 * listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CheckCodeActivity_ViewBinding implements Unbinder {
    private CheckCodeActivity target;

    private View btnCodeView;
    private View btnNextView;

    public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
        // btnCode is both a field and a click target, so one lookup feeds the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'OnCode'");
        target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCode();
            }
        });
        // btn_next has no field; its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'OnNext'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnNext();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind fail at the check instead of touching cleared
        // views.
        CheckCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_phone = null;
        target.etVerifyCode = null;
        target.btnCode = null;

        // Detaching the listeners drops the views' references to the activity held inside them.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
