/*
 * Shows a popup for a selected point on the sleep chart. The entry's x indexes into sleepData to
 * find the sample's time, and its y picks a stage name. The result is a time in "HH时mm分" form, a
 * colon and the stage. The base refresh runs whether or not the text was set.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import android.content.Context;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.BluetoothSleepData;
import com.company.lepayTeacher.util.DateUtils2;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 自定义 markview 设置柱形点击框图样式
 */
public class SleepMarkerView extends MarkerView {

    private String[] stageNames = {"", "梦/醒","浅睡","深睡"};
    private TextView contentView;

    private List<BluetoothSleepData> sleepData;

    public SleepMarkerView(Context context, List<BluetoothSleepData> data) {
        super(context, R.layout.custom_marker_view);
        this.contentView = findViewById(R.id.tvContent);
        this.sleepData = data;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (sleepData != null && sleepData.get((int) e.getX()) != null) {
            long time = sleepData.get((int) e.getX()).getTime();
            // The stored time is multiplied by 1000 before it is formatted.
            String s = DateUtils2.formatDateWithPattern(time*1000, "HH时mm分");
            // The stage index is y minus one: y 2 gives "梦/醒", 3 gives "浅睡", 4 gives "深睡", and 1
            // gives an empty name.
            String text = String.format("%s:%s",s, stageNames[(int) e.getY()-1]);
            contentView.setText(text);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
