/*
 * Binds ChooseClassroomActivity's back icon, title and list view from the given root view and
 * routes clicks on the back area to onViewClicked. unbind nulls those fields and detaches the
 * listener.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ChooseClassroomActivity_ViewBinding implements Unbinder {
  private ChooseClassroomActivity target;

  private View viewBackContent;

  public ChooseClassroomActivity_ViewBinding(final ChooseClassroomActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The back area has no field on the activity, so this binding keeps it in viewBackContent only
    // to remove its click listener later.
    view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
    viewBackContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseClassroomActivity target = this.target;
    // Clearing target first makes any later unbind throw at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleMid = null;
    target.listView = null;

    viewBackContent.setOnClickListener(null);
    viewBackContent = null;
  }
}
