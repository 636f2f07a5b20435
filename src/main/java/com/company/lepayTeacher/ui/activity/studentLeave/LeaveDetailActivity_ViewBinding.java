/*
 * Connects LeaveDetailActivity to its layout by assigning twenty views, found by id, into the
 * activity's package-visible fields. It also wires debounced listeners on the approve and refuse
 * buttons that forward to the activity's onClick(View). The confirmation popup's buttons are not
 * bound here; the activity attaches itself to them at runtime, so the same onClick handles both.
 * unbind() nulls every field, detaches both listeners, and throws if called a second time.
 */
package com.company.lepayTeacher.ui.activity.studentLeave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind() uses null here to detect a repeated call.
     */
    private LeaveDetailActivity target;

    /**
     * Kept so unbind() can remove the listeners set on them.
     */
    private View leaveApproveRefuse;
    private View leaveApproveOk;

    public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target, View source) {
        this.target = target;

        target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
         target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        // Bound as a TextView, matching the activity's field. The popup's editor with the same id
        // is looked up separately inside the popup's own inflated view.
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", TextView.class);
        target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
        // The recyclerView field is bound to leave_recycler_view, not to the recycler_view id that
        // the add screen's binding uses.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.leave_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", LinearLayout.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.leaveApproveController = Utils.findRequiredViewAsType(source, R.id.leave_approve_controller, "field 'leaveApproveController'", LinearLayout.class);
        target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", TextView.class);
        target.leave_sickleave_layout = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_layout, "field 'leave_sickleave_layout'", LinearLayout.class);
        target.leave_sickleave_diagnosisinfo_layout = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_diagnosisinfo_layout, "field 'leave_sickleave_diagnosisinfo_layout'", LinearLayout.class);
        target.leave_sickleave_diseaseinfo = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_diseaseinfo, "field 'leave_sickleave_diseaseinfo'", TextView.class);
        target.leave_sickleave_diagnosis_group = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_diagnosis_group, "field 'leave_sickleave_diagnosis_group'", RadioGroup.class);
        target.leave_sickleave_hospital = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_hospital, "field 'leave_sickleave_hospital'", TextView.class);
        target.leave_sickleave_disease = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_disease, "field 'leave_sickleave_disease'", TextView.class);
        target.leave_sickleave_infectious_group = Utils.findRequiredViewAsType(source, R.id.leave_sickleave_infectious_group, "field 'leave_sickleave_infectious_group'", RadioGroup.class);

        // Clicks are debounced, so a fast double tap on refuse or approve reaches onClick once and
        // opens one confirmation popup.
        leaveApproveRefuse = Utils.findRequiredView(source, R.id.leave_approve_refuse, "method 'onClick'");
        leaveApproveRefuse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        leaveApproveOk = Utils.findRequiredView(source, R.id.leave_approve_ok,"method 'onClick'");
        leaveApproveOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LeaveDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails on the guard above.
        this.target = null;

        target.tv_classname = null;
        target.tvName = null;
        target.tvType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDay = null;
        target.editReason = null;
        target.imageState = null;
        target.recyclerView = null;
        target.layoutPic = null;
        target.tvRefuse = null;
        target.leaveApproveController = null;
        target.layout_info = null;
        target.leave_sickleave_layout = null;
        target.leave_sickleave_diagnosisinfo_layout = null;
        target.leave_sickleave_diseaseinfo = null;
        target.leave_sickleave_diagnosis_group = null;
        target.leave_sickleave_hospital = null;
        target.leave_sickleave_disease = null;
        target.leave_sickleave_infectious_group = null;
        // Removing the listeners drops the anonymous classes that captured the activity.
        leaveApproveRefuse.setOnClickListener(null);
        leaveApproveRefuse = null;
        leaveApproveOk.setOnClickListener(null);
        leaveApproveOk = null;

    }
}
