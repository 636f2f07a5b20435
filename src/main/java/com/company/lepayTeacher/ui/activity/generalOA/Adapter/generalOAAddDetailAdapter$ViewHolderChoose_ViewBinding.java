/*
 * Finds the question title TextView and the option RecyclerView of a ViewHolderChoose in its item
 * view and stores them in the holder's fields. unbind later sets both fields back to null.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class generalOAAddDetailAdapter$ViewHolderChoose_ViewBinding implements Unbinder {
  private generalOAAddDetailAdapter.ViewHolderChoose target;

  public generalOAAddDetailAdapter$ViewHolderChoose_ViewBinding(
      generalOAAddDetailAdapter.ViewHolderChoose target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this ID or the view is of another
    // class. The quoted field name goes into that error message.
    target.questionnaire_detail_choose_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_title, "field 'questionnaire_detail_choose_title'", TextView.class);
    target.questionnaire_detail_choose_list = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_list, "field 'questionnaire_detail_choose_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    generalOAAddDetailAdapter.ViewHolderChoose target = this.target;
    // Because target is nulled on the first call, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_choose_title = null;
    target.questionnaire_detail_choose_list = null;
  }
}
