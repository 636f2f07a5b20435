/*
 * Binds the title row holder's two text views, the title and the remark, from the given view, and
 * nulls them again in unbind().
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DreamDoorApplyFormListAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private DreamDoorApplyFormListAdapter.ViewHolderTitle target;

  public DreamDoorApplyFormListAdapter$ViewHolderTitle_ViewBinding(DreamDoorApplyFormListAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    // Both lookups are required: the source view must hold these ids as TextViews, or construction
    // throws.
    target.addoa_title = Utils.findRequiredViewAsType(source, R.id.addoa_title, "field 'addoa_title'", TextView.class);
    target.addoa_remark = Utils.findRequiredViewAsType(source, R.id.addoa_remark, "field 'addoa_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    DreamDoorApplyFormListAdapter.ViewHolderTitle target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoa_title = null;
    target.addoa_remark = null;
  }
}
