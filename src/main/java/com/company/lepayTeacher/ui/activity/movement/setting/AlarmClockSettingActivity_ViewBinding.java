/*
 * Binds the setting screen's two wheels and repeat text into AlarmClockSettingActivity's fields
 * and routes taps on the repeat row to its no-argument onViewClicked, in the form ButterKnife
 * uses. unbind clears all of it once and throws if called again.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.wheelview.WheelView;

/**
 * Desc: 闹钟设置
 */
public class AlarmClockSettingActivity_ViewBinding implements Unbinder {
    private AlarmClockSettingActivity target;
    private View viewRepeat;

    public AlarmClockSettingActivity_ViewBinding(final AlarmClockSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
        target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wvMinute'", WheelView.class);
        target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_repeat, "method 'onViewClicked'");
        viewRepeat = view;
        // Taps go through the debouncing listener, so a quick second tap is dropped until the
        // first has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AlarmClockSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.wvHour = null;
        target.wvMinute = null;
        target.tvRepeat = null;

        // Clearing the listener drops the reference it holds to target.
        viewRepeat.setOnClickListener(null);
        viewRepeat = null;
    }
}
