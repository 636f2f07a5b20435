/*
 * Holds one print application together with two nested PrintPersonEntity objects and a flag, and
 * lets Android pass it between components as a Parcel. writeToParcel and the Parcel constructor
 * work as a pair: the constructor reads the nine values back in exactly the order and types they
 * were written. CREATOR is the static hook the framework calls to run that constructor, and
 * newArray supplies typed arrays. Setters fill the object before it is written.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintApplyDetailEntity implements Parcelable {
    private int id;//申请ID
    private String applyReason;//申请理由
    private String applyDate;//申请时间
    private PrintPersonEntity applyPerson;//申请人对象
    private int paperNum;//申请数量
    private String examineDate;//审核时间
    private PrintPersonEntity examinePerson;//审核人对象
    private int status;//审核状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public PrintPersonEntity getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(PrintPersonEntity applyPerson) {
        this.applyPerson = applyPerson;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }

    public String getExamineDate() {
        return examineDate;
    }

    public void setExamineDate(String examineDate) {
        this.examineDate = examineDate;
    }

    public PrintPersonEntity getExaminePerson() {
        return examinePerson;
    }

    public void setExaminePerson(PrintPersonEntity examinePerson) {
        this.examinePerson = examinePerson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAuditor() {
        return isAuditor;
    }

    public void setAuditor(boolean auditor) {
        isAuditor = auditor;
    }

    /**
     * Declared after its accessors, yet written last to the parcel, after status; declaration
     * order plays no part in the parcel layout, only the order of the write and read calls does.
     */
    private boolean isAuditor;//当前登录者能否审核

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.applyReason);
        dest.writeString(this.applyDate);
        // writeParcelable records the nested object's class name and then calls
        // PrintPersonEntity.writeToParcel; a null person is written as a null marker and read back
        // as null.
        dest.writeParcelable(this.applyPerson, flags);
        dest.writeInt(this.paperNum);
        dest.writeString(this.examineDate);
        dest.writeParcelable(this.examinePerson, flags);
        dest.writeInt(this.status);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isAuditor ? (byte) 1 : (byte) 0);
    }

    public PrintApplyDetailEntity() {
    }

    /**
     * Reads the fields in the same sequence that writeToParcel wrote them; moving or retyping any
     * one line on either side shifts every later read onto the wrong bytes.
     */
    protected PrintApplyDetailEntity(Parcel in) {
        this.id = in.readInt();
        this.applyReason = in.readString();
        this.applyDate = in.readString();
        // The class loader lets readParcelable load the class whose name writeParcelable stored.
        this.applyPerson = in.readParcelable(PrintPersonEntity.class.getClassLoader());
        this.paperNum = in.readInt();
        this.examineDate = in.readString();
        this.examinePerson = in.readParcelable(PrintPersonEntity.class.getClassLoader());
        this.status = in.readInt();
        // Any non-zero byte counts as true.
        this.isAuditor = in.readByte() != 0;
    }

    public static final Creator<PrintApplyDetailEntity> CREATOR = new Creator<PrintApplyDetailEntity>() {
        @Override
        public PrintApplyDetailEntity createFromParcel(Parcel source) {
            return new PrintApplyDetailEntity(source);
        }

        @Override
        public PrintApplyDetailEntity[] newArray(int size) {
            return new PrintApplyDetailEntity[size];
        }
    };
}
