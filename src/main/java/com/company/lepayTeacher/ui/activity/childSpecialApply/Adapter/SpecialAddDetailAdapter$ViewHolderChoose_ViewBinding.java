/*
 * Connects a ViewHolderChoose row to its views: the constructor finds the title TextView and the
 * options RecyclerView by id in the row view and assigns them to the holder, and unbind clears
 * both fields so the holder no longer keeps them.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class SpecialAddDetailAdapter$ViewHolderChoose_ViewBinding implements Unbinder {
  private SpecialAddDetailAdapter.ViewHolderChoose target;

  public SpecialAddDetailAdapter$ViewHolderChoose_ViewBinding(SpecialAddDetailAdapter.ViewHolderChoose target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain both views.
    target.questionnaire_detail_choose_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_title, "field 'questionnaire_detail_choose_title'", TextView.class);
    target.questionnaire_detail_choose_list = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_list, "field 'questionnaire_detail_choose_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialAddDetailAdapter.ViewHolderChoose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_choose_title = null;
    target.questionnaire_detail_choose_list = null;
  }
}
