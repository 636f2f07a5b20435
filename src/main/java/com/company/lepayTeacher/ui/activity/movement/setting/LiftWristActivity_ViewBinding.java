/*
 * Binds LiftWristActivity's views by resource id. The constructor assigns the checkbox, both time
 * labels and the detail panel, and wires the start-time and end-time rows to onViewClicked. unbind
 * reverses all of this and may be called only once.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class LiftWristActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to mark bindings that are already
     * cleared.
     */
    private LiftWristActivity target;
    private View startTimeView;
    private View endTimeView;

    public LiftWristActivity_ViewBinding(LiftWristActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is of
        // another type.
        target.cbNotifySwitch = Utils.findRequiredViewAsType(source, R.id.cb_notify_switch, "field 'cbNotifySwitch'", CheckBox.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.layoutDetailSetting = Utils.findRequiredViewAsType(source, R.id.layout_detail_setting, "field 'layoutDetailSetting'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
        this.startTimeView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a double tap opens only one picker.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onViewClicked'");
        this.endTimeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        LiftWristActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cbNotifySwitch = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.layoutDetailSetting = null;
        // Removing the click listeners means the rows no longer hold a reference to the activity.
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
    }
}
