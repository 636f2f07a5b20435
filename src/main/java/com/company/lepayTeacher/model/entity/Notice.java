/*
 * Mutable, Serializable notice record covering identity (_id, noticeId), display text, picture
 * urls, click and like counts as preformatted strings, audience lists of jobs, classes and crowd
 * ids, group details, edit permission and category. It can be built empty, with all twenty-nine
 * values, or with only the eight core values. Every field has a getter and a setter, so callers
 * can fill or adjust it piece by piece. Lists are stored by reference, so a caller that later
 * changes a list it passed in also changes this notice.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the fields, and adding,
 * removing or retyping a field makes earlier serialized copies fail to read. Serialization also
 * succeeds only if the runtime class of each stored list is itself serializable.
 */
public class Notice implements Serializable {
    /**
     * _id is a Long and stays null until set. noticeId is a separate String identifier.
     */
    private Long _id;
    private String noticeId;
    private int type;
    private int contentType;
    private String title;
    private String publisherName;
    private String intro;
    /**
     * clicks is a String, not a number, and so are formatClicksNum and formatLikesNum, so no
     * arithmetic is done on them here.
     */
    private String clicks;
    private String pic;
    private String time;
    private String detail_url;
    private String currentSchoolId;
    /**
     * The field name starts with a capital letter, but getNoticeType and setNoticeType read and
     * write it directly.
     */
    private int NoticeType;
    private String formatClicksNum;
    private String formatLikesNum;
    /**
     * pic holds one string while pics holds a list. They are separate fields, and nothing here
     * keeps them in step.
     */
    private List<String> pics;
    private List<String> jobNames;
    private List<Integer> crowd;
    private List<Integer> jobIds;
    /**
     * These are boxed types and can be null. Unboxing groupId, groupType, personCount or canEdit
     * into a primitive or an if condition throws NullPointerException when the value is unset.
     */
    private Integer groupId;
    private Integer groupType;
    private String groupName;
    private Integer personCount;
    private Boolean canEdit;
    private List<String> classNames;
    private List<String> classIds;
    private String content;
    private String categoryName;
    private int categoryId;

    public Notice() {
    }

    /**
     * Assigns each argument to the field of the same name in order. The ints type, contentType,
     * NoticeType and categoryId cannot be null, while the boxed and list arguments can be.
     */
    public Notice(Long _id, String noticeId, int type, int contentType, String title, String publisherName, String intro, String clicks, String pic, String time, String detail_url, String currentSchoolId, int NoticeType, String formatClicksNum, String formatLikesNum, List<String> pics, List<String> jobNames, List<Integer> crowd, List<Integer> jobIds, Integer groupId, Integer groupType, String groupName, Integer personCount, Boolean canEdit, List<String> classNames, List<String> classIds, String content, String categoryName, int categoryId) {
        this._id = _id;
        this.noticeId = noticeId;
        this.type = type;
        this.contentType = contentType;
        this.title = title;
        this.publisherName = publisherName;
        this.intro = intro;
        this.clicks = clicks;
        this.pic = pic;
        this.time = time;
        this.detail_url = detail_url;
        this.currentSchoolId = currentSchoolId;
        this.NoticeType = NoticeType;
        this.formatClicksNum = formatClicksNum;
        this.formatLikesNum = formatLikesNum;
        this.pics = pics;
        this.jobNames = jobNames;
        this.crowd = crowd;
        this.jobIds = jobIds;
        this.groupId = groupId;
        this.groupType = groupType;
        this.groupName = groupName;
        this.personCount = personCount;
        this.canEdit = canEdit;
        this.classNames = classNames;
        this.classIds = classIds;
        this.content = content;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    /**
     * Sets only noticeId, type, title, intro, clicks, pic, time and detail_url. _id and every
     * boxed field and list stay null, and contentType, NoticeType and categoryId stay 0.
     */
    public Notice(String noticeId, int type, String title, String intro, String clicks, String pic, String time, String detail_url) {
        this.noticeId = noticeId;
        this.type = type;
        this.title = title;
        this.intro = intro;
        this.clicks = clicks;
        this.pic = pic;
        this.time = time;
        this.detail_url = detail_url;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getCurrentSchoolId() {
        return currentSchoolId;
    }

    public void setCurrentSchoolId(String currentSchoolId) {
        this.currentSchoolId = currentSchoolId;
    }

    public int getNoticeType() {
        return NoticeType;
    }

    public void setNoticeType(int NoticeType) {
        this.NoticeType = NoticeType;
    }

    public String getFormatClicksNum() {
        return formatClicksNum;
    }

    public void setFormatClicksNum(String formatClicksNum) {
        this.formatClicksNum = formatClicksNum;
    }

    public String getFormatLikesNum() {
        return formatLikesNum;
    }

    public void setFormatLikesNum(String formatLikesNum) {
        this.formatLikesNum = formatLikesNum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this notice.
     */
    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getJobNames() {
        return jobNames;
    }

    public void setJobNames(List<String> jobNames) {
        this.jobNames = jobNames;
    }

    public List<Integer> getCrowd() {
        return crowd;
    }

    public void setCrowd(List<Integer> crowd) {
        this.crowd = crowd;
    }

    public List<Integer> getJobIds() {
        return jobIds;
    }

    public void setJobIds(List<Integer> jobIds) {
        this.jobIds = jobIds;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getPersonCount() {
        return personCount;
    }

    public void setPersonCount(Integer personCount) {
        this.personCount = personCount;
    }

    /**
     * Returns null when canEdit was never set, so test it with Boolean.TRUE.equals rather than
     * unboxing it.
     */
    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<String> getClassNames() {
        return classNames;
    }

    public void setClassNames(List<String> classNames) {
        this.classNames = classNames;
    }

    public List<String> getClassIds() {
        return classIds;
    }

    public void setClassIds(List<String> classIds) {
        this.classIds = classIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
