/*
 * Creates three WheelViews in a horizontal LinearLayout with width weights of 2:1:1. Every styling
 * call goes to all three, so they always share text size, colours, divider style and spacing.
 * Items, labels and cyclic flags are set per wheel, while setCurrentItems uses one index for all
 * of them. Settled drags reach the caller only once both setmOnVauLeChangeListener and setListener
 * have been called, in either order. The touch callback, by contrast, is attached directly.
 */
package com.company.lepayTeacher.ui.widget.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.company.lepayTeacher.ui.widget.pickerview.lib.WheelView;

import java.util.ArrayList;

/**
 * The three wheels (day, hour, minute) laid side by side in the given container, with one value
 * change listener for all of them.
 */
public class WheelMDOptions {
    public WheelView wv_option1;
    public WheelView wv_option2;
    public WheelView wv_option3;

    private OnValueChangeListener mOnVauLeChangeListener;

    /**
     * canScroll is fixed here; this class offers no later way to change it.
     */
    public WheelMDOptions(LinearLayout view, boolean canScroll) {
        view.setOrientation(LinearLayout.HORIZONTAL);
        wv_option1 = addWheel(view, 2f, canScroll);
        wv_option2 = addWheel(view, 1f, canScroll);
        wv_option3 = addWheel(view, 1f, canScroll);
    }

    private static WheelView addWheel(LinearLayout parent, float weight, boolean canScroll) {
        WheelView wheelView = new WheelView(parent.getContext());
        wheelView.setCanScroll(canScroll);
        // A zero width plus a weight splits the row's width: the first wheel gets half and the
        // others a quarter each.
        parent.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return wheelView;
    }

    public void setPicker(ArrayList<String> options1, ArrayList<String> options2, ArrayList<String> options3) {
        // A null list leaves that wheel's current items in place instead of clearing them.
        if (options1 != null) {
            wv_option1.setItems(options1);
        }
        if (options2 != null) {
            wv_option2.setItems(options2);
        }
        if (options3 != null) {
            wv_option3.setItems(options3);
        }
    }

    public void setCurrentItems(int option) {
        // Sets the same index on every wheel; the value change listener is not called for it.
        wv_option1.setCurrentItem(option);
        wv_option2.setCurrentItem(option);
        wv_option3.setCurrentItem(option);
    }

    public void setOption1Visibility(boolean visible) {
        // GONE takes the first wheel out of the layout, so the two wheels left split the width
        // equally.
        wv_option1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTextContentSize(int textSize) {
        // The size is in sp; each wheel converts it and remeasures.
        wv_option1.setTextSize(textSize);
        wv_option2.setTextSize(textSize);
        wv_option3.setTextSize(textSize);
    }

    public void setLabels(String label1, String label2, String label3) {
        wv_option1.setLabel(label1);
        wv_option2.setLabel(label2);
        wv_option3.setLabel(label3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv_option1.setCyclic(cyclic1);
        wv_option2.setCyclic(cyclic2);
        wv_option3.setCyclic(cyclic3);
    }

    public void setDividerColor(int dividerColor) {
        // Unlike the text colours, zero is applied here, which gives transparent dividers.
        wv_option1.setDividerColor(dividerColor);
        wv_option2.setDividerColor(dividerColor);
        wv_option3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        wv_option1.setDividerType(dividerType);
        wv_option2.setDividerType(dividerType);
        wv_option3.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        wv_option1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_option2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_option3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        // Each wheel ignores a zero colour and keeps its current text colour.
        wv_option1.setTextColorOut(textColorOut);
        wv_option2.setTextColorOut(textColorOut);
        wv_option3.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        wv_option1.setTextColorCenter(textColorCenter);
        wv_option2.setTextColorCenter(textColorCenter);
        wv_option3.setTextColorCenter(textColorCenter);
    }

    public void setOnTouchCallBackListener(WheelView.OnTouchCallBackListener listener) {
        // One shared callback; its first argument tells which wheel was touched.
        wv_option1.setOnTouchCallBackListener(listener);
        wv_option2.setOnTouchCallBackListener(listener);
        wv_option3.setOnTouchCallBackListener(listener);
    }

    public void setmOnVauLeChangeListener(OnValueChangeListener listener) {
        this.mOnVauLeChangeListener = listener;
    }

    /**
     * Starts passing each wheel's settled change to the value change listener.
     */
    public void setListener() {
        // One shared wrapper reads the field when each event arrives, so the listener can be set
        // or replaced before or after this call. With no listener set, changes are dropped; the
        // view argument tells the wheels apart.
        WheelView.OnItemSelectedListener itemSelectedListener = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView view, int oldIndex, int newIndex) {
                if (mOnVauLeChangeListener != null) {
                    mOnVauLeChangeListener.onValueChange(view, oldIndex, newIndex);
                }
            }
        };
        wv_option1.setOnItemSelectedListener(itemSelectedListener);
        wv_option2.setOnItemSelectedListener(itemSelectedListener);
        wv_option3.setOnItemSelectedListener(itemSelectedListener);
    }

    public interface OnValueChangeListener {
        void onValueChange(WheelView view, int oldValue, int newValue);
    }
}
