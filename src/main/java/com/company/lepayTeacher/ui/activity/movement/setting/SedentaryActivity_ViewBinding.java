/*
 * Binds SedentaryActivity's views by id. The constructor fills the checkbox, four labels and the
 * detail panel, and sends clicks on the start-time, end-time, frequency and repeat rows to
 * onViewClicked. unbind clears those fields and listeners and may run only once.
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

public class SedentaryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SedentaryActivity target;
    /**
     * These row views are kept only so unbind can remove their listeners.
     */
    private View endTimeView;
    private View frequencyView;
    private View repeatView;
    private View startTimeView;

    public SedentaryActivity_ViewBinding(SedentaryActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // lacking one of these views fails at bind time rather than on first use.
        target.cbNotifySwitch = Utils.findRequiredViewAsType(source, R.id.cb_notify_switch, "field 'cbNotifySwitch'", CheckBox.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
        target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        target.layoutDetailSetting = Utils.findRequiredViewAsType(source, R.id.layout_detail_setting, "field 'layoutDetailSetting'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
        this.startTimeView = findRequiredView;
        // Debouncing drops a click that arrives before the previous one is handled, so a double
        // tap cannot stack two pickers or two WhichDayActivity launches.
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
        View findRequiredView3 = Utils.findRequiredView(source, R.id.layout_frequency, "method 'onViewClicked'");
        this.frequencyView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The repeat row uses the same handler; onViewClicked sends it to WhichDayActivity by
        // checking its id.
        View findRequiredView4 = Utils.findRequiredView(source, R.id.layout_repeat, "method 'onViewClicked'");
        this.repeatView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        SedentaryActivity target = this.target;
        if (target == null) {
            // A second unbind throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cbNotifySwitch = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvFrequency = null;
        target.tvRepeat = null;
        target.layoutDetailSetting = null;
        // Clearing the listeners and references lets the views and the activity be released
        // independently.
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
        this.frequencyView.setOnClickListener(null);
        this.frequencyView = null;
        this.repeatView.setOnClickListener(null);
        this.repeatView = null;
    }
}
