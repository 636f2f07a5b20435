package com.elvorix.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.elvorix.charts.Base.FramBase;

public class LineChartView extends FramBase {
    private int pointColor;
    private Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChart(canvas);
    }

    private void drawChart(Canvas canvas) {
        Path path = new Path();
        // The path starts at the first point's x, so lineTo at index 0 repeats it; throws if i is
        // empty.
        path.moveTo(a * 0.5f / k, (float) ((b * 0.95f) / (double) m * i.get(0).doubleValue()));
        // Only min(k, i.size()) points are drawn, so a show count above the data size is safe.
        for (int i = 0; i < (k > this.i.size() ? this.i.size() : k); i++) {
            // Each point sits in the middle of its slot: with a = 400 and k = 4, x is 50, 150,
            // 250, 350.
            float x = (i + 0.5f) * a / k;
            // y grows with the value (b * 0.95 / m per unit), so larger values are drawn lower.
            path.lineTo(x, (float) ((b * 0.95f) / (double) m * this.i.get(i).doubleValue()));
            if (j.get(i)!=null){
                canvas.drawText(j.get(i),x-f.measureText(j.get(i))/2,c+f.measureText("0"),f);
            }

        }
        canvas.drawPath(path, e);

        // Points are drawn after the path so the circles cover the line ends.
        for (int i = 0; i < (k > this.i.size() ? this.i.size() : k); i++) {
            PointF point = getPoint(i);
            pointPaint.setColor(pointColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(point.x, point.y, a(4), pointPaint);
            // The white fill is drawn over the stroke with the same radius.
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, a(4), pointPaint);
            String content = String.valueOf(this.i.get(i));
            // value label goes below the point when the previous point lies above it, otherwise above
            if (i > 0 && getPoint(i - 1).y <= point.y) {
                canvas.drawText(content, point.x - f.measureText(content) / 2, point.y + a(14), f);
            } else {
                canvas.drawText(content, point.x - f.measureText(content) / 2, point.y - a(10), f);
            }
        }

    }

    /**
     * Uses the same x and y formulas as drawChart; both must change together.
     */
    private PointF getPoint(int index) {
        float x = (index + 0.5f) * a / k;
        float y = (float) ((b * 0.95f) / (double) m * i.get(index).doubleValue());
        return new PointF(x, y);
    }

    /**
     * Takes effect on the next onDraw.
     */
    @Override
    public void setShowNum(int num) {
        this.k = num;
    }
}
