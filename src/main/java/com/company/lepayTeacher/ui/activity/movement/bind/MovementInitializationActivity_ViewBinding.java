/*
 * Connects MovementInitializationActivity to its layout with ButterKnife. The constructor assigns
 * the two gender checkboxes and five value labels to the activity's fields. It then attaches a
 * debouncing click listener to six views, the five layout rows and tv_bind, each calling
 * onViewClicked with the clicked view, which the activity switches on by id. Views kept only for
 * their listeners are held in this object's own fields so unbind can detach them. unbind nulls the
 * activity's view fields, removes every listener, and throws if called a second time.
 */
package com.company.lepayTeacher.ui.activity.movement.bind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class MovementInitializationActivity_ViewBinding implements Unbinder {
  private MovementInitializationActivity target;

  private View layoutChildHeightView;

  private View layoutChildWeightView;

  private View layoutChildBirthdayView;

  private View layoutChildMovementAimsView;

  private View layoutChildSleepAimsView;

  private View tvBindView;

  public MovementInitializationActivity_ViewBinding(final MovementInitializationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so layout and field changes must be made together.
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", CheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", CheckBox.class);
    target.tvChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_child_height, "field 'tvChildHeight'", TextView.class);
    target.tvChildWeight = Utils.findRequiredViewAsType(source, R.id.tv_child_weight, "field 'tvChildWeight'", TextView.class);
    target.tvChildBirthday = Utils.findRequiredViewAsType(source, R.id.tv_child_birthday, "field 'tvChildBirthday'", TextView.class);
    target.tvChildMovementAims = Utils.findRequiredViewAsType(source, R.id.tv_child_movement_aims, "field 'tvChildMovementAims'", TextView.class);
    target.tvChildSleepAims = Utils.findRequiredViewAsType(source, R.id.tv_child_sleep_aims, "field 'tvChildSleepAims'", TextView.class);
    // The row views are not stored on the activity. Only their clicks matter, so this object keeps
    // them for unbind.
    view = Utils.findRequiredView(source, R.id.layout_child_height, "method 'onViewClicked'");
    layoutChildHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_weight, "method 'onViewClicked'");
    layoutChildWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_birthday, "method 'onViewClicked'");
    layoutChildBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_movement_aims, "method 'onViewClicked'");
    layoutChildMovementAimsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_sleep_aims, "method 'onViewClicked'");
    layoutChildSleepAimsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_bind shares the same handler. The activity adds its own throttling on top of this
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MovementInitializationActivity target = this.target;
    // target is cleared before anything else, so a repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMale = null;
    target.cbFemale = null;
    target.tvChildHeight = null;
    target.tvChildWeight = null;
    target.tvChildBirthday = null;
    target.tvChildMovementAims = null;
    target.tvChildSleepAims = null;

    // Detaching each listener releases the anonymous listener's captured reference to the
    // activity.
    layoutChildHeightView.setOnClickListener(null);
    layoutChildHeightView = null;
    layoutChildWeightView.setOnClickListener(null);
    layoutChildWeightView = null;
    layoutChildBirthdayView.setOnClickListener(null);
    layoutChildBirthdayView = null;
    layoutChildMovementAimsView.setOnClickListener(null);
    layoutChildMovementAimsView = null;
    layoutChildSleepAimsView.setOnClickListener(null);
    layoutChildSleepAimsView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
