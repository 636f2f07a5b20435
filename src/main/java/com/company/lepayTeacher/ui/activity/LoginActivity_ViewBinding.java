/*
 * Connects LoginActivity's annotated views and click methods to its inflated layout. The
 * constructor looks up each required ID and stores the views in the activity's fields. It also
 * sets debouncing click listeners that call onBtnLoginClick, onForget and onViewClicked. unbind
 * reverses this once, clearing the activity fields and the listeners; a second call throws.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners after the target fields
     * are cleared.
     */
    private View viewBtnLogin;

    private View viewTvForget;

    private View viewImageView2;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the ID is missing or the view has another type, and
        // the quoted text names the field in that error. The fields must not be private, or this
        // class could not assign them from the same package.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.shake1, "field 'linearLayout1'", LinearLayout.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.shake2, "field 'linearLayout2'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnLoginClick'");
        viewBtnLogin = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap triggers login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForget, "method 'onForget'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onForget();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView2, "method 'onViewClicked'");
        viewImageView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target was already set to null by the first call, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.linearLayout1 = null;
        target.linearLayout2 = null;
        target.etPhone = null;
        target.etPwd = null;

        // Listeners are removed so the views no longer refer to the activity.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewImageView2.setOnClickListener(null);
        viewImageView2 = null;
    }
}
