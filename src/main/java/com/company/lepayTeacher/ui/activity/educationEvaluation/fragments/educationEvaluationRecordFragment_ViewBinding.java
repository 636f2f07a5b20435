/*
 * Connects the fragment's annotated view fields to views found by id under the source view, and
 * sends taps on the grade, class and date areas to the fragment's onViewClicked. The constructor
 * does all the binding at once, and unbind reverses it. unbind may run only once per instance,
 * because the cleared target is used to detect a second call.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.panellist.PanelListLayout;

public class educationEvaluationRecordFragment_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind; null means the bindings are cleared.
   */
  private educationEvaluationRecordFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View gradeView;

  private View classView;

  private View dateView;

  public educationEvaluationRecordFragment_ViewBinding(
      final educationEvaluationRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name goes into that message.
    target.educationevaluationrecord_datetext = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_datetext, "field 'educationevaluationrecord_datetext'", TextView.class);
    target.educationevaluationrecord_chooselayout = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_chooselayout, "field 'educationevaluationrecord_chooselayout'", RelativeLayout.class);
    target.educationevaluationrecord_gradetext = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_gradetext, "field 'educationevaluationrecord_gradetext'", TextView.class);
    target.educationevaluationrecord_gradearrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_gradearrow, "field 'educationevaluationrecord_gradearrow'", ImageView.class);
    target.educationevaluationrecord_classtext = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_classtext, "field 'educationevaluationrecord_classtext'", TextView.class);
    target.educationevaluationrecord_classarrow = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_classarrow, "field 'educationevaluationrecord_classarrow'", ImageView.class);
    target.educationevaluationrecord_empty = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_empty, "field 'educationevaluationrecord_empty'", EmptyLayout.class);
    target.educationevaluationrecord_pl_root = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_pl_root, "field 'educationevaluationrecord_pl_root'", PanelListLayout.class);
    target.educationevaluationrecord_lv_content = Utils.findRequiredViewAsType(source, R.id.educationevaluationrecord_lv_content, "field 'educationevaluationrecord_lv_content'", ListView.class);
    // Clickable areas need no field in the fragment; the quoted method name only labels a lookup
    // failure.
    view = Utils.findRequiredView(source, R.id.educationevaluationrecord_grade, "method 'onViewClicked'");
    gradeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens a dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, which tells the areas apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationevaluationrecord_class, "method 'onViewClicked'");
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationevaluationrecord_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    educationEvaluationRecordFragment target = this.target;
    // A second unbind reaches this throw, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above works even while the rest of the cleanup
    // runs.
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view hierarchy.
    target.educationevaluationrecord_datetext = null;
    target.educationevaluationrecord_chooselayout = null;
    target.educationevaluationrecord_gradetext = null;
    target.educationevaluationrecord_gradearrow = null;
    target.educationevaluationrecord_classtext = null;
    target.educationevaluationrecord_classarrow = null;
    target.educationevaluationrecord_empty = null;
    target.educationevaluationrecord_pl_root = null;
    target.educationevaluationrecord_lv_content = null;

    // The listeners capture the target, so they are removed before the views are dropped.
    gradeView.setOnClickListener(null);
    gradeView = null;
    classView.setOnClickListener(null);
    classView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
