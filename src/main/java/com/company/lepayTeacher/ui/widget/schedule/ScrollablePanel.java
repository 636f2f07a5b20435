/*
 * Nests a vertical LinearLayout in a HorizontalScrollView inside a ScrollView, and rebuilds that
 * table from the adapter on every notifyDataSetChanged. Each rebuild creates and binds a fresh
 * holder for every cell and keeps no holders, only their item views. The adapter is therefore read
 * only during a rebuild, and later data changes need another notifyDataSetChanged call.
 */
package com.company.lepayTeacher.ui.widget.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Table view that lays out the cells of a {@link PanelAdapter} row by row and scrolls both ways.
 */
public class ScrollablePanel extends FrameLayout {

    private PanelAdapter panelAdapter;
    private final LinearLayout table;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        // Wrap content lets the table grow wider than the screen, which gives the horizontal
        // scroller something to scroll.
        horizontal.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        notifyDataSetChanged();
    }

    public PanelAdapter getPanelAdapter() {
        return panelAdapter;
    }

    public void notifyDataSetChanged() {
        // Old rows are removed first so a rebuild replaces them instead of appending; with no
        // adapter the table stays empty.
        table.removeAllViews();
        if (panelAdapter == null) {
            return;
        }
        // Rows are built top to bottom; a 3-row, 4-column adapter gives 3 row layouts and 12
        // create-and-bind calls.
        for (int row = 0; row < panelAdapter.getRowCount(); row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < panelAdapter.getColumnCount(); column++) {
                // The row is passed as the parent, so the adapter can inflate with matching layout
                // params; the view itself is added below.
                RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(rowLayout, panelAdapter.getItemViewType(row, column));
                panelAdapter.onBindViewHolder(holder, row, column);
                View cell = holder.itemView;
                // A view already attached elsewhere is detached first, because addView throws for
                // a child that has a parent.
                if (cell.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cell.getParent()).removeView(cell);
                }
                rowLayout.addView(cell);
            }
            table.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
