/*
 * Connects LeaveAddActivity to its inflated layout in the ButterKnife binding style. The
 * constructor looks up each required view by id and stores the widgets into the activity's
 * package-visible fields. It also puts a debounced click listener on seven rows and buttons, and
 * every one of them forwards to the activity's single onViewClicked(View) handler. The binding
 * must be created after the layout exists, and unbind() may run only once, since a second call
 * throws.
 */
package com.company.lepayTeacher.ui.activity.studentLeave;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LeaveAddActivity_ViewBinding implements Unbinder {
    /**
     * Held only while bound; when it is null, the bindings have already been cleared.
     */
    private LeaveAddActivity target;

    /**
     * These views carry click listeners and are kept so unbind() can remove each listener; the
     * activity tells them apart by view id inside onViewClicked.
     */
    private View leaveClassLayout;
    private View leaveNameLayout;
    private View leaveTypeLayout;
    private View leaveStartLayout;
    private View leaveEndLayout;
    private View btnCancelLimit;
    private View btnConfirmLimit;

    /**
     * Every lookup is required: if source lacks an id, or a widget is of another class than
     * requested, Utils throws with the quoted description. The layout ids and the activity's
     * fields must therefore stay in step.
     */
    public LeaveAddActivity_ViewBinding(LeaveAddActivity target, View source) {
        this.target = target;

        target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
        target.tvLeaveName = Utils.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);
        target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", EditText.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // layout_info is bound as a TextView despite its name, so the layout element with this id
        // must be a TextView or a subclass of it.
        target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // All seven click targets share onViewClicked. To add a target, bind it here, add a case
        // for its id in the activity, and clear it in unbind().
        leaveClassLayout = Utils.findRequiredView(source, R.id.leave_class_layout,"method 'onViewClicked'");
        // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a
        // fast double tap opens one picker rather than two.
        leaveClassLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        leaveNameLayout = Utils.findRequiredView(source, R.id.leave_name_layout,"method 'onViewClicked'");
        leaveNameLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        leaveTypeLayout = Utils.findRequiredView(source, R.id.leave_type_layout, "method 'onViewClicked'");
        leaveTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        leaveStartLayout = Utils.findRequiredView(source, R.id.leave_start_layout,"method 'onViewClicked'");
        leaveStartLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        leaveEndLayout = Utils.findRequiredView(source, R.id.leave_end_layout,"method 'onViewClicked'");
        leaveEndLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnCancelLimit = Utils.findRequiredView(source, R.id.btn_cancel_limit,"method 'onViewClicked'");
        btnCancelLimit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnConfirmLimit = Utils.findRequiredView(source, R.id.btn_confirm_limit,"method 'onViewClicked'");
        btnConfirmLimit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Call this at most once, when the activity is done with its views; after it runs, the
     * activity's widget fields are null and must not be touched.
     */
    @Override
    public void unbind() {
        LeaveAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a later call fails on the guard above.
        this.target = null;

        target.tv_class_type = null;
        target.tvLeaveName = null;
        target.tvLeaveType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etDays = null;
        target.editReason = null;
        target.tvCount = null;
        target.layout_info = null;
        target.recyclerView = null;
        // Detaching the listener drops the anonymous class that captured target, so a view that
        // outlives the activity no longer keeps it reachable.
        leaveClassLayout.setOnClickListener(null);
        leaveClassLayout = null;
        leaveNameLayout.setOnClickListener(null);
        leaveNameLayout = null;
        leaveTypeLayout.setOnClickListener(null);
        leaveTypeLayout = null;
        leaveStartLayout.setOnClickListener(null);
        leaveStartLayout = null;
        leaveEndLayout.setOnClickListener(null);
        leaveEndLayout = null;
        btnCancelLimit.setOnClickListener(null);
        btnCancelLimit = null;
        btnConfirmLimit.setOnClickListener(null);
        btnConfirmLimit = null;

    }
}
