/*
 * Serializable holder for an order number, a surplusTime long and a float total, with plain
 * getters and setters.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class WbOrderInfo implements Serializable
{
	private String orderNo;
	private long   surplusTime;
	private float  totalMoney;

	public String getOrderNo()
	{
		return orderNo;
	}
	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}
	public long getSurplusTime()
	{
		return surplusTime;
	}
	public void setSurplusTime(long surplusTime)
	{
		this.surplusTime = surplusTime;
	}
	public float getTotalMoney()
	{
		return totalMoney;
	}
	public void setTotalMoney(float totalMoney)
	{
		this.totalMoney = totalMoney;
	}

	/**
	 * Kept fixed so serialized forms stay readable across changes to the class; altering it makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2596646943024963859L;
}
