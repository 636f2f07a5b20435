// Stand-in for MPAndroidChart's LineChart: draws each data set as a line (straight or smoothed) with circles and optional fill.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each set as a path with circles, an optional fill and value text, placed through toX and
 * toY.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float prevX = toX(values.get(0).getX());
            float prevY = toY(values.get(0).getY());
            line.moveTo(prevX, prevY);
            for (int j = 1; j < values.size(); j++) {
                float x = toX(values.get(j).getX());
                float y = toY(values.get(j).getY());
                // Every other mode draws straight segments, and the curve's control points sit
                // halfway along x with no cubic intensity, unlike the library.
                if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (x - prevX) / 2;
                    line.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(toX(values.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * density);
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.valueTextSize * density);
            for (Entry entry : values) {
                float x = toX(entry.getX());
                float y = toY(entry.getY());
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, set.circleRadius * density, paint);
                if (set.drawCircleHole) {
                    // The hole is always white, unlike the library, which uses the set's circle
                    // hole colour.
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.circleHoleRadius * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    canvas.drawText(data.format(entry.getY()), x, y - (set.circleRadius + 3) * density, paint);
                }
            }
        }
    }
}
