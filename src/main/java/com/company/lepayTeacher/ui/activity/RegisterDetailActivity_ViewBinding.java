/*
 * Binds RegisterDetailActivity's toolbar, its two buttons and its two four-view lists, and hooks
 * btnNext and tv_call to OnNext and OnCall. The two clicked views are kept here so unbind can
 * detach their listeners after it nulls the activity's fields. unbind throws if the bindings were
 * already cleared.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterDetailActivity_ViewBinding implements Unbinder {
  private RegisterDetailActivity target;

  private View viewBtnNext;

  private View viewTvCall;

  public RegisterDetailActivity_ViewBinding(final RegisterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'OnNext'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnNext();
      }
    });
    // tv_call has no field in the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'OnCall'");
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCall();
      }
    });
    // The id order fixes the list index: layout1 to layout4 sit at 0 to 3, matching etID1 to etID4
    // in ets, and OnNext relies on that pairing. Required lookups throw instead of returning null,
    // so the filtering leaves all four views in each list.
    target.tils = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.username_text_input_layout1, "field 'tils'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.username_text_input_layout2, "field 'tils'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.username_text_input_layout3, "field 'tils'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.username_text_input_layout4, "field 'tils'", TextInputLayout.class));
    target.ets = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.etID1, "field 'ets'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.etID2, "field 'ets'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.etID3, "field 'ets'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.etID4, "field 'ets'", EditText.class));
  }

  @Override
  public void unbind() {
    RegisterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnAdd = null;
    target.btnDel = null;
    // The lists are dropped as a whole; their views never had listeners.
    target.tils = null;
    target.ets = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
  }
}
