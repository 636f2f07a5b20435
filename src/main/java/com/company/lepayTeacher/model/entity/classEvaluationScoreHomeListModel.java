/*
 * Parcelable score summary for one type: typeId, typeName, and finishCount and totalNum as text.
 * The fields are read-only, set by reflective parsing or by the Parcel constructor. writeToParcel
 * writes them back in the same order, so a copy passed through a Parcel comes back equal.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class classEvaluationScoreHomeListModel implements Parcelable {
    private int typeId;
    private String typeName;
    private String finishCount;
    private String totalNum;

    public String getTypeName() {
        return typeName;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public classEvaluationScoreHomeListModel() {
    }

    /**
     * Reads an int and then three Strings, matching writeToParcel; if typeId 3 was written first,
     * the first readInt returns 3.
     */
    protected classEvaluationScoreHomeListModel(Parcel in) {
        this.typeId = in.readInt();
        this.typeName = in.readString();
        this.finishCount = in.readString();
        this.totalNum = in.readString();
    }

    /**
     * Android uses createFromParcel for each object and newArray for typed arrays when unparceling
     * lists.
     */
    public static final Parcelable.Creator<classEvaluationScoreHomeListModel> CREATOR = new Parcelable.Creator<classEvaluationScoreHomeListModel>() {
        @Override
        public classEvaluationScoreHomeListModel createFromParcel(Parcel source) {
            return new classEvaluationScoreHomeListModel(source);
        }

        @Override
        public classEvaluationScoreHomeListModel[] newArray(int size) {
            return new classEvaluationScoreHomeListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * finishCount and totalNum are text, so a caller computing progress such as 5 of 20 must parse
     * both first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.finishCount);
        dest.writeString(this.totalNum);
    }
}
