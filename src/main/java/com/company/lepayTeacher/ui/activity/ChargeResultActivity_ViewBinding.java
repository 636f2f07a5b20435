/*
 * Connects ChargeResultActivity's fields and click handlers to the views of a layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the activity. It also installs debouncing click listeners that call OnCall2 and OnReturn. unbind
 * reverses this once, clearing the activity's fields and detaching the listeners; a second call
 * throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class ChargeResultActivity_ViewBinding implements Unbinder {
    private ChargeResultActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View btnReturnView;
    private View tvCall2View;

    public ChargeResultActivity_ViewBinding(final ChargeResultActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        // tv_call2 is both a field and a click target, so it is looked up once as a plain View and
        // then cast. The description names both uses for the error message thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_call2, "field 'tv_call2' and method 'OnCall2'");
        target.tv_call2 = Utils.castView(view, R.id.tv_call2, "field 'tv_call2'", TextView.class);
        tvCall2View = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps do not dial twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCall2();
            }
        });
        target.tv_server_time = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tv_server_time'", TextView.class);
        target.iv_fail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'iv_fail'", ImageView.class);
        target.iv_succeed = Utils.findRequiredViewAsType(source, R.id.iv_succeed, "field 'iv_succeed'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.ll_ok = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'll_ok'", LinearLayout.class);
        target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
        target.ll_ok_text = Utils.findRequiredViewAsType(source, R.id.ll_ok_text, "field 'll_ok_text'", TextView.class);
        // btn_return has no field on the activity; only its view is kept, so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.btn_return, "method 'OnReturn'");
        btnReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnReturn();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before anything else, so a repeated
        // unbind is caught by the null check.
        ChargeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_info = null;
        target.tv_call2 = null;
        target.tv_server_time = null;
        target.iv_fail = null;
        target.iv_succeed = null;
        target.tv_tips = null;
        target.ll_ok = null;
        target.ll_fail = null;
        target.ll_ok_text = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        tvCall2View.setOnClickListener(null);
        tvCall2View = null;
        btnReturnView.setOnClickListener(null);
        btnReturnView = null;
    }
}
