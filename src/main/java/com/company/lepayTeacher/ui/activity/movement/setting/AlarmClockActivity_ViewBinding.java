/*
 * Binds the alarm screen's views and row clicks in the form ButterKnife uses. The constructor
 * looks up the nine row views by id and stores them into AlarmClockActivity's fields. It then
 * attaches listeners to the three row layouts; each forwards the clicked view to onViewClicked,
 * where the view id selects the row. unbind reverses this by clearing the fields and listeners,
 * and it may be called only once.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

/**
 * Desc: 闹钟提醒
 */
public class AlarmClockActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind is detected.
     */
    private AlarmClockActivity target;
    /**
     * The clickable row layouts are kept so unbind can remove their listeners.
     */
    private View viewAlarmClockOne;
    private View viewAlarmClockTwo;
    private View viewAlarmClockThree;

    public AlarmClockActivity_ViewBinding(final AlarmClockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time instead of leaving a null field.
        target.tvClockOne = Utils.findRequiredViewAsType(source, R.id.tv_clock_one, "field 'tvClockOne'", TextView.class);
        target.tvRepeatOne = Utils.findRequiredViewAsType(source, R.id.tv_repeat_one, "field 'tvRepeatOne'", TextView.class);
        target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
        target.tvClockTwo = Utils.findRequiredViewAsType(source, R.id.tv_clock_two, "field 'tvClockTwo'", TextView.class);
        target.tvRepeatTwo = Utils.findRequiredViewAsType(source, R.id.tv_repeat_two, "field 'tvRepeatTwo'", TextView.class);
        target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
        target.tvClockThree = Utils.findRequiredViewAsType(source, R.id.tv_clock_three, "field 'tvClockThree'", TextView.class);
        target.tvRepeatThree = Utils.findRequiredViewAsType(source, R.id.tv_repeat_three, "field 'tvRepeatThree'", TextView.class);
        target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_alarm_clock_one, "method 'onViewClicked'");
        viewAlarmClockOne = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched; the guard is shared by all three rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is forwarded as is, so onViewClicked tells the three rows apart
                // by its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_alarm_clock_two, "method 'onViewClicked'");
        viewAlarmClockTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_alarm_clock_three, "method 'onViewClicked'");
        viewAlarmClockThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AlarmClockActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvClockOne = null;
        target.tvRepeatOne = null;
        target.cbOne = null;
        target.tvClockTwo = null;
        target.tvRepeatTwo = null;
        target.cbTwo = null;
        target.tvClockThree = null;
        target.tvRepeatThree = null;
        target.cbThree = null;

        // Removing the listeners drops the anonymous classes that capture target, so the row views
        // no longer reference the activity.
        viewAlarmClockOne.setOnClickListener(null);
        viewAlarmClockOne = null;
        viewAlarmClockTwo.setOnClickListener(null);
        viewAlarmClockTwo = null;
        viewAlarmClockThree.setOnClickListener(null);
        viewAlarmClockThree = null;
    }
}
