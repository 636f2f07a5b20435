package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义GridView
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The parent's heightSpec is discarded; MAX_VALUE >> 2 is the largest size that fits a
     * MeasureSpec without spilling into the mode bits.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Measure with a very large AT_MOST height so the grid expands
        // to show all of its items instead of scrolling.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // measureSpec的模式分为3种
        //(1) EXACTLY：表示设置了精确的值，一般当childView设置其宽、高为精确值、match_parent时，ViewGroup会将其设置为EXACTLY;
        //(2) AT_MOST：表示子布局被限制在一个最大值内，一般当childView设置其宽、高为wrap_content时，ViewGroup会将其设置为AT_MOST;
        //(3) UNSPECIFIED：表示子布局想要多大就多大，一般出现在自定义控件中；
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
