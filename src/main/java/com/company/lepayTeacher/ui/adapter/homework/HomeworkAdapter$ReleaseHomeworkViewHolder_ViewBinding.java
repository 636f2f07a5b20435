/*
 * Connects the homework row's subject icon, title, subject, class and container views to the view
 * holder's fields by id. Debounced container clicks go to onViewClicked, which takes no argument,
 * so the clicked view is not passed on. A missing or mistyped view throws at bind time. unbind
 * clears the fields and the listener once, and calling it again throws.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class HomeworkAdapter$ReleaseHomeworkViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.ReleaseHomeworkViewHolder target;

  /**
   * Remembers the container so that unbind can detach the listener attached in the constructor.
   */
  private View viewItemHomework;

  public HomeworkAdapter$ReleaseHomeworkViewHolder_ViewBinding(
      final HomeworkAdapter.ReleaseHomeworkViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // A single lookup provides both the view that gets the listener and, once cast, the
    // itemHomework field.
    view = Utils.findRequiredView(source, R.id.item_homework, "field 'itemHomework' and method 'onViewClicked'");
    target.itemHomework = Utils.castView(view, R.id.item_homework, "field 'itemHomework'", RelativeLayout.class);
    viewItemHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder reads the homework id from the container's tag itself, so it does not need
        // the clicked view p0.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkAdapter.ReleaseHomeworkViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvTitle = null;
    target.tvSubject = null;
    target.tvClass = null;
    target.itemHomework = null;

    viewItemHomework.setOnClickListener(null);
    viewItemHomework = null;
  }
}
