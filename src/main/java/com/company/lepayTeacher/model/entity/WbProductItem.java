/*
 * Mutable product record with a no-argument constructor, a constructor taking all ten fields, and
 * a getter and setter for each. Nothing links the fields: price, num and limitNum are stored
 * exactly as given, and the selection flag isCheck is reachable through two getters.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class WbProductItem {
    /**
     * _id is a boxed Long, so it can be null, unlike the int id beside it, which defaults to 0.
     */
    private Long _id;
    private int id;
    private String name;
    private float price;
    private String description;
    private List<String> imgs;
    private int limitNum;
    private boolean isCheck;
    private String coverImg;
    private int num;

    public WbProductItem() {
    }

    /**
     * Sets all ten fields in declared order; imgs keeps the caller's list reference, so later
     * edits to that list show here.
     */
    public WbProductItem(Long _id, int id, String name, float price, String description, List<String> imgs, int limitNum, boolean isCheck, String coverImg, int num) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.price = price;
        this.description = description;
        this.imgs = imgs;
        this.limitNum = limitNum;
        this.isCheck = isCheck;
        this.coverImg = coverImg;
        this.num = num;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getLimitNum() {
        return limitNum;
    }

    /**
     * No setter checks num against limitNum or stops negative values; any bound must be kept by
     * the caller.
     */
    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * getIsCheck and isCheck both read the same isCheck field, so either name sees what setIsCheck
     * stored.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
