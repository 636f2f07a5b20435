/*
 * Binds the filter views of DreamDoorAddResourceListActivity by id and routes their clicks to its
 * onViewClicked, using ButterKnife's Utils and DebouncingOnClickListener. The constructor first
 * runs the base binding, then assigns the five view fields on the target and keeps a reference to
 * each of the seven clickable views. unbind reverses this: it clears the target fields and
 * detaches every click listener before delegating to the base class, and it can succeed only once.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class DreamDoorAddResourceListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DreamDoorAddResourceListActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners and drop the references.
   */
  private View typeView;
  private View nameView;
  private View statusView;
  private View dateView;
  private View screenBackView;
  private View clearView;
  private View submitView;

  public DreamDoorAddResourceListActivity_ViewBinding(DreamDoorAddResourceListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every one of these ids must exist in the content layout.
    target.teacherplatform_main_drawerLayout = Utils.findRequiredViewAsType(source, R.id.teacherplatform_main_drawerLayout, "field 'teacherplatform_main_drawerLayout'", DrawerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_type, "field 'teacherplatform_main_type' and method 'onViewClicked'");
    // castView also fails if the found view is not a TextView.
    target.teacherplatform_main_type = Utils.castView(view, R.id.teacherplatform_main_type, "field 'teacherplatform_main_type'", TextView.class);
    typeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; every filter view shares the one
    // onViewClicked handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_name, "field 'teacherplatform_main_name' and method 'onViewClicked'");
    target.teacherplatform_main_name = Utils.castView(view, R.id.teacherplatform_main_name, "field 'teacherplatform_main_name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_status, "field 'teacherplatform_main_status' and method 'onViewClicked'");
    target.teacherplatform_main_status = Utils.castView(view, R.id.teacherplatform_main_status, "field 'teacherplatform_main_status'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_date, "field 'teacherplatform_main_date' and method 'onViewClicked'");
    target.teacherplatform_main_date = Utils.castView(view, R.id.teacherplatform_main_date, "field 'teacherplatform_main_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, clear and submit views have click handlers only, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_screenback, "method 'onViewClicked'");
    screenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DreamDoorAddResourceListActivity target = this.target;
    // A second unbind throws here instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherplatform_main_drawerLayout = null;
    target.teacherplatform_main_type = null;
    target.teacherplatform_main_name = null;
    target.teacherplatform_main_status = null;
    target.teacherplatform_main_date = null;

    typeView.setOnClickListener(null);
    typeView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    screenBackView.setOnClickListener(null);
    screenBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
