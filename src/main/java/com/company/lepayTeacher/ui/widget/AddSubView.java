/*
 * A whole-number stepper built in code from three TextViews: minus, the number, and plus. Both
 * button clicks go through setCurrentValue, which clamps the value to minValue..maxValue.
 * showValue is the only method that writes the number and enables or disables the buttons, so
 * every setter that changes state calls it afterwards. setMinValue and setMaxValue store the new
 * bound and refresh the buttons, but the current value is only clamped the next time it is set.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Whole-number stepper: a minus button, the number and a plus button. The value moves by one and
 * stays between the minimum and the maximum.
 */
public class AddSubView extends LinearLayout {

    private TextView subView;
    private TextView numberView;
    private TextView addView;

    private int minValue = 0;
    /**
     * With the default maximum of Integer.MAX_VALUE the value is unbounded upward; at that value
     * showValue disables plus, so taps never compute currentValue + 1 past it.
     */
    private int maxValue = Integer.MAX_VALUE;
    private int currentValue = 0;

    public AddSubView(Context context) {
        super(context);
        init(context);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The "0" is only a placeholder; showValue at the end of init writes the real value.
        subView = createText(context, "-");
        numberView = createText(context, "0");
        addView = createText(context, "+");
        addView(subView);
        addView(numberView);
        addView(addView);
        subView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentValue(currentValue - 1);
            }
        });
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentValue(currentValue + 1);
            }
        });
        showValue();
    }

    private TextView createText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        // Eight density-independent pixels converted to pixels and truncated, e.g. density 2.0
        // gives 16 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private void showValue() {
        numberView.setText(String.valueOf(currentValue));
        // A button is disabled exactly when its step would be clamped away, e.g. minus at the
        // minimum.
        subView.setEnabled(currentValue > minValue);
        addView.setEnabled(currentValue < maxValue);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        showValue();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        showValue();
    }

    public void setCurrentValue(int value) {
        // The maximum is applied before the minimum, so with min 0 and max 10 a value of 12
        // becomes 10 and -1 becomes 0; if min were above max, min would win.
        if (value > maxValue) {
            value = maxValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        currentValue = value;
        showValue();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setShowNumberBg(boolean show) {
        if (show) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // The border is 1 pixel wide, not 1 dp.
            bg.setStroke(1, Color.LTGRAY);
            numberView.setBackground(bg);
        } else {
            numberView.setBackground(null);
        }
    }

    /**
     * Padding is in pixels and only horizontal; top and bottom are reset to 0.
     */
    public void setNumberPadding(int padding) {
        numberView.setPadding(padding, 0, padding, 0);
    }
}
