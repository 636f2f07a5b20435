/*
 * Base view for line charts. It holds the values, labels, paints and the largest value, and draws
 * only a left and a bottom axis line. setData copies the inputs, pads the labels with nulls to the
 * value count and recomputes maxValue. onSizeChanged stores the size and label baseline that
 * subclasses read when drawing.
 */
package com.elvorix.charts.Base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the line charts: holds the values and their labels and the paints, and draws the axis
 * frame.
 */
public class FramBase extends View {
    protected float viewWidth;
    protected float viewHeight;
    protected float labelBaseline;
    protected Paint linePaint;
    protected Paint textPaint;
    protected List<Double> values = new ArrayList<>();
    protected List<String> labels = new ArrayList<>();
    protected int showNum = 7;
    /**
     * Largest value of the current data and never below 1, so subclasses can divide by it.
     */
    protected double maxValue = 1;
    private Paint framePaint;

    public FramBase() {
        super((Context) null);
        init();
    }

    public FramBase(Context context) {
        super(context);
        init();
    }

    public FramBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FramBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setColor(Color.rgb(52, 146, 233));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dpToPx(12));
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.LTGRAY);
        framePaint.setStrokeWidth(1);
    }

    /**
     * dp to px.
     */
    protected float dpToPx(int dp) {
        // Uses the system-wide density rather than the view's own resources.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Sets the values and their labels (the labels may be shorter than the values) and redraws.
     */
    public void setData(List<Double> values, List<String> labels) {
        this.values.clear();
        this.labels.clear();
        if (values != null) {
            this.values.addAll(values);
        }
        if (labels != null) {
            this.labels.addAll(labels);
        }
        // Padding lets index n read a label, possibly null, for every value; extra labels are
        // kept.
        while (this.labels.size() < this.values.size()) {
            this.labels.add(null);
        }
        double max = 0;
        for (Double value : this.values) {
            // Only positive values raise the maximum, so negatives and nulls are ignored. For
            // example, [3, -8, null] gives maxValue 3, and a set with no positive value gives 1.
            if (value != null && value > max) {
                max = value;
            }
        }
        maxValue = max > 0 ? max : 1;
        invalidate();
    }

    public void setShowNum(int num) {
        showNum = num;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The label baseline sits 4 dp above the bottom edge.
        labelBaseline = h - dpToPx(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, 0, viewHeight, framePaint);
        // The bottom line is drawn at viewHeight - 1 so the 1 px stroke falls inside the view.
        // Before the first size change both lines have zero size.
        canvas.drawLine(0, viewHeight - 1, viewWidth, viewHeight - 1, framePaint);
    }
}
