/*
 * Registers itself as its own click listener. Each tap toggles through CheckedImageView, which
 * calls its change listener first, and the new state then goes to the praise listener.
 */
package com.company.lepayTeacher.ui.widget.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Like flag: a tap toggles the checked state and reports it; setChecked only sets the state.
 */
public class PraiseView extends CheckedImageView implements View.OnClickListener {

    public interface OnPraisCheckedListener {
        void onPraisChecked(boolean checked);
    }

    private OnPraisCheckedListener mPraisListener;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replacing this click listener from outside stops taps from toggling.
        setOnClickListener(this);
    }

    public void setOnPraisCheckedListener(OnPraisCheckedListener listener) {
        mPraisListener = listener;
    }

    @Override
    public void onClick(View v) {
        toggle();
        if (mPraisListener != null) {
            mPraisListener.onPraisChecked(isChecked());
        }
    }
}
