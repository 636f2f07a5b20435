/*
 * Connects CampusRechargeActivity's annotated fields and its click handler to the views of the
 * inflated layout, and undoes the connection in unbind. The constructor looks up each view by id
 * and assigns it to the target's matching field. Three image views also get listeners that forward
 * to the target's single onClick, which switches on the view id. Those three views are kept in
 * fields so that unbind can remove their listeners after it clears the target's fields.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.google.android.material.tabs.TabLayout;

public class CampusRechargeActivity_ViewBinding implements Unbinder {
    private CampusRechargeActivity target;

    private View returnView;
    private View settingView;
    private View rechargeView;

    public CampusRechargeActivity_ViewBinding(CampusRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, with this text naming
        // the field and method. A layout change therefore fails at bind time rather than showing
        // up later as a null field.
        view = Utils.findRequiredView(source, R.id.iv_acr_return,
            "field 'ivAcrReturn' and method 'onClick'");
        target.ivAcrReturn = Utils.castView(view, R.id.iv_acr_return,
            "field 'ivAcrReturn'", ImageView.class);
        returnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views without a click handler are found and cast to their type in a single step.
        target.tvAcrTitle = Utils.findRequiredViewAsType(source, R.id.tv_acr_title, "field 'tvAcrTitle'",
            TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_acr_setting,
            "field 'ivAcrSetting' and method 'onClick'");
        target.ivAcrSetting = Utils.castView(view, R.id.iv_acr_setting,
            "field 'ivAcrSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvAcrName = Utils.findRequiredViewAsType(source, R.id.tv_acr_name, "field 'tvAcrName'",
            TextView.class);
        target.tvAcrCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_acr_card_balance,
            "field 'tvAcrCardBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_acr_recharge,
            "field 'ivAcrRecharge' and method 'onClick'");
        target.ivAcrRecharge = Utils.castView(view, R.id.iv_acr_recharge,
            "field 'ivAcrRecharge'", ImageView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvAcrPatchAccount = Utils.findRequiredViewAsType(source, R.id.tv_acr_patch_account,
            "field 'tvAcrPatchAccount'", TextView.class);
        target.tvAcrPatchAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_acr_patch_account_time,
            "field 'tvAcrPatchAccountTime'", TextView.class);
        target.tlAcr = Utils.findRequiredViewAsType(source, R.id.tl_acr, "field 'tlAcr'", TabLayout.class);
        target.vpAcr = Utils.findRequiredViewAsType(source, R.id.vp_acr, "field 'vpAcr'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CampusRechargeActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAcrReturn = null;
        target.tvAcrTitle = null;
        target.ivAcrSetting = null;
        target.tvAcrName = null;
        target.tvAcrCardBalance = null;
        target.ivAcrRecharge = null;
        target.tvAcrPatchAccount = null;
        target.tvAcrPatchAccountTime = null;
        target.tlAcr = null;
        target.vpAcr = null;

        // Removing the listeners drops their references to the activity through the anonymous
        // classes.
        returnView.setOnClickListener(null);
        returnView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
