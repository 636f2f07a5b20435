/*
 * Binds ChargeActivity's views and click handlers. The constructor finds each required view by id,
 * casts it into the activity's field, and for clickable ids installs a DebouncingOnClickListener
 * that forwards to onCheckChargeType, onCharge or onService. The clickable views are also kept in
 * fields here so unbind can detach their listeners after nulling the activity's fields. cbs is
 * filled in a fixed order that showChargeOrder depends on.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * Kept only so unbind can clear the click listeners; tvService has no activity field and is
   * reachable only through serviceView.
   */
  private View hxpassView;
  private View weixinView;
  private View alipayView;
  private View cardView;
  private View chargeView;
  private View serviceView;

  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the handler, so a missing view reports both uses
    // of the id.
    target.llHxpass = Utils.castView(view = Utils.findRequiredView(source, R.id.llHxpass, "field 'llHxpass' and method 'onCheckChargeType'"), R.id.llHxpass, "field 'llHxpass'", LinearLayout.class);
    hxpassView = view;
    // Debouncing collapses rapid repeat taps, so a double tap on a row or on btnCharge is not
    // delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckChargeType(v);
      }
    });
    target.llWeixin = Utils.castView(view = Utils.findRequiredView(source, R.id.llWeixin, "field 'llWeixin' and method 'onCheckChargeType'"), R.id.llWeixin, "field 'llWeixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckChargeType(v);
      }
    });
    target.llAlipay = Utils.castView(view = Utils.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onCheckChargeType'"), R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckChargeType(v);
      }
    });
    target.llCard = Utils.castView(view = Utils.findRequiredView(source, R.id.llCard, "field 'llCard' and method 'onCheckChargeType'"), R.id.llCard, "field 'llCard'", LinearLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckChargeType(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // btnCharge starts a payment through onCharge, so it gets the same debounced listener as the
    // rows.
    target.btnCharge = Utils.castView(view = Utils.findRequiredView(source, R.id.btnCharge, "field 'btnCharge' and method 'onCharge'"), R.id.btnCharge, "field 'btnCharge'", Button.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCharge();
      }
    });
    target.tv_charge_card = Utils.findRequiredViewAsType(source, R.id.tv_charge_card, "field 'tv_charge_card'", TextView.class);
    target.tv_charge_hxpass = Utils.findRequiredViewAsType(source, R.id.tv_charge_hxpass, "field 'tv_charge_hxpass'", TextView.class);
    target.tv_charge_weixin = Utils.findRequiredViewAsType(source, R.id.tv_charge_weixin, "field 'tv_charge_weixin'", TextView.class);
    target.tv_charge_alipay = Utils.findRequiredViewAsType(source, R.id.tv_charge_alipay, "field 'tv_charge_alipay'", TextView.class);
    target.tv_charge_info = Utils.findRequiredViewAsType(source, R.id.tv_charge_info, "field 'tv_charge_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onService();
      }
    });
    // Order here is Alipay, WeChat, card, hxpass; showChargeOrder takes the first checked box in
    // this order. listFilteringNull drops null entries from the list.
    target.cbs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbs'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cbWeixin, "field 'cbs'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cbCard, "field 'cbs'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cbHxpass, "field 'cbs'", CheckBox.class));
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHxpass = null;
    target.llWeixin = null;
    target.llAlipay = null;
    target.llCard = null;
    target.toolbar = null;
    target.tv_count = null;
    target.tv_fee = null;
    target.btnCharge = null;
    target.tv_charge_card = null;
    target.tv_charge_hxpass = null;
    target.tv_charge_weixin = null;
    target.tv_charge_alipay = null;
    target.tv_charge_info = null;
    target.cbs = null;

    // Removing the listeners stops late taps from reaching an activity whose view fields are now
    // null.
    hxpassView.setOnClickListener(null);
    hxpassView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
