/*
 * Holds one training list entry (id, time, type, organizer, place, level, topic and start time)
 * and implements Parcelable for passing between Android components. writeToParcel writes the eight
 * fields in declaration order. The protected Parcel constructor, reached through CREATOR, reads
 * them back in the same order. There is no other logic.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OutTrainingItem implements Parcelable {

    private int id;
    private String time;
    private int type;
    private String organizer;
    private String trainPlace;
    private int trainLevel;
    private String trainTopic;
    private String startTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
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

    public String getTrainTopic() {
        return trainTopic;
    }

    public void setTrainTopic(String trainTopic) {
        this.trainTopic = trainTopic;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, type and trainLevel are all ints and the strings are all read with readString, so
        // reordering lines here without matching the reader would not fail but would swap values
        // between fields.
        dest.writeInt(this.id);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.organizer);
        dest.writeString(this.trainPlace);
        dest.writeInt(this.trainLevel);
        dest.writeString(this.trainTopic);
        dest.writeString(this.startTime);
    }

    /**
     * Public no-argument constructor for callers that fill the entry via setters; fields start as
     * 0 or null.
     */
    public OutTrainingItem() {
    }

    protected OutTrainingItem(Parcel in) {
        this.id = in.readInt();
        this.time = in.readString();
        this.type = in.readInt();
        this.organizer = in.readString();
        this.trainPlace = in.readString();
        this.trainLevel = in.readInt();
        this.trainTopic = in.readString();
        this.startTime = in.readString();
    }

    /**
     * Android uses this field, found by its exact name CREATOR, to rebuild entries;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OutTrainingItem> CREATOR = new Parcelable.Creator<OutTrainingItem>() {
        @Override
        public OutTrainingItem createFromParcel(Parcel source) {
            return new OutTrainingItem(source);
        }

        @Override
        public OutTrainingItem[] newArray(int size) {
            return new OutTrainingItem[size];
        }
    };
}
