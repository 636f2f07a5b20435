/*
 * RecyclerView decoration that pads every item with half of space on the left and right and a full
 * space on top.
 */
package com.company.lepayTeacher.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        parent.getChildLayoutPosition(view);

        if (parent.getChildPosition(view) != 0)
            outRect.top = space;


        // This set overwrites the offsets above, so position 0 gets the top space too.
        outRect.set(space / 2, 0, space / 2, 0);
        outRect.top = space;

    }
}
