/*
 * Holds a fee rule as three strings (percentage, maximum and minimum), so any numeric parsing and
 * range checking is left to the callers.
 */
package com.company.lepayTeacher.model.entity;

public class FeeRate {
	private String  feePercentage;
    private String  feeMax;
    private String  feeMin;
    
	public String getFeePercentage() {
		return feePercentage;
	}
	public void setFeePercentage(String feePercentage) {
		this.feePercentage = feePercentage;
	}
	public String getFeeMax() {
		return feeMax;
	}
	public void setFeeMax(String feeMax) {
		this.feeMax = feeMax;
	}
	public String getFeeMin() {
		return feeMin;
	}
	public void setFeeMin(String feeMin) {
		this.feeMin = feeMin;
	}
	
}
