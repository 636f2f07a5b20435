/*
 * Wires the views of CardManagerActivity: the constructor looks up each required view in source by
 * id, casts it to the field's declared type and stores it in the activity's field, and unbind
 * later nulls those fields. The layout holding these ids must already be in source, since every
 * lookup here is a required one.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class CardManagerActivity_ViewBinding implements Unbinder {
  private CardManagerActivity target;

  public CardManagerActivity_ViewBinding(CardManagerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tv_balance_qc = Utils.findRequiredViewAsType(source, R.id.tv_balance_qc, "field 'tv_balance_qc'", TextView.class);
    target.tvBalanceTotal = Utils.findRequiredViewAsType(source, R.id.tvBalanceTotal, "field 'tvBalanceTotal'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  public void unbind() {
    CardManagerActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBalance = null;
    target.tv_balance_qc = null;
    target.tvBalanceTotal = null;
    target.btnRecharge = null;
  }
}
