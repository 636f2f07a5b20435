/*
 * Binds PrepareChargeActivity's views and click handlers to an inflated layout, and removes those
 * bindings again. The constructor looks up every view in source and stores ten of them in the
 * activity's fields. It also attaches debouncing click listeners that forward to OnCharge, OnRoot
 * and OnTips, and keeps the three clicked views here. The constructor must run before unbind, and
 * unbind may run only once; a second call throws.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class PrepareChargeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a repeated call finds null and throws instead of clearing the
   * fields twice.
   */
  private PrepareChargeActivity target;

  private View viewBtnCharge;

  private View viewLlRoot;

  private View viewIvTips;

  public PrepareChargeActivity_ViewBinding(final PrepareChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_patch_account = Utils.findRequiredViewAsType(source, R.id.tv_patch_account, "field 'tv_patch_account'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_append_balance = Utils.findRequiredViewAsType(source, R.id.tv_append_balance, "field 'tv_append_balance'", TextView.class);
    // btnCharge has no field in the activity, so this reference is the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.btnCharge, "method 'OnCharge'");
    viewBtnCharge = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not run OnCharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'OnRoot'");
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only OnRoot receives the clicked view; OnCharge and OnTips take no argument.
        target.OnRoot(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'OnTips'");
    viewIvTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTips();
      }
    });
  }

  @Override
  public void unbind() {
    PrepareChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.tv_name = null;
    target.tv_balance = null;
    target.tv_patch_account = null;
    target.tv_card_id = null;
    target.et_count = null;
    target.tv_append_balance = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the activity.
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
    viewIvTips.setOnClickListener(null);
    viewIvTips = null;
  }
}
