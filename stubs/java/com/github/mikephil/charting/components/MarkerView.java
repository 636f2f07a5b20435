// Stand-in for MPAndroidChart's MarkerView: the box drawn over a tapped entry, filled by refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    public Chart<?> getChartView() {
        return chart;
    }

    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Always zero in this stub; MPAndroidChart returns the offset last passed to setOffset.
     */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    public void draw(Canvas canvas, float posX, float posY) {
        // MPAndroidChart shifts this offset so the marker stays inside the chart; this stub does
        // not.
        MPPointF offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
