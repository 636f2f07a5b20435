/*
 * Draws a solid bar along the bottom of a text view, with color and thickness read from the
 * UnderlineTextView attributes, and grows the bottom padding so the text does not sit under the
 * bar.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.company.lepayTeacher.R;

public class BottomLineTextView extends AppCompatTextView {

    private int underlineHeight = 0;
    private int underLineColor;
    private final Paint paint = new Paint();

    public BottomLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BottomLineTextView(Context context) {
        this(context, null);
    }

    public BottomLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView);
        // When the attributes are absent, the color falls back to the text's default color and the
        // thickness to 2dp converted to pixels.
        underLineColor = typedArray.getColor(0, getTextColors().getDefaultColor());
        underlineHeight = (int) typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    // Keep room below the text for the underline
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + underlineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(underLineColor);
        // The bar covers the last underlineHeight pixels of the full height and is drawn after the
        // text, so it lies on top.
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), paint);
    }
}
