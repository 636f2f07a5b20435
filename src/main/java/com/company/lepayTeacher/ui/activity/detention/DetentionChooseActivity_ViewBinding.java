/*
 * Binds the activity's recycler view by id; unbind clears that field and throws if it is called a
 * second time.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class DetentionChooseActivity_ViewBinding implements Unbinder {
  private DetentionChooseActivity target;

  public DetentionChooseActivity_ViewBinding(DetentionChooseActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetentionChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
