/*
 * Carries one evaluation item summary (id, name, total count, finished count and score type) as a
 * flat Parcelable, so it can be passed between Android components. writeToParcel writes the five
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class educationEvaluationItemListModel implements Parcelable {

    private int typeId;
    private String typeName;
    private int totalNum;
    private int finishCount;
    private int scoreType;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Widens the int field to long, so the value is unchanged. The setter still takes an int, so
     * any stored value stays within int range.
     */
    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Like getTotalNum, returns the int field widened to long; the setter accepts only int.
     */
    public long getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order typeId, typeName, totalNum, finishCount, scoreType is the wire format shared
        // with the Parcel constructor. A null typeName is written and read back as null.
        parcel.writeInt(this.typeId);
        parcel.writeString(this.typeName);
        parcel.writeInt(this.totalNum);
        parcel.writeInt(this.finishCount);
        parcel.writeInt(this.scoreType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public educationEvaluationItemListModel() {
    }

    protected educationEvaluationItemListModel(Parcel in) {
        this.typeId = in.readInt();
        this.typeName = in.readString();
        this.totalNum = in.readInt();
        this.finishCount = in.readInt();
        this.scoreType = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<educationEvaluationItemListModel> CREATOR = new Parcelable.Creator<educationEvaluationItemListModel>() {
        @Override
        public educationEvaluationItemListModel createFromParcel(Parcel source) {
            return new educationEvaluationItemListModel(source);
        }

        @Override
        public educationEvaluationItemListModel[] newArray(int size) {
            return new educationEvaluationItemListModel[size];
        }
    };
}
