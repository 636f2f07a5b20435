/*
 * Draws a row of stars for a rating between 0 and starNum, halves included, and sets the rating
 * from touches while enabled. onDraw paints a grey star in each square slot and then a gold copy
 * clipped to the part of the star that the rating covers. A touch maps x to the next half star up,
 * and on release the listener gets the rating as a fraction of starNum.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars showing a rating (halves allowed); when enabled, a touch sets the rating and
 * tells the listener.
 */
public class RatingStarView extends View {

    public interface RatingChangeListener {
        void onRatingChanged(float rating);
    }

    private int starNum = 5;
    private float rating;
    private boolean enableSelectRating = true;
    private RatingChangeListener mOnRatingChangeListener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        emptyPaint.setColor(Color.LTGRAY);
    }

    public void setStarNum(int starNum) {
        // At least one star, so the per-star size never divides by zero.
        this.starNum = Math.max(starNum, 1);
        invalidate();
    }

    public void setRating(float rating) {
        // Clamped to the number of stars: 7 with 5 stars becomes 5, and -1 becomes 0.
        this.rating = Math.max(0, Math.min(rating, starNum));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setEnableSelectRating(boolean enable) {
        this.enableSelectRating = enable;
    }

    public void setmOnRatingChangeListener(RatingChangeListener listener) {
        this.mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 24dp resolved against the spec, and the default width is one square
        // per star, for example 5 × 24dp.
        int height = resolveSize((int) (24 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        int width = resolveSize(height * starNum, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star gets a square no taller than the view and no wider than an equal share of the
        // width.
        float size = Math.min(getHeight(), getWidth() / (float) starNum);
        for (int i = 0; i < starNum; i++) {
            buildStar(i * size, size);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with rating 2.5, star 1 fills 1, star 2 fills 0.5 and
            // star 3 fills nothing.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left fill fraction of the slot, so half a star shows as
                // its left half in gold.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        // Outer points reach 95% of the half size, and the inner corners sit at 40% of that
        // radius.
        float outer = size / 2 * 0.95f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices alternate between outer and inner radius every 36 degrees, starting at
            // -90 degrees so the first point is at the top.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSelectRating) {
            // When rating selection is off, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float size = Math.min(getHeight(), getWidth() / (float) starNum);
            // Rounds up to the next half star: x at 1.2 star widths gives ceil(2.4)/2 = 1.5, and
            // touches past the last star are clamped to starNum by setRating.
            float value = (float) Math.ceil(event.getX() / size * 2) / 2f;
            setRating(value);
            if (event.getAction() == MotionEvent.ACTION_UP && mOnRatingChangeListener != null) {
                // Only the release reports, as a fraction: 3.5 of 5 stars gives 0.7, while down
                // and move events only redraw.
                mOnRatingChangeListener.onRatingChanged(rating / starNum);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
