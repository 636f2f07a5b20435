/*
 * Binds PhonePwdVerificationActivity's password field, visibility checkbox and submit-button
 * handler to views in a given root view, and releases them on unbind. The activity sets the
 * checkbox listener itself, so only the button gets a listener here, which forwards debounced
 * clicks to onNext.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PhonePwdVerificationActivity_ViewBinding implements Unbinder {
  private PhonePwdVerificationActivity target;

  private View viewBtnLogin;

  public PhonePwdVerificationActivity_ViewBinding(final PhonePwdVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onNext'");
    // Held so unbind can detach the listener; the activity keeps no field for this button.
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhonePwdVerificationActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwdNew = null;
    target.checkbox2 = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
