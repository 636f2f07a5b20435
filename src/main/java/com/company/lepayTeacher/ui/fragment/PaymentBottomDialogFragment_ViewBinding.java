/*
 * Wires the help, setting and cancel views in the source to the target's click handlers. It uses
 * debouncing listeners, which ignore a click that arrives too soon after the previous one. Each
 * view is kept in a field so that unbind can remove its listener.
 */
package com.company.lepayTeacher.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PaymentBottomDialogFragment_ViewBinding implements Unbinder {
  private PaymentBottomDialogFragment target;

  private View helpView;

  private View settingView;

  private View cancelView;

  public PaymentBottomDialogFragment_ViewBinding(final PaymentBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so all three views must exist.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'OnHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'OnSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; the first one drops the target and detaches each listener.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
