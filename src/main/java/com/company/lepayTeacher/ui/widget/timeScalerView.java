/*
 * Draws a time ruler with one small tick per five minutes from the first to the last hour in
 * timeRange. Half-hour ticks are taller, and each hour gets a long tick and an "H:00" label.
 * Shaded rectangles mark the occupied spans, which are given as tick indexes. Horizontal spacing
 * comes from the screen width, while tick heights scale with the measured view height. The setters
 * only store their arrays, so new data appears at the next draw.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.company.lepayTeacher.R;

public class timeScalerView extends View {

    private Paint scalePaint;

    private TextPaint timeTextPaint;

    private Paint occupyTimeRangePaint;

    private int[] timeRange = {9, 10, 11, 12, 13};
    /**
     * Each pair is a start and an end tick index counted from the first hour. For example, {10,
     * 30} shades from 50 to 150 minutes after it.
     */
    private int[][] occupyTimeRange = {{0, 5}, {10, 30}};

    private float mDis;//每一个小刻度的距离

    private int w;
    private int h;


    public timeScalerView(Context context) {
        this(context, null);
    }

    public timeScalerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public timeScalerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        // A 1080 px wide screen gives 20 px per tick. With a 3-tick left margin, five hours span
        // 48 ticks and end at 51 ticks, which leaves 3 ticks on the right, 54 in all.
        mDis = getResources().getDisplayMetrics().widthPixels / 54f;

        scalePaint = new Paint();
        scalePaint.setColor(getResources().getColor(R.color.black));
        scalePaint.setStrokeWidth(3f);

        timeTextPaint = new TextPaint();
        timeTextPaint.setColor(getResources().getColor(R.color.black));

        occupyTimeRangePaint = new Paint();
        occupyTimeRangePaint.setColor(getResources().getColor(R.color.color_accent_alpha77));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // All tick, rectangle and label heights are derived from this height.
        h = getMeasuredHeight();
        w = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (timeRange == null) {
            return;
        }

        //每小时12个小刻度
        for (int i = 0; i < (timeRange.length - 1) * 12 + 1; i++) {
            float x = mDis * 3 + mDis * i;
            drawShortScale(canvas, x);

            // Hour ticks also pass this test, so the hour's long line is drawn over a middle line.
            if (i % 6 == 0) {
                //半小时
                drawMiddleScale(canvas, x);
            }

            // i / 12 maps the tick to its hour: i = 24 reads timeRange[2].
            if (i == 0 || i % 12 == 0) {
                //一个小时
                drawLongScale(canvas, x);
                drawTimeText(canvas, x, timeRange[i / 12] + ":00");
            }
        }

        //画占用区域
        for (int i = 0; i < occupyTimeRange.length; i++) {
            drawOccupyRect(canvas, occupyTimeRange[i][0], occupyTimeRange[i][1]);
        }
    }

    /**
     * 画小刻度
     *
     * @param x x坐标
     */
    private void drawShortScale(Canvas canvas, float x) {
        // Integer division: with h = 120, the line runs from y 100 to 120. The middle tick starts
        // at 80 and the long tick at 48.
        canvas.drawLine(x, h - h / 6, x, h, scalePaint);
    }

    /**
     * 画中刻度
     *
     * @param x x坐标
     */
    private void drawMiddleScale(Canvas canvas, float x) {
        canvas.drawLine(x, h - h / 3, x, h, scalePaint);
    }

    /**
     * 画长刻度
     *
     * @param x x坐标
     */
    private void drawLongScale(Canvas canvas, float x) {
        canvas.drawLine(x, h * 2 / 5, x, h, scalePaint);
    }

    /**
     * 画占用区域
     *
     * @param start start下标
     * @param end   end下标
     */
    private void drawOccupyRect(Canvas canvas, int start, int end) {
        // Fills the same bottom third as the middle ticks. For example, {0, 5} spans from 3 to 8
        // ticks along x.
        canvas.drawRect(mDis * 3 + mDis * start, h - h / 3, mDis * 3 + mDis * end, h, occupyTimeRangePaint);
    }

    /**
     * 画时间文字
     *
     * @param text 时间
     * @param x    位置
     */
    private void drawTimeText(Canvas canvas, float x, String text) {

        timeTextPaint.setTextSize(mDis * 1.5f);
        Rect bounds = new Rect();
        timeTextPaint.getTextBounds(text, 0, text.length(), bounds);

        // The text is centered on x using integer half-width, and its baseline sits at twice the
        // text height from the top.
        canvas.drawText(text, x - bounds.width() / 2, bounds.height() * 2, timeTextPaint);
    }

    public void setTimeRange(int[] timeRange){
        this.timeRange = timeRange;
    }

    public void setOccupyTimeRange(int[][] occupyTimeRange){
        this.occupyTimeRange = occupyTimeRange;
    }
}
