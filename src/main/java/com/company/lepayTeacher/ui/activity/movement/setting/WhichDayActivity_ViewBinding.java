/*
 * Ties WhichDayActivity to its layout. The constructor finds the seven weekday checkboxes by id
 * and assigns them to the activity. It then attaches a click handler to each of the seven row
 * layouts, and every handler calls the same onViewClicked, which tells the rows apart by view id.
 * unbind clears the checkbox fields on the activity, detaches the row listeners and forgets the
 * rows, so after it runs neither side references the other; it may run only once.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Movement recording-setting-repeat
 */
public class WhichDayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; the null check in unbind depends on this.
   */
  private WhichDayActivity target;

  private View layoutMondayView;

  private View layoutTuesdayView;

  private View layoutWednesdayView;

  private View layoutThursdayView;

  private View layoutFridayView;

  private View layoutSaturdayView;

  private View layoutSundayView;

  /**
   * source is the inflated root; missing ids or a view of the wrong type make the lookup throw,
   * and the message names the field or method.
   */
  public WhichDayActivity_ViewBinding(final WhichDayActivity target, View source) {
    this.target = target;

    View view;
    target.checkboxMonday = Utils.findRequiredViewAsType(source, R.id.checkbox_monday, "field 'checkboxMonday'", CheckBox.class);
    target.checkboxTuesday = Utils.findRequiredViewAsType(source, R.id.checkbox_tuesday, "field 'checkboxTuesday'", CheckBox.class);
    target.checkboxWednesday = Utils.findRequiredViewAsType(source, R.id.checkbox_wednesday, "field 'checkboxWednesday'", CheckBox.class);
    target.checkboxThursday = Utils.findRequiredViewAsType(source, R.id.checkbox_thursday, "field 'checkboxThursday'", CheckBox.class);
    target.checkboxFriday = Utils.findRequiredViewAsType(source, R.id.checkbox_friday, "field 'checkboxFriday'", CheckBox.class);
    target.checkboxSaturday = Utils.findRequiredViewAsType(source, R.id.checkbox_saturday, "field 'checkboxSaturday'", CheckBox.class);
    target.checkboxSunday = Utils.findRequiredViewAsType(source, R.id.checkbox_sunday, "field 'checkboxSunday'", CheckBox.class);
    // The row is kept in a field only so unbind can detach its listener; the same pattern repeats
    // for each weekday below.
    view = Utils.findRequiredView(source, R.id.layout_monday, "method 'onViewClicked'");
    layoutMondayView = view;
    // DebouncingOnClickListener filters out quick repeat taps, so a double tap does not toggle a
    // box twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tuesday, "method 'onViewClicked'");
    layoutTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wednesday, "method 'onViewClicked'");
    layoutWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_thursday, "method 'onViewClicked'");
    layoutThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friday, "method 'onViewClicked'");
    layoutFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_saturday, "method 'onViewClicked'");
    layoutSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sunday, "method 'onViewClicked'");
    layoutSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhichDayActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after it is unbound.
    target.checkboxMonday = null;
    target.checkboxTuesday = null;
    target.checkboxWednesday = null;
    target.checkboxThursday = null;
    target.checkboxFriday = null;
    target.checkboxSaturday = null;
    target.checkboxSunday = null;

    // Detaching the listeners drops their captured reference to the activity.
    layoutMondayView.setOnClickListener(null);
    layoutMondayView = null;
    layoutTuesdayView.setOnClickListener(null);
    layoutTuesdayView = null;
    layoutWednesdayView.setOnClickListener(null);
    layoutWednesdayView = null;
    layoutThursdayView.setOnClickListener(null);
    layoutThursdayView = null;
    layoutFridayView.setOnClickListener(null);
    layoutFridayView = null;
    layoutSaturdayView.setOnClickListener(null);
    layoutSaturdayView = null;
    layoutSundayView.setOnClickListener(null);
    layoutSundayView = null;
  }
}
