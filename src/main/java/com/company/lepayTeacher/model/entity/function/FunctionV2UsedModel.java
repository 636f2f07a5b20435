/*
 * Carries usage data for a function room: the available start and end as longs, nested Long lists
 * for available time and time intervals, and a list of usage records. It implements Parcelable,
 * but only the two long bounds are written and read; the three lists are null on an unparcelled
 * copy.
 */
package com.company.lepayTeacher.model.entity.function;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FunctionV2UsedModel implements Parcelable {
    /**
     * Each inner list groups Long values; this class does not fix how many values an inner list
     * holds.
     */
    private List<List<Long>> availableTime;
    private long availableStartTime;
    private long availableEndTime;
    private List<FunctionV2UsedItemModel> records;
    private List<List<Long>> timeInterval;

    public FunctionV2UsedModel() {
    }

    /**
     * Reads the two longs in the same order writeToParcel writes them: start first, then end.
     */
    protected FunctionV2UsedModel(Parcel in) {
        availableStartTime = in.readLong();
        availableEndTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(availableStartTime);
        dest.writeLong(availableEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<List<Long>> getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(List<List<Long>> timeInterval) {
        this.timeInterval = timeInterval;
    }

    public long getAvailableStartTime() {
        return availableStartTime;
    }

    public void setAvailableStartTime(long availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

    public List<List<Long>> getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(List<List<Long>> availableTime) {
        this.availableTime = availableTime;
    }

    public long getAvailableEndTime() {
        return availableEndTime;
    }

    public void setAvailableEndTime(long availableEndTime) {
        this.availableEndTime = availableEndTime;
    }

    public List<FunctionV2UsedItemModel> getRecords() {
        return records;
    }

    public void setRecords(List<FunctionV2UsedItemModel> records) {
        this.records = records;
    }


    /**
     * Required public static field for unparcelling; it delegates to the Parcel constructor, so it
     * restores only the two bounds.
     */
    public static final Creator<FunctionV2UsedModel> CREATOR = new Creator<FunctionV2UsedModel>() {
        @Override
        public FunctionV2UsedModel createFromParcel(Parcel in) {
            return new FunctionV2UsedModel(in);
        }

        @Override
        public FunctionV2UsedModel[] newArray(int size) {
            return new FunctionV2UsedModel[size];
        }
    };
}
