/*
 * Connects classEvaluationHomeActivity to its layout. The constructor finds each view under source
 * by id, casts it, stores it in the activity's matching field, and sends clicks on the type
 * toggle, status text and date chooser to onViewClicked. It keeps those three clickable views so
 * that unbind can detach their listeners. unbind clears every field and may run only once.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class classEvaluationHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private classEvaluationHomeActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View typeCheckboxView;

  private View dateChooseView;

  private View classStatusView;

  public classEvaluationHomeActivity_ViewBinding(final classEvaluationHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.classevaluation_list = Utils.findRequiredViewAsType(source, R.id.classevaluation_list, "field 'classevaluation_list'", RecyclerView.class);
    target.classevaluation_screentitle_radiogroup = Utils.findRequiredViewAsType(source, R.id.classevaluation_screentitle_radiogroup, "field 'classevaluation_screentitle_radiogroup'", RadioGroup.class);
    target.classevaluation_dateswitch_day = Utils.findRequiredViewAsType(source, R.id.classevaluation_dateswitch_day, "field 'classevaluation_dateswitch_day'", RadioButton.class);
    target.classevaluation_dateswitch_week = Utils.findRequiredViewAsType(source, R.id.classevaluation_dateswitch_week, "field 'classevaluation_dateswitch_week'", RadioButton.class);
    target.classevaluation_dateswitch_month = Utils.findRequiredViewAsType(source, R.id.classevaluation_dateswitch_month, "field 'classevaluation_dateswitch_month'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.classevaluation_typecheckbox, "field 'classevaluation_typecheckbox' and method 'onViewClicked'");
    target.classevaluation_typecheckbox = Utils.castView(view, R.id.classevaluation_typecheckbox, "field 'classevaluation_typecheckbox'", TextView.class);
    typeCheckboxView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not flip the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classevaluation_class_status, "field 'classevaluation_class_status' and method 'onViewClicked'");
    target.classevaluation_class_status = Utils.castView(view, R.id.classevaluation_class_status, "field 'classevaluation_class_status'", TextView.class);
    classStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classevaluation_class_datetext = Utils.findRequiredViewAsType(source, R.id.classevaluation_class_datetext, "field 'classevaluation_class_datetext'", TextView.class);
    target.classevaluation_class_status_layout = Utils.findRequiredViewAsType(source, R.id.classevaluation_class_status_layout, "field 'classevaluation_class_status_layout'", RelativeLayout.class);
    target.classevaluation_score_info = Utils.findRequiredViewAsType(source, R.id.classevaluation_score_info, "field 'classevaluation_score_info'", TextView.class);
    target.classevaluation_emptylayout = Utils.findRequiredViewAsType(source, R.id.classevaluation_emptylayout, "field 'classevaluation_emptylayout'", EmptyLayout.class);
    target.classevaluation_list_nodata_layout = Utils.findRequiredViewAsType(source, R.id.classevaluation_list_nodata_layout, "field 'classevaluation_list_nodata_layout'", ImageView.class);
    // The date chooser is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.classevaluation_date_choose, "method 'onViewClicked'");
    dateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    classEvaluationHomeActivity target = this.target;
    // A second call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classevaluation_list = null;
    target.classevaluation_screentitle_radiogroup = null;
    target.classevaluation_dateswitch_day = null;
    target.classevaluation_dateswitch_week = null;
    target.classevaluation_dateswitch_month = null;
    target.classevaluation_typecheckbox = null;
    target.classevaluation_class_status = null;
    target.classevaluation_class_datetext = null;
    target.classevaluation_class_status_layout = null;
    target.classevaluation_score_info = null;
    target.classevaluation_emptylayout = null;
    target.classevaluation_list_nodata_layout = null;

    // Removing the listeners drops their reference to the activity, whose fields were cleared
    // above.
    typeCheckboxView.setOnClickListener(null);
    typeCheckboxView = null;
    classStatusView.setOnClickListener(null);
    classStatusView = null;
    dateChooseView.setOnClickListener(null);
    dateChooseView = null;
  }
}
