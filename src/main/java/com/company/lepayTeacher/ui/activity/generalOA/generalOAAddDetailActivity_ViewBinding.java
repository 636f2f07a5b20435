/*
 * Attaches a generalOAAddDetailActivity to its layout. The constructor stores the list, the empty
 * layout, the submit bar and the two submit buttons in the activity's fields, and sends both
 * buttons' clicks to onViewClicked. unbind clears those fields and listeners and is allowed only
 * once.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.generalOA.view.MyRecyclerView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class generalOAAddDetailActivity_ViewBinding implements Unbinder {
  private generalOAAddDetailActivity target;

  /**
   * The two button views are kept only so that unbind can remove their listeners.
   */
  private View leftSubmitView;

  private View rightSubmitView;

  public generalOAAddDetailActivity_ViewBinding(final generalOAAddDetailActivity target, View source) {
    this.target = target;

    View view;
    target.generaloaadd_detailactivity_list = Utils.findRequiredViewAsType(source, R.id.generaloaadd_detailactivity_list, "field 'generaloaadd_detailactivity_list'", MyRecyclerView.class);
    target.generaloaadd_emptylayout = Utils.findRequiredViewAsType(source, R.id.generaloaadd_emptylayout, "field 'generaloaadd_emptylayout'", EmptyLayout.class);
    target.generaloaadd_submitlayout = Utils.findRequiredViewAsType(source, R.id.generaloaadd_submitlayout, "field 'generaloaadd_submitlayout'", LinearLayout.class);
    // findRequiredView fails at bind time if the button is missing, which is why unbind can drop
    // both listeners without null checks.
    view = Utils.findRequiredView(source, R.id.generaloaadd_leftsubmit, "field 'generaloaadd_leftsubmit' and method 'onViewClicked'");
    target.generaloaadd_leftsubmit = Utils.castView(view, R.id.generaloaadd_leftsubmit, "field 'generaloaadd_leftsubmit'", Button.class);
    leftSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onViewClicked, which must tell left from right by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generaloaadd_rightsubmit, "field 'generaloaadd_rightsubmit' and method 'onViewClicked'");
    target.generaloaadd_rightsubmit = Utils.castView(view, R.id.generaloaadd_rightsubmit, "field 'generaloaadd_rightsubmit'", Button.class);
    rightSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before the clean-up makes a second call throw rather than repeat the work.
    generalOAAddDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generaloaadd_detailactivity_list = null;
    target.generaloaadd_emptylayout = null;
    target.generaloaadd_submitlayout = null;
    target.generaloaadd_leftsubmit = null;
    target.generaloaadd_rightsubmit = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // classes.
    leftSubmitView.setOnClickListener(null);
    leftSubmitView = null;
    rightSubmitView.setOnClickListener(null);
    rightSubmitView = null;
  }
}
