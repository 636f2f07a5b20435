/*
 * Draws up to seven text rows around the selected item and turns vertical drags into a pixel
 * offset. On release, that offset becomes whole item steps. Drawing and touch handling share
 * items, currentItem and scrollOffset. Every setter that changes the row height calls
 * requestLayout so onMeasure can recompute the height. An optional touch callback sees each event
 * before the scroll logic does, and the item listener fires only after a drag settles on a
 * different index.
 */
package com.company.lepayTeacher.ui.widget.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items with the current one in the middle row between two divider
 * lines. Dragging turns it; on release it settles on the nearest item and reports the change.
 * Setting the item from code reports nothing.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    public interface OnTouchCallBackListener {
        void OnTouchCall(WheelView paramView, MotionEvent event);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView view, int oldIndex, int newIndex);
    }

    /**
     * onMeasure makes the view this many rows tall; onDraw draws one more row past it on each
     * side.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Private copy filled by setItems, so later changes to the caller's list do not reach the
     * wheel.
     */
    private final List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private boolean canScroll = true;
    private String label;
    private float lineSpacingMultiplier = 1.6F;
    private DividerType dividerType = DividerType.FILL;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTouchCallBackListener onTouchCallBackListener;
    private OnItemSelectedListener onItemSelectedListener;
    private float lastY;
    /**
     * Pixels dragged since the last settle, positive when the finger moved down; it is reset to 0
     * whenever the item is set in code or settled.
     */
    private float scrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(Color.GRAY);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(Color.BLACK);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.LTGRAY);
        setTextSize(18);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps the selection inside the new list; an empty list leaves currentItem at 0.
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(float sizeSp) {
        // Converts sp to pixels with the display metrics. Both paints share the size, and the row
        // height is derived from it, so the view is measured again.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setTextColorOut(int color) {
        // A zero colour (Color.TRANSPARENT) is ignored and the previous colour is kept;
        // setDividerColor has no such check.
        if (color != 0) {
            paintOuter.setColor(color);
        }
    }

    public void setTextColorCenter(int color) {
        if (color != 0) {
            paintCenter.setColor(color);
        }
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) {
            this.dividerType = dividerType;
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Values of zero or below are ignored, so the row height stays above zero.
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setOnTouchCallBackListener(OnTouchCallBackListener listener) {
        this.onTouchCallBackListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private float itemHeight() {
        // Row height in pixels, e.g. 36 px text times 1.6 gives 57.6 px.
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus vertical padding, e.g. 57.6 times 5 is 288 px; resolveSize lets an exact
        // or smaller at-most parent spec override it.
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int position) {
        int size = items.size();
        if (cyclic) {
            // Wraps both ways: with 10 items, position -1 gives 9 and 12 gives 2. Without cycling,
            // the position is returned unchanged and onDraw skips it if it falls outside the list.
            return ((position % size) + size) % size;
        }
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        float left = 0;
        float right = getWidth();
        // WRAP narrows the dividers to the current text's width plus one row height, centred and
        // clamped to the view; the label is not counted in that width.
        if (dividerType == DividerType.WRAP && !items.isEmpty() && currentItem < items.size()) {
            float half = paintCenter.measureText(items.get(indexAt(currentItem))) / 2f + itemHeight / 2f;
            left = Math.max(0, centerX - half);
            right = Math.min(getWidth(), centerX + half);
        }
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);
        if (items.isEmpty()) {
            return;
        }
        // half is 3, so rows currentItem-3 through currentItem+3 are drawn; the outer pair shows
        // rows sliding in during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // The row whose centre lies within half a row of the middle uses the centre paint and
            // gets the label appended.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = items.get(index);
            if (center && label != null) {
                text = text + label;
            }
            // Moves the baseline by half of ascent plus descent, so the glyphs are centred on y
            // instead of sitting on it.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchCallBackListener != null) {
            // The touch callback gets every event, even when scrolling is off or the list is
            // empty.
            onTouchCallBackListener.OnTouchCall(this, event);
        }
        if (!canScroll || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Returning true claims the gesture, so the later MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture settles exactly as a release does.
            case MotionEvent.ACTION_CANCEL:
                // Dragging up makes the offset negative and moves forward: with 50 px rows, an
                // offset of -130 gives round(2.6) = 3 steps.
                int steps = Math.round(-scrollOffset / itemHeight());
                int oldIndex = currentItem;
                int newIndex = currentItem + steps;
                if (cyclic) {
                    newIndex = indexAt(newIndex);
                } else {
                    // Without cycling the index is clamped, e.g. from item 1 of 5, three steps
                    // back ends at 0.
                    newIndex = Math.max(0, Math.min(items.size() - 1, newIndex));
                }
                currentItem = newIndex;
                scrollOffset = 0;
                invalidate();
                // The listener fires only when the settled index differs, after the redraw has
                // been requested.
                if (newIndex != oldIndex && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, oldIndex, newIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
