/*
 * A ButterKnife binder for the list footer. It stores the divider view and the submit Button in
 * the footer holder, and unbind clears them.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private teacherPlatformDetailAdapter.ViewHolderFooter target;

  public teacherPlatformDetailAdapter$ViewHolderFooter_ViewBinding(teacherPlatformDetailAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    // The divider uses findRequiredView with no type check, so any View class is accepted for this
    // id.
    target.addoa_line = Utils.findRequiredView(source, R.id.addoa_line, "field 'addoa_line'");
    target.addoa_submit = Utils.findRequiredViewAsType(source, R.id.addoa_submit, "field 'addoa_submit'", Button.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_line = null;
    target.addoa_submit = null;
  }
}
