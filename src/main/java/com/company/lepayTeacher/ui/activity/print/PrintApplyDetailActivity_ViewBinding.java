/*
 * ButterKnife binding for PrintApplyDetailActivity. The constructor finds each required view by
 * id, casts it and assigns it to the activity's field. A missing or wrongly typed view fails
 * immediately. The approve_message and approve_call views also get debounced click listeners that
 * call message() and call(), and those views are kept so unbind can detach the listeners. unbind
 * nulls every bound field and listener and throws if it is called a second time.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PrintApplyDetailActivity_ViewBinding implements Unbinder {
  private PrintApplyDetailActivity target;

  private View messageView;

  private View callView;

  public PrintApplyDetailActivity_ViewBinding(final PrintApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.printApplyPagerNum = Utils.findRequiredViewAsType(source, R.id.print_apply_pager_num, "field 'printApplyPagerNum'", TextView.class);
    target.printApplyContent = Utils.findRequiredViewAsType(source, R.id.print_apply_content, "field 'printApplyContent'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.printApplyPerson = Utils.findRequiredViewAsType(source, R.id.print_apply_person_tx, "field 'printApplyPerson'", TextView.class);
    target.printApplyTime = Utils.findRequiredViewAsType(source, R.id.print_apply_time, "field 'printApplyTime'", TextView.class);
    // The description string names both the field and the method, so a missing view's error
    // explains what depended on it.
    view = Utils.findRequiredView(source, R.id.approve_message, "field 'approveMessage' and method 'message'");
    target.approveMessage = Utils.castView(view, R.id.approve_message, "field 'approveMessage'", ImageView.class);
    messageView = view;
    // The debounced listener ignores taps that come too fast after a previous one. Together with
    // ClickThrottle inside message(), this gives two layers of repeat-tap protection for the chat
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    // The call button is bound in the same way and also keeps its view for unbind.
    view = Utils.findRequiredView(source, R.id.approve_call, "field 'approveCall' and method 'call'");
    target.approveCall = Utils.castView(view, R.id.approve_call, "field 'approveCall'", ImageView.class);
    callView = view;
    // Rapid repeat taps reach call() only once, so the phone app is not launched several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.approverControlLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_layout, "field 'approverControlLayout'", RelativeLayout.class);
    target.mApproverPersonName = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_person_name, "field 'mApproverPersonName'", TextView.class);
    target.mApproverTime = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_time, "field 'mApproverTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintApplyDetailActivity target = this.target;
    // Clearing target first means any later unbind call fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printApplyPagerNum = null;
    target.printApplyContent = null;
    target.imgStatus = null;
    target.printApplyPerson = null;
    target.printApplyTime = null;
    target.approveMessage = null;
    target.approveCall = null;
    target.approverControlLayout = null;
    target.mApproverPersonName = null;
    target.mApproverTime = null;

    // Listeners are removed so that a click arriving after unbind can't call into the cleared
    // activity.
    messageView.setOnClickListener(null);
    messageView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
