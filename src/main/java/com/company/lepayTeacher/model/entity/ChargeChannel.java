/*
 * Describes a payment channel with a fee percentage, an upper and a lower fee bound, a numeric id
 * and a name. Gson fills it from JSON through the field names, and no fee is calculated here.
 */
package com.company.lepayTeacher.model.entity;

import com.google.gson.annotations.SerializedName;

public class ChargeChannel {
    private double feePercentage;
    private double feeMax;
    private double feeMin;

    /**
     * Gson reads the JSON key "channel" into id, so the wire name differs from the getter name
     * getId.
     */
    @SerializedName("channel")
    private int id;

    private String name;


    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public double getFeeMax() {
        return feeMax;
    }

    public void setFeeMax(double feeMax) {
        this.feeMax = feeMax;
    }

    public double getFeeMin() {
        return feeMin;
    }

    public void setFeeMin(double feeMin) {
        this.feeMin = feeMin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
