/*
 * Looks up a RecyclerView and an EmptyLayout under the source view and stores them on a
 * teacherPlatformDetailActivity. Unbind nulls both fields and refuses a second call.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class teacherPlatformDetailActivity_ViewBinding implements Unbinder {
  private teacherPlatformDetailActivity target;

  public teacherPlatformDetailActivity_ViewBinding(teacherPlatformDetailActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or the view found is not of the
    // requested type.
    target.teacherplatform_detailactivity_list = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detailactivity_list, "field 'teacherplatform_detailactivity_list'", RecyclerView.class);
    target.teacherplatform_detailactivity_emptylayout = Utils.findRequiredViewAsType(source, R.id.teacherplatform_detailactivity_emptylayout, "field 'teacherplatform_detailactivity_emptylayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    teacherPlatformDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity sees null for both views, so it must not use them past unbind.
    target.teacherplatform_detailactivity_list = null;
    target.teacherplatform_detailactivity_emptylayout = null;
  }
}
