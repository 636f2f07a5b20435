/*
 * Wires the order screen's layout to teacherScoreOrderActivity. It assigns twelve view fields and
 * attaches click listeners to five views, all forwarding to target.onViewClicked, which tells them
 * apart by id. It keeps its own references to the clickable views so that unbind can detach their
 * listeners after nulling the activity's fields.
 */
package com.company.lepayTeacher.ui.activity.teacherScore;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherScoreOrderActivity_ViewBinding implements Unbinder {
  private teacherScoreOrderActivity target;

  /**
   * These references exist only for unbind; reduceNumView and addNumView have no matching field on
   * the activity.
   */
  private View alipayView;

  private View wechatpayView;

  private View submitView;

  private View reduceNumView;

  private View addNumView;

  /**
   * Each lookup throws if its id is missing from the layout or has the wrong type, so every view
   * here must exist in teacherscore_order_layout's inflated hierarchy.
   */
  public teacherScoreOrderActivity_ViewBinding(final teacherScoreOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.teacherscore_order_img = Utils.findRequiredViewAsType(source, R.id.teacherscore_order_img, "field 'teacherscore_order_img'", ImageView.class);
    target.teacherscorehome_name = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_name, "field 'teacherscorehome_name'", TextView.class);
    target.teacherscorehome_num = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_num, "field 'teacherscorehome_num'", TextView.class);
    target.teacherscore_order_num = Utils.findRequiredViewAsType(source, R.id.teacherscore_order_num, "field 'teacherscore_order_num'", TextView.class);
    target.teacherscorehome_cost = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_cost, "field 'teacherscorehome_cost'", TextView.class);
    target.teacherscorehome_hcbcost = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_hcbcost, "field 'teacherscorehome_hcbcost'", TextView.class);
    // The view is both stored in a field and given a listener, so it is found once, cast
    // separately, and described both ways for error messages.
    view = Utils.findRequiredView(source, R.id.teacherscorehome_alipay, "field 'teacherscorehome_alipay' and method 'onViewClicked'");
    target.teacherscorehome_alipay = Utils.castView(view, R.id.teacherscorehome_alipay, "field 'teacherscorehome_alipay'", LinearLayout.class);
    alipayView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset has run
    // on the main thread, which limits duplicate submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teacherscorehome_cbAlipay = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_cbAlipay, "field 'teacherscorehome_cbAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.teacherscorehome_wechatpay, "field 'teacherscorehome_wechatpay' and method 'onViewClicked'");
    target.teacherscorehome_wechatpay = Utils.castView(view, R.id.teacherscorehome_wechatpay, "field 'teacherscorehome_wechatpay'", LinearLayout.class);
    wechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teacherscorehome_cbWeixin = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_cbWeixin, "field 'teacherscorehome_cbWeixin'", CheckBox.class);
    target.teacherscorehome_paytype_layout = Utils.findRequiredViewAsType(source, R.id.teacherscorehome_paytype_layout, "field 'teacherscorehome_paytype_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teacherscore_order_submit, "field 'teacherscore_order_submit' and method 'onViewClicked'");
    target.teacherscore_order_submit = Utils.castView(view, R.id.teacherscore_order_submit, "field 'teacherscore_order_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quantity buttons are bound for clicks only, and changeNum reads the count from
    // teacherscore_order_num instead.
    view = Utils.findRequiredView(source, R.id.teacherscore_order_reducenum, "method 'onViewClicked'");
    reduceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherscore_order_addnum, "method 'onViewClicked'");
    addNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fields are nulled first and then all five listeners are removed. The listeners capture target
   * through the final constructor parameter, so removing them releases the activity.
   */
  @Override
  public void unbind() {
    teacherScoreOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherscore_order_img = null;
    target.teacherscorehome_name = null;
    target.teacherscorehome_num = null;
    target.teacherscore_order_num = null;
    target.teacherscorehome_cost = null;
    target.teacherscorehome_hcbcost = null;
    target.teacherscorehome_alipay = null;
    target.teacherscorehome_cbAlipay = null;
    target.teacherscorehome_wechatpay = null;
    target.teacherscorehome_cbWeixin = null;
    target.teacherscorehome_paytype_layout = null;
    target.teacherscore_order_submit = null;

    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatpayView.setOnClickListener(null);
    wechatpayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    reduceNumView.setOnClickListener(null);
    reduceNumView = null;
    addNumView.setOnClickListener(null);
    addNumView = null;
  }
}
