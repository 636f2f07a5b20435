/*
 * Order entry that Android can pass between components as a Parcelable. It holds nine fields set
 * through plain accessors, and writeToParcel and the Parcel constructor move them in one fixed
 * order. CREATOR is the entry point the framework uses to rebuild instances, and it reaches that
 * constructor through its own helper methods.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WbOrderItem implements Parcelable
{
	private int    orderId;
	private String orderNo;
	private String img;
	private String mark;
	private int    num;
	private float  totalMoney;
	private long   surplusTime;
	private long   requestOkTime;
	private int	   status;

	public long getRequestOkTime()
	{
		return requestOkTime;
	}
	public void setRequestOkTime(long requestOkTime)
	{
		this.requestOkTime = requestOkTime;
	}
	public int getOrderId()
	{
		return orderId;
	}
	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}
	public String getOrderNo()
	{
		return orderNo;
	}
	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}
	public String getImg()
	{
		return img;
	}
	public void setImg(String iMg)
	{
		img = iMg;
	}
	public String getMark()
	{
		return mark;
	}
	public void setMark(String mark)
	{
		this.mark = mark;
	}
	public int getNum()
	{
		return num;
	}
	public void setNum(int num)
	{
		this.num = num;
	}
	public float getTotalMoney()
	{
		return totalMoney;
	}
	public long getSurplusTime()
	{
		return surplusTime;
	}
	public void setSurplusTime(long surplusTime)
	{
		this.surplusTime = surplusTime;
	}
	public void setTotalMoney(float totalMoney)
	{
		this.totalMoney = totalMoney;
	}

	public int getStatus()
	{
		return status;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}

	public WbOrderItem() {
		super();
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order here must match the read order in the Parcel constructor field for
		// field. Swapping two writes of the same type, say the two longs, would silently exchange
		// their values on the receiving side.
		dest.writeInt(orderId);
		dest.writeString(orderNo);
		dest.writeString(img);
		dest.writeString(mark);
		dest.writeInt(num);
		dest.writeFloat(totalMoney);
		dest.writeLong(surplusTime);
		dest.writeLong(requestOkTime);
		dest.writeInt(status);
	}

	/**
	 * Declared with the raw Creator type, so newArray must return Object[]; the array it hands
	 * back is still a WbOrderItem[] built by createItems.
	 */
	public static final Parcelable.Creator<WbOrderItem> CREATOR = new Parcelable.Creator()
	{
		public WbOrderItem createItem(Parcel in) {
			return new WbOrderItem(in);
		}

		public WbOrderItem[] createItems(int size)
		{
			return new WbOrderItem[size];
		}

		public WbOrderItem createFromParcel(Parcel in)
		{
			return createItem(in);
		}

		public Object[] newArray(int size)
		{
			return createItems(size);
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them.
	 */
	protected WbOrderItem(Parcel in) {
		orderId = in.readInt();
		orderNo = in.readString();
		img = in.readString();
		mark = in.readString();
		num = in.readInt();
		totalMoney = in.readFloat();
		surplusTime = in.readLong();
		requestOkTime = in.readLong();
		status = in.readInt();
	}
}
