/*
 * Binds the distribution screen's list and empty layout into the activity's fields, and unbind
 * sets them back to null.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class FunctionRoomDistributionActivity_ViewBinding implements Unbinder {
  private FunctionRoomDistributionActivity target;

  public FunctionRoomDistributionActivity_ViewBinding(FunctionRoomDistributionActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    FunctionRoomDistributionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mErrorLayout = null;
  }
}
