/*
 * Connects CardBillActivity to its layout. Each annotated field is looked up by id in the source
 * view and cast to its type. The return, setting and recharge icons get debounced click listeners
 * that call back into the activity: return and setting share onViewClicked(View), which switches
 * on the id, while recharge calls the parameterless onViewClicked. unbind reverses all of this and
 * may run only once.
 */
package com.company.lepayTeacher.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.google.android.material.tabs.TabLayout;

public class CardBillActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private CardBillActivity target;

    /**
     * The clickable views are kept separately so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View viewIvAcdReturn;
    private View viewIvAcdSetting;
    private View viewIvAcdRecharge;

    public CardBillActivity_ViewBinding(final CardBillActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the description string naming the field and method, when
        // the id is absent from the layout. A layout missing any of these views therefore fails at
        // bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_acd_return, "field 'ivAcdReturn' and method 'onViewClicked'");
        target.ivAcdReturn = Utils.castView(view, R.id.iv_acd_return, "field 'ivAcdReturn'", ImageView.class);
        viewIvAcdReturn = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not finish or navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAcdTitle = Utils.findRequiredViewAsType(source, R.id.tv_acd_title, "field 'tvAcdTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_acd_setting, "field 'ivAcdSetting' and method 'onViewClicked'");
        target.ivAcdSetting = Utils.castView(view, R.id.iv_acd_setting, "field 'ivAcdSetting'", ImageView.class);
        viewIvAcdSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAcdName = Utils.findRequiredViewAsType(source, R.id.tv_acd_name, "field 'tvAcdName'", TextView.class);
        target.tvAcdCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_acd_card_balance, "field 'tvAcdCardBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_acd_recharge, "field 'ivAcdRecharge' and method 'onViewClicked'");
        target.ivAcdRecharge = Utils.castView(view, R.id.iv_acd_recharge, "field 'ivAcdRecharge'", ImageView.class);
        viewIvAcdRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Routes to the no-argument overload, which runs the card-status check before any
                // request is made.
                target.onViewClicked();
            }
        });
        target.tvAcdPatchAccount = Utils.findRequiredViewAsType(source, R.id.tv_acd_patch_account, "field 'tvAcdPatchAccount'", TextView.class);
        target.tlAcd = Utils.findRequiredViewAsType(source, R.id.tl_acd, "field 'tlAcd'", TabLayout.class);
        target.vpAcd = Utils.findRequiredViewAsType(source, R.id.vp_acd, "field 'vpAcd'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CardBillActivity target = this.target;
        // A second call throws instead of silently succeeding, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAcdReturn = null;
        target.tvAcdTitle = null;
        target.ivAcdSetting = null;
        target.tvAcdName = null;
        target.tvAcdCardBalance = null;
        target.ivAcdRecharge = null;
        target.tvAcdPatchAccount = null;
        target.tlAcd = null;
        target.vpAcd = null;

        // Removing the listeners drops the views' references to the anonymous listener objects,
        // which hold the activity.
        viewIvAcdReturn.setOnClickListener(null);
        viewIvAcdReturn = null;
        viewIvAcdSetting.setOnClickListener(null);
        viewIvAcdSetting = null;
        viewIvAcdRecharge.setOnClickListener(null);
        viewIvAcdRecharge = null;
    }
}
