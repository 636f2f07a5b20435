/*
 * Connects PrepareChargeNewActivity's fields and click handlers to the views under a given layout
 * root for ButterKnife. The constructor looks up each required view, casts it into the target's
 * field, and wires btnCharge, ll_root and iv_tips to OnCharge, OnRoot and OnTips. The three
 * clickable views are kept so that unbind can detach their listeners and clear every field, which
 * it may do only once.
 */
package com.company.lepayTeacher.ui.activity.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class PrepareChargeNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private PrepareChargeNewActivity target;

    private View btnChargeView;

    private View rootView;

    private View tipsView;

    public PrepareChargeNewActivity_ViewBinding(final PrepareChargeNewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with a message that uses the given description, when the id is
        // missing or the view has another type. A layout without any one of these views therefore
        // cannot bind.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'mToolbar'", FamiliarToolbar.class);
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_patch_account = Utils.findRequiredViewAsType(source, R.id.tv_patch_account, "field 'tv_patch_account'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.tv_append_balance = Utils.findRequiredViewAsType(source, R.id.tv_append_balance, "field 'tv_append_balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCharge, "method 'OnCharge'");
        btnChargeView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not start
        // two charges.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'OnRoot'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only OnRoot receives the clicked view, and it uses that view for the window
                // token.
                target.OnRoot(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips, "method 'OnTips'");
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTips();
            }
        });
    }

    @Override
    public void unbind() {
        PrepareChargeNewActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.tv_name = null;
        target.tv_balance = null;
        target.tv_patch_account = null;
        target.tv_card_id = null;
        target.et_count = null;
        target.tv_append_balance = null;

        // Listeners are removed so the views no longer hold the target through these anonymous
        // classes.
        btnChargeView.setOnClickListener(null);
        btnChargeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
