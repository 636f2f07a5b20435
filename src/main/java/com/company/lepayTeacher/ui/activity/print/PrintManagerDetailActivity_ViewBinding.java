/*
 * Wires the views of PrintManagerDetailActivity's layout into its fields and routes clicks on the
 * applicant and approver message and call icons to its handler methods. The constructor does all
 * lookups at once and fails if a required view is absent from the source tree. unbind reverses the
 * work: it clears every field and detaches the four click listeners. It may be called only once
 * per binding instance.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PrintManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. Set to null by unbind, which also marks the binding as
   * cleared.
   */
  private PrintManagerDetailActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * target's fields have been cleared.
   */
  private View viewApplyPersonMessage;

  private View viewApplyPersonCall;

  private View viewApprovePersonMessage;

  private View viewApprovePersonCall;

  /**
   * source is the root view searched for every id. Each lookup passes a description string that
   * appears in the error raised when a view is missing or has the wrong type.
   */
  public PrintManagerDetailActivity_ViewBinding(final PrintManagerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the class given in one call, failing on a null view or a type
    // mismatch.
    target.printApplyImg = Utils.findRequiredViewAsType(source, R.id.print_apply_img, "field 'printApplyImg'", ImageView.class);
    target.printApplyPagerTip = Utils.findRequiredViewAsType(source, R.id.print_apply_pager_tip, "field 'printApplyPagerTip'", TextView.class);
    target.printApplyPagerNum = Utils.findRequiredViewAsType(source, R.id.print_apply_pager_num, "field 'printApplyPagerNum'", TextView.class);
    target.approvePagerNumLayout = Utils.findRequiredViewAsType(source, R.id.approve_pager_num_layout, "field 'approvePagerNumLayout'", RelativeLayout.class);
    target.printApplyEvaluateTx = Utils.findRequiredViewAsType(source, R.id.print_apply_evaluate_tx, "field 'printApplyEvaluateTx'", TextView.class);
    target.printApplyContent = Utils.findRequiredViewAsType(source, R.id.print_apply_content, "field 'printApplyContent'", TextView.class);
    target.printApplyContentLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_content_layout, "field 'printApplyContentLayout'", RelativeLayout.class);
    target.approveApplyContent = Utils.findRequiredViewAsType(source, R.id.approve_apply_content, "field 'approveApplyContent'", RelativeLayout.class);
    target.printApplyPersonName = Utils.findRequiredViewAsType(source, R.id.print_manager_apply_person_name, "field 'printApplyPersonName'", TextView.class);
    target.printApplyTime = Utils.findRequiredViewAsType(source, R.id.print_manager_apply_person_time, "field 'printApplyTime'", TextView.class);
    // Clickable views are found first as plain View and cast afterwards, because the same
    // reference also receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.apply_person_message, "field 'applyPersonMessage' and method 'applyMessage'");
    target.applyPersonMessage = Utils.castView(view, R.id.apply_person_message, "field 'applyPersonMessage'", ImageView.class);
    viewApplyPersonMessage = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls applyMessage once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyMessage();
      }
    });
    // Same pattern as the message icon; taps go to applyCall.
    view = Utils.findRequiredView(source, R.id.apply_person_call, "field 'applyPersonCall' and method 'applyCall'");
    target.applyPersonCall = Utils.castView(view, R.id.apply_person_call, "field 'applyPersonCall'", ImageView.class);
    viewApplyPersonCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyCall();
      }
    });
    target.printApplyPersonInfoLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_person_info_layout, "field 'printApplyPersonInfoLayout'", RelativeLayout.class);
    target.printApplyPersonLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_person_layout, "field 'printApplyPersonLayout'", RelativeLayout.class);
    target.printApplyApproverFlag = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_flag, "field 'printApplyApproverFlag'", TextView.class);
    target.mApproverPersonName = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_name, "field 'mApproverPersonName'", TextView.class);
    target.mApproverTime = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_time, "field 'mApproverTime'", TextView.class);
    // Approver-side icons mirror the applicant-side ones but call approveMessage and approveCall.
    view = Utils.findRequiredView(source, R.id.approve_person_message, "field 'approvePersonMessage' and method 'approveMessage'");
    target.approvePersonMessage = Utils.castView(view, R.id.approve_person_message, "field 'approvePersonMessage'", ImageView.class);
    viewApprovePersonMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.approveMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_person_call, "field 'approvePersonCall' and method 'approveCall'");
    target.approvePersonCall = Utils.castView(view, R.id.approve_person_call, "field 'approvePersonCall'", ImageView.class);
    viewApprovePersonCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.approveCall();
      }
    });
    // The commit button is bound as a field only; no click handler is attached here.
    target.printApplyCommit = Utils.findRequiredViewAsType(source, R.id.print_apply_commit, "field 'printApplyCommit'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PrintManagerDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an unbind that fails partway still counts as done.
    this.target = null;

    target.printApplyImg = null;
    target.printApplyPagerTip = null;
    target.printApplyPagerNum = null;
    target.approvePagerNumLayout = null;
    target.printApplyEvaluateTx = null;
    target.printApplyContent = null;
    target.printApplyContentLayout = null;
    target.approveApplyContent = null;
    target.printApplyPersonName = null;
    target.printApplyTime = null;
    target.applyPersonMessage = null;
    target.applyPersonCall = null;
    target.printApplyPersonInfoLayout = null;
    target.printApplyPersonLayout = null;
    target.printApplyApproverFlag = null;
    target.mApproverPersonName = null;
    target.mApproverTime = null;
    target.approvePersonMessage = null;
    target.approvePersonCall = null;
    target.printApplyCommit = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from keeping
    // it reachable through the views.
    viewApplyPersonMessage.setOnClickListener(null);
    viewApplyPersonMessage = null;
    viewApplyPersonCall.setOnClickListener(null);
    viewApplyPersonCall = null;
    viewApprovePersonMessage.setOnClickListener(null);
    viewApprovePersonMessage = null;
    viewApprovePersonCall.setOnClickListener(null);
    viewApprovePersonCall = null;
  }
}
