/*
 * A homepage feed card. It holds display text, media, click and like counts already formatted as
 * strings, publisher and category details, and targeting lists for crowd, group, jobs and classes.
 * It is a plain mutable bean: every field has a getter and a setter, and a card is made either
 * empty or filled all at once through the all-field constructor. Nothing here checks values or
 * links fields to one another, so type, showStyle, groupType and contentType are taken as given.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class HomepageCard {
    /**
     * A boxed Long, so unlike the int id below it can be null. It has its own get_id and set_id
     * accessors and is separate from id.
     */
    private Long _id;
    private int type;
    private int showStyle;
    private String formatClicksNum;
    private String formatLikesNum;
    private int id;
    private String title;
    private String intro;
    private String img;
    /**
     * Stored as a raw long; nothing here converts or formats it.
     */
    private long createTime;
    private String url;
    private String content;
    private String topTitle;
    private int section;
    private String personId;
    private String publisherName;
    private String categoryName;
    private int categoryId;
    /**
     * canEdit, groupId and personCount are boxed and may be null. A caller that unboxes one of
     * them, for example in if (card.getCanEdit()), throws NullPointerException when the value is
     * missing.
     */
    private Boolean canEdit;
    private List<String> pics;
    private List<Integer> crowd;
    private Integer groupId;
    private String groupName;
    private Integer personCount;
    private List<String> jobNames;
    private List<Integer> jobIds;
    private int groupType;
    private List<String> classNames;
    /**
     * classIds holds strings while jobIds holds Integers, so the two id lists cannot be used in
     * place of each other.
     */
    private List<String> classIds;
    private int contentType;

    /**
     * Leaves every field at its default: null for objects, lists and boxed values, and 0 for int
     * and long fields.
     */
    public HomepageCard() {
    }

    /**
     * Assigns all 30 fields by position, with no checks. Several neighbouring parameters share a
     * type (title, intro, img; classNames, classIds), so swapping two arguments still compiles and
     * silently stores values in the wrong fields. The lists are stored as passed in, not copied.
     */
    public HomepageCard(Long _id, int type, int showStyle, String formatClicksNum, String formatLikesNum, int id, String title, String intro, String img, long createTime, String url, String content, String topTitle, int section, String personId, String publisherName, String categoryName, int categoryId, Boolean canEdit, List<String> pics, List<Integer> crowd, Integer groupId, String groupName, Integer personCount, List<String> jobNames, List<Integer> jobIds, int groupType, List<String> classNames, List<String> classIds, int contentType) {
        this._id = _id;
        this.type = type;
        this.showStyle = showStyle;
        this.formatClicksNum = formatClicksNum;
        this.formatLikesNum = formatLikesNum;
        this.id = id;
        this.title = title;
        this.intro = intro;
        this.img = img;
        this.createTime = createTime;
        this.url = url;
        this.content = content;
        this.topTitle = topTitle;
        this.section = section;
        this.personId = personId;
        this.publisherName = publisherName;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.canEdit = canEdit;
        this.pics = pics;
        this.crowd = crowd;
        this.groupId = groupId;
        this.groupName = groupName;
        this.personCount = personCount;
        this.jobNames = jobNames;
        this.jobIds = jobIds;
        this.groupType = groupType;
        this.classNames = classNames;
        this.classIds = classIds;
        this.contentType = contentType;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * A raw int with no range check; any value is accepted and returned unchanged.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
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

    /**
     * Returns the boxed value, which may be null, so test it before using it as a boolean.
     */
    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPics. The
     * other list setters work the same way.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<Integer> getCrowd() {
        return crowd;
    }

    public void setCrowd(List<Integer> crowd) {
        this.crowd = crowd;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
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

    public List<String> getJobNames() {
        return jobNames;
    }

    public void setJobNames(List<String> jobNames) {
        this.jobNames = jobNames;
    }

    public List<Integer> getJobIds() {
        return jobIds;
    }

    public void setJobIds(List<Integer> jobIds) {
        this.jobIds = jobIds;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
