/*
 * Binds the add view of PEPointsManageActivity so that taps on it go to the activity's onClick, on
 * top of the base list bindings.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseSwipeRecyclerViewActivity_ViewBinding;

public class PEPointsManageActivity_ViewBinding extends BaseSwipeRecyclerViewActivity_ViewBinding {
  private PEPointsManageActivity target;

  private View addView;

  public PEPointsManageActivity_ViewBinding(PEPointsManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks pe_points_add; the listener debounces quick repeated taps.
    addView = Utils.findRequiredView(source, R.id.pe_points_add, "method 'onClick'");
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The add view's listener is removed before super.unbind clears the base bindings.
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
