/*
 * Connects StudentInfoActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it and assigns it to the activity, then
 * routes clicks on layout_head through a debouncing listener to OnHeadClick. unbind reverses this
 * by nulling the fields and detaching the listener.
 */
package com.company.lepayTeacher.ui.activity.studentInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private StudentInfoActivity target;

  private View layoutHead;

  public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.info_class_name_tx = Utils.findRequiredViewAsType(source, R.id.info_class_name_tx, "field 'info_class_name_tx'", TextView.class);
    target.info_grade_tx = Utils.findRequiredViewAsType(source, R.id.info_grade_tx, "field 'info_grade_tx'", TextView.class);
    target.info_academic_stage_tx = Utils.findRequiredViewAsType(source, R.id.info_academic_stage_tx, "field 'info_academic_stage_tx'", TextView.class);
    target.info_reading_form_tx = Utils.findRequiredViewAsType(source, R.id.info_reading_form_tx, "field 'info_reading_form_tx'", TextView.class);
    target.info_student_name_tx = Utils.findRequiredViewAsType(source, R.id.info_student_name_tx, "field 'info_student_name_tx'", TextView.class);
    View view;
    // The click target is the layout_head container rather than imageHead itself; it is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'OnHeadClick'");
    layoutHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHeadClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.info_class_name_tx = null;
    target.info_grade_tx = null;
    target.info_academic_stage_tx = null;
    target.info_reading_form_tx = null;
    target.info_student_name_tx = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    layoutHead.setOnClickListener(null);
    layoutHead = null;
  }
}
