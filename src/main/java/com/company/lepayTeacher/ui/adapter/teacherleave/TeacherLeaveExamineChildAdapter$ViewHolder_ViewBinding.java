/*
 * Connects one approver cell to its holder: it looks up the round portrait view and the name text
 * by id, and unbind clears both fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.company.lepayTeacher.ui.adapter.teacherleave;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherLeaveExamineChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherLeaveExamineChildAdapter.ViewHolder target;

  public TeacherLeaveExamineChildAdapter$ViewHolder_ViewBinding(
      TeacherLeaveExamineChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherLeaveExamineChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
  }
}
