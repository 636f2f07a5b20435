/*
 * Draws one star bitmap filled from the left by a fraction. setValueUIThread snaps the given value
 * to a multiple of threshold and turns it into a pixel offset. onDraw paints the selected star,
 * then masks the white star over it from that offset onward. The view's size is the selected
 * bitmap's size, set in onMeasure, which also supplies the width the offset is scaled by.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.company.lepayTeacher.R;

public class TouchRatingBar extends View {

    private Paint paint;
    private Bitmap bitmapSrc;//被选中的五角星
    private Bitmap bitmapDst1;//未选星星
    private PorterDuffXfermode xfermode;

    /**
     * Pixel column where the white star begins; setValueUIThread keeps it between 0 and
     * bitmapWidth.
     */
    private int currentLeft;

    private int bitmapWidth;

    private int totalW;
    private int totalH;

    private float curProgress = 0;

    private float threshold = 0.5f;


    public TouchRatingBar(Context context) {
        super(context);
        init();
    }

    public TouchRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        bitmapSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.score_icon_star_selected);
        bitmapDst1 = BitmapFactory.decodeResource(getResources(), R.mipmap.score_icon_star_white);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmapSrc.getWidth(), bitmapSrc.getHeight());
        bitmapWidth = bitmapSrc.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A full offset draws the plain selected star; an offset of 0 or less draws nothing at
        // all.
        if (currentLeft >= bitmapWidth) {
            canvas.drawBitmap(bitmapSrc, 0, 0, null);
        } else if (currentLeft > 0) {
            // In an offscreen layer, SRC_IN keeps the white star only where the selected star
            // already has alpha, so from currentLeft rightward the star turns white while the left
            // part stays selected.
            int sc = canvas.saveLayer(0, 0, totalW, totalH, null, Canvas
                    .MATRIX_SAVE_FLAG
                    | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            //不按要求画时，会按照复合模式改变背景效果
            //DST表示背景图像，SRC表示前景图像
            canvas.drawBitmap(bitmapSrc, 0, 0, null);
            paint.setXfermode(xfermode);

            canvas.drawBitmap(bitmapDst1, currentLeft, 0, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(sc);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalW = w;
        totalH = h;
    }

    /**
     * Rounds pro to the nearest multiple of threshold, with halves going up. Cutoffs are truncated
     * to three decimals. With 0.5 the cutoffs are 0.25 and 0.75, so 0.6 gives 0.5, 0.8 gives 1.0,
     * and exactly 0.25 goes up to 0.5. It uses bitmapWidth from onMeasure, so a call before
     * measuring leaves the offset at 0.
     */
    public void setValueUIThread(float pro) {
        int count = (int) (1 / threshold);
        float pro2 = pro;
        for (int i = 0; i < count; i++) {
            if (pro < (int) ((threshold * i + threshold / 2.0f) * 1000) / 1000.0f) {
                pro2 = threshold * i;
                break;
            }
            pro2 = threshold * (i + 1);
        }

        //传入一个进度值,需要根据进度值计算当前需要的移动距离
        curProgress = pro2;
        currentLeft = (int) (bitmapWidth * pro2);

        if (currentLeft < 0)
            currentLeft = 0;
        else if (currentLeft > bitmapWidth)
            currentLeft = bitmapWidth;
        invalidate();//告知界面需要重画
    }

    public float getCurProgress() {
        return curProgress;
    }

    public float getThreshold() {
        return threshold;
    }

    /**
     * Takes effect only on the next setValueUIThread call, where the step count is the integer
     * part of 1 / threshold.
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
