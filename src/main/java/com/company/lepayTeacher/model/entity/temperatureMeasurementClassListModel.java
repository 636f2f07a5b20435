/*
 * Holds per-class temperature-check counts and lets them pass between Android components as a
 * Parcel. writeToParcel writes classId, className and then the five int fields in a fixed order.
 * The protected Parcel constructor reads them back in the same order, and CREATOR calls it.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class temperatureMeasurementClassListModel implements Parcelable{

    private int classId;
    private String className;
    /**
     * normal, abnormal, hasMeasure and notMeasure are stored as given. No sum or consistency
     * between them is checked here.
     */
    private int normal;
    private int abnormal;
    private int hasMeasure;
    private int notMeasure;
    /**
     * An int rather than a boolean, and it is parceled with writeInt, so any value survives the
     * round trip unchanged.
     */
    private int isDefault;
    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public int getHasMeasure() {
        return hasMeasure;
    }

    public void setHasMeasure(int hasMeasure) {
        this.hasMeasure = hasMeasure;
    }

    public int getNotMeasure() {
        return notMeasure;
    }

    public void setNotMeasure(int notMeasure) {
        this.notMeasure = notMeasure;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because reads are positional.
        // A one-sided change would shift every later field.
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.normal);
        dest.writeInt(this.abnormal);
        dest.writeInt(this.hasMeasure);
        dest.writeInt(this.notMeasure);
        dest.writeInt(this.isDefault);
    }

    public temperatureMeasurementClassListModel() {
    }

    /**
     * Reads classId, className, normal, abnormal, hasMeasure, notMeasure and isDefault in the
     * order they were written.
     */
    protected temperatureMeasurementClassListModel(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
        this.normal = in.readInt();
        this.abnormal = in.readInt();
        this.hasMeasure = in.readInt();
        this.notMeasure = in.readInt();
        this.isDefault = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<temperatureMeasurementClassListModel> CREATOR = new Creator<temperatureMeasurementClassListModel>() {
        @Override
        public temperatureMeasurementClassListModel createFromParcel(Parcel source) {
            return new temperatureMeasurementClassListModel(source);
        }

        @Override
        public temperatureMeasurementClassListModel[] newArray(int size) {
            return new temperatureMeasurementClassListModel[size];
        }
    };
}
