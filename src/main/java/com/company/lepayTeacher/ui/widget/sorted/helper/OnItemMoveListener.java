/*
 * ItemDragHelperCallback calls this with adapter positions each time the drag passes another item.
 */
package com.company.lepayTeacher.ui.widget.sorted.helper;

/**
 * Implemented by an adapter that reorders its items when one is dragged from one position to another.
 */
public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
