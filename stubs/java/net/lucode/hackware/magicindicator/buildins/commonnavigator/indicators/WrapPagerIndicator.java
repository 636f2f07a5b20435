// Stand-in for MagicIndicator's WrapPagerIndicator: a filled rounded box behind the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Stays 0 unless set, so the box has square corners; MagicIndicator's WrapPagerIndicator uses
     * half the box height as the radius while none is set.
     */
    private float roundRadius;
    private int horizontalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void onPositionChanged(int left, int right, int contentWidth, int height) {
        float centre = (left + right) / 2f;
        float half = Math.min((right - left) / 2f, contentWidth / 2f + horizontalPadding);
        float vertical = height / 6f;
        box.set(centre - half, vertical, centre + half, height - vertical);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(box, roundRadius, roundRadius, paint);
    }
}
