/*
 * Binds ChangeOrderActivity's one view field. The constructor looks up csi_type in the source view
 * and casts it to CommonSelectedItem. unbind clears that field, and it throws if it is called a
 * second time.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;

public class ChangeOrderActivity_ViewBinding implements Unbinder {
  private ChangeOrderActivity target;

  public ChangeOrderActivity_ViewBinding(ChangeOrderActivity target, View source) {
    this.target = target;

    target.csiType = Utils.findRequiredViewAsType(source, R.id.csi_type, "field 'csiType'", CommonSelectedItem.class);
  }

  @Override
  public void unbind() {
    ChangeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csiType = null;
  }
}
