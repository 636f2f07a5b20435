/*
 * Connects RegisterActivity's fields and click handlers to the inflated layout, and unbind undoes
 * this. btnCode and tv_register_accept each need a field and a listener, so each is found once
 * with findRequiredView and then cast. btnNext gets only a listener. The three clicked views are
 * kept here so unbind can remove their listeners after it nulls the activity's fields. Every
 * lookup is required, so a layout that lacks any of these ids fails in the constructor.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtnNext;

  private View viewBtnCode;

  private View viewTvRegisterAccept;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so the error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'sendCode'");
    // castView throws if the found view is not a Button, and names the field in the error.
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is a second guard against repeat taps, on top of the ClickThrottle check inside
        // sendCode.
        target.sendCode();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.etPwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_accept, "field 'tv_register_accept' and method 'onUrl'");
    target.tv_register_accept = Utils.castView(view, R.id.tv_register_accept, "field 'tv_register_accept'", TextView.class);
    viewTvRegisterAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onUrl receives the clicked view, which matches its View parameter.
        target.onUrl(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkboxPrivacy = Utils.findRequiredViewAsType(source, R.id.checkboxPrivacy, "field 'checkboxPrivacy'", CheckBox.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearlayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearlayout3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearlayout4, "field 'linearLayout4'", LinearLayout.class);
    // btnNext has no field in the activity, so only this object holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.tv_register_accept = null;
    target.checkbox = null;
    target.checkbox2 = null;
    target.checkboxPrivacy = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;

    // The saved views are needed here because the activity's fields were nulled above, and btnNext
    // never had a field.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewTvRegisterAccept.setOnClickListener(null);
    viewTvRegisterAccept = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
