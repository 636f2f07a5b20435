/*
 * Holds the full detail of one repair record. It has three groups of person fields (apply, deal
 * and response), each with an id, a name, a mobile, a portrait and an RUserId string. It also has
 * free text, time strings, a score, a list of image strings, a list of DealPersonsBean entries and
 * five boolean flags. Every field is private, with a getter and setter that read or assign it
 * directly, so the object does no checking or conversion of its own. It implements Serializable
 * for Java object serialization.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class RepairPersonDetail implements Serializable {
    /**
     * The applicant's details are spread over applyPersonId, applyPerson, applyMobile,
     * applyPortrait and applyRUserId, rather than grouped in one object as PrintPersonEntity does.
     */
    private int applyPersonId;
    /**
     * Nothing in this class keeps the single deal fields and the dealPersons list in agreement;
     * each is set separately.
     */
    private int dealPersonId;
    private String applyMobile;
    private String applyPortrait;
    private String applyRUserId;
    private String dealMobile;
    private String dealRUserId;
    private String dealPortrait;
    private int id;
    /**
     * This time and dealTime, commentTime and responseTime are kept as strings, so any parsing or
     * formatting happens outside this class.
     */
    private String createTime;
    /**
     * Raw int with no constants or checks in this class; any value passed to setStatus is stored
     * as is.
     */
    private int status;
    private String applyPerson;
    private String typeName;
    private String address;
    private String dealPerson;
    /**
     * dealReply and dealTime sit with the single deal fields, while the dealPersons entries carry
     * no reply or time.
     */
    private String dealReply;
    private String dealTime;
    /**
     * Raw int score, stored unchecked by setScore.
     */
    private int score;
    private String comment;
    private String commentTime;
    private String description;
    /**
     * Held as an int code, separate from the typeName string; the class does not derive one from
     * the other.
     */
    private int repairType;
    private String responseRUserId;
    private String responsePerson;
    private String responsePortrait;
    private String responseMobile;
    private int responsePersonId;
    private String responseTime;
    /**
     * responseOpinion and responseTime belong to the response group, whose id, name, mobile,
     * portrait and RUserId fields appear just above.
     */
    private String responseOpinion;
    /**
     * The five booleans default to false, so a freshly built object answers false from every flag
     * getter until the flags are set.
     */
    private boolean isApplyPerson;
    private boolean isVisitPerson;
    private boolean isResponsePerson;
    private boolean isDealPerson;
    private boolean canDelete;
    /**
     * getImgs returns null until setImgs is called, so callers must handle both a null list and an
     * empty one.
     */
    private List<String> imgs;
    private List<DealPersonsBean> dealPersons;

    public int getApplyPersonId() {
        return applyPersonId;
    }

    public void setApplyPersonId(int applyPersonId) {
        this.applyPersonId = applyPersonId;
    }

    public int getDealPersonId() {
        return dealPersonId;
    }

    public void setDealPersonId(int dealPersonId) {
        this.dealPersonId = dealPersonId;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    public String getApplyPortrait() {
        return applyPortrait;
    }

    public void setApplyPortrait(String applyPortrait) {
        this.applyPortrait = applyPortrait;
    }

    public String getApplyRUserId() {
        return applyRUserId;
    }

    public void setApplyRUserId(String applyRUserId) {
        this.applyRUserId = applyRUserId;
    }

    public String getDealMobile() {
        return dealMobile;
    }

    public void setDealMobile(String dealMobile) {
        this.dealMobile = dealMobile;
    }

    public String getDealRUserId() {
        return dealRUserId;
    }

    public void setDealRUserId(String dealRUserId) {
        this.dealRUserId = dealRUserId;
    }

    public String getDealPortrait() {
        return dealPortrait;
    }

    public void setDealPortrait(String dealPortrait) {
        this.dealPortrait = dealPortrait;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDealPerson() {
        return dealPerson;
    }

    public void setDealPerson(String dealPerson) {
        this.dealPerson = dealPerson;
    }

    public String getDealReply() {
        return dealReply;
    }

    public void setDealReply(String dealReply) {
        this.dealReply = dealReply;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getResponseRUserId() {
        return responseRUserId;
    }

    public void setResponseRUserId(String responseRUserId) {
        this.responseRUserId = responseRUserId;
    }

    public String getResponsePerson() {
        return responsePerson;
    }

    public void setResponsePerson(String responsePerson) {
        this.responsePerson = responsePerson;
    }

    public String getResponsePortrait() {
        return responsePortrait;
    }

    public void setResponsePortrait(String responsePortrait) {
        this.responsePortrait = responsePortrait;
    }

    public String getResponseMobile() {
        return responseMobile;
    }

    public void setResponseMobile(String responseMobile) {
        this.responseMobile = responseMobile;
    }

    public int getResponsePersonId() {
        return responsePersonId;
    }

    public void setResponsePersonId(int responsePersonId) {
        this.responsePersonId = responsePersonId;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getResponseOpinion() {
        return responseOpinion;
    }

    public void setResponseOpinion(String responseOpinion) {
        this.responseOpinion = responseOpinion;
    }

    /**
     * The doubled prefix means JavaBeans introspection reports a property named isApplyPerson,
     * which matches the field name. The visit, response and deal flags follow the same pattern,
     * while canDelete uses a single is prefix.
     */
    public boolean isIsApplyPerson() {
        return isApplyPerson;
    }

    public void setIsApplyPerson(boolean isApplyPerson) {
        this.isApplyPerson = isApplyPerson;
    }

    public boolean isIsVisitPerson() {
        return isVisitPerson;
    }

    public void setIsVisitPerson(boolean isVisitPerson) {
        this.isVisitPerson = isVisitPerson;
    }

    public boolean isIsResponsePerson() {
        return isResponsePerson;
    }

    public void setIsResponsePerson(boolean isResponsePerson) {
        this.isResponsePerson = isResponsePerson;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isIsDealPerson() {
        return isDealPerson;
    }

    public void setIsDealPerson(boolean isDealPerson) {
        this.isDealPerson = isDealPerson;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<DealPersonsBean> getDealPersons() {
        return dealPersons;
    }

    /**
     * Stores the caller's list reference; each element is a DealPersonsBean, which can only be
     * built through its five-argument constructor.
     */
    public void setDealPersons(List<DealPersonsBean> dealPersons) {
        this.dealPersons = dealPersons;
    }

    /**
     * One deal entry with the same five kinds of data as the outer class's single deal fields;
     * being a static nested class, it needs no outer instance.
     */
    public static class DealPersonsBean {
        private int dealPersonId;
        private String dealMobile;
        private String dealRUserId;
        private String dealPortrait;
        private String dealPerson;

        /**
         * The only constructor, taking all five values in this order, with the id first and the
         * display name last.
         */
        public DealPersonsBean(int dealPersonId, String dealMobile, String dealRUserId, String dealPortrait, String dealPerson) {
            this.dealPersonId = dealPersonId;
            this.dealMobile = dealMobile;
            this.dealRUserId = dealRUserId;
            this.dealPortrait = dealPortrait;
            this.dealPerson = dealPerson;
        }

        public int getDealPersonId() {
            return dealPersonId;
        }

        public void setDealPersonId(int dealPersonId) {
            this.dealPersonId = dealPersonId;
        }

        public String getDealMobile() {
            return dealMobile;
        }

        public void setDealMobile(String dealMobile) {
            this.dealMobile = dealMobile;
        }

        public String getDealRUserId() {
            return dealRUserId;
        }

        public void setDealRUserId(String dealRUserId) {
            this.dealRUserId = dealRUserId;
        }

        public String getDealPortrait() {
            return dealPortrait;
        }

        public void setDealPortrait(String dealPortrait) {
            this.dealPortrait = dealPortrait;
        }

        public String getDealPerson() {
            return dealPerson;
        }

        public void setDealPerson(String dealPerson) {
            this.dealPerson = dealPerson;
        }
    }
}
