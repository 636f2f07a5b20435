/*
 * Connects the seven text views of teacherPlatformApplyListAdapter.ViewHolderEdittext to a row
 * view and releases them on unbind: the number, title, date and status, plus the check, withdraw
 * and delete buttons. Each lookup requires the id to exist in the row layout as a TextView, and
 * unbind throws if the bindings were already cleared.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformApplyListAdapter$ViewHolderEdittext_ViewBinding implements Unbinder {
  private teacherPlatformApplyListAdapter.ViewHolderEdittext target;

  public teacherPlatformApplyListAdapter$ViewHolderEdittext_ViewBinding(teacherPlatformApplyListAdapter.ViewHolderEdittext target, View source
) {
    this.target = target;

    // Each assignment writes straight into the holder's package-visible field, so those fields
    // cannot be made private without breaking this class.
    target.teacherplatform_applyitem_id = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_id, "field 'teacherplatform_applyitem_id'", TextView.class);
    target.teacherplatform_applyitem_title = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_title, "field 'teacherplatform_applyitem_title'", TextView.class);
    target.teacherplatform_applyitem_date = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_date, "field 'teacherplatform_applyitem_date'", TextView.class);
    target.teacherplatform_applyitem_status = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_status, "field 'teacherplatform_applyitem_status'", TextView.class);
    target.teacherplatform_applyitem_check = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_check, "field 'teacherplatform_applyitem_check'", TextView.class);
    target.teacherplatform_applyitem_withdraw = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_withdraw, "field 'teacherplatform_applyitem_withdraw'", TextView.class);
    target.teacherplatform_applyitem_delete = Utils.findRequiredViewAsType(source, R.id.teacherplatform_applyitem_delete, "field 'teacherplatform_applyitem_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    teacherPlatformApplyListAdapter.ViewHolderEdittext target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at once instead of touching
    // the holder again.
    this.target = null;

    target.teacherplatform_applyitem_id = null;
    target.teacherplatform_applyitem_title = null;
    target.teacherplatform_applyitem_date = null;
    target.teacherplatform_applyitem_status = null;
    target.teacherplatform_applyitem_check = null;
    target.teacherplatform_applyitem_withdraw = null;
    target.teacherplatform_applyitem_delete = null;
  }
}
