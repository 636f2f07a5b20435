/*
 * Image span that places an inline drawable at the bottom, baseline, center or top of a line of
 * text. getSize reports the drawable's width and, when given font metrics, stretches them so the
 * line is tall enough for the image in the chosen alignment; draw then translates the canvas to
 * the matching vertical offset and paints the drawable within its own bounds.
 */
package com.company.lepayTeacher.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class CenterAlignImageSpan extends ImageSpan {
    /**
     * These alignment codes must differ from ALIGN_BOTTOM and ALIGN_BASELINE, which the switches
     * below also match.
     */
    public static final int ALIGN_CENTER = 4;
    public static final int ALIGN_TOP = 3;

    public CenterAlignImageSpan(Drawable drawable) {
        this(drawable, ALIGN_CENTER);
    }

    public CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetrics paintFm = paint.getFontMetrics();
            // This holds the full text height, descent minus ascent.
            float descent = paintFm.descent - paintFm.ascent;
            float v;
            float h;
            int imgHeight = rect.height();
            switch (mVerticalAlignment) {
                case ImageSpan.ALIGN_BASELINE:
                    fm.ascent = -imgHeight;
                    fm.top = (int) (-imgHeight + (paintFm.top - paintFm.ascent));
                    break;
                case ALIGN_CENTER:
                    // center the image on the middle of the text line
                    v = paintFm.descent - descent / 2;
                    // For example, ascent -28 and descent 7 give a height of 35 and a middle v of
                    // -10.5, and a 40px image gives h 20 (odd heights lose half a pixel to integer
                    // division), so ascent becomes -30 and descent 9.
                    h = imgHeight / 2;
                    fm.ascent = (int) (v - h);
                    fm.top = (int) (v - h + (paintFm.top - paintFm.ascent));

                    fm.descent = (int) (v + h);
                    fm.bottom = (int) (v + h + (paintFm.bottom - paintFm.descent));
                    break;
                case ALIGN_TOP:
                    // The image hangs from the text ascent, so only the space below the baseline
                    // is extended.
                    fm.descent = (int) (imgHeight + paintFm.ascent);
                    fm.bottom = (int) (imgHeight + paintFm.ascent + (paintFm.bottom - paintFm.descent));
                    break;
                case ImageSpan.ALIGN_BOTTOM:
                default:
                    fm.ascent = (int) (paintFm.descent - imgHeight);
                    fm.top = (int) (paintFm.descent - imgHeight + (paintFm.top - paintFm.ascent));

                    break;
            }
        }
        // The width taken in the line is the bounds' right edge, so the bounds are expected to
        // start at x 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        float transY = 0;
        switch (mVerticalAlignment) {
            case ImageSpan.ALIGN_BOTTOM:
            default:
                transY = bottom - rect.height();
                break;
            case ALIGN_CENTER:
                // For example, top 0, bottom 50 and a 40px image give an offset of 5.
                transY = top + (bottom - top - rect.height()) / 2;
                break;
            case ALIGN_TOP:
                transY = top;
                break;
            case ImageSpan.ALIGN_BASELINE:
                transY = y - rect.height();
                break;
        }
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }

    private WeakReference<Drawable> mDrawableRef;

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (null != wr) {
            d = wr.get();
        }
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }
        return d;
    }
}
