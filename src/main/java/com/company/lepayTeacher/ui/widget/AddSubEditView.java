/*
 * Keeps currentValue as the one source of truth: button taps and typed text both pass through
 * clamp. showValue writes the value back into the field and enables each button only while a step
 * in its direction can still change the value. While showValue writes, it sets updating so the
 * text watcher ignores its own text. The setters for the limits and the value re-clamp without
 * calling the listener; only taps and typing notify it.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number field between a minus and a plus button. Each button steps the value by the threshold and
 * the value stays between the minimum and the maximum; typed values are clamped the same way.
 * Every change is reported to the OnAddSubClickListener.
 */
public class AddSubEditView extends LinearLayout {

    public interface OnAddSubClickListener {
        void onNumberChange(float value);
    }

    private TextView subView;
    private EditText numberView;
    private TextView addView;

    /**
     * The range defaults to 0 up to Float.MAX_VALUE, so the value cannot go below zero until
     * setMinValue lowers the minimum.
     */
    private float minValue = 0;
    private float maxValue = Float.MAX_VALUE;
    private float currentValue = 0;
    /**
     * The step defaults to 1. A tap's result is still clamped: at 9.5 with maximum 10, a step of 1
     * gives 10, and a threshold of 0 makes taps change nothing.
     */
    private float threshold = 1;
    private boolean integerOnly = false;
    /**
     * True only while showValue is setting the text.
     */
    private boolean updating = false;
    private OnAddSubClickListener listener;

    public AddSubEditView(Context context) {
        super(context);
        init(context);
    }

    public AddSubEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddSubEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subView = createButton(context, "-");
        numberView = new EditText(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setMinEms(2);
        numberView.setSingleLine(true);
        numberView.setBackground(null);
        // Decimal input is allowed until setIntegerKeyListener removes the decimal flag.
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addView = createButton(context, "+");
        addView(subView);
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(addView);

        subView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps from currentValue, not from the typed text, so text that failed to parse
                // is replaced by the last valid value minus one step.
                changeValue(currentValue - threshold);
            }
        });
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(currentValue + threshold);
            }
        });
        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips text written by showValue. Without this check, setText would re-enter here
                // and could report a change the code itself made.
                if (updating) {
                    return;
                }
                float value;
                try {
                    value = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    // Empty text or a lone "." does not parse and is left as typed so the user can
                    // keep editing; currentValue keeps its last value.
                    return;
                }
                float clamped = clamp(value);
                // An entry outside the range is rewritten at once: typing 150 with maximum 100
                // puts 100 in the field and reports it if it differs from the old value. An entry
                // inside the range stays as typed and is reported only when it differs.
                if (clamped != value) {
                    changeValue(clamped);
                } else if (clamped != currentValue) {
                    currentValue = clamped;
                    notifyChange();
                }
            }
        });
        showValue();
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18);
        // Converts 8 dp to whole pixels by multiplying by the density and truncating, e.g. 16 px
        // at density 2.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    /**
     * The minimum is checked first and the maximum second, so if the minimum exceeds the maximum
     * the result is the maximum.
     */
    private float clamp(float value) {
        if (value < minValue) {
            value = minValue;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        return value;
    }

    private void changeValue(float value) {
        float clamped = clamp(value);
        // Compared after clamping, so tapping plus at the maximum rewrites the field but notifies
        // nobody.
        boolean changed = clamped != currentValue;
        currentValue = clamped;
        showValue();
        if (changed) {
            notifyChange();
        }
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onNumberChange(currentValue);
        }
    }

    private void showValue() {
        updating = true;
        String text;
        // Whole numbers, and all values in integer mode, print without decimals: 3.0 shows "3" and
        // in integer mode 2.7 shows "2". Other values round to one decimal, e.g. 2.46 shows "2.5".
        if (integerOnly || currentValue == (int) currentValue) {
            text = String.valueOf((int) currentValue);
        } else {
            text = String.valueOf(Math.round(currentValue * 10) / 10f);
        }
        numberView.setText(text);
        // Puts the cursor at the end so further typing appends to the number.
        numberView.setSelection(text.length());
        updating = false;
        // At the minimum the minus button is disabled, e.g. value 0 with minimum 0, and the plus
        // button likewise at the maximum.
        subView.setEnabled(currentValue > minValue);
        addView.setEnabled(currentValue < maxValue);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamps the current value to the new limit without notifying the listener; a value of
        // 8 becomes 5 when the maximum drops to 5.
        setCurrentValue(currentValue);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        setCurrentValue(currentValue);
    }

    /**
     * The path for setting the value from code: it clamps and shows the value but never calls the
     * listener.
     */
    public void setCurrentValue(float value) {
        currentValue = clamp(value);
        showValue();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setShowNumberBg(boolean show) {
        if (show) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // Gives the number field a white fill and a light grey border 1 pixel wide.
            bg.setStroke(1, Color.LTGRAY);
            numberView.setBackground(bg);
        } else {
            numberView.setBackground(null);
        }
    }

    public void setIntegerKeyListener() {
        integerOnly = true;
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cast truncates toward zero, e.g. 2.7 becomes 2, before clamping, so the stored value
        // becomes a whole number.
        setCurrentValue((int) currentValue);
    }

    public void setOnAddSubClickListener(OnAddSubClickListener listener) {
        this.listener = listener;
    }
}
