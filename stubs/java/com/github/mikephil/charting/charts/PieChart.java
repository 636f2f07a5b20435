// Stand-in for MPAndroidChart's PieChart: draws the slices as a ring or disc with the centre text, and reports taps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the first data set as slices starting from rotationAngle, with an optional hole,
 * translucent ring, slice texts and centre text; onTap maps a tap's angle back to a slice and
 * calls select.
 */
public class PieChart extends Chart<PieData> {

    /** Told where the chart was tapped and whether the tap fell on the pie. */
    public interface OnPieClickListener {

        void onPieClick(float x, float y, boolean inPieCircle);
    }

    private final RectF circle = new RectF();
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private OnPieClickListener clickListener;
    private boolean usePercentValues;
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12 * density);
    }

    public void setOnClickListener(OnPieClickListener listener) {
        clickListener = listener;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(size * density);
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    // The plain pie does not turn by touch, so there is nothing to rotate or slow down.
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /**
     * The easing is ignored, unlike the library, which applies it to the animation.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(durationMillis);
    }

    private float total(List<PieEntry> values) {
        float total = 0;
        for (PieEntry entry : values) {
            total += entry.getY();
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float left = getPaddingLeft() + extraLeft * density;
        float top = getPaddingTop() + extraTop * density + legendHeight(true);
        float right = getWidth() - getPaddingRight() - extraRight * density;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density - legendHeight(false);
        float radius = Math.min(right - left, bottom - top) / 2f - 4 * density;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        RectF innerCircle = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);

        PieDataSet set = data.getDataSetByIndex(0);
        List<PieEntry> values = set.getValues();
        float total = total(values);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; total > 0 && i < values.size(); i++) {
            float sweep = values.get(i).getY() / total * 360f * phase;
            // sliceSpace is taken as degrees of arc here, while the library takes it in dp; each
            // slice gives up at most half its sweep, so a sweep of 10 with a space of 8 leaves a
            // gap of 5 degrees.
            float space = Math.min(set.sliceSpace, sweep / 2);
            Path slice = new Path();
            if (sweep - space >= 360f) {
                slice.addCircle(cx, cy, radius, Path.Direction.CW);
                if (inner > 0) {
                    slice.addCircle(cx, cy, inner, Path.Direction.CCW);
                }
            } else {
                slice.arcTo(circle, angle + space / 2, sweep - space);
                if (inner > 0) {
                    slice.arcTo(innerCircle, angle + sweep - space / 2, -(sweep - space));
                } else {
                    slice.lineTo(cx, cy);
                }
                slice.close();
            }
            paint.setColor(set.getColor(i));
            canvas.drawPath(slice, paint);
            angle += sweep;
        }
        if (drawHole) {
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > inner) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(100);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ring - inner);
                canvas.drawCircle(cx, cy, (ring + inner) / 2, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        drawSliceTexts(canvas, set, values, total, cx, cy, (radius + inner) / 2);
        if (drawCenterText && centerText != null) {
            int width = (int) (inner > 0 ? inner * 1.6f : radius);
            StaticLayout layout = new StaticLayout(centerText, centerTextPaint, Math.max(width, 1),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, List<PieEntry> values, float total,
                                float cx, float cy, float textRadius) {
        if (total <= 0 || (!set.isDrawValuesEnabled() && !drawEntryLabels)) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (PieEntry entry : values) {
            float sweep = entry.getY() / total * 360f * phase;
            double middle = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(middle) * textRadius;
            float y = cy + (float) Math.sin(middle) * textRadius;
            if (set.isDrawValuesEnabled() && entry.getY() > 0) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                paint.setTypeface(data.getValueTypeface());
                float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
                canvas.drawText(data.format(value), x, y, paint);
                y += paint.getTextSize();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
            angle += sweep;
        }
        paint.setTypeface(null);
    }

    @Override
    protected void onTap(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        boolean inPieCircle = Math.hypot(dx, dy) <= circle.width() / 2;
        if (clickListener != null) {
            clickListener.onPieClick(x, y, inPieCircle);
        }
        if (!inPieCircle) {
            select(null, 0);
            return;
        }
        List<PieEntry> values = data.getDataSetByIndex(0).getValues();
        float total = total(values);
        float tapped = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 720) % 360;
        float angle = 0;
        for (PieEntry entry : values) {
            angle += total > 0 ? entry.getY() / total * 360f : 0;
            if (tapped < angle) {
                select(entry, 0);
                return;
            }
        }
        select(null, 0);
    }
}
