/*
 * Holds the full record of one training: feelings, organizer, style, place, level, days, start
 * time, topic and pictures, plus a delete flag and a string record id. It implements Parcelable.
 * The parcel layout does not follow declaration order: writeToParcel starts with trainFeelings and
 * puts canDelete, recordId and the pictures list last, and the protected constructor mirrors
 * exactly that sequence. The pictures list is written as a typed list and rebuilt through
 * Pic.CREATOR, so each element must itself be a Parcelable Pic.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OutTrainingDetail implements Parcelable {

    private boolean canDelete;
    private String recordId;

    private String trainFeelings;
    private String organizer;
    private String trainTrainStyle;
    private String trainPlace;
    private int trainLevel;
    /**
     * trainDays is a double, so fractional values such as 1.5 survive the parcel round trip
     * through writeDouble and readDouble.
     */
    private double trainDays;
    private String startTime;
    private String trainTopic;
    private List<Pic> pictures;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTrainFeelings() {
        return trainFeelings;
    }

    public void setTrainFeelings(String trainFeelings) {
        this.trainFeelings = trainFeelings;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getTrainTrainStyle() {
        return trainTrainStyle;
    }

    public void setTrainTrainStyle(String trainTrainStyle) {
        this.trainTrainStyle = trainTrainStyle;
    }

    public String getTrainPlace() {
        return trainPlace;
    }

    public void setTrainPlace(String trainPlace) {
        this.trainPlace = trainPlace;
    }

    public int getTrainLevel() {
        return trainLevel;
    }

    public void setTrainLevel(int trainLevel) {
        this.trainLevel = trainLevel;
    }

    public double getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(double trainDays) {
        this.trainDays = trainDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTrainTopic() {
        return trainTopic;
    }

    public void setTrainTopic(String trainTopic) {
        this.trainTopic = trainTopic;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public List<Pic> getPictures() {
        return pictures;
    }

    public void setPictures(List<Pic> pictures) {
        this.pictures = pictures;
    }

    public OutTrainingDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added at the same position here and in the Parcel constructor; the
        // reader has no field tags, only position.
        dest.writeString(this.trainFeelings);
        dest.writeString(this.organizer);
        dest.writeString(this.trainTrainStyle);
        dest.writeString(this.trainPlace);
        dest.writeInt(this.trainLevel);
        dest.writeDouble(this.trainDays);
        dest.writeString(this.startTime);
        dest.writeString(this.trainTopic);
        // canDelete is one byte, 1 or 0, read back as true for any non-zero byte.
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.recordId);
        // writeTypedList writes the element count followed by each element's own writeToParcel
        // output, without class names, which is why the reader must be given Pic.CREATOR.
        dest.writeTypedList(this.pictures);
    }

    protected OutTrainingDetail(Parcel in) {
        this.trainFeelings = in.readString();
        this.organizer = in.readString();
        this.trainTrainStyle = in.readString();
        this.trainPlace = in.readString();
        this.trainLevel = in.readInt();
        this.trainDays = in.readDouble();
        this.startTime = in.readString();
        this.trainTopic = in.readString();
        this.canDelete = in.readByte() != 0;
        this.recordId = in.readString();
        // createTypedArrayList returns null when a null list was written, so pictures can still be
        // null after unparcelling.
        this.pictures = in.createTypedArrayList(Pic.CREATOR);
    }

    public static final Parcelable.Creator<OutTrainingDetail> CREATOR = new Parcelable.Creator<OutTrainingDetail>() {
        @Override
        public OutTrainingDetail createFromParcel(Parcel source) {
            return new OutTrainingDetail(source);
        }

        @Override
        public OutTrainingDetail[] newArray(int size) {
            return new OutTrainingDetail[size];
        }
    };
}
