/*
 * Finds the class-name TextView in a row's view and stores it on the adapter's ViewHolder, and
 * unbind clears it again; if the view is missing, findRequiredViewAsType fails with a message that
 * names the field.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class NoticeSelectClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeSelectClassAdapter.ViewHolder target;

  public NoticeSelectClassAdapter$ViewHolder_ViewBinding(NoticeSelectClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classes_item_detail = Utils.findRequiredViewAsType(source, R.id.classes_item_detail, "field 'classes_item_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeSelectClassAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classes_item_detail = null;
  }
}
