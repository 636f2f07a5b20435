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
 * frame. Field names: a and b are the view width and height, c the baseline of the label row,
 * e the line paint, f the text paint, i the values, j the labels, k how many values are shown and
 * m the largest value.
 */
public class FramBase extends View {
    protected float a;
    protected float b;
    protected float c;
    protected Paint e;
    protected Paint f;
    protected List<Double> i = new ArrayList<>();
    protected List<String> j = new ArrayList<>();
    protected int k = 7;
    protected double m = 1;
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
        e = new Paint(Paint.ANTI_ALIAS_FLAG);
        e.setStyle(Paint.Style.STROKE);
        e.setStrokeWidth(a(2));
        e.setColor(Color.rgb(52, 146, 233));
        f = new Paint(Paint.ANTI_ALIAS_FLAG);
        f.setColor(Color.DKGRAY);
        f.setTextSize(a(12));
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.LTGRAY);
        framePaint.setStrokeWidth(1);
    }

    /**
     * dp to px.
     */
    protected float a(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Sets the values and their labels (the labels may be shorter than the values) and redraws.
     */
    public void setData(List<Double> values, List<String> labels) {
        i.clear();
        j.clear();
        if (values != null) {
            i.addAll(values);
        }
        if (labels != null) {
            j.addAll(labels);
        }
        while (j.size() < i.size()) {
            j.add(null);
        }
        double max = 0;
        for (Double value : i) {
            if (value != null && value > max) {
                max = value;
            }
        }
        m = max > 0 ? max : 1;
        invalidate();
    }

    public void setShowNum(int num) {
        k = num;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        a = w;
        b = h;
        c = h - a(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, 0, b, framePaint);
        canvas.drawLine(0, b - 1, a, b - 1, framePaint);
    }
}
