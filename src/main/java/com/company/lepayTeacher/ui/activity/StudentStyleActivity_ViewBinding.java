/*
 * Binds the four views of the student-style screen to its activity's fields, and releases them
 * again. The constructor looks up each view by id in the given root and casts it to the field's
 * type. It fails with the quoted field description if a view is missing or has another type.
 * unbind clears the fields so the activity no longer holds the views.
 */
package com.company.lepayTeacher.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.ListView;

public class StudentStyleActivity_ViewBinding implements Unbinder {
  private StudentStyleActivity activity;

  public StudentStyleActivity_ViewBinding(StudentStyleActivity activity, View view) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.base_toolbar, "field 'toolbar'", FamiliarToolbar.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    activity.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", ListView.class);
    activity.error_layout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'error_layout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    StudentStyleActivity activity = this.activity;
    // A second unbind finds the reference already cleared and throws instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar = null;
    activity.refreshLayout = null;
    activity.listView = null;
    activity.error_layout = null;
  }
}
