/*
 * Extends the shared pie chart with a tap that opens AttendanceStatisticRecyclerActivity for the
 * chart's entity and date. It also keeps the functionType given at construction across recreation
 * by writing it to the saved-state bundle and reading it back in onCreate.
 */
package com.company.lepayTeacher.ui.activity.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.fragment.PieChartFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One class's entry pie chart ("pieChart" and "selectTime" arguments); a tap on the chart opens
 * that class's entry records of the day.
 */
public class AttendancePieChartFragment extends PieChartFragment {
    /**
     * Stays empty unless it comes from the one-argument constructor or from saved state; it is
     * passed on as the "functionType" extra.
     */
    private String functionType = "";

    /**
     * The system recreates fragments through this no-argument constructor, so functionType must
     * then come from saved state.
     */
    public AttendancePieChartFragment() {
    }

    public AttendancePieChartFragment(String functionType) {
        this.functionType = functionType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current value when the key is missing.
            functionType = savedInstanceState.getString("attendanceFunctionType", functionType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("attendanceFunctionType", functionType);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.pie_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = getArguments();
                // A tap does nothing when the arguments or the chart entity are missing.
                if (args == null || args.getParcelable("pieChart") == null) {
                    return;
                }
                EntryIndexEntity entity = args.getParcelable("pieChart");
                // Falls back to the current time in milliseconds when "selectTime" is missing; the
                // value is then formatted as yyyy-MM-dd for the "date" extra.
                long selectTime = args.getLong("selectTime", System.currentTimeMillis());
                Intent intent = new Intent(getActivity(), AttendanceStatisticRecyclerActivity.class);
                intent.putExtra("entity", entity);
                intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(selectTime)));
                // The type and title extras are the same fixed values on every tap.
                intent.putExtra("type", -1);
                intent.putExtra("functionType", functionType);
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
    }
}
