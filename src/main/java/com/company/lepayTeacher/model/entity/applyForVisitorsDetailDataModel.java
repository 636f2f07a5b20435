/*
 * Mutable holder for the details of one visitor application: who is visited and who visits, when
 * and why, vehicle and photo fields, its source, its status code and per-record permission flags.
 * Every field is reached through a plain getter and setter with no conversion or checks, and no
 * method derives one field from another.
 */
package com.company.lepayTeacher.model.entity;

public class applyForVisitorsDetailDataModel {

    private int recordId;//	申请id
    private String teacherName;//	被访教职工
    private String teacherMobile;//	被访人电话
    private String visitTime;//	使用时间
    private String visitReason;//	来访事由
    private String visitorName;//	来访人
    private String visitTel;//	来访人电话
    private int visitType;//	来访类型:1临时,2预约
    private String plateNo;//	车牌号
    /**
     * Held as a String rather than a number, so callers that need a count must parse it themselves
     * and handle text that is empty or not numeric.
     */
    private String visitorNum;//	来访人数
    private String visitorPic;//	来访人照片
    /**
     * source holds the integer code and sourceName its text; the class keeps them separately and
     * does not check that they match.
     */
    private int source;//来源
    private String sourceName;//来源名称
    //   状态(申请状态0低保存,1待审核,2未通过,-1删除,4已拒绝,3审批通过-待授权,5已完成)
    private int status;

    /**
     * These flags are set from outside, not computed from status; nothing in this class relates
     * the two, so permissions must be read from the flags themselves. Like canGetQRCode, they
     * start false.
     */
    private boolean canExamine;   //	是否能够审核
    private boolean canDelete;   // 	是否能够删除

    private String useTime;//	已完成时才有使用时间
    private String adminActor;//	已完成时才有处理人
    private boolean canGetQRCode;//	是否能生成二维码

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherMobile() {
        return teacherMobile;
    }

    public void setTeacherMobile(String teacherMobile) {
        this.teacherMobile = teacherMobile;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitTel() {
        return visitTel;
    }

    public void setVisitTel(String visitTel) {
        this.visitTel = visitTel;
    }

    public int getVisitType() {
        return visitType;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(String visitorNum) {
        this.visitorNum = visitorNum;
    }

    public String getVisitorPic() {
        return visitorPic;
    }

    public void setVisitorPic(String visitorPic) {
        this.visitorPic = visitorPic;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public boolean isCanExamine() {
        return canExamine;
    }

    public void setCanExamine(boolean canExamine) {
        this.canExamine = canExamine;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Declared among the accessors rather than with the other fields; like useTime and adminActor,
     * it stays null unless a setter fills it.
     */
    private String refuseReason;//已拒绝时才有拒绝理由

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getAdminActor() {
        return adminActor;
    }

    public void setAdminActor(String adminActor) {
        this.adminActor = adminActor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCanGetQRCode() {
        return canGetQRCode;
    }

    public void setCanGetQRCode(boolean canGetQRCode) {
        this.canGetQRCode = canGetQRCode;
    }
}
