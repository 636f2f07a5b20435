/*
 * Extends the base recycler binding: super(target, source) binds the shared views, then
 * base_recycler_release is bound as an ImageView with its clicks sent to the activity's onClick,
 * which opens the publish screen. unbind clears this field and listener before handing over to
 * super.unbind().
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class ClassNoticeListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private ClassNoticeListActivity target;

  private View viewRelease;

  public ClassNoticeListActivity_ViewBinding(final ClassNoticeListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_recycler_release, "field 'base_recycler_release' and method 'onClick'");
    target.base_recycler_release = Utils.castView(view, R.id.base_recycler_release, "field 'base_recycler_release'", ImageView.class);
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassNoticeListActivity target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_recycler_release = null;

    viewRelease.setOnClickListener(null);
    viewRelease = null;

    super.unbind();
  }
}
