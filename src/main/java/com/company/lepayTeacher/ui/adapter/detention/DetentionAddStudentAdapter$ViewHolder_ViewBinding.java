/*
 * Binds a student row holder's portrait and name fields to views in the row, and clears them again
 * on unbind. Unbind works once; a second call throws because the target is already gone.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DetentionAddStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetentionAddStudentAdapter.ViewHolder target;

  public DetentionAddStudentAdapter$ViewHolder_ViewBinding(DetentionAddStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, this throws, and the message names the
    // field.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DetentionAddStudentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
  }
}
