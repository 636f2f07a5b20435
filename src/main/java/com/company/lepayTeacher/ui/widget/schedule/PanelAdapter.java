/*
 * ScrollablePanel reads the two counts, then for each cell asks for a view type, creates a holder
 * with it, and binds that holder with the row and column.
 */
package com.company.lepayTeacher.ui.widget.schedule;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the cells of a {@link ScrollablePanel}: row and column counts, a view type per cell,
 * and a holder for each cell.
 */
public abstract class PanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    /**
     * The default of 0 gives every cell the same type.
     */
    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
