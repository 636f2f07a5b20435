/*
 * Holds one contact's details as plain mutable state: identifiers, several forms of the display
 * name, phone, note, portrait and the full spellings of name and note kept next to the abbreviated
 * letters. An instance is built either in one step through the 17-argument constructor or empty
 * and then filled through setters. Both spelling fields can also be filled together later through
 * initData. The class is Serializable, so whole instances can travel through Java serialization.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class Contact implements Serializable {
    /**
     * An explicit stream id keeps serialized instances readable after compatible field changes;
     * changing this value makes previously serialized contacts fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2274292784295558764L;
    /**
     * _id
     */
    private Long _id;
    /**
     * 人员拼音简写
     */
    private String letters;

    /**
     * 标注信息
     */
    private String show;
    /**
     * 姓名
     */
    private String name;

    /**
     * 学生姓名
     */
    private String studentName;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 手机号
     */
    private String mobile;
    /**
     * 教师备注
     */
    private String mark;
    /**
     * 头像
     */
    private String portrait;
    /**
     * 是否常用联系人
     */
    private int isGeneral;

    /**
     * 联系人类型
     */
    private int contactType=0;


    /**
     * 教师类型
     */
    private int techerType=-1;

    /**
     * 人员名字全拼
     */
    private String nameSpelling;
    /**
     * 人员备注全拼
     */
    private String markSpelling;

    /**
     * rUserId
     */
    private String rUserId;
    /**
     * isRegister
     */
    private String isRegister;
    /**
     * nameShow
     */
    private String nameShow;



    /**
     * Parameter order differs from field declaration order: studentName comes before name, and
     * show comes after isGeneral. Callers must pass arguments in this order, because swapping two
     * String arguments still compiles. Every field is overwritten here, including the defaults
     * contactType 0 and techerType -1.
     */
    public Contact(Long _id, String letters, String studentName, String name, String userId, String mobile, String mark, String portrait, int isGeneral, String show,int contactType,int techerType, String nameSpelling, String markSpelling,String rUserId,String isRegister,String nameShow) {
        this._id = _id;
        this.letters = letters;
        this.studentName = studentName;
        this.name = name;
        this.userId = userId;
        this.mobile = mobile;
        this.mark = mark;
        this.portrait = portrait;
        this.isGeneral = isGeneral;
        this.show = show;
        this.contactType=contactType;
        this.techerType=techerType;
        this.nameSpelling = nameSpelling;
        this.markSpelling = markSpelling;
        this.rUserId = rUserId;
        this.isRegister = isRegister;
        this.nameShow = nameShow;

    }


    /**
     * Leaves every reference field null and isGeneral 0, while contactType stays 0 and techerType
     * stays -1 from their initializers.
     */
    public Contact() {
        super();
    }

    public String getNameShow() {
        return nameShow;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    /**
     * Same field as getRUserId below; both accessor spellings read and write the one rUserId
     * value.
     */
    public String getrUserId() {
        return rUserId;
    }

    public void setrUserId(String rUserId) {
        this.rUserId = rUserId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setIsGeneral(int isGeneral) {
        this.isGeneral = isGeneral;
    }

    public int getIsGeneral() {
        return isGeneral;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }


    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getMarkSpelling() {
        return markSpelling;
    }

    public void setMarkSpelling(String markSpelling) {
        this.markSpelling = markSpelling;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets both spelling fields in one call, replacing any values given to the constructor or
     * setters; null is stored as given.
     */
    public void initData(String nameSpelling, String markSpelling) {
        this.nameSpelling = nameSpelling;
        this.markSpelling = markSpelling;

    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public int getTecherType() {
        return techerType;
    }

    public void setTecherType(int techerType) {
        this.techerType = techerType;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Duplicate of getrUserId with different capitalisation; both return the same field.
     */
    public String getRUserId() {
        return rUserId;
    }

    public void setRUserId(String rUserId) {
        this.rUserId = rUserId;
    }
}
