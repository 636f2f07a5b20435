/*
 * Draws a time range, in minutes, as ladder stacked rows: each row has a baseline, a gray band,
 * half-hour and hour ticks, hour labels, and two kinds of highlighted intervals. Callers pass the
 * range and the interval lists through updateSegmentContent or setSegments, which copy the lists
 * and invalidate. onMeasure fixes the drawable width and height, and onDraw reads all of this
 * state to paint. Every row covers an equal share of the range and uses one shared
 * pixels-per-minute scale, so an interval's x position is its minute offset from the row's first
 * minute times that scale. One Paint is reused, with its color and stroke reset before each layer.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.company.lepayTeacher.ui.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TimeSegmentView extends View {

    /**
     * Start and end of the shown range, both counted in minutes, so 0 to 1440 is a whole day; the
     * TimeSegment values drawn against them must use the same minute scale.
     */
    private int startTime = 0;//分钟数
    private int endTime = 24 * 60;

    /**
     * Horizontal inset in pixels at each side; every x position in onDraw is offset by it, and
     * onMeasure subtracts it twice from the width.
     */
    private int paddingLeftAndRight = 20;
    /**
     * Number of rows the range is split into; each row gets mHeight / ladder pixels of height and
     * (endTime - startTime) / ladder minutes.
     */
    private int ladder = 2;
    /**
     * Tick heights in pixels above a row's baseline, for half-hour and hour marks; fillLength is
     * the height of the filled bands.
     */
    private int shortDivideLen = 80;
    private int longDivideLen = 120;
    private int fillLength = 60;

    Paint mPaint = null;

    /**
     * Drawable width after padding and the full height; onMeasure replaces both, so these defaults
     * only apply before the first measure.
     */
    private int mWidth = 360;
    private int mHeight = 180;
    /**
     * Pixels by which each row's ticks start lower than the row above, so the row at index i has
     * ticks ladderSpace * i shorter.
     */
    private int ladderSpace = 20;

    /**
     * Intervals painted purple on top of the ticks (segments) and white under them
     * (avaliableSegments); both are changed only through setSegments.
     */
    private List<TimeSegment> segments = new ArrayList<>();
    private List<TimeSegment> avaliableSegments = new ArrayList<>();

    public TimeSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Interval whose start and end are compared directly with the view's minute range, so they
     * must be minute counts on the same scale.
     */
    public static class TimeSegment {
        private long startTime;
        private long endTime;

        public TimeSegment() {
        }

        public TimeSegment(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }


    /**
     * Formats a minute count as zero-padded hours and minutes, e.g. 545 is 9 hours and 5 minutes,
     * giving "09:05"; hours are not wrapped, so 1440 gives "24:00".
     */
    private String minutes2Str(int minutes) {

        int hours = minutes / 60;
        int leftMinutes = minutes % 60;

        StringBuilder builder = new StringBuilder();
        if (hours < 10) {
            builder.append("0" + hours);
        } else {
            builder.append("" + hours);
        }
        builder.append(":");
        if (leftMinutes < 10) {
            builder.append("0" + leftMinutes);
        } else {
            builder.append("" + leftMinutes);
        }
        return builder.toString();
    }

    /**
     * Parses "HH:mm" into minutes, e.g. "08:30" gives 510. Text with no colon, nothing after the
     * colon or non-numeric parts throws IllegalArgumentException. Parts after the second are
     * ignored, so "1:2:3" gives 62.
     */
    private int str2Minutes(String str) {
        if (!str.contains(":")) {
            throw new IllegalArgumentException("时间参数异常");
        }
        String[] datas = str.split(":");

        if (datas.length > 1) {
            int hours = 0;
            int minutes = 0;

            try {
                hours = Integer.parseInt(datas[0]);
                minutes = Integer.parseInt(datas[1]);
            } catch (Exception e) {
                throw new IllegalArgumentException("时间参数异常");
            }
            return hours * 60 + minutes;
        } else {
            throw new IllegalArgumentException("时间参数异常");
        }

    }


    /**
     * Replaces both interval lists with copies of the given lists, though the TimeSegment objects
     * themselves are shared. Null or empty clears a list. Then it invalidates so onDraw repaints
     * with the new intervals.
     */
    public void setSegments(List<TimeSegment> segments, List<TimeSegment> avaliableSegments) {
        if (segments != null && segments.size() > 0) {
            this.segments.clear();
            this.segments.addAll(segments);
        } else {
            this.segments.clear();
        }

        if (avaliableSegments != null && avaliableSegments.size() > 0) {
            this.avaliableSegments.clear();
            this.avaliableSegments.addAll(avaliableSegments);
        } else {
            this.avaliableSegments.clear();
        }
        for (int i = 0; i < this.segments.size(); i++) {
            Logger.logError("startX curTimeMinute: AA startTime==" + this.segments.get(i).startTime);
            Logger.logError("startX curTimeMinute: AA endTime==" + this.segments.get(i).endTime);
        }

        for (int i = 0; i < this.avaliableSegments.size(); i++) {
            Logger.logError("startX curTimeMinute: BB startTime==" + this.avaliableSegments.get(i).startTime);
            Logger.logError("startX curTimeMinute: BB endTime==" + this.avaliableSegments.get(i).endTime);
        }
        invalidate();
    }

    /**
     * Sets the minute range before the intervals, so the redraw that setSegments triggers already
     * uses the new range.
     */
    public void updateSegmentContent(int startTime, int endTime, List<TimeSegment> segments, List<TimeSegment> avaliableSegments) {
        this.startTime = startTime;
        this.endTime = endTime;
        Logger.logError("startX curTimeMinute: startTime==" + this.startTime);
        Logger.logError("startX curTimeMinute: endTime==" + this.endTime);
        setSegments(segments, avaliableSegments);
    }


    private void init(Context context) {
        //初始化画笔
        mPaint = new Paint();
        mPaint.setColor(0xFF626262);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The measured size comes from super.onMeasure; this only records the spec sizes, with
     * paddingLeftAndRight taken off both sides of mWidth and the whole spec height kept as
     * mHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取宽 - 测量规则的模式和大小
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        mWidth = widthSize - paddingLeftAndRight * 2;
        mHeight = heightSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Row height, minutes per row and pixels per minute. The minute span is divided as
        // integers before becoming a float, e.g. 480 to 1005 gives 525 / 2 = 262 minutes per row;
        // with mWidth 720 that is about 2.75 pixels per minute. A span shorter than ladder minutes
        // makes width 0 and the scale infinite.
        int height = mHeight / ladder;
        float width = (endTime - startTime) / ladder;
        float everyPixel = mWidth * 1.0f / width;
        mPaint.setStrokeWidth(4);
        //画水平线
        mPaint.setColor(0xFF626262);
        // Each baseline ends at the right inset. When the row's last minute is off a half-hour
        // mark, it runs on to the next mark. With 480 to 1005, row 0 ends at minute 742, and 742 %
        // 30 = 22, so the line runs 8 minutes further right.
        for (int i = 0; i < ladder; i++) {


            int middle = 30;
            int startX = 0;
            float stopX = 0;
            int nextIndex = i + 1;
            int curTimeMinute = Math.round(startTime + width * nextIndex);
            int curMinute = curTimeMinute % middle;
            startX = paddingLeftAndRight;
            stopX = startX + mWidth + (curMinute == 0 ? 0 : (middle - curMinute) * everyPixel);

            canvas.drawLine(startX, height * nextIndex, stopX, height * nextIndex, mPaint);
        }

        //画背景区域
        mPaint.setColor(0xFFDCDCDC);
        // A gray band, fillLength pixels tall, rests on each baseline and reaches the same
        // half-hour-rounded right end as the baseline.
        for (int i = 0; i < ladder; i++) {

            int nextIndex2 = i + 1;
            int startX2 = 0;
            float stopX2 = 0;
            int topY2 = nextIndex2 * height - fillLength;
            int bottomY2 = nextIndex2 * height;
            int curTimeMinute2 = Math.round(startTime + width * i);
            int nextTimeMinute2 = Math.round(startTime + nextIndex2 * width);

            int nextMinute2 = nextTimeMinute2 % 30;
            startX2 = paddingLeftAndRight;
            stopX2 = startX2 + mWidth + (nextMinute2 == 0 ? 0 : (30 - nextMinute2) * everyPixel);

            canvas.drawRect(startX2, topY2, stopX2, bottomY2, mPaint);
        }

        //画切线

        mPaint.setStrokeWidth(4);

        // Each row is painted in order: white free intervals, then gray ticks and labels, then
        // purple intervals, so purple covers ticks and ticks cover white.
        for (int i = 0; i < ladder; i++) {

            // Rounded first and last minute of this row. The tick counts are the row span in half
            // hours and in hours, rounded, e.g. a 262-minute row gets 9 half-hour ticks and 4 hour
            // ticks.
            long curIndexFirstTimeMinute = Math.round(startTime + width * i);
            int nextIndex = i + 1;
            long curIndexLastTimeMinute = Math.round(startTime + width * nextIndex);

            int curIndexFirstTimeMinuteExtral = (int) curIndexFirstTimeMinute % 30;
            int curIndexFirstTimeMinuteExtral60 = (int) curIndexFirstTimeMinute % 60;

            int shortDivideCount = (int) Math.round((curIndexLastTimeMinute - curIndexFirstTimeMinute) / 30.0);
            int longDivideCount = (int) Math.round((curIndexLastTimeMinute - curIndexFirstTimeMinute) / 60.0);

            mPaint.setStrokeWidth(4);
            mPaint.setColor(0xffffffff);

            // Each interval takes the first case that matches. Wholly inside the row, it is drawn
            // as is. Starting at or before the row start and ending inside the row, it is drawn
            // from the left inset. Starting by the row end and running past it, it is drawn to the
            // row end plus the baseline's half-hour extension. Intervals wholly before or after
            // the row match no case and are skipped.
            for (int j = 0; j < avaliableSegments.size(); j++) {
                TimeSegment timeSegment = avaliableSegments.get(j);

                if (timeSegment.startTime >= curIndexFirstTimeMinute && curIndexLastTimeMinute >= timeSegment.endTime) {
                    int startX3 = (int) (paddingLeftAndRight + (timeSegment.startTime - curIndexFirstTimeMinute) * everyPixel);
                    int topY3 = nextIndex * height - fillLength;
                    int bottomY3 = nextIndex * height;
                    int stopX3 = (int) (paddingLeftAndRight + (timeSegment.endTime - curIndexFirstTimeMinute) * everyPixel);
                    canvas.drawRect(new Rect(startX3, topY3, stopX3, bottomY3), mPaint);
                } else if (curIndexLastTimeMinute >= timeSegment.endTime && timeSegment.startTime <= curIndexFirstTimeMinute && timeSegment.endTime >= curIndexFirstTimeMinute) {
                    int startX3 = paddingLeftAndRight;
                    int topY3 = nextIndex * height - fillLength;
                    int bottomY3 = nextIndex * height;
                    int stopX3 = (int) (paddingLeftAndRight + (timeSegment.endTime - curIndexFirstTimeMinute) * everyPixel);
                    canvas.drawRect(new Rect(startX3, topY3, stopX3, bottomY3), mPaint);
                } else if (timeSegment.startTime <= curIndexLastTimeMinute && timeSegment.endTime >= curIndexLastTimeMinute) {
                    int startX3 = (int) (paddingLeftAndRight + (timeSegment.startTime - curIndexFirstTimeMinute) * everyPixel);
                    int topY3 = nextIndex * height - fillLength;
                    int bottomY3 = nextIndex * height;
                    int endMinute = (int) curIndexLastTimeMinute % 30;
                    float extralRight = endMinute != 0 ? (30 - endMinute) * everyPixel : 0;
                    int stopX3 = (int) (paddingLeftAndRight + (curIndexLastTimeMinute - curIndexFirstTimeMinute) * everyPixel + extralRight);
                    canvas.drawRect(new Rect(startX3, topY3, stopX3, bottomY3), mPaint);

                }

            }

            mPaint.setStrokeWidth(4);
            mPaint.setColor(0xff626262);
            // The first half-hour tick sits at the next multiple of 30 after the row start, and
            // the rest follow every 30 minutes; the last tick is drawn 2 pixels to the left.
            for (int ii = 0; ii < shortDivideCount; ii++) {
                int startX = (int) ((30 - curIndexFirstTimeMinuteExtral) * everyPixel + ii * everyPixel * 30.0f);
                int startY = nextIndex * height - shortDivideLen + ladderSpace * i;
                int stopY = nextIndex * height;

                if (ii == shortDivideCount - 1) {
                    canvas.drawLine(startX + paddingLeftAndRight - 2, startY, startX + paddingLeftAndRight - 2, stopY, mPaint);
                } else {
                    canvas.drawLine(startX + paddingLeftAndRight, startY, startX + paddingLeftAndRight, stopY, mPaint);
                }


                //第一条竖线
                if (ii == 0 && curIndexFirstTimeMinuteExtral == 0) {
                    // When the row starts on a half hour, the loop's first tick is 30 minutes in,
                    // so the tick at the start edge is added here.
                    canvas.drawLine(paddingLeftAndRight, startY, paddingLeftAndRight, stopY, mPaint);
                }


            }
            // Hour ticks use the same placement on multiples of 60, and each carries a 30-pixel
            // label of its own minute, e.g. in a row starting at 480 the first tick is labelled
            // 540, "09:00".
            for (int jj = 0; jj < longDivideCount; jj++) {
                int startX2 = (int) ((60 - curIndexFirstTimeMinuteExtral60) * everyPixel + jj * everyPixel * 60.0f);
                int startY2 = nextIndex * height - longDivideLen + ladderSpace * i;
                int stopY2 = nextIndex * height;

                if (jj == longDivideCount - 1) {
                    canvas.drawLine(startX2 + paddingLeftAndRight - 2, startY2, startX2 + paddingLeftAndRight - 2, stopY2, mPaint);
                } else {
                    canvas.drawLine(startX2 + paddingLeftAndRight, startY2, startX2 + paddingLeftAndRight, stopY2, mPaint);
                }

                // 第一条竖线
                if (jj == 0 && curIndexFirstTimeMinuteExtral60 == 0) {
                    canvas.drawLine(paddingLeftAndRight, startY2, paddingLeftAndRight, stopY2, mPaint);
                }

                int nextMinute = (int) (curIndexFirstTimeMinute + (60 - curIndexFirstTimeMinuteExtral60) + jj * 60);
                mPaint.setTextSize(30.0f);

                // Only the first row, and only when it starts on the hour, also labels the range
                // start at the left edge. This sits inside the tick loop, so a row with no hour
                // tick gets no start label.
                if (curIndexFirstTimeMinuteExtral60 == 0 && jj == 0 && i == 0) {
                    startY2 = nextIndex * height - longDivideLen + ladderSpace * i;
                    canvas.drawText(minutes2Str(startTime), 0, startY2, mPaint);
                }
                // With more than 7 hour ticks, only even-indexed ticks get labels, so every other
                // hour is shown. Labels sit left of their tick, 40 pixels for the last one.
                if (longDivideCount > 7) {
                    if (jj % 2 == 0) {
                        if (jj == longDivideCount - 1) {
                            canvas.drawText(minutes2Str(nextMinute), startX2 - 40, startY2, mPaint);
                        } else {
                            canvas.drawText(minutes2Str(nextMinute), startX2 - 20, startY2, mPaint);
                        }
                    }
                } else {
                    if (jj == longDivideCount - 1) {
                        canvas.drawText(minutes2Str(nextMinute), startX2 - 40, startY2, mPaint);
                    } else {
                        canvas.drawText(minutes2Str(nextMinute), startX2 - 30, startY2, mPaint);
                    }

                }
            }

            mPaint.setStrokeWidth(4);
            mPaint.setColor(0xff601986);

            // Purple intervals use the same three cases as the white ones, except that one running
            // past the row end stops exactly at the row's last minute, with no half-hour
            // extension.
            for (int j = 0; j < segments.size(); j++) {
                TimeSegment timeSegment = segments.get(j);

                if (timeSegment.startTime >= curIndexFirstTimeMinute && curIndexLastTimeMinute >= timeSegment.endTime) {
                    int startX3 = (int) (paddingLeftAndRight + (timeSegment.startTime - curIndexFirstTimeMinute) * everyPixel);
                    int topY3 = nextIndex * height - fillLength;
                    int bottomY3 = nextIndex * height;
                    int stopX3 = (int) (paddingLeftAndRight + (timeSegment.endTime - curIndexFirstTimeMinute) * everyPixel);
                    canvas.drawRect(new Rect(startX3, topY3, stopX3, bottomY3), mPaint);
                } else if (curIndexLastTimeMinute >= timeSegment.endTime && timeSegment.startTime <= curIndexFirstTimeMinute && timeSegment.endTime >= curIndexFirstTimeMinute) {
                    int startX3 = paddingLeftAndRight;
                    int topY3 = nextIndex * height - fillLength;
                    int bottomY3 = nextIndex * height;
                    int stopX3 = (int) (paddingLeftAndRight + (timeSegment.endTime - curIndexFirstTimeMinute) * everyPixel);
                    canvas.drawRect(new Rect(startX3, topY3, stopX3, bottomY3), mPaint);
                } else if (timeSegment.startTime <= curIndexLastTimeMinute && timeSegment.endTime >= curIndexLastTimeMinute) {
                    int startX3 = (int) (paddingLeftAndRight + (timeSegment.startTime - curIndexFirstTimeMinute) * everyPixel);
                    int topY3 = nextIndex * height - fillLength;
                    int bottomY3 = nextIndex * height;
                    int stopX3 = (int) (paddingLeftAndRight + (curIndexLastTimeMinute - curIndexFirstTimeMinute) * everyPixel);
                    canvas.drawRect(new Rect(startX3, topY3, stopX3, bottomY3), mPaint);
                }

            }
        }
    }


}
