/*
 * Connects OffCampusApprobalActivity's status text, remark field and image list to views under
 * source, failing at once if any is missing or of the wrong type. It also routes clicks on the
 * status-choose layout and the submit button to onViewClicked, which tells them apart by view id.
 * unbind reverses all of this.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class OffCampusApprobalActivity_ViewBinding implements Unbinder {
  private OffCampusApprobalActivity target;

  /**
   * Kept so unbind can detach the click listener from the status-choose layout.
   */
  private View chooseLayoutView;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View submitView;

  public OffCampusApprobalActivity_ViewBinding(final OffCampusApprobalActivity target,
      View source) {
    this.target = target;

    View view;
    target.generaloaapprobal_statuschoose = Utils.findRequiredViewAsType(source, R.id.generaloaapprobal_statuschoose, "field 'generaloaapprobal_statuschoose'", TextView.class);
    target.generaloaapprobal_info = Utils.findRequiredViewAsType(source, R.id.generaloaapprobal_info, "field 'generaloaapprobal_info'", EditText.class);
    target.generaloaapprobal_imgslist = Utils.findRequiredViewAsType(source, R.id.generaloaapprobal_imgslist, "field 'generaloaapprobal_imgslist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.generaloaapprobal_chooselayout, "method 'onViewClicked'");
    chooseLayoutView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap cannot open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generaloaapprobal_submit, "method 'onViewClicked'");
    submitView = view;
    // The same debouncing guards submit against double taps that would send the approval twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OffCampusApprobalActivity target = this.target;
    // target is nulled after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloaapprobal_statuschoose = null;
    target.generaloaapprobal_info = null;
    target.generaloaapprobal_imgslist = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // callbacks.
    chooseLayoutView.setOnClickListener(null);
    chooseLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
