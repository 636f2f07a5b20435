/*
 * Connects DreamDoorApplyFormActivity's btn_modify to its onClick through ButterKnife, on top of
 * the base recycler bindings. The view must exist in the layout, and repeated taps are debounced.
 * unbind drops the listener and the references before the base unbind.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class DreamDoorApplyFormActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private DreamDoorApplyFormActivity target;

  private View btnModifyView;

  public DreamDoorApplyFormActivity_ViewBinding(final DreamDoorApplyFormActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnModifyView.setOnClickListener(null);
    btnModifyView = null;

    super.unbind();
  }
}
