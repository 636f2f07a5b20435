/*
 * Shows a popup for a selected bar of an hourly step chart. The entry's x is the hour and y is the
 * step count, both truncated, so x 8 and y 1234.6 give "8时:1234步". The box is drawn centred above
 * the point.
 */
package com.company.lepayTeacher.ui.activity.movement.custom;

import android.content.Context;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 自定义 markview 设置柱形点击框图样式
 */
public class XYMarkerView extends MarkerView {

    private TextView contentView;

    public XYMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        this.contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(String.format("%s时:%s步",(int) e.getX(),(int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
