/*
 * Builds a five-pointed star as a ring of ten points, then sizes and places it for drawing. The
 * constructor runs initShape, which resets the points to the base outline, pulls the odd inner
 * points toward the center, flips y to point down and shifts the shape so its top-left is at
 * (0,0). setSize, moveTo and setInnerRatio start from that shape, and each change is followed by
 * updateBounds so bounds matches points[0], [2], [4] and [8].
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar;

import android.graphics.RectF;

/**
 * class that creates a star shape polygon.
 */
class StarPolygon {
    // 封闭星型图标定义点（10个，组成5个角）
    //坐标系，原点为中心，X轴向右为正，y轴向上为正
    static private final float[] BASE_POINTS = {
            -0.9511f, 0.309f, 0f, 1.0f, 0.9511f, 0.309f, 0.5878f, -0.809f, -0.5878f, -0.809f
    };

    // 单位比例（顶点与右下点的y值之差，除以左右两点的x值之差）
    static private final float UNIT_SCALE = (BASE_POINTS[3] - BASE_POINTS[7]) /
            (BASE_POINTS[4] - BASE_POINTS[0]);

    // 星型图标的点缩放（在定义坐标的基础上缩放）
    private float scale = 0.9511f;

    private StarPoint head;
    private StarPoint points[];
    // 边框（loc,w,h）
    private RectF bounds = new RectF();
    // 内径比例
    private float innerRatio = 0.5f;

    //首先初始化点，居中，并应用内外比例
    public StarPolygon(float ratio) {
        initShape(ratio);
    }

    public StarPolygon() {
        this(0.5f);
    }

    //按下列步骤初始化形状:
    //- 初始化坐标点;
    //- 更新边框;
    //- apply 内部比例
    //- center on bounds，取决于内部比例
    private void initShape(float ratio) {
        // initPoints overwrites every coordinate with the base values, so scale is reset to match;
        // after centerOnBounds the shape is 0.9511 wide, so scale keeps equal to the current
        // width.
        scale = 0.9511f;
        initPoints();
        updateBounds();
        applyInnerRatio(ratio);
        centerOnBounds();
    }

    //设置形状大小：先移回 0,0，按 size 缩放，再平移到给定位置
    public void setSize(int width, int height, int size) {
        // Height ends up equal to size and width equal to size / UNIT_SCALE (about 0.951): size 48
        // gives newScale ≈ 50.47, a ratio of ≈ 53.07 over 0.9511, so the width goes from 0.9511 to
        // 50.47 and the height from 0.9045 to 48.
        float newScale = size / UNIT_SCALE;
        // rescale multiplies about (0,0), so the top-left is moved there first or the offset would
        // be scaled too; the width and height arguments are then used as the new top-left.
        translate(-bounds.left, -bounds.top);
        rescale(newScale);
        translate(width, height);
        updateBounds();
    }

    //移动星型多边形到坐标(x, y)，保持其高宽比
    public void moveTo(float x, float y) {
        translate(x - bounds.left, y - bounds.top);
        updateBounds();
    }

    private void initPoints() {

        //如果头为空新的头
        if (head == null) {
            head = new StarPoint(BASE_POINTS[0], BASE_POINTS[1]);
        } else {
            //头已经建立，更新其位置
            head.x = BASE_POINTS[0];
            head.y = BASE_POINTS[1];
        }

        //如果点是空的，初始化他，另外，从已经存在的头开始构建
        if (points == null) {
            points = new StarPoint[10];

            points[0] = head;
            //构建一个新的点列表
            for (int i = 1; i < 10; i++) {
                points[i] = new StarPoint();
                //前一个点指向当前点
                points[i - 1].next = points[i];
            }
            //最后一个点指向第一个点，首尾相连
            points[9].next = points[0];
        }

        //更新五个外角点坐标（索引为偶数的点）
        StarPoint p = head;
        int i = 0;
        while (i < 5) {
            p.x = BASE_POINTS[(i * 2)];
            p.y = BASE_POINTS[(i * 2) + 1];
            // Skipping one node reaches the next even index, so the five base points fill
            // points[0], [2], [4], [6] and [8].
            p = p.next.next;
            i++;
        }

        //外角点之间的点取两侧外角点的中点
        p = head;
        i = 0;
        while (i < 5) {
            StarPoint p2 = p.next;
            // Midpoint of the two neighbouring tips, wrapping to points[0] for points[9]; e.g.
            // points[1] = ((-0.9511+0)/2, (0.309+1)/2) = (-0.4756, 0.6545).
            p2.x = (p.x + p2.next.x) / 2;
            p2.y = (p.y + p2.next.y) / 2;
            p = p2.next;
            i++;
        }
    }

    /**
     * @param index 返回索引中十个点坐标
     * @return StarPoint at index
     */
    public StarPoint getPoint(int index) {
        return points[index];
    }

    //获得边框
    public RectF getBounds() {
        return new RectF(bounds);
    }

    //根据顶点更新边框
    private void updateBounds() {

        bounds.top = points[2].y;
        bounds.right = points[4].x;
        bounds.bottom = points[8].y;
        bounds.left = points[0].x;
    }

    //平移所有点
    private void translate(float x, float y) {
        for (int i = 0; i < points.length; i++) {
            points[i].x += x;
            points[i].y += y;
        }
    }

    //为给定的新比例缩放图标多边形（按比例缩放旧比例）
    private void rescale(float newScale) {
        float ratio = newScale / scale;
        if (ratio == 1)
            return;
        for (int i = 0; i < points.length; i++) {
            points[i].x *= ratio;
            points[i].y *= ratio;
        }
        scale = newScale;
    }

    public void setInnerRatio(float newRatio) {

        // Compares with the stored, already clamped value, so a request such as 0.2 never equals
        // the stored 0.3 and rebuilds the shape on every call.
        if (innerRatio == newRatio) {
            return;
        }

        float oldScale = this.scale;
        float oldX = bounds.left;
        float oldY = bounds.top;

        // initShape leaves the shape at scale 0.9511 with its top-left at (0,0), so rescaling
        // about the origin keeps it there before moveTo restores the saved corner.
        initShape(newRatio);
        rescale(oldScale);
        moveTo(oldX, oldY);
    }

    private void applyInnerRatio(float newRatio) {

        //限制在 0.3f 到 0.9f 之间
        if (newRatio < 0.3f) newRatio = 0.3f;
        else if (newRatio > 0.9f) newRatio = 0.9f;

        //缩放内部点
        for (int i = 1; i < points.length; i += 2) {
            // Runs while the origin is still the star's center; ratio 0.5 turns (-0.4756, 0.6545)
            // into (-0.2378, 0.3273).
            points[i].x *= newRatio;
            points[i].y *= newRatio;
        }
        innerRatio = newRatio;
    }

    /**
     * Maps the base outline from x -0.9511..0.9511, y 1..-0.809 (y up) to x 0..0.9511, y 0..0.9045
     * (y down).
     */
    private void centerOnBounds() {
        float x = -bounds.left;
        float y = bounds.top;

        for (int i = 0; i < points.length; i++) {
            points[i].y = -points[i].y + y;
            points[i].x += x;
            points[i].x /= 2;
            points[i].y /= 2;
        }
        updateBounds();
    }

    public static float getUnitScale() {
        return UNIT_SCALE;
    }

    /**
     * Gives the width setSize produces for a target height, e.g. 48 → about 50.47.
     */
    public static float normalize(float px) {
        return px / getUnitScale();
    }
}
