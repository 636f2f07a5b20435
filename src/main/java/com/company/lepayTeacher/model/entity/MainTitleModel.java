/*
 * Mutable, Serializable record of one entry: a local _id, id, name, icon url, isH5 flag with
 * h5url, code, school and person ids, status and notice. It can be built empty and filled through
 * setters, or built in one call with all eleven values.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field makes previously serialized copies unreadable.
 */
public class MainTitleModel implements Serializable {
    /**
     * A Long rather than an int, so it can be null until assigned. A no-arg instance has _id null
     * but id 0.
     */
    private Long _id;
    private int id;
    /**
     * name and h5url are public, so direct field writes and setName or setH5url change the same
     * storage, and the getters see either path.
     */
    public String name;
    private String iconUrl;
    private int isH5;
    public String h5url;
    private String code;
    private String currentSchoolId;
    private String personId;
    private int status;
    private String notice;

    public MainTitleModel() {
    }

    /**
     * Arguments are assigned in declaration order. id, isH5 and status are ints and cannot be
     * passed as null, unlike _id.
     */
    public MainTitleModel(Long _id, int id, String name, String iconUrl, int isH5, String h5url, String code, String currentSchoolId, String personId, int status, String notice) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.isH5 = isH5;
        this.h5url = h5url;
        this.code = code;
        this.currentSchoolId = currentSchoolId;
        this.personId = personId;
        this.status = status;
        this.notice = notice;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrentSchoolId() {
        return currentSchoolId;
    }

    public void setCurrentSchoolId(String currentSchoolId) {
        this.currentSchoolId = currentSchoolId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
