// Stand-in for MPAndroidChart's BarLineChartBase: axes, grid and labels around the plotted data, and tap-to-select with the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;
    /**
     * Starts true here, so the grey background shows until it is turned off; the library starts
     * with it off.
     */
    private boolean drawGridBackground = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    // The plain chart neither drags nor zooms; these settings are accepted and change nothing.
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /** Half the space each x value takes at the ends of the x range (half a bar for bar charts). */
    protected abstract float xPadding();

    protected float entryTop(Entry entry) {
        return entry.getY();
    }

    protected float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toY(float y) {
        return content.bottom - (y * phase - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        float textSize = xAxis.getTextSize() * density;
        paint.setTextSize(axisLeft.getTextSize() * density);
        List<Float> yLabels = new ArrayList<>();
        // Y labels split the range evenly into labelCount steps (0 to 50 with 6 labels gives 0,
        // 10, 20, 30, 40, 50), where the library rounds the step to a tidy number unless labels
        // are forced.
        int count = Math.max(axisLeft.labelCount, 2);
        float labelWidth = 0;
        for (int i = 0; i < count; i++) {
            float v = yMin + (yMax - yMin) * i / (count - 1);
            yLabels.add(v);
            labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.format(v)));
        }
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.drawLabels;
        boolean xLabels = xAxis.isEnabled() && xAxis.drawLabels;
        float xLabelSpace = xLabels ? textSize * (1 + Math.abs((float) Math.sin(Math.toRadians(xAxis.labelRotationAngle))) * 2) + 4 * density : 0;
        boolean xOnTop = xAxis.position == XAxis.XAxisPosition.TOP;
        content.set(getPaddingLeft() + extraLeft * density + (leftLabels ? labelWidth + 6 * density : 4 * density),
                getPaddingTop() + (extraTop + 8) * density + legendHeight(true) + (xOnTop ? xLabelSpace : 0),
                getWidth() - getPaddingRight() - (extraRight + 8) * density,
                getHeight() - getPaddingBottom() - (extraBottom + 4) * density - legendHeight(false) - (xOnTop ? 0 : xLabelSpace));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(density);
        // Only the left axis is drawn and sets the y range; the right axis keeps its settings but
        // is never drawn, while the library draws it unless it is disabled.
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) {
                float y = content.bottom - (v - yMin) / (yMax - yMin) * content.height();
                if (axisLeft.drawGridLines) {
                    paint.setColor(axisLeft.gridColor);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (leftLabels) {
                    paint.setColor(axisLeft.getTextColor());
                    canvas.drawText(axisLeft.format(v), content.left - 4 * density, y + paint.getTextSize() / 3, paint);
                }
            }
            if (axisLeft.drawAxisLine) {
                paint.setColor(axisLeft.axisLineColor);
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(textSize);
            paint.setTextAlign(xAxis.labelRotationAngle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
            for (float v : xLabelValues()) {
                float x = toX(v);
                if (xAxis.drawGridLines) {
                    paint.setColor(xAxis.gridColor);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                if (xLabels) {
                    float y = xOnTop ? content.top - 4 * density : content.bottom + textSize + 2 * density;
                    paint.setColor(xAxis.getTextColor());
                    canvas.save();
                    canvas.rotate(-xAxis.labelRotationAngle, x, y);
                    canvas.drawText(xAxis.format(v), x, y, paint);
                    canvas.restore();
                }
            }
            if (xAxis.drawAxisLine) {
                paint.setColor(xAxis.axisLineColor);
                float y = xOnTop ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        if (highlightedEntry != null && marker != null) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, toX(highlightedEntry.getX()), toY(entryTop(highlightedEntry)));
        }
    }

    protected abstract void drawData(Canvas canvas);

    private void computeRanges() {
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry entry : data.getSet(i).getValues()) {
                dataXMin = Math.min(dataXMin, entry.getX());
                dataXMax = Math.max(dataXMax, entry.getX());
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entryTop(entry));
            }
        }
        xMin = Float.isNaN(xAxis.customMin) ? dataXMin - xPadding() : xAxis.customMin;
        xMax = Float.isNaN(xAxis.customMax) ? dataXMax + xPadding() : xAxis.customMax;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // Unless a minimum is set, the y range always reaches down to zero, where the library
        // leaves a space below the lowest value; the top adds spaceTop percent, so data from 0 to
        // 40 with spaceTop 10 gives a yMax of 44.
        yMin = Float.isNaN(axisLeft.customMin) ? Math.min(0, dataYMin) : axisLeft.customMin;
        yMax = Float.isNaN(axisLeft.customMax) ? dataYMax + (dataYMax - yMin) * axisLeft.spaceTop / 100f : axisLeft.customMax;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        int count = Math.max(xAxis.labelCount, 1);
        if (xAxis.forceLabels && count > 1) {
            for (int i = 0; i < count; i++) {
                values.add(xMin + (xMax - xMin) * i / (count - 1));
            }
            return values;
        }
        float granularity = xAxis.granularity > 0 ? xAxis.granularity : 1f;
        float interval = (float) Math.ceil((xMax - xMin) / count / granularity) * granularity;
        for (float v = (float) Math.ceil(xMin / interval) * interval; v <= xMax; v += interval) {
            values.add(v);
        }
        return values;
    }

    @Override
    protected void onTap(float x, float y) {
        if (!content.contains(x, y)) {
            select(null, 0);
            return;
        }
        // Picks the entry whose x lies nearest the tap across all sets, ignoring y and keeping the
        // first on a tie; the library also weighs the distance in y and a maximum highlight
        // distance.
        Entry nearest = null;
        int nearestSet = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.getSet(i);
            for (Entry entry : set.getValues()) {
                if (nearest == null || Math.abs(toX(entry.getX()) - x) < Math.abs(toX(nearest.getX()) - x)) {
                    nearest = entry;
                    nearestSet = i;
                }
            }
        }
        select(nearest, nearestSet);
    }
}
