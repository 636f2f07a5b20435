/*
 * Connects PrintApproverDetailActivity's view fields and click handlers to a view tree, and later
 * disconnects them. The constructor looks up each id in the source view and assigns the matching
 * field on the target. For the four clickable views it also keeps its own reference and installs a
 * listener that forwards to message, call or approveControl. unbind clears the target reference,
 * every field and those four listeners, and a second call fails.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PrintApproverDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PrintApproverDetailActivity target;

    /**
     * These four references let unbind remove the click listeners without going through the
     * activity's fields, which it clears first.
     */
    private View approveMessageView;
    private View approveCallView;
    private View printApproveRefuseView;
    private View printApproveOkView;

    public PrintApproverDetailActivity_ViewBinding(final PrintApproverDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the described field when the id
        // is missing or the view has another type, so the layout and the field types must agree.
        target.printApplyPagerNumber = Utils.findRequiredViewAsType(source, R.id.print_apply_pager_number, "field 'printApplyPagerNumber'", TextView.class);
        target.approvePagerNumLayout = Utils.findRequiredViewAsType(source, R.id.approve_pager_num_layout, "field 'approvePagerNumLayout'", RelativeLayout.class);
        target.printApplyEvaluateTx = Utils.findRequiredViewAsType(source, R.id.print_apply_evaluate_tx, "field 'printApplyEvaluateTx'", TextView.class);
        target.printApplyContent = Utils.findRequiredViewAsType(source, R.id.print_apply_content, "field 'printApplyContent'", TextView.class);
        target.printApplyContentLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_content_layout, "field 'printApplyContentLayout'", RelativeLayout.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.approveApplyContent = Utils.findRequiredViewAsType(source, R.id.approve_apply_content, "field 'approveApplyContent'", RelativeLayout.class);
        target.printApplyPersonName = Utils.findRequiredViewAsType(source, R.id.print_apply_apply_person_name, "field 'printApplyPersonName'", TextView.class);
        target.printApplyTime = Utils.findRequiredViewAsType(source, R.id.print_apply_apply_time, "field 'printApplyTime'", TextView.class);
        // Clickable views are looked up untyped first, so the same view can be cast into the field
        // and also be given a listener.
        view = Utils.findRequiredView(source, R.id.approve_message, "field 'approveMessage' and method 'message'");
        target.approveMessage = Utils.castView(view, R.id.approve_message, "field 'approveMessage'", ImageView.class);
        approveMessageView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // burst of taps reaches message once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message();
            }
        });
        view = Utils.findRequiredView(source, R.id.approve_call, "field 'approveCall' and method 'call'");
        target.approveCall = Utils.castView(view, R.id.approve_call, "field 'approveCall'", ImageView.class);
        approveCallView = view;
        // Forwards to call, which dials the applicant after its own checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.call();
            }
        });
        target.printApplyPersonInfoLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_person_info_layout, "field 'printApplyPersonInfoLayout'", RelativeLayout.class);
        target.printApplyPersonLayout = Utils.findRequiredViewAsType(source, R.id.print_apply_person_layout, "field 'printApplyPersonLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.print_approve_refuse, "field 'printApproveRefuse' and method 'approveControl'");
        target.printApproveRefuse = Utils.castView(view, R.id.print_approve_refuse, "field 'printApproveRefuse'", LinearLayout.class);
        printApproveRefuseView = view;
        // Refuse and approve both pass the clicked view to approveControl, which tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.approveControl(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.print_approve_ok, "field 'printApproveOk' and method 'approveControl'");
        target.printApproveOk = Utils.castView(view, R.id.print_approve_ok, "field 'printApproveOk'", LinearLayout.class);
        printApproveOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.approveControl(v);
            }
        });
        target.mApproveControlLayout = Utils.findRequiredViewAsType(source, R.id.print_approve_person_control_layout, "field 'mApproveControlLayout'", RelativeLayout.class);
        target.printApplyApproverFlag = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_flag, "field 'printApplyApproverFlag'", TextView.class);
        target.mApproverPersonName = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_person_name, "field 'mApproverPersonName'", TextView.class);
        target.mApproverTime = Utils.findRequiredViewAsType(source, R.id.print_apply_approver_time, "field 'mApproverTime'", TextView.class);
        target.approverInfoLayout = Utils.findRequiredViewAsType(source, R.id.print_approve_person_info_layout, "field 'approverInfoLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PrintApproverDetailActivity target = this.target;
        // A repeated unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding no longer holds the activity.
        this.target = null;

        // Every bound field is nulled so the activity keeps no reference to the old view tree.
        target.printApplyPagerNumber = null;
        target.approvePagerNumLayout = null;
        target.printApplyEvaluateTx = null;
        target.printApplyContent = null;
        target.printApplyContentLayout = null;
        target.imgStatus = null;
        target.approveApplyContent = null;
        target.printApplyPersonName = null;
        target.printApplyTime = null;
        target.approveMessage = null;
        target.approveCall = null;
        target.printApplyPersonInfoLayout = null;
        target.printApplyPersonLayout = null;
        target.printApproveRefuse = null;
        target.printApproveOk = null;
        target.mApproveControlLayout = null;
        target.printApplyApproverFlag = null;
        target.mApproverPersonName = null;
        target.mApproverTime = null;
        target.approverInfoLayout = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        approveMessageView.setOnClickListener(null);
        approveMessageView = null;
        approveCallView.setOnClickListener(null);
        approveCallView = null;
        printApproveRefuseView.setOnClickListener(null);
        printApproveRefuseView = null;
        printApproveOkView.setOnClickListener(null);
        printApproveOkView = null;
    }
}
