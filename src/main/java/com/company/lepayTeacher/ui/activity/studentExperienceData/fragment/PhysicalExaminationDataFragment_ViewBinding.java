/*
 * Connects PhysicalExaminationDataFragment's annotated fields to the views of its layout by id,
 * and routes clicks on the date row to the fragment's onClick. The constructor does every lookup
 * at once; unbind clears the same fields and the listener, and can succeed only once.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;

public class PhysicalExaminationDataFragment_ViewBinding implements Unbinder {
    private PhysicalExaminationDataFragment target;

    private View llFpedDateView;

    public PhysicalExaminationDataFragment_ViewBinding(final PhysicalExaminationDataFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or has another type, using the quoted
        // field text in its message.
        target.aacvFped = Utils.findRequiredViewAsType(source, R.id.aacv_fped, "field 'aacvFped'", AAChartView.class);
        target.rvFped = Utils.findRequiredViewAsType(source, R.id.rv_fped, "field 'rvFped'", RecyclerView.class);
        // The date row is also kept in llFpedDateView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_fped_date, "field 'llFpedDate' and method 'onClick'");
        target.llFpedDate = Utils.castView(view, R.id.ll_fped_date, "field 'llFpedDate'", LinearLayout.class);
        llFpedDateView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread moves past the
        // handled one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFpedTitleData = Utils.findRequiredViewAsType(source, R.id.tv_fped_title_data, "field 'tvFpedTitleData'", TextView.class);
        target.tvFpedOne = Utils.findRequiredViewAsType(source, R.id.tv_fped_one, "field 'tvFpedOne'", TextView.class);
        target.tvFpedTwo = Utils.findRequiredViewAsType(source, R.id.tv_fped_two, "field 'tvFpedTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind hit the null check and throw.
        PhysicalExaminationDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.aacvFped = null;
        target.rvFped = null;
        target.llFpedDate = null;
        target.tvFpedTitleData = null;
        target.tvFpedOne = null;
        target.tvFpedTwo = null;

        llFpedDateView.setOnClickListener(null);
        llFpedDateView = null;
    }
}
