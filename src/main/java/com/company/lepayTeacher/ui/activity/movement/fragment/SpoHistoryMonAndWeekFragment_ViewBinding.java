/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, stores it in the fragment, and attaches debounced
 * click listeners to the left and right arrows. Both listeners forward to onViewClicked. unbind
 * reverses all of this, and it may be called only once.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.github.mikephil.charting.charts.LineChart;

public class SpoHistoryMonAndWeekFragment_ViewBinding implements Unbinder {
    private SpoHistoryMonAndWeekFragment target;

    /**
     * The arrow views are kept here so that unbind can detach their listeners after the fragment's
     * fields have been cleared.
     */
    private View ivLeftView;
    private View ivRightView;

    public SpoHistoryMonAndWeekFragment_ViewBinding(final SpoHistoryMonAndWeekFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is missing or the view has the wrong type. The
        // quoted name identifies the field in that error.
        target.tvTotalSteps = Utils.findRequiredViewAsType(source, R.id.tv_total_steps, "field 'tvTotalSteps'", TextView.class);
        target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
        target.tvDailySteps = Utils.findRequiredViewAsType(source, R.id.tv_daily_steps, "field 'tvDailySteps'", TextView.class);
        target.tvDailyDistance = Utils.findRequiredViewAsType(source, R.id.tv_daily_distance, "field 'tvDailyDistance'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not move the period twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpoHistoryMonAndWeekFragment target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalSteps = null;
        target.tvTotalDistance = null;
        target.tvDailySteps = null;
        target.tvDailyDistance = null;
        target.tvDate = null;
        target.lineChart = null;

        // Removing the listeners stops a click after unbinding from reaching a fragment whose
        // views have been cleared.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
