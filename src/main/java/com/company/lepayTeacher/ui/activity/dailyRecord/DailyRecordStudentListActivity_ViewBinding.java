/*
 * Connects DailyRecordStudentListActivity's annotated fields to views in its layout and sends
 * clicks on the date and batch labels to its onClick method; unbind undoes all of it.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class DailyRecordStudentListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  private DailyRecordStudentListActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View screenclassView;

  private View batchView;

  public DailyRecordStudentListActivity_ViewBinding(final DailyRecordStudentListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.screenclass_text, "field 'screenclass_text' and method 'onClick'");
    target.screenclass_text = Utils.castView(view, R.id.screenclass_text, "field 'screenclass_text'", TextView.class);
    screenclassView = view;
    // This listener ignores a click that follows another too quickly, so a double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_text, "field 'batch_text' and method 'onClick'");
    target.batch_text = Utils.castView(view, R.id.batch_text, "field 'batch_text'", TextView.class);
    batchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daily_top_toolbar = Utils.findRequiredViewAsType(source, R.id.daily_top_toolbar, "field 'daily_top_toolbar'", RelativeLayout.class);
    target.daily_top_mask = Utils.findRequiredView(source, R.id.daily_top_mask, "field 'daily_top_mask'");
  }

  @Override
  public void unbind() {
    DailyRecordStudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields this binding set before the base binding clears its own.
    target.screenclass_text = null;
    target.batch_text = null;
    target.daily_top_toolbar = null;
    target.daily_top_mask = null;

    screenclassView.setOnClickListener(null);
    screenclassView = null;
    batchView.setOnClickListener(null);
    batchView = null;

    super.unbind();
  }
}
