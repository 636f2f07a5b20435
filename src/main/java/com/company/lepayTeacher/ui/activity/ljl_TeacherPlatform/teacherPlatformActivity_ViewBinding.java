/*
 * Binds the three buttons of a teacherPlatformActivity so that each click is forwarded, debounced,
 * to its onViewClicked. Unbind detaches the listeners and can run only once.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class teacherPlatformActivity_ViewBinding implements Unbinder {
  private teacherPlatformActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the activity gets no field for
   * them.
   */
  private View button1View;

  private View button2View;

  private View button3View;

  public teacherPlatformActivity_ViewBinding(final teacherPlatformActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, before any later button is bound.
    view = Utils.findRequiredView(source, R.id.teacherplatform_button1, "method 'onViewClicked'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_button2, "method 'onViewClicked'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherplatform_button3, "method 'onViewClicked'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    teacherPlatformActivity target = this.target;
    // Null means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners hold the constructor's target parameter, so clearing this.target alone would
    // not stop clicks from reaching the activity.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
  }
}
