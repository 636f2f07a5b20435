/*
 * Builds its three text children in code in every constructor, so it needs no layout file, and
 * children from XML would come after them. The name takes its own width, the value fills the
 * remaining space and is cut to two lines with an ellipsis, and the arrow sits at the end. Callers
 * set the name, hint and value, read the value back as a string, and disable the row to hide its
 * arrow.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the accident form: the field's name on the left, the chosen value (or a hint) on the
 * right and an arrow telling that a tap opens a chooser.
 */
public class AccidentLabelLayout extends LinearLayout {
    private TextView labelNameTx;
    private TextView labelValueTx;
    private TextView labelArrowTx;

    public AccidentLabelLayout(Context context) {
        super(context);
        init(context);
    }

    public AccidentLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccidentLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels for the screen density, e.g. 36 px at density 3. The same value
        // pads the row, sets the value's left margin and, halved, spaces the arrow.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        labelNameTx = new TextView(context);
        labelNameTx.setTextColor(Color.BLACK);
        addView(labelNameTx, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        labelValueTx = new TextView(context);
        labelValueTx.setGravity(Gravity.END);
        labelValueTx.setHintTextColor(0xffA8A8A8);
        labelValueTx.setEllipsize(TextUtils.TruncateAt.END);
        labelValueTx.setMaxLines(2);
        // Zero width with weight 1 lets the value take all the remaining width, so long text is
        // cut with an ellipsis instead of pushing the arrow off the row.
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        valueParams.leftMargin = padding;
        addView(labelValueTx, valueParams);

        labelArrowTx = new TextView(context);
        labelArrowTx.setText(">");
        labelArrowTx.setTextColor(0xffA8A8A8);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = padding / 2;
        addView(labelArrowTx, arrowParams);
    }

    public void setLabelName(CharSequence text) {
        labelNameTx.setText(text);
    }

    public void setLabelHint(CharSequence hint) {
        labelValueTx.setHint(hint);
    }

    public void setLabelValue(CharSequence text) {
        labelValueTx.setText(text);
    }

    public String getLabelValue() {
        // Returns an empty string, never the hint, when no value has been set, because getText
        // does not include the hint.
        return labelValueTx.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // INVISIBLE rather than GONE keeps the arrow's space, so the value column does not shift
        // when the row is disabled.
        labelArrowTx.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }
}
