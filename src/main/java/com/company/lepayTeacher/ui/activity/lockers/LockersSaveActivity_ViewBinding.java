/*
 * Connects LockersSaveActivity to its layout. The QR image view is stored into ivQeCode, and
 * clicks on the refresh icon reach onViewClicked through a debouncing listener. unbind clears that
 * field and the listener, and calling it a second time throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.lockers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LockersSaveActivity_ViewBinding implements Unbinder {
  private LockersSaveActivity target;

  private View ivRefreshView;

  public LockersSaveActivity_ViewBinding(final LockersSaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the layout lacks the id or holds a view of another type.
    target.ivQeCode = Utils.findRequiredViewAsType(source, R.id.iv_qe_code, "field 'ivQeCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LockersSaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQeCode = null;

    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
