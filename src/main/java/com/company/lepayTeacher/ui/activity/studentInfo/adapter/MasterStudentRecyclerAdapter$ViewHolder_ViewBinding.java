/*
 * Looks up a list row's status text, name text and round portrait by id and stores them in the
 * view holder's fields; unbind nulls those fields and may run only once.
 */
package com.company.lepayTeacher.ui.activity.studentInfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterStudentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterStudentRecyclerAdapter.ViewHolder target;

  public MasterStudentRecyclerAdapter$ViewHolder_ViewBinding(MasterStudentRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view has another type, naming the
    // field in the message.
    target.item_student_inResidence = Utils.findRequiredViewAsType(source, R.id.item_student_inResidence, "field 'item_student_inResidence'", TextView.class);
    target.item_student_name = Utils.findRequiredViewAsType(source, R.id.item_student_name, "field 'item_student_name'", TextView.class);
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.item_student_header, "field 'itemHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MasterStudentRecyclerAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_student_inResidence = null;
    target.item_student_name = null;
    target.itemHeader = null;
  }
}
