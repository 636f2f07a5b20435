/*
 * Fills LoginAndRegisterActivity's two button fields from the layout and routes logo clicks to
 * OnLogo through a debouncing listener. unbind clears both fields and the listener, and throws if
 * called a second time.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {
    private LoginAndRegisterActivity target;

    /**
     * Kept so unbind can detach the logo listener after the target is cleared.
     */
    private View viewIvLogo;

    public LoginAndRegisterActivity_ViewBinding(final LoginAndRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the ID is missing or has the wrong type, so the layout must
        // contain both buttons and the logo.
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
        view = Utils.findRequiredView(source, R.id.ivLogo, "method 'OnLogo'");
        viewIvLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnLogo();
            }
        });
    }

    @Override
    public void unbind() {
        LoginAndRegisterActivity target = this.target;
        // target is set to null right after this check, which makes any repeated call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_login = null;
        target.btn_register = null;

        viewIvLogo.setOnClickListener(null);
        viewIvLogo = null;
    }
}
