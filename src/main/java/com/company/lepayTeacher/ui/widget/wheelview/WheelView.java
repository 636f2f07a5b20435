/*
 * Draws the entries one itemHeight apart around the view's vertical centre, with the current entry
 * between two lines. A drag only shifts scrollOffset. On release the offset is rounded to whole
 * rows and passed to setCurrentIndex, which clamps the index, zeroes the offset, redraws and tells
 * the listener when the index changed. The index is the only lasting state, and scrollOffset
 * matters only during a drag.
 */
package com.company.lepayTeacher.ui.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical wheel of text entries; dragging moves the entries and the one that stops in the
 * middle is selected.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<CharSequence> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWheelChangedListener listener;
    private int currentIndex = 0;
    private float itemHeight;
    /**
     * Pixels by which an ongoing drag has shifted the entries down; 0 at rest.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setEntries(CharSequence... items) {
        setEntries(Arrays.asList(items));
    }

    public void setEntries(List<? extends CharSequence> items) {
        entries.clear();
        if (items != null) {
            entries.addAll(items);
        }
        // A new list always starts at its first entry, and the listener is not told of this reset.
        currentIndex = 0;
        scrollOffset = 0;
        invalidate();
    }

    public int getItemSize() {
        return entries.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public CharSequence getCurrentItem() {
        return currentIndex >= 0 && currentIndex < entries.size() ? entries.get(currentIndex) : null;
    }

    public void setCurrentIndex(int index, boolean animated) {
        setCurrentIndex(index);
    }

    public void setCurrentIndex(int index) {
        if (entries.isEmpty()) {
            return;
        }
        // The index is clamped into range: with 10 entries, 12 becomes 9 and -3 becomes 0.
        int newIndex = Math.max(0, Math.min(index, entries.size() - 1));
        int oldIndex = currentIndex;
        currentIndex = newIndex;
        scrollOffset = 0;
        invalidate();
        if (oldIndex != newIndex && listener != null) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height unless the parent's spec sets or limits it.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int i = 0; i < entries.size(); i++) {
            // Entry i sits (i - currentIndex) rows from the centre, plus the drag shift. Entries
            // more than a row outside the view are skipped.
            float y = centerY + (i - currentIndex) * itemHeight + scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == currentIndex ? Color.BLACK : Color.GRAY);
            // Shifting the baseline by -(ascent + descent) / 2 centres the glyphs vertically on y.
            canvas.drawText(entries.get(i).toString(), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down makes the offset positive and moves the entries down.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up brings later entries toward the centre, so the negated offset counts
                // rows forward. With a 100 px row, a 130 px drag up gives round(1.3) = 1, the next
                // entry, while a 40 px drag rounds to 0 and snaps back.
                int steps = Math.round(-scrollOffset / itemHeight);
                scrollOffset = 0;
                setCurrentIndex(currentIndex + steps);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
