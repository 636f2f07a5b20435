/*
 * Binds the activity's five views by id and sends clicks on both bottom buttons to onViewClicked
 * through debouncing listeners; unbind clears the fields and listeners again.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.generalOA.view.MyRecyclerView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class ChildSpecialAddDetailActivity_ViewBinding implements Unbinder {
  private ChildSpecialAddDetailActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two buttons.
   */
  private View viewLeftSubmit;

  private View viewRightSubmit;

  public ChildSpecialAddDetailActivity_ViewBinding(final ChildSpecialAddDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.generaloaadd_detailactivity_list = Utils.findRequiredViewAsType(source, R.id.generaloaadd_detailactivity_list, "field 'generaloaadd_detailactivity_list'", MyRecyclerView.class);
    target.generaloaadd_emptylayout = Utils.findRequiredViewAsType(source, R.id.generaloaadd_emptylayout, "field 'generaloaadd_emptylayout'", EmptyLayout.class);
    target.generaloaadd_submitlayout = Utils.findRequiredViewAsType(source, R.id.generaloaadd_submitlayout, "field 'generaloaadd_submitlayout'", LinearLayout.class);
    // The required lookup throws if the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.generaloaadd_leftsubmit, "field 'generaloaadd_leftsubmit' and method 'onViewClicked'");
    target.generaloaadd_leftsubmit = Utils.castView(view, R.id.generaloaadd_leftsubmit, "field 'generaloaadd_leftsubmit'", Button.class);
    viewLeftSubmit = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generaloaadd_rightsubmit, "field 'generaloaadd_rightsubmit' and method 'onViewClicked'");
    target.generaloaadd_rightsubmit = Utils.castView(view, R.id.generaloaadd_rightsubmit, "field 'generaloaadd_rightsubmit'", Button.class);
    viewRightSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildSpecialAddDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloaadd_detailactivity_list = null;
    target.generaloaadd_emptylayout = null;
    target.generaloaadd_submitlayout = null;
    target.generaloaadd_leftsubmit = null;
    target.generaloaadd_rightsubmit = null;

    // Removing the listeners stops the views from calling back into the cleared target.
    viewLeftSubmit.setOnClickListener(null);
    viewLeftSubmit = null;
    viewRightSubmit.setOnClickListener(null);
    viewRightSubmit = null;
  }
}
