/*
 * setCurrentIndex calls this only when the clamped index actually differs.
 */
package com.company.lepayTeacher.ui.widget.wheelview;

/**
 * Told when the wheel's selected index changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheelView, int oldValue, int newValue);
}
