/*
 * Wires ChooseClassCheckActivity's recyclerView field to the R.id.recycler_view view, and
 * construction fails if that view is missing or is not a RecyclerView. unbind clears the field and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ChooseClassCheckActivity_ViewBinding implements Unbinder {
  private ChooseClassCheckActivity target;

  public ChooseClassCheckActivity_ViewBinding(ChooseClassCheckActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseClassCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
