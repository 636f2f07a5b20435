/*
 * Holds a balance, an amount waiting to be activated, and a long update time for each, and moves
 * them between components as a Parcelable. writeToParcel emits double, long, double, long, and the
 * Parcel constructor reads the same sequence. CREATOR ties the reading side to that constructor.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonNewIcBalanceV1Bean implements Parcelable {
	
	private double balance;
	private double toBeActivatedMoney;
	/**
	 * Both update times are longs. The class does no conversion, so their unit is whatever the
	 * source supplies.
	 */
	private long balanceUpdateTime;
	private long toBeActivatedMoneyUpdateTime;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public long getBalanceUpdateTime() {
		return balanceUpdateTime;
	}

	public void setBalanceUpdateTime(long balanceUpdateTime) {
		this.balanceUpdateTime = balanceUpdateTime;
	}
	
	public double getToBeActivatedMoney() {
		return toBeActivatedMoney;
	}

	public void setToBeActivatedMoney(double toBeActivatedMoney) {
		this.toBeActivatedMoney = toBeActivatedMoney;
	}

	public long getToBeActivatedMoneyUpdateTime() {
		return toBeActivatedMoneyUpdateTime;
	}

	public void setToBeActivatedMoneyUpdateTime(long toBeActivatedMoneyUpdateTime) {
		this.toBeActivatedMoneyUpdateTime = toBeActivatedMoneyUpdateTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes each amount next to its own timestamp rather than in declaration order. The
		// reader must follow balance, balanceUpdateTime, toBeActivatedMoney,
		// toBeActivatedMoneyUpdateTime.
		dest.writeDouble(this.balance);
		dest.writeLong(this.balanceUpdateTime);
		dest.writeDouble(this.toBeActivatedMoney);
		dest.writeLong(this.toBeActivatedMoneyUpdateTime);
	}

	/**
	 * This protected Parcel constructor is the only one declared. Code in other packages therefore
	 * gets instances through CREATOR rather than through new.
	 */
	protected CommonNewIcBalanceV1Bean(Parcel in) {
		this.balance = in.readDouble();
		this.balanceUpdateTime = in.readLong();
		this.toBeActivatedMoney = in.readDouble();
		this.toBeActivatedMoneyUpdateTime = in.readLong();
	}

	public static final Parcelable.Creator<CommonNewIcBalanceV1Bean> CREATOR = new Parcelable.Creator<CommonNewIcBalanceV1Bean>() {
		@Override
		public CommonNewIcBalanceV1Bean createFromParcel(Parcel source) {
			return new CommonNewIcBalanceV1Bean(source);
		}

		@Override
		public CommonNewIcBalanceV1Bean[] newArray(int size) {
			return new CommonNewIcBalanceV1Bean[size];
		}
	};
}
