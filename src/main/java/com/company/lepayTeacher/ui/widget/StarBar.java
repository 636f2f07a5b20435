/*
 * Star rating view that draws starCounts empty stars and overlays a fill for the current mark,
 * including a partial star. The fill image is rendered into a starSize square bitmap and used as a
 * BitmapShader, so drawing a narrower rectangle shows part of a star. When selection is enabled,
 * touches map the finger's x position to a mark through setStarMark, which rounds it, notifies the
 * listener with the mark as a fraction of the total and redraws. dispatchTouchEvent keeps the
 * parent from intercepting horizontal drags but hands mostly vertical ones back.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.company.lepayTeacher.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 评分控件
 */

public class StarBar extends View {

    private Bitmap starFillBitmap;
    private Drawable starEmptyDrawable;
    private Paint paint;
    private int starSize;
    private int starDistance = 0;
    private float starCounts = 5f;
    private float starMark = 0;
    /**
     * When true, marks are rounded up to whole stars; otherwise they are rounded to one decimal.
     */
    private boolean integerMark = false;

    private OnStarChangeListener onStarChangeListener;//星星改变监听

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private boolean enableSelectRating = false;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 初始化一系列属性
     */
    private void init(Context context, AttributeSet attrs) {
        setClickable(true);
        // Attributes are read by index: 0 count, 1 spacing, 2 empty drawable, 3 fill drawable, 4
        // size in px with a default of 20; size is read before the fill bitmap is built because
        // the bitmap takes that size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starDistance = (int) a.getDimension(1, 0);
        starSize = (int) a.getDimension(4, 20);
        starCounts = a.getFloat(0, 5f);
        starEmptyDrawable = a.getDrawable(2);
        Drawable starFillDrawable = a.getDrawable(3);
        starFillBitmap = drawableToBitmap(starFillDrawable);
        a.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        // Shader coordinates follow the canvas transform, so after each translate in onDraw the
        // bitmap lines up with the star drawn at the new origin.
        BitmapShader mBitmapShader = new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        paint.setShader(mBitmapShader);
    }

    /**
     * 设置星星的Drawable
     */
    public void setStarImages(Drawable starEmpty, Drawable starFill) {
        this.starEmptyDrawable = starEmpty;
        // Uses the current starSize, so call this after the size is final.
        starFillBitmap = drawableToBitmap(starFill);
        paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader mBitmapShader = new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        paint.setShader(mBitmapShader);
    }

    /**
     * 是否只有整数：不写=否
     */
    public void setIntegerMark(boolean integer) {
        this.integerMark = integer;
    }

    /**
     * 设置星星总个数
     */
    public void setStarCounts(float counts) {
        this.starCounts = counts;
    }

    /**
     * 星星是否能点击：不写=否
     */
    public void setEnableSelectRating(boolean enableSelectRating) {
        this.enableSelectRating = enableSelectRating;
    }

    /**
     * 设置星星的点数，0.5F就是半颗星，是否要取最大值
     */
    public void setStarMark(float mark) {
        // With integerMark 2.1 becomes 3; otherwise the mark is rounded to tenths, so 2.34 becomes
        // 2.3.
        if (integerMark) {
            this.starMark = (int) (Math.ceil(mark));
        } else {
            this.starMark = Math.round(mark * 10.0f) * 1.0f / 10;
        }
        if (onStarChangeListener != null) {
            // The listener gets the share of all stars, formatted to two decimals with US symbols
            // so parseFloat sees a dot: mark 2.3 of 5 stars reports 0.46.
            onStarChangeListener.onStarChange(Float.parseFloat(mDecimalFormat.format(starMark / starCounts)));
        }
        invalidate();
    }

    /**
     * 设置星星的点数，0.5F就是半颗星，是否要取最大值
     */
    public void setStarMarkNolistener(float mark) {
        // Same rounding as setStarMark but without notifying the listener.
        if (integerMark) {
            this.starMark = (int) (Math.ceil(mark));
        } else {
            this.starMark = Math.round(mark * 10.0f) * 1.0f / 10;
        }
        invalidate();
    }

    /**
     * 获取星星点亮的个数
     */
    public float getStarMark() {
        return starMark;
    }

    /**
     * 添加改变监听
     */
    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars start at half of the summed padding on each axis: paddings 10 and 30 give an
        // offset of 20.
        int h = (getPaddingBottom() + getPaddingTop()) / 2;
        int w = (getPaddingLeft() + getPaddingRight()) / 2;
        if (starFillBitmap != null && starEmptyDrawable != null) {
            // Empty stars are drawn for every slot first; a fractional count such as 4.5 still
            // draws five.
            for (int myi = 0; myi < starCounts; myi++) {
                starEmptyDrawable.setBounds((starDistance + starSize) * myi + w, h, (starDistance + starSize) * myi + starSize + w, starSize + h);
                starEmptyDrawable.draw(canvas);
            }
            // Fill is drawn by translating the canvas one slot at a time: a whole mark of 3 draws
            // three full squares, and 3.4 draws three full ones and then 0.4 of the fourth.
            if (starMark > 1f) {
                canvas.translate(w, h);
                canvas.drawRect(0, 0, starSize, starSize, paint);
                if (starMark - (int) starMark == 0) {
                    for (int i = 1; i < starMark; i++) {
                        canvas.translate(starDistance + starSize, 0);
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                } else {
                    for (int i = 1; i < starMark - 1; i++) {
                        canvas.translate(starDistance + starSize, 0);
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                    canvas.translate(starDistance + starSize, 0);
                    canvas.drawRect(0, 0, (starSize) * (Math.round((starMark - (int) starMark) * 10.0f) * 1.0f / 10), starSize, paint);
                }
            } else {
                // For a mark of 1 or less, a single rectangle of starSize times the mark is drawn;
                // 0 draws nothing visible.
                canvas.translate(w, h);
                float count = starSize * starMark;
                canvas.drawRect(0, 0, count, starSize, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent mev) {
        int w1 = getPaddingLeft() + getPaddingRight();
        if (!enableSelectRating) {
            return false;
        }

        int ww = (int) mev.getX();
        // 星星区域总宽度（含左右内边距）
        int totalWidth = (int) (starSize * starCounts + starDistance * (starCounts - 1)) + getPaddingLeft() + getPaddingRight();

        switch (mev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int offset = w1 / 2;
                // A touch left of the first star clears the mark; past the last star it sets the
                // full count.
                if (ww < offset) {
                    setStarMark(0f);
                } else if (ww > totalWidth - offset) {
                    setStarMark(starCounts);
                } else {
                    // Slot width includes spacing: size 40, spacing 10, 5 stars and no padding
                    // give totalWidth 240 and slots of 48, so x 130 maps to about 2.71, stored as
                    // 2.7.
                    setStarMark((ww - offset) * 1.0f / ((totalWidth - w1) * 1.0f / starCounts));
                }
                break;
            }
        }
        invalidate();
        return super.onTouchEvent(mev);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A null drawable yields a null bitmap; otherwise a starSize square ARGB_8888 copy of the
        // drawable is returned.
        if (drawable == null) return null;
        int width = starSize;
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, width);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 保留2位小数
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    /**
     * 按下时的坐标，用于判断是否交还父布局处理滑动
     */
    float x = 0;
    float y = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                // Each press stops the parent from intercepting, so horizontal drags stay with the
                // rating.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that is mostly vertical, under 50 px sideways and over 35 px up or down
                // from the press, hands the gesture back to the parent.
                if (Math.abs(ev.getX() - x) < 50 && Math.abs(ev.getY() - y) > 35) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
