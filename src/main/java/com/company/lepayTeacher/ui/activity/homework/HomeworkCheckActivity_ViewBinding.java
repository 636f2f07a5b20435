/*
 * Connects HomeworkCheckActivity's view fields to the layout and sends clicks on the three preset
 * text views and the submit button to onViewClicked. Each clickable view is kept in its own field
 * so that unbind can remove its listener later. Construction fails when a required view is missing
 * or has the wrong type.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class HomeworkCheckActivity_ViewBinding implements Unbinder {
  private HomeworkCheckActivity target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the three views below.
   */
  private View info1View;

  private View info2View;

  private View info3View;

  private View submitView;

  public HomeworkCheckActivity_ViewBinding(HomeworkCheckActivity target, View source) {
    this.target = target;

    target.homework_check_content = Utils.findRequiredViewAsType(source, R.id.homework_check_content, "field 'homework_check_content'", EditText.class);
    target.homework_check_count = Utils.findRequiredViewAsType(source, R.id.homework_check_count, "field 'homework_check_count'", TextView.class);
    // One View variable is reused for each clickable lookup in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.homework_check_info1, "field 'homework_check_info1' and method 'onViewClicked'");
    target.homework_check_info1 = Utils.castView(view, R.id.homework_check_info1, "field 'homework_check_info1'", TextView.class);
    info1View = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_check_info2, "field 'homework_check_info2' and method 'onViewClicked'");
    target.homework_check_info2 = Utils.castView(view, R.id.homework_check_info2, "field 'homework_check_info2'", TextView.class);
    info2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_check_info3, "field 'homework_check_info3' and method 'onViewClicked'");
    target.homework_check_info3 = Utils.castView(view, R.id.homework_check_info3, "field 'homework_check_info3'", TextView.class);
    info3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.homework_check_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws. It then nulls each field and removes each
   * listener, so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    HomeworkCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homework_check_content = null;
    target.homework_check_count = null;
    target.homework_check_info1 = null;
    target.homework_check_info2 = null;
    target.homework_check_info3 = null;

    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
    info3View.setOnClickListener(null);
    info3View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
