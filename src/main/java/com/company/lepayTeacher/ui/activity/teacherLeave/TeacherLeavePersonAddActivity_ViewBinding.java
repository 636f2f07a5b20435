/*
 * Connects TeacherLeavePersonAddActivity to its layout: the constructor looks up each required
 * view by id and assigns it to the activity's fields. It also routes clicks on the add-approver,
 * delete and next views into onViewClicked, which tells them apart by view id. unbind undoes both
 * steps, clearing the fields and detaching the three click listeners.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherLeavePersonAddActivity_ViewBinding implements Unbinder {
  private TeacherLeavePersonAddActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The delete and next
   * views have no field on the activity to reach them through.
   */
  private View addApproverView;

  private View deleteView;

  private View nextView;

  public TeacherLeavePersonAddActivity_ViewBinding(final TeacherLeavePersonAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is missing or the view is of
    // another type.
    target.recyclerViewDesignation = Utils.findRequiredViewAsType(source, R.id.recycler_view_designation, "field 'recyclerViewDesignation'", RecyclerView.class);
    target.iamgeBg = Utils.findRequiredViewAsType(source, R.id.iamge_bg, "field 'iamgeBg'", CircleImageView.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'textHead'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.leaveAvatar = Utils.findRequiredViewAsType(source, R.id.leave_avatar, "field 'leaveAvatar'", FrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.layoutApprover = Utils.findRequiredViewAsType(source, R.id.layout_approver, "field 'layoutApprover'", RelativeLayout.class);
    target.layoutLocalExamine = Utils.findRequiredViewAsType(source, R.id.layout_local_examine, "field 'layoutLocalExamine'", LinearLayout.class);
    // This view is both a bound field and a click target, so it is found first and then cast, and
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_add_approver, "field 'ivAddApprover' and method 'onViewClicked'");
    target.ivAddApprover = Utils.castView(view, R.id.iv_add_approver, "field 'ivAddApprover'", ImageView.class);
    addApproverView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on Next does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound only for clicks; the activity has no field for the delete view.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Next view is also bound only for clicks, and its taps reach the submit branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherLeavePersonAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDesignation = null;
    target.iamgeBg = null;
    target.textHead = null;
    target.imageHead = null;
    target.leaveAvatar = null;
    target.tvContactName = null;
    target.layoutApprover = null;
    target.layoutLocalExamine = null;
    target.ivAddApprover = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    addApproverView.setOnClickListener(null);
    addApproverView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
