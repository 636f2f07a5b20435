/*
 * Expandable list that measures itself tall enough for all of its rows, for use inside a scrolling
 * parent.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 嵌套显示ExpandableListView
 */
public class NestedExpandableListView extends ExpandableListView {

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //代表其大小基本上任凭孩子决定
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // The size Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, so the
        // AT_MOST mode survives and the list measures to its full content height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
