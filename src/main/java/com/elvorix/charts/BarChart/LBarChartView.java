/*
 * Each value gets a fixed 56 dp slot, and bar heights are scaled to the largest absolute value, so
 * negative values draw upward like positive ones. setDatas copies the lists, resets scrolling and
 * can animate a 0-to-1 factor that scales every bar. Touch moves become a clamped scroll offset
 * that onDraw subtracts from each slot centre.
 */
package com.elvorix.charts.BarChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar chart: one bar per value with its label below and the value above. When the bars do
 * not fit the width the chart scrolls sideways by drag; reaching either end tells the drag
 * listener.
 */
public class LBarChartView extends View {
    /**
     * getValues and getLabels hand out these live lists, so changes made through them show at the
     * next redraw.
     */
    private final List<Double> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private DragInerfaces dragListener;
    /**
     * Pixels scrolled from the left, always kept within 0..maxOffset().
     */
    private float scrollOffset = 0;
    private float lastX;
    /**
     * Scales every bar height; it stays at 1 when data is set without animation.
     */
    private float progress = 1f;

    public LBarChartView(Context context) {
        super(context);
        init();
    }

    public LBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setColor(Color.rgb(52, 146, 233));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the bar values and their labels. With animate the bars grow from the axis.
     */
    public void setDatas(List<Double> datas, List<String> descriptions, boolean animate) {
        values.clear();
        labels.clear();
        if (datas != null) {
            values.addAll(datas);
        }
        if (descriptions != null) {
            labels.addAll(descriptions);
        }
        // Scrolling restarts at the first bar for each new data set.
        scrollOffset = 0;
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(600);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = 1f;
        }
        requestLayout();
        invalidate();
    }

    public void setDragInerfaces(DragInerfaces listener) {
        this.dragListener = listener;
    }

    public List<Double> getValues() {
        return values;
    }

    public List<String> getLabels() {
        return labels;
    }

    private float slotWidth() {
        return dp(56);
    }

    /**
     * The overflow of the content width past the view, never below zero. For example, 10 values at
     * 56 dp on density 2 take 1120 px, so a 720 px view can scroll 400 px.
     */
    private float maxOffset() {
        return Math.max(0, values.size() * slotWidth() - getWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is whatever the parent offers, and the height defaults to 240 dp within the
        // parent's limit.
        int height = resolveSize((int) dp(240), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops ancestors from intercepting the gesture while the finger is down, so
                // sideways drags reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                float old = scrollOffset;
                // Dragging right (positive dx) lowers the offset toward the first bar.
                scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset - dx));
                if (scrollOffset != old) {
                    invalidate();
                }
                // Fires only on the move that arrives at an end from elsewhere; further drags
                // against the same end do not repeat it because old already equals the limit.
                if (dragListener != null && dx > 0 && old > 0 && scrollOffset == 0) {
                    dragListener.onDragToFirst();
                } else if (dragListener != null && dx < 0 && old < maxOffset() && scrollOffset == maxOffset()) {
                    dragListener.onDragToLast();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands interception back to the ancestors when the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float labelSpace = dp(24);
        float valueSpace = dp(18);
        // The axis sits above a 24 dp label strip, and 18 dp are kept above the tallest bar for
        // its value text.
        float axisY = height - labelSpace;
        canvas.drawLine(0, axisY, getWidth(), axisY, linePaint);
        if (values.isEmpty()) {
            return;
        }
        double max = 0;
        for (Double value : values) {
            // Nulls are skipped and negative values count by their size. If all values are zero or
            // null, max falls back to 1 so the division below stays finite.
            if (value != null && Math.abs(value) > max) {
                max = Math.abs(value);
            }
        }
        if (max <= 0) {
            max = 1;
        }
        float slot = slotWidth();
        float barWidth = slot * 0.5f;
        float usable = axisY - valueSpace;
        for (int n = 0; n < values.size(); n++) {
            float center = n * slot + slot / 2 - scrollOffset;
            // Slots more than one slot width beyond either edge are skipped; partly visible ones
            // are still drawn.
            if (center + slot < 0 || center - slot > getWidth()) {
                continue;
            }
            double value = values.get(n) == null ? 0 : values.get(n);
            // For example, with values 5 and 10 and a usable height of 400 px, the bars are 200
            // and 400 px at full progress.
            float barHeight = (float) (Math.abs(value) / max * usable) * progress;
            barRect.set(center - barWidth / 2, axisY - barHeight, center + barWidth / 2, axisY);
            canvas.drawRect(barRect, barPaint);
            // Whole numbers print without a decimal, so 12.0 shows as "12"; other values use
            // Double's own text.
            String text = value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
            canvas.drawText(text, center, axisY - barHeight - dp(4), textPaint);
            if (n < labels.size() && labels.get(n) != null) {
                canvas.drawText(labels.get(n), center, height - dp(6), textPaint);
            }
        }
    }
}
