package com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar;

/**
 * Simple class keeping reference to a point's coordinates.
 */
class StarPoint {
    // 环形链表中的下一个点
    public StarPoint next;
    /**
     * StarPolygon mutates these in place; next links ten points into a closed ring.
     */
    public float x, y;

    public StarPoint() {
    }

    public StarPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
