/*
 * Binds the checkbox text view and the choice layout of a choice row's holder by resource id, and
 * nulls both on unbind, which may run only once.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class questionnaireDetailItemChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private questionnaireDetailItemChooseAdapter.ViewHolder target;

  public questionnaireDetailItemChooseAdapter$ViewHolder_ViewBinding(
      questionnaireDetailItemChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view has another type, so the
    // row layout and the holder fields must stay in step.
    target.questionnairedetailitemchooseadapter_item_checkbox = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_item_checkbox, "field 'questionnairedetailitemchooseadapter_item_checkbox'", TextView.class);
    target.questionnairedetailitemchooseadapter_chooselayout = Utils.findRequiredViewAsType(source, R.id.questionnairedetailitemchooseadapter_chooselayout, "field 'questionnairedetailitemchooseadapter_chooselayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    questionnaireDetailItemChooseAdapter.ViewHolder target = this.target;
    // Once unbind has run the target reference is gone, so any further call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnairedetailitemchooseadapter_item_checkbox = null;
    target.questionnairedetailitemchooseadapter_chooselayout = null;
  }
}
