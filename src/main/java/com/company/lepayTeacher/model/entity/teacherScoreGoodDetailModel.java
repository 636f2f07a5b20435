/*
 * Carries the details of one score-exchangeable good and lets them pass between Android components
 * as a Parcel. writeToParcel writes the five strings and then the seven numbers in a fixed order.
 * The protected Parcel constructor reads them back in the same order, and CREATOR calls it. The
 * two dates are plain strings, and nothing here parses them or checks that the start comes before
 * the end.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class teacherScoreGoodDetailModel implements Parcelable {

    private String name;
    private String coverImg;
    private String priceDesc;
    /**
     * Stored as received, as a string; no date format is enforced.
     */
    private String effectiveStartDate;
    private String effectiveEndDate;
    private int id;
    private float moneyPrice;
    private int hcbPrice;
    /**
     * These four counters are independent ints. No rule here ties userExchangedNum to
     * upperLimitPerUser, or either of them to totalExchangedNum.
     */
    private int totalExchangedNum;
    private int gain;
    private int upperLimitPerUser;
    private int userExchangedNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getMoneyPrice() {
        return moneyPrice;
    }

    public void setMoneyPrice(float moneyPrice) {
        this.moneyPrice = moneyPrice;
    }

    public int getHcbPrice() {
        return hcbPrice;
    }

    public void setHcbPrice(int hcbPrice) {
        this.hcbPrice = hcbPrice;
    }

    public int getTotalExchangedNum() {
        return totalExchangedNum;
    }

    public void setTotalExchangedNum(int totalExchangedNum) {
        this.totalExchangedNum = totalExchangedNum;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public int getUpperLimitPerUser() {
        return upperLimitPerUser;
    }

    public void setUpperLimitPerUser(int upperLimitPerUser) {
        this.upperLimitPerUser = upperLimitPerUser;
    }

    public int getUserExchangedNum() {
        return userExchangedNum;
    }

    public void setUserExchangedNum(int userExchangedNum) {
        this.userExchangedNum = userExchangedNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: name, coverImg, priceDesc, effectiveStartDate, effectiveEndDate, id,
        // moneyPrice, hcbPrice, totalExchangedNum, gain, upperLimitPerUser, userExchangedNum. The
        // Parcel constructor must read in this exact sequence. For example, swapping the id and
        // moneyPrice writes would make the reader take float bits as the id.
        dest.writeString(this.name);
        dest.writeString(this.coverImg);
        dest.writeString(this.priceDesc);
        dest.writeString(this.effectiveStartDate);
        dest.writeString(this.effectiveEndDate);
        dest.writeInt(this.id);
        // Written as a float, so the reader must use readFloat at the same position.
        dest.writeFloat(this.moneyPrice);
        dest.writeInt(this.hcbPrice);
        dest.writeInt(this.totalExchangedNum);
        dest.writeInt(this.gain);
        dest.writeInt(this.upperLimitPerUser);
        dest.writeInt(this.userExchangedNum);
    }

    public teacherScoreGoodDetailModel() {
    }

    /**
     * Mirrors writeToParcel field for field. A field added to the class needs a matching write and
     * read at the same position in both methods.
     */
    protected teacherScoreGoodDetailModel(Parcel in) {
        this.name = in.readString();
        this.coverImg = in.readString();
        this.priceDesc = in.readString();
        this.effectiveStartDate = in.readString();
        this.effectiveEndDate = in.readString();
        this.id = in.readInt();
        this.moneyPrice = in.readFloat();
        this.hcbPrice = in.readInt();
        this.totalExchangedNum = in.readInt();
        this.gain = in.readInt();
        this.upperLimitPerUser = in.readInt();
        this.userExchangedNum = in.readInt();
    }

    /**
     * Android finds this public static field by name to recreate instances, and the object it
     * holds delegates to the Parcel constructor.
     */
    public static final Creator<teacherScoreGoodDetailModel> CREATOR = new Creator<teacherScoreGoodDetailModel>() {
        @Override
        public teacherScoreGoodDetailModel createFromParcel(Parcel source) {
            return new teacherScoreGoodDetailModel(source);
        }

        @Override
        public teacherScoreGoodDetailModel[] newArray(int size) {
            return new teacherScoreGoodDetailModel[size];
        }
    };
}
