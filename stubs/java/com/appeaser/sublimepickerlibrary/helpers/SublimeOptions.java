// Stand-in for SublimePicker's SublimeOptions: which picker to show, the preset date and the allowed range.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {

    public static final int ACTIVATE_DATE_PICKER = 1;

    /**
     * Only the date picker is on offer here; the library's enum also names time and recurrence
     * pickers.
     */
    public enum Picker {
        DATE_PICKER
    }

    Picker picker = Picker.DATE_PICKER;
    int displayOptions = ACTIVATE_DATE_PICKER;
    public int year = -1;
    public int month = -1;
    public int day = -1;
    public long minDate = -1;
    public long maxDate = -1;
    boolean canPickDateRange;

    public SublimeOptions() {
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.picker = picker;
        return this;
    }

    public SublimeOptions setDateParams(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picker.name());
        dest.writeInt(displayOptions);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeInt(canPickDateRange ? 1 : 0);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            SublimeOptions options = new SublimeOptions();
            options.picker = Picker.valueOf(in.readString());
            options.displayOptions = in.readInt();
            options.year = in.readInt();
            options.month = in.readInt();
            options.day = in.readInt();
            options.minDate = in.readLong();
            options.maxDate = in.readLong();
            options.canPickDateRange = in.readInt() == 1;
            return options;
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
