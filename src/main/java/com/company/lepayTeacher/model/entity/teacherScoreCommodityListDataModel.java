/*
 * Plain data holder for one entry in a commodity list: an id, a name, two prices, a price
 * description and a cover image string. It has no behaviour and, unlike the detail model, it is
 * not Parcelable.
 */
package com.company.lepayTeacher.model.entity;

public class teacherScoreCommodityListDataModel {

    private int id;
    private String name;
    /**
     * Kept as a whole int, while moneyPrice beside it is a float. No conversion between the two
     * happens here.
     */
    private int hcbPrice;
    private float moneyPrice;
    private String priceDesc;
    private String coverImg;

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

    public int getHcbPrice() {
        return hcbPrice;
    }

    public void setHcbPrice(int hcbPrice) {
        this.hcbPrice = hcbPrice;
    }

    public float getMoneyPrice() {
        return moneyPrice;
    }

    public void setMoneyPrice(float moneyPrice) {
        this.moneyPrice = moneyPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
