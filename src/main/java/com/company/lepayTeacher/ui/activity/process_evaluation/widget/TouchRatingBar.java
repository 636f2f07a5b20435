/*
 * A single star view drawn from two bitmaps, and its size is always that of the selected bitmap.
 * setValueUIThread snaps a 0–1 fill fraction to a multiple of threshold, keeps it as progress and
 * turns it into a pixel offset. onDraw draws the selected bitmap on an offscreen layer, then draws
 * the unselected bitmap shifted right by that offset with SRC_IN, so the part right of the offset
 * shows the unselected image inside the star shape. At offset 0 nothing is drawn, so only the
 * view's background shows.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.company.lepayTeacher.R;

public class TouchRatingBar extends View {
    /**
     * 绘制模式
     */
    private PorterDuffXfermode xfermode;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 选中icon
     */
    private Bitmap selectedBitmap;
    /**
     * 未选中icon
     */
    private Bitmap unselectedBitmap;
    /**
     * 控件的宽高
     */
    private int viewWidth, viewHeight;
    /**
     * 星星填充在X轴上的偏移
     */
    private int fillOffset;
    /**
     * This is set during measure, so before the first measure it is 0 and any value yields a fill
     * offset of 0.
     */
    private int fullWidth;
    private float threshold = 0.5f;            //精度：默认0.5
    private float progress = 0f;                //进度

    public TouchRatingBar(Context context) {
        super(context);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0x00000000);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        //初始化载入点击之后效果图片
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.score_icon_star_selected1);
        //初始化载入默认效果图片
        unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.score_icon_star_white1);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置控件的宽高
        setMeasuredDimension(selectedBitmap.getWidth(), selectedBitmap.getHeight());
        fullWidth = selectedBitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画星星
        if (fillOffset >= fullWidth) {
            canvas.drawBitmap(selectedBitmap, 0, 0, null);
        } else if (fillOffset > 0) {
            // The offscreen layer makes SRC_IN blend only against the selected bitmap just drawn,
            // not against what is already on the window.
            int layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(selectedBitmap, 0, 0, null);
            // The transfer mode is set only for this one draw and cleared right after, so the
            // shared paint stays plain.
            paint.setXfermode(xfermode);
            canvas.drawBitmap(unselectedBitmap, fillOffset, 0, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth=w;
        viewHeight=h;
    }

    public void setValueUIThread(float value) {
        //重新计算value，取同一值（控制误差和产品的设计精细度）
        int count =(int)(1.f/threshold);
        float temp=value;
        for (int i = 0; i <count ; i++) {
            if (value<(int)((threshold*i+threshold/2f)*1000)/1000f){
                temp=threshold*i;
                break;
            }else {
                temp=threshold*(i+1);
            }
        }
        progress=temp;
        // With fullWidth 60 and a snapped value of 0.5 the offset is 30 px, and the unselected
        // image starts halfway across the star.
        fillOffset = (int) ((float) fullWidth * temp);//1f时，则占一颗星的宽度
        // The offset is clamped to 0..fullWidth, so values outside 0–1 draw as empty or full.
        if (fillOffset < 0) {
            fillOffset = 0;
        } else if (fillOffset > fullWidth) {
            fillOffset = fullWidth;
        }
        invalidate();
    }

    /**
     * This returns the snapped value, not the raw touch fraction, so the row's summed progress
     * moves in threshold steps.
     */
    public float getCurProgress(){
        return progress;
    }

    public float getThreshold() {
        return threshold;
    }

    /**
     * The new threshold applies only to the next setValueUIThread call; the current fill stays as
     * drawn.
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold; //传入一个0-1f之间的浮点数，默认0.5
    }
}
