/*
 * NestedScrollView subclass that only forwards the three constructors; it adds no behaviour, so
 * any shared scrolling of its content comes from NestedScrollView and the children placed in it.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that holds a web page and a non-scrolling RecyclerView below it, so both scroll as one.
 */
public class ScrollviewNestedRecyclerview extends NestedScrollView {

    public ScrollviewNestedRecyclerview(Context context) {
        super(context);
    }

    public ScrollviewNestedRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollviewNestedRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
