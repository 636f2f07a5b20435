/*
 * Carries a person's profile values (sex, birth, height, weight, step and sleep targets, MAC id)
 * and moves them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: the ints and strings are written and read back in one fixed order.
 * CREATOR is the hook Android calls to rebuild the object from that stream.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BluetoothPersonalInfo implements Parcelable {
	private int sex;
	private String birth;
	private int height;
	private int weight;
	private int stepTarget;
	private int sleepTarget;
	private String macId;
	/**
	 * Lists every field for logging. String fields are wrapped in quotes, so a null birth prints
	 * as birth='null'.
	 */
	@Override
	public String toString() {
		return "BluetoothPersonalInfo{" +
				"sex=" + sex +
				", birth='" + birth + '\'' +
				", height=" + height +
				", weight=" + weight +
				", stepTarget=" + stepTarget +
				", sleepTarget=" + sleepTarget +
				", macId='" + macId + '\'' +
				'}';
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getStepTarget() {
		return stepTarget;
	}

	public void setStepTarget(int stepTarget) {
		this.stepTarget = stepTarget;
	}

	public int getSleepTarget() {
		return sleepTarget;
	}

	public void setSleepTarget(int sleepTarget) {
		this.sleepTarget = sleepTarget;
	}

	public String getMacId() {
		return macId;
	}

	public void setMacId(String macId) {
		this.macId = macId;
	}

	/**
	 * The no-argument constructor leaves ints at 0 and strings at null until the setters fill them
	 * in.
	 */
	public BluetoothPersonalInfo() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor exactly. Swapping two writeInt calls would
		// silently put, say, height into weight on the reading side, because the values carry no
		// names.
		dest.writeInt(this.sex);
		dest.writeString(this.birth);
		dest.writeInt(this.height);
		dest.writeInt(this.weight);
		dest.writeInt(this.stepTarget);
		dest.writeInt(this.sleepTarget);
		dest.writeString(this.macId);
	}

	protected BluetoothPersonalInfo(Parcel in) {
		this.sex = in.readInt();
		this.birth = in.readString();
		this.height = in.readInt();
		this.weight = in.readInt();
		this.stepTarget = in.readInt();
		this.sleepTarget = in.readInt();
		this.macId = in.readString();
	}

	/**
	 * Android finds this static CREATOR by name when unparceling. createFromParcel delegates to
	 * the protected constructor, and newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<BluetoothPersonalInfo> CREATOR = new Parcelable.Creator<BluetoothPersonalInfo>() {
		@Override
		public BluetoothPersonalInfo createFromParcel(Parcel source) {
			return new BluetoothPersonalInfo(source);
		}

		@Override
		public BluetoothPersonalInfo[] newArray(int size) {
			return new BluetoothPersonalInfo[size];
		}
	};
}
