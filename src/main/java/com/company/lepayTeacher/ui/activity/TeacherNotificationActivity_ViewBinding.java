/*
 * Connects the notice screen's layout to its activity. It fills the toolbar, refresh layout, list,
 * error layout and release button fields, and sends clicks on the error layout and release button
 * to the activity's onClick. The two clickable views are kept in their own fields so unbind can
 * remove their listeners after the activity fields are cleared; calling unbind twice throws.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.ListView;

public class TeacherNotificationActivity_ViewBinding implements Unbinder {
  private TeacherNotificationActivity activity;

  private View errorLayoutView;

  private View releaseView;

  public TeacherNotificationActivity_ViewBinding(TeacherNotificationActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    activity.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // One lookup serves both the mErrorLayout field and the click source. A missing or differently
    // typed view fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout' and method 'onClick'");
    activity.mErrorLayout = Utils.castView(view, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    errorLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_release, "field 'release' and method 'onClick'");
    activity.release = Utils.castView(view, R.id.notification_release, "field 'release'", ImageView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherNotificationActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar = null;
    activity.refreshLayout = null;
    activity.listView = null;
    activity.mErrorLayout = null;
    activity.release = null;

    // The listeners are removed so these views no longer call back into an activity whose fields
    // are now null.
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
