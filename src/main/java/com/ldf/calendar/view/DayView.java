// Stand-in for the ldf calendar's day view: a layout drawn once for each day cell.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellWidth;
    private int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        // Inflates the layout with this view as its parent, so the layout's views become this
        // cell's children and are drawn by draw().
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        // Sizes the cell exactly to the width and height that drawDay stored; if this runs before
        // any drawDay, both are still 0.
        measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void drawDay(Canvas canvas, Day day, int width, int height) {
        this.day = day;
        this.cellWidth = width;
        this.cellHeight = height;
        refreshContent();
        int saved = canvas.save();
        // Moves the origin to the cell's corner: col 3 and row 2 in a 100 by 80 cell give (300,
        // 160). restoreToCount undoes the move, so the next cell starts again from the grid's
        // origin.
        canvas.translate(day.col * width, day.row * height);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
