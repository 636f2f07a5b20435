/*
 * A ButterKnife binder for the free-text question row. It puts the title TextView and the
 * ExtendedEditText from the row view into the holder's fields, and unbind clears both.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.ExtendedEditText;

public class teacherPlatformDetailAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
  private teacherPlatformDetailAdapter.ViewHolderEdittext target;

  public teacherPlatformDetailAdapter$ViewHolderEdittext_ViewBinding(teacherPlatformDetailAdapter.ViewHolderEdittext target,
      View source) {
    this.target = target;

    target.questionnaire_detail_edittext_title = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_title, "field 'questionnaire_detail_edittext_title'", TextView.class);
    // The input view must be an ExtendedEditText, not a plain EditText, or this lookup throws; the
    // holder relies on its clearTextChangedListeners method.
    target.questionnaire_detail_edittext_edittext = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_edittext_edittext, "field 'questionnaire_detail_edittext_edittext'", ExtendedEditText.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailAdapter.ViewHolderEdittext target = this.target;
    // Nulling this.target before clearing the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_detail_edittext_title = null;
    target.questionnaire_detail_edittext_edittext = null;
  }
}
