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
        // Without values there is no line; the frame alone is drawn.
        if (values.isEmpty()) {
            return;
        }
        Path path = new Path();
        // The path starts at the first point's x, so lineTo at index 0 repeats it.
        path.moveTo(viewWidth * 0.5f / showNum, (float) (viewHeight - (viewHeight * 0.95f) / (double) maxValue * values.get(0).doubleValue()));
        // Only min(showNum, values.size()) points are drawn, so a show count above the data size is safe.
        for (int i = 0; i < (showNum > this.values.size() ? this.values.size() : showNum); i++) {
            // Each point sits in the middle of its slot: with viewWidth = 400 and showNum = 4, x is 50, 150,
            // 250, 350.
            float x = (i + 0.5f) * viewWidth / showNum;
            // y rises from the bottom with the value (viewHeight * 0.95 / maxValue per unit), so larger values
            // are drawn higher and the largest sits 5% below the top.
            path.lineTo(x, (float) (viewHeight - (viewHeight * 0.95f) / (double) maxValue * this.values.get(i).doubleValue()));
            if (labels.get(i)!=null){
                canvas.drawText(labels.get(i),x-textPaint.measureText(labels.get(i))/2,labelBaseline+textPaint.measureText("0"),textPaint);
            }

        }
        canvas.drawPath(path, linePaint);

        // Points are drawn after the path so the circles cover the line ends.
        for (int i = 0; i < (showNum > this.values.size() ? this.values.size() : showNum); i++) {
            PointF point = getPoint(i);
            pointPaint.setColor(pointColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(point.x, point.y, dpToPx(4), pointPaint);
            // The white fill is drawn over the stroke with the same radius.
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, dpToPx(4), pointPaint);
            String content = String.valueOf(this.values.get(i));
            // value label goes below the point when the previous point lies above it, otherwise above
            if (i > 0 && getPoint(i - 1).y <= point.y) {
                canvas.drawText(content, point.x - textPaint.measureText(content) / 2, point.y + dpToPx(14), textPaint);
            } else {
                canvas.drawText(content, point.x - textPaint.measureText(content) / 2, point.y - dpToPx(10), textPaint);
            }
        }

    }

    /**
     * Uses the same x and y formulas as drawChart; both must change together.
     */
    private PointF getPoint(int index) {
        float x = (index + 0.5f) * viewWidth / showNum;
        float y = (float) (viewHeight - (viewHeight * 0.95f) / (double) maxValue * values.get(index).doubleValue());
        return new PointF(x, y);
    }

    /**
     * Takes effect on the next onDraw.
     */
    @Override
    public void setShowNum(int num) {
        this.showNum = num;
    }
}
