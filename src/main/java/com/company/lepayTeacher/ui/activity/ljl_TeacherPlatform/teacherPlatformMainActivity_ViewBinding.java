/*
 * Connects teacherPlatformMainActivity to its layout for ButterKnife. The constructor looks up
 * each bound view by id inside the source view and stores it in the activity's field. For
 * clickable views it also installs a debouncing click listener that forwards to onViewClicked.
 * unbind reverses this work and may be called only once. The screen-back, clear and submit views
 * only carry the click handler and have no field on the activity.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

/**
 * Holds the activity and each clicked view so that unbind can detach them later.
 */
public class teacherPlatformMainActivity_ViewBinding implements Unbinder {
  private teacherPlatformMainActivity target;

  /**
   * Each clickable view is kept here, apart from the activity field, because unbind clears the
   * activity fields and still needs the views to remove their listeners.
   */
  private View typeView;

  private View nameView;

  private View statusView;

  private View dateView;

  private View addView;

  private View screenbackView;

  private View clearView;

  private View submitView;

  /**
   * Every lookup is required, so an id that is missing from the inflated layout fails at bind time
   * instead of leaving a null field.
   */
  public teacherPlatformMainActivity_ViewBinding(final teacherPlatformMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. The quoted text names the field in the
    // failure message.
    target.teacherplatform_main_drawerLayout = Utils.findRequiredViewAsType(source, R.id.teacherplatform_main_drawerLayout, "field 'teacherplatform_main_drawerLayout'", DrawerLayout.class);
    target.teacherplatform_main_viewpager = Utils.findRequiredViewAsType(source, R.id.teacherplatform_main_viewpager, "field 'teacherplatform_main_viewpager'", NoScrollViewPager.class);
    target.teacherplatform_main_emptylayout = Utils.findRequiredViewAsType(source, R.id.teacherplatform_main_emptylayout, "field 'teacherplatform_main_emptylayout'", EmptyLayout.class);
    // findRequiredView is used where the view also gets a click listener, so the untyped view can
    // be kept before castView assigns the typed field.
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_type, "field 'teacherplatform_main_type' and method 'onViewClicked'");
    target.teacherplatform_main_type = Utils.castView(view, R.id.teacherplatform_main_type, "field 'teacherplatform_main_type'", TextView.class);
    typeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_add, "field 'teacherplatform_main_add' and method 'onViewClicked'");
    target.teacherplatform_main_add = Utils.castView(view, R.id.teacherplatform_main_add, "field 'teacherplatform_main_add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Screen-back, clear and submit have no activity field, so only the listener is bound.
    view = Utils.findRequiredView(source, R.id.teacherplatform_main_screenback, "method 'onViewClicked'");
    screenbackView = view;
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
    // The target is read and cleared first, so a second unbind finds null and throws.
    teacherPlatformMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views after unbinding.
    target.teacherplatform_main_drawerLayout = null;
    target.teacherplatform_main_viewpager = null;
    target.teacherplatform_main_emptylayout = null;
    target.teacherplatform_main_type = null;
    target.teacherplatform_main_name = null;
    target.teacherplatform_main_status = null;
    target.teacherplatform_main_date = null;
    target.teacherplatform_main_add = null;

    // Listeners are removed because each one refers to the activity through target.
    typeView.setOnClickListener(null);
    typeView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    addView.setOnClickListener(null);
    addView = null;
    screenbackView.setOnClickListener(null);
    screenbackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
