/*
 * Built with the activity and its root view, the binding fills the activity's view fields and
 * attaches a click handler to btnNext. unbind reverses both and can be called only once.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Binds the card holder, school and toolbar views, and routes the next button to OnNext.
 */
public class RegisterDetailConfirmActivity_ViewBinding implements Unbinder {
  private RegisterDetailConfirmActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after target.btnNext has
   * been set to null.
   */
  private View viewBtnNext;

  public RegisterDetailConfirmActivity_ViewBinding(final RegisterDetailConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_student_id = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tv_student_id'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.ll_student_id = Utils.findRequiredViewAsType(source, R.id.ll_student_id, "field 'll_student_id'", LinearLayout.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.ll_teacher_no = Utils.findRequiredViewAsType(source, R.id.ll_teacher_no, "field 'll_teacher_no'", LinearLayout.class);
    target.tv_teacher_no = Utils.findRequiredViewAsType(source, R.id.tv_teacher_no, "field 'tv_teacher_no'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.iv_school_logo = Utils.findRequiredViewAsType(source, R.id.iv_school_logo, "field 'iv_school_logo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btnNext is looked up once as a plain View so it can serve both the field and the click
    // method. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'OnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener ignores repeated taps that come right after one another, so a
    // quick double tap calls OnNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnNext();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterDetailConfirmActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_student_id = null;
    target.tv_class = null;
    target.ll_student_id = null;
    target.ll_class = null;
    target.ll_teacher_no = null;
    target.tv_teacher_no = null;
    target.tv_school_name = null;
    target.iv_school_logo = null;
    target.toolbar = null;
    target.btnNext = null;

    // The listener holds the activity through target, so it is removed from the view before the
    // reference is dropped.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
