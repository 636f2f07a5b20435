// Stand-in for MPAndroidChart's Chart: keeps the data, draws it (or the no-data text) with its legend, animates and reports taps.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data and draws it with a one-row legend, or the no-data text when every set is empty;
 * subclasses supply drawChart and onTap, and a tap reaches select through onTouchEvent.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected String noDataText = "No chart data available.";
    protected Description description = new Description();
    protected final Legend legend = new Legend();
    protected MarkerView marker;
    protected Highlight highlight;
    protected Entry highlightedEntry;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected float phase = 1f;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * The description is only stored and never drawn, unlike the library, which draws its text in
     * a corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Only stored here: onDraw never draws the marker, while the library draws it at the
     * highlighted value.
     */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Both animateX and animateY drive the same single phase, unlike the library, which animates
     * the x and y phases separately.
     */
    public void animateX(int durationMillis) {
        animatePhase(durationMillis);
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis);
    }

    protected void animatePhase(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight is kept, while the library keeps the whole array.
        highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        if (highlight == null) {
            highlightedEntry = null;
        }
        invalidate();
    }

    protected boolean isEmpty() {
        if (data == null) {
            return true;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (!data.getSet(i).getValues().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    protected List<LegendEntry> legendEntries() {
        if (legend.custom != null) {
            return legend.custom;
        }
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.getSet(i);
            if (set instanceof BarDataSet && ((BarDataSet) set).getStackLabels().length > 0) {
                String[] labels = ((BarDataSet) set).getStackLabels();
                for (int k = 0; k < labels.length; k++) {
                    entries.add(new LegendEntry(labels[k], legend.form, legend.formSize, 0, null, set.getColor(k)));
                }
            } else if (set.getValues().size() > 0 && set.getValues().get(0) instanceof PieEntry) {
                for (int k = 0; k < set.getValues().size(); k++) {
                    entries.add(new LegendEntry(((PieEntry) set.getValues().get(k)).getLabel(), legend.form, legend.formSize, 0, null, set.getColor(k)));
                }
            } else {
                entries.add(new LegendEntry(set.getLabel(), legend.form, legend.formSize, 0, null, set.getColor(0)));
            }
        }
        return entries;
    }

    protected float legendHeight(boolean top) {
        if (!legend.isEnabled() || legend.drawInside || (legend.verticalAlignment == Legend.LegendVerticalAlignment.TOP) != top) {
            return 0;
        }
        return (Math.max(legend.getTextSize(), legend.formSize) + 2 * legend.yOffset) * density;
    }

    protected void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = legendEntries();
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (LegendEntry entry : entries) {
            total += (legend.formSize + legend.formToTextSpace + legend.xEntrySpace) * density
                    + (entry.label != null ? paint.measureText(entry.label) : 0);
        }
        float x = legend.xOffset * density;
        if (legend.horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2f;
        } else if (legend.horizontalAlignment == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - total - legend.xOffset * density;
        }
        float lineHeight = Math.max(legend.getTextSize(), legend.formSize) * density;
        float centreY = legend.verticalAlignment == Legend.LegendVerticalAlignment.TOP
                ? legend.yOffset * density + lineHeight / 2
                : getHeight() - legend.yOffset * density - lineHeight / 2;
        for (LegendEntry entry : entries) {
            float form = (Float.isNaN(entry.formSize) ? legend.formSize : entry.formSize) * density;
            paint.setColor(entry.formColor);
            if (entry.form == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, centreY, form / 2, paint);
            } else if (entry.form == Legend.LegendForm.LINE) {
                canvas.drawRect(x, centreY - density, x + form, centreY + density, paint);
            } else {
                canvas.drawRect(x, centreY - form / 2, x + form, centreY + form / 2, paint);
            }
            x += form + legend.formToTextSpace * density;
            if (entry.label != null) {
                paint.setColor(legend.getTextColor());
                canvas.drawText(entry.label, x, centreY + paint.getTextSize() / 3, paint);
                x += paint.measureText(entry.label);
            }
            x += legend.xEntrySpace * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Only the lift of a finger is handled, as a tap; the library also handles drags and other
        // gestures.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    protected void onTap(float x, float y) {
    }

    protected void select(Entry entry, int dataSetIndex) {
        if (entry == null || !highlightPerTap) {
            highlight = null;
            highlightedEntry = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            // A second tap on the highlighted value selects it again, unlike the library, which
            // clears the highlight and reports nothing selected.
            highlight = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
            highlightedEntry = entry;
            if (selectionListener != null) {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }
}
