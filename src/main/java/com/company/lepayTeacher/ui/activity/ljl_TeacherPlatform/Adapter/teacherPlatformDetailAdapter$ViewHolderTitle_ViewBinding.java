/*
 * A ButterKnife binder for the list header holder. The constructor finds seven views in the header
 * row, a MyRecyclerView plus six TextViews, and writes them into the holder's public fields.
 * unbind sets each of them back to null. Because the holder fields are public, code outside the
 * adapter can fill them once this binding has run.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;

public class teacherPlatformDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private teacherPlatformDetailAdapter.ViewHolderTitle target;

  public teacherPlatformDetailAdapter$ViewHolderTitle_ViewBinding(teacherPlatformDetailAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    // The process list is checked against MyRecyclerView, so a layout that declares a plain
    // RecyclerView for this id makes the lookup throw.
    target.teacherplatform_detail_process = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_process, "field 'teacherplatform_detail_process'", MyRecyclerView.class);
    target.teacherplatform_detail_processtext = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_processtext, "field 'teacherplatform_detail_processtext'", TextView.class);
    target.teacherplatform_detail_type = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_type, "field 'teacherplatform_detail_type'", TextView.class);
    target.teacherplatform_detail_name = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_name, "field 'teacherplatform_detail_name'", TextView.class);
    target.teacherplatform_detail_date = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_date, "field 'teacherplatform_detail_date'", TextView.class);
    target.teacherplatform_detail_leveltype = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_leveltype, "field 'teacherplatform_detail_leveltype'", TextView.class);
    target.teacherplatform_detail_level = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detail_level, "field 'teacherplatform_detail_level'", TextView.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailAdapter.ViewHolderTitle target = this.target;
    // The guard makes unbind single-use: the first call clears target and every field, and any
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields set in the constructor are released here, so the holder keeps no references
    // to the row's views after unbinding.
    target.teacherplatform_detail_process = null;
    target.teacherplatform_detail_processtext = null;
    target.teacherplatform_detail_type = null;
    target.teacherplatform_detail_name = null;
    target.teacherplatform_detail_date = null;
    target.teacherplatform_detail_leveltype = null;
    target.teacherplatform_detail_level = null;
  }
}
