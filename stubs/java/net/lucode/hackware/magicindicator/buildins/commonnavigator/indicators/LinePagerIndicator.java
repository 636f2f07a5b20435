// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float yOffset;
    private float roundRadius;
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        // Fixed at 3 dp, with no setLineHeight here, unlike the library.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        // Only the first color is used, while the library blends the list as pages scroll.
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionChanged(int left, int right, int contentWidth, int height) {
        float l = left;
        float r = right;
        if (mode == MODE_WRAP_CONTENT) {
            l = (left + right - contentWidth) / 2f;
            r = l + contentWidth;
        }
        line.set(l, height - yOffset - lineHeight, r, height - yOffset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
