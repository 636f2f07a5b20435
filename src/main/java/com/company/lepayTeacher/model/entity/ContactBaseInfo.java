/*
 * Carries the minimal identity of a contact: a local id, the remote user id, a display name, a
 * portrait and a username. The remote id is mapped to and from JSON by Gson under a fixed key, and
 * three constructors fill progressively fewer fields.
 */
package com.company.lepayTeacher.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactBaseInfo implements Serializable {
    private static final long serialVersionUID = 5294833291439879177L;
    private Long _id;
    /**
     * Gson would otherwise use the Java field name RUserId as the JSON key; this annotation makes
     * it read and write "rUserId" instead.
     */
    @SerializedName("rUserId")
    private String RUserId;
    private String nameShow;
    private String portrait;

    private String username;

    public ContactBaseInfo(Long _id, String RUserId, String nameShow, String portrait, String username) {
        this._id = _id;
        this.RUserId = RUserId;
        this.nameShow = nameShow;
        this.portrait = portrait;
        this.username = username;
    }

    /**
     * Leaves _id null, so it suits objects that have not yet been stored locally.
     */
    public ContactBaseInfo(String RUserId, String nameShow, String portrait, String username) {
        this.RUserId = RUserId;
        this.nameShow = nameShow;
        this.portrait = portrait;
        this.username = username;
    }

    /**
     * Leaves both _id and username null.
     */
    public ContactBaseInfo(String RUserId, String nameShow, String portrait) {
        super();
        this.RUserId = RUserId;
        this.nameShow = nameShow;
        this.portrait = portrait;
    }


    public ContactBaseInfo() {
        super();
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getRUserId() {
        return RUserId;
    }

    public void setRUserId(String RUserId) {
        this.RUserId = RUserId;
    }

    public String getNameShow() {
        return nameShow;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
