/*
 * Mutable holder for one ad entry: an id, title, picture reference, an int jump type with a string
 * jump target, and a person id, each read and written through a plain getter and setter pair with
 * no validation.
 */
package com.company.lepayTeacher.model.entity;

public class Ad {
    /**
     * Boxed Long, so the id can be null until set, and get_id then returns null rather than zero.
     */
    private Long _id;
    private String title;
    private String pic;
    private int jumpType;
    private String jumpTo;
    private String personId;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpTo() {
        return jumpTo;
    }

    public void setJumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
