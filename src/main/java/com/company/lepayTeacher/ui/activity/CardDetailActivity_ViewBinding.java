/*
 * Connects CardDetailActivity's fields and click handlers to the views found in a source view.
 * Each required view is looked up by id and cast to its field type. The return, settings and
 * recharge views also get debounced click listeners that forward to the activity. unbind clears
 * the fields and listeners and can run only once, because a second call throws.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.google.android.material.tabs.TabLayout;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * These three views are kept so that unbind can remove the listeners set on them.
   */
  private View returnView;

  private View settingView;

  private View rechargeView;

  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_acd_return, "field 'ivAcdReturn' and method 'onViewClicked'");
    target.ivAcdReturn = Utils.castView(view, R.id.iv_acd_return, "field 'ivAcdReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The return and settings views both call onViewClicked(View), which chooses the action by
        // the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvAcdTitle = Utils.findRequiredViewAsType(source, R.id.tv_acd_title, "field 'tvAcdTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_acd_setting, "field 'ivAcdSetting' and method 'onViewClicked'");
    target.ivAcdSetting = Utils.castView(view, R.id.iv_acd_setting, "field 'ivAcdSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAcdName = Utils.findRequiredViewAsType(source, R.id.tv_acd_name, "field 'tvAcdName'", TextView.class);
    target.tvAcdCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_acd_card_balance, "field 'tvAcdCardBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_acd_recharge, "field 'ivAcdRecharge' and method 'onViewClicked'");
    target.ivAcdRecharge = Utils.castView(view, R.id.iv_acd_recharge, "field 'ivAcdRecharge'", ImageView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The recharge view calls the no-argument onViewClicked, which runs the recharge check and
        // request.
        target.onViewClicked();
      }
    });
    target.tvAcdPatchAccount = Utils.findRequiredViewAsType(source, R.id.tv_acd_patch_account, "field 'tvAcdPatchAccount'", TextView.class);
    target.tlAcd = Utils.findRequiredViewAsType(source, R.id.tl_acd, "field 'tlAcd'", TabLayout.class);
    target.vpAcd = Utils.findRequiredViewAsType(source, R.id.vp_acd, "field 'vpAcd'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // target is cleared below, so a second unbind finds it null and throws IllegalStateException.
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

    // Removing the listeners lets go of the anonymous listeners that hold a reference to the
    // activity.
    returnView.setOnClickListener(null);
    returnView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
