/*
 * Binds only ClassRoomListActivity's refresh layout by id, and construction fails if that view is
 * missing or is not a RecyclerRefreshLayout. unbind nulls the field and throws on a second call.
 * The activity looks up its error layout and list itself.
 */
package com.company.lepayTeacher.ui.activity.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

public class ClassRoomListActivity_ViewBinding implements Unbinder {
  private ClassRoomListActivity target;

  public ClassRoomListActivity_ViewBinding(ClassRoomListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
