/*
 * Makes a RecyclerView that measures itself to the full height of its content, so it can sit
 * inside a scrolling parent.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 重写 RecyclerView 让 子ScrollView 不可以滑动 展示所有的 RecylerView 的子项
 */

public class MyRecyclerView extends RecyclerView {


    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context) {
        super(context);
    }



    public MyRecyclerView(Context context, AttributeSet attrs,int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }
    /**
     * A size of Integer.MAX_VALUE >> 2 is the largest that fits a MeasureSpec's size bits, so with
     * AT_MOST the list grows to fit every item instead of scrolling internally.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //通过重新计算高度
        int expandSpec = MeasureSpec.makeMeasureSpec(  Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);

    }
}
