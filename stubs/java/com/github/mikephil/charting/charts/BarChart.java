// Stand-in for MPAndroidChart's BarChart: draws each entry as a bar (stacked bars as coloured segments) with its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    // Bars always fit inside the x range here; a tapped stack is always selected as a whole.
    public void setFitBars(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float xPadding() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected float entryTop(Entry entry) {
        float top = 0;
        for (float v : ((BarEntry) entry).getYVals()) {
            top += Math.max(v, 0);
        }
        return Math.max(top, entry.getY());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = data.getBarWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.getSet(i);
            for (int j = 0; j < set.getValues().size(); j++) {
                BarEntry entry = (BarEntry) set.getValues().get(j);
                float left = toX(entry.getX() - halfWidth);
                float right = toX(entry.getX() + halfWidth);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float[] stack = entry.getYVals();
                float base = 0;
                // Segments stack in order from zero, so a negative value after a positive one is
                // drawn back down over it; the library stacks negative values separately below
                // zero.
                for (int k = 0; k < stack.length; k++) {
                    paint.setColor(set.getColor(stack.length > 1 ? k : j));
                    canvas.drawRect(left, toY(base + stack[k]), right, toY(base), paint);
                    base += stack[k];
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    float y = drawValueAboveBar ? toY(base) - 3 * density : toY(base) + paint.getTextSize();
                    canvas.drawText(data.format(entry.getY()), (left + right) / 2, y, paint);
                }
            }
        }
    }
}
