/*
 * ItemDragHelperCallback calls onItemSelected when a drag starts and onItemFinish from clearView.
 */
package com.company.lepayTeacher.ui.widget.sorted.helper;

/**
 * Implemented by a ViewHolder that reacts when a drag picks it up and when the drag ends.
 */
public interface OnDragVHListener {
    void onItemSelected();

    void onItemFinish();
}
