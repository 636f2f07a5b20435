/*
 * Binds PayrollDetailActivity's annotated view fields to views looked up by id in a source view,
 * and clears them again on unbind. The constructor fills every field at once. unbind nulls the
 * same set of fields and can run only once per binding.
 */
package com.company.lepayTeacher.ui.activity.payroll;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.google.android.material.appbar.AppBarLayout;

public class PayrollDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private PayrollDetailActivity target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails here
   * instead of later when the field is used.
   */
  public PayrollDetailActivity_ViewBinding(PayrollDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is only the description used in the lookup's error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", RelativeLayout.class);
    target.tvFoldName = Utils.findRequiredViewAsType(source, R.id.tv_fold_name, "field 'tvFoldName'", TextView.class);
    target.tvFoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_fold_money, "field 'tvFoldMoney'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.toolbarFold = Utils.findRequiredViewAsType(source, R.id.toolbar_fold, "field 'toolbarFold'", Toolbar.class);
    target.smoothAppBarLayout = Utils.findRequiredViewAsType(source, R.id.smooth_app_bar_layout,
        "field 'smoothAppBarLayout'", AppBarLayout.class);
    target.tvTotalAdd = Utils.findRequiredViewAsType(source, R.id.tv_total_add, "field 'tvTotalAdd'", TextView.class);
    target.recyclerAdd = Utils.findRequiredViewAsType(source, R.id.recycler_add, "field 'recyclerAdd'", RecyclerView.class);
    target.tvTotalReduce = Utils.findRequiredViewAsType(source, R.id.tv_total_reduce, "field 'tvTotalReduce'", TextView.class);
    target.recyclerReduce = Utils.findRequiredViewAsType(source, R.id.recycler_reduce, "field 'recyclerReduce'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Drops every view reference held by the activity so the views are not kept after unbinding.
   */
  @Override
  public void unbind() {
    PayrollDetailActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.layoutCard = null;
    target.tvFoldName = null;
    target.tvFoldMoney = null;
    target.layoutHead = null;
    target.toolbarFold = null;
    target.smoothAppBarLayout = null;
    target.tvTotalAdd = null;
    target.recyclerAdd = null;
    target.tvTotalReduce = null;
    target.recyclerReduce = null;
    target.tvRemark = null;
  }
}
