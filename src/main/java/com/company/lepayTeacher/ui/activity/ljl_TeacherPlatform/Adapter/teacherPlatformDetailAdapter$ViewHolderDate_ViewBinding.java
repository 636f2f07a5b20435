/*
 * A ButterKnife binder for the date-question row holder. It fills the holder's clickable layout,
 * title text and date text fields from the row view when constructed. unbind releases them by
 * setting each field to null.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformDetailAdapter$ViewHolderDate_ViewBinding implements Unbinder {
  private teacherPlatformDetailAdapter.ViewHolderDate target;

  public teacherPlatformDetailAdapter$ViewHolderDate_ViewBinding(teacherPlatformDetailAdapter.ViewHolderDate target,
      View source) {
    this.target = target;

    // Each lookup throws unless the id is present and the view has the named class, so a layout
    // change that drops or retypes a view fails at bind time, not later.
    target.addoa_approval_date_layout = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_layout, "field 'addoa_approval_date_layout'", LinearLayout.class);
    target.addoa_approval_date_title = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_title, "field 'addoa_approval_date_title'", TextView.class);
    target.addoa_approval_date_datetext = Utils.findRequiredViewAsType(source, R.id.addoa_approval_date_datetext, "field 'addoa_approval_date_datetext'", TextView.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailAdapter.ViewHolderDate target = this.target;
    // target doubles as an "already unbound" marker, so a repeated unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_approval_date_layout = null;
    target.addoa_approval_date_title = null;
    target.addoa_approval_date_datetext = null;
  }
}
