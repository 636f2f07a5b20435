/*
 * Carries one assessment item: its long id, a list of picture strings, a name, the submit start
 * and end times, a check year, a remark and an int isAllow flag. It implements Parcelable so it
 * can pass between Android components. The Parcel constructor must read the fields in the same
 * order writeToParcel writes them, because a Parcel is read back by position. CREATOR is the
 * static hook Android looks up to rebuild the item.
 */
package com.company.lepayTeacher.model.entity.dream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssessmentItem implements Parcelable {
    private long id;
    private List<String> pics;
    private String name;
    private String submitStartTime;
    private String submitEndTime;
    private String checkYear;
    private String remark;
    private int isAllow;

    /**
     * Leaves every field at its default: null references, and 0 for id and isAllow.
     */
    public AssessmentItem() {
    }

    protected AssessmentItem(Parcel in) {
        id = in.readLong();
        // A null list written by writeStringList comes back null here, not as an empty list.
        pics = in.createStringArrayList();
        name = in.readString();
        submitStartTime = in.readString();
        submitEndTime = in.readString();
        checkYear = in.readString();
        remark = in.readString();
        isAllow = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeStringList(pics);
        dest.writeString(name);
        dest.writeString(submitStartTime);
        dest.writeString(submitEndTime);
        dest.writeString(checkYear);
        dest.writeString(remark);
        dest.writeInt(isAllow);
    }

    @Override
    public int describeContents() {
        // Returns zero because the item carries no file descriptors.
        return 0;
    }

    public static final Creator<AssessmentItem> CREATOR = new Creator<AssessmentItem>() {
        @Override
        public AssessmentItem createFromParcel(Parcel in) {
            return new AssessmentItem(in);
        }

        @Override
        public AssessmentItem[] newArray(int size) {
            return new AssessmentItem[size];
        }
    };

    public long getId() {
        return id;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getName() {
        return name;
    }

    public String getSubmitStartTime() {
        return submitStartTime;
    }

    public String getSubmitEndTime() {
        return submitEndTime;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsAllow() {
        return isAllow;
    }
}
