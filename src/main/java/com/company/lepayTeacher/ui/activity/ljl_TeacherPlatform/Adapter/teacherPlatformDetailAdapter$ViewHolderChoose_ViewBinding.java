/*
 * A ButterKnife binder for the choice-question row holder. The constructor finds the title
 * TextView and the options RecyclerView in the row view and stores them in the holder's fields.
 * unbind sets those fields back to null.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformDetailAdapter$ViewHolderChoose_ViewBinding implements Unbinder {
  private teacherPlatformDetailAdapter.ViewHolderChoose target;

  public teacherPlatformDetailAdapter$ViewHolderChoose_ViewBinding(teacherPlatformDetailAdapter.ViewHolderChoose target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view has another
    // type, so the row layout must contain both views.
    target.questionnaire_detail_choose_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_title, "field 'questionnaire_detail_choose_title'", TextView.class);
    target.questionnaire_detail_choose_list = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_choose_list, "field 'questionnaire_detail_choose_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailAdapter.ViewHolderChoose target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_choose_title = null;
    target.questionnaire_detail_choose_list = null;
  }
}
