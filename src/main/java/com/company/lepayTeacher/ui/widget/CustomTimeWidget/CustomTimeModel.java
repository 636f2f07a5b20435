/*
 * Holds a chosen day range in two forms, text and milliseconds, and is Serializable so it can be
 * passed whole between screens. All four values are fixed by the constructor, and nothing checks
 * that the text and millisecond forms agree.
 */
package com.company.lepayTeacher.ui.widget.CustomTimeWidget;

import java.io.Serializable;

/**
 * A chosen day range: the days as "yyyy-MM-dd" text and as milliseconds.
 */
public class CustomTimeModel implements Serializable {
    private String mStartTimeString;
    private String mEndTimeString;
    private long mStartTime;
    private long mEndTime;

    /**
     * Values are stored exactly as given, with no parsing or validation.
     */
    public CustomTimeModel(String startTimeString, String endTimeString, long startTime, long endTime) {
        this.mStartTimeString = startTimeString;
        this.mEndTimeString = endTimeString;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    public String getmStartTimeString() {
        return mStartTimeString;
    }

    public String getmEndTimeString() {
        return mEndTimeString;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public long getmEndTime() {
        return mEndTime;
    }
}
