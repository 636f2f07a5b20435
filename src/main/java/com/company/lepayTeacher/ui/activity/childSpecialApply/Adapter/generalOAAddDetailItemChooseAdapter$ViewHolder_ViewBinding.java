/*
 * Binds the option text view and its clickable surrounding layout of one questionnaire option row
 * to a generalOAAddDetailItemChooseAdapter.ViewHolder, and nulls both on unbind; unbinding twice
 * throws.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailItemChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private generalOAAddDetailItemChooseAdapter.ViewHolder target;

  public generalOAAddDetailItemChooseAdapter$ViewHolder_ViewBinding(
      generalOAAddDetailItemChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The option is bound as a plain TextView; its checked look comes from setSelected in the
    // adapter.
    target.questionnairedetailitemchooseadapter_item_checkbox = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_checkbox, "field 'questionnairedetailitemchooseadapter_item_checkbox'", TextView.class);
    target.questionnairedetailitemchooseadapter_chooselayout = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_chooselayout, "field 'questionnairedetailitemchooseadapter_chooselayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailItemChooseAdapter.ViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.questionnairedetailitemchooseadapter_item_checkbox = null;
    target.questionnairedetailitemchooseadapter_chooselayout = null;
  }
}
