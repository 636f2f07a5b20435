/*
 * Adds a RecyclerView child to the parent's load-more detection. After the parent's layout pass,
 * it finds the first RecyclerView child once and calls loadData when a downward scroll reaches the
 * end of the list. The listener, the loading flags and the completion calls all come from
 * RecyclerNestScrollRefreshLayout.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh layout around a RecyclerView that also asks for the next page when the list is
 * scrolled to its end.
 */
public class RecyclerRefreshLayout extends RecyclerNestScrollRefreshLayout {

    private RecyclerView mRecycleView;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The parent's own NestedScrollView search runs first.
        super.onLayout(changed, left, top, right, bottom);
        if (mRecycleView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    mRecycleView = (RecyclerView) child;
                    mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // dy > 0 limits this to downward scrolls, and canScrollVertically(1)
                            // returns false once the end of the list is fully shown.
                            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                                loadData();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }
}
