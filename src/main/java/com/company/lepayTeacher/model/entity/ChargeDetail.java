/*
 * One charge entry with a long date and text title, price, way and status; price is a String, so
 * no arithmetic is done on it here.
 */
package com.company.lepayTeacher.model.entity;

public class ChargeDetail {
    private long date;
    private String title;
    private String price;
    private String way;
    private String status;
    /**
     * Only title and section have setters; every other field is read-only through this class, and
     * section is 0 until set.
     */
    private int section;

    public long getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getWay() {
        return way;
    }

    public String getStatus() {
        return status;
    }

    public int getSection() {
        return section;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
