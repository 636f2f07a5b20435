/*
 * Holds one function-room booking record as plain fields with getters and setters, and flattens it
 * to an Android Parcel and back so it can be passed between components. writeToParcel and the
 * Parcel constructor form a pair: the writer emits fields in a fixed order and the constructor
 * reads them in that same order, which is not the order the fields are declared in. CREATOR is
 * what the framework calls to rebuild single instances and arrays from a Parcel.
 */
package com.company.lepayTeacher.model.entity.function;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FunctionV2ListModel implements Parcelable {

    /**
     * The three use* strings are declared first but travel in the parcel after applyEndTime;
     * declaration order has no effect on serialization, only the write/read sequence does.
     */
    private String useStartTime;
    private String useEndTime;
    private String useDate;
    private String place;
    private String funcRoomName;
    private int funcRoomId;
    /**
     * applyPersonId and id are longs on both the write and read side; switching either side to int
     * would shift every later field by four bytes.
     */
    private long applyPersonId;
    private String applyPerson;
    private List<String> imgs;
    private String availableStartTime;
    private String availableEndTime;
    private String reason;
    private String applyStartTime;
    private String applyEndTime;
    private String applyTime;
    private long id;
    /**
     * status and personExamineResult are stored as raw ints with no range check, so any value
     * round-trips through the parcel unchanged.
     */
    private int status;
    private int personExamineResult;

    /**
     * Leaves every reference null and every number 0 until setters run.
     */
    public FunctionV2ListModel() {
    }
    /**
     * Reads in exactly the sequence writeToParcel writes: place, funcRoomName, funcRoomId,
     * applyPersonId, applyPerson, imgs, the available, apply and use times, applyTime, id, status,
     * personExamineResult. A new field needs a read here and a write in writeToParcel at the same
     * position, or every read after it takes bytes meant for another field.
     */
    protected FunctionV2ListModel(Parcel in) {
        place = in.readString();
        funcRoomName = in.readString();
        funcRoomId = in.readInt();
        applyPersonId = in.readLong();
        applyPerson = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when a null list was
        // written.
        imgs = in.createStringArrayList();
        availableStartTime = in.readString();
        availableEndTime = in.readString();
        reason = in.readString();
        applyStartTime = in.readString();
        applyEndTime = in.readString();
        useStartTime = in.readString();
        useEndTime = in.readString();
        useDate = in.readString();
        applyTime = in.readString();
        id = in.readLong();
        status = in.readInt();
        personExamineResult = in.readInt();
    }


    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getFuncRoomName() {
        return funcRoomName;
    }

    public void setFuncRoomName(String funcRoomName) {
        this.funcRoomName = funcRoomName;
    }

    public int getFuncRoomId() {
        return funcRoomId;
    }

    public void setFuncRoomId(int funcRoomId) {
        this.funcRoomId = funcRoomId;
    }

    public long getApplyPersonId() {
        return applyPersonId;
    }

    public void setApplyPersonId(long applyPersonId) {
        this.applyPersonId = applyPersonId;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getAvailableStartTime() {
        return availableStartTime;
    }

    public void setAvailableStartTime(String availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

    public String getAvailableEndTime() {
        return availableEndTime;
    }

    public void setAvailableEndTime(String availableEndTime) {
        this.availableEndTime = availableEndTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPersonExamineResult() {
        return personExamineResult;
    }

    public void setPersonExamineResult(int personExamineResult) {
        this.personExamineResult = personExamineResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(place);
        dest.writeString(funcRoomName);
        dest.writeInt(funcRoomId);
        dest.writeLong(applyPersonId);
        dest.writeString(applyPerson);
        // writeStringList writes a length followed by each string, and a null list as length -1,
        // which the reader turns back into null.
        dest.writeStringList(imgs);
        dest.writeString(availableStartTime);
        dest.writeString(availableEndTime);
        dest.writeString(reason);
        dest.writeString(applyStartTime);
        dest.writeString(applyEndTime);
        dest.writeString(useStartTime);
        dest.writeString(useEndTime);
        dest.writeString(useDate);
        dest.writeString(applyTime);
        dest.writeLong(id);
        dest.writeInt(status);
        dest.writeInt(personExamineResult);
    }

    /**
     * The framework finds this public static field by its exact name when unparcelling; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<FunctionV2ListModel> CREATOR = new Creator<FunctionV2ListModel>() {
        @Override
        public FunctionV2ListModel createFromParcel(Parcel in) {
            return new FunctionV2ListModel(in);
        }

        @Override
        public FunctionV2ListModel[] newArray(int size) {
            return new FunctionV2ListModel[size];
        }
    };
}
