/*
 * Describes a bookable function room: its place, name, id, image and tag lists, the overall
 * available start and end times, and the bookable time slots as a list of string lists. It
 * implements Parcelable, so the Parcel constructor and writeToParcel must agree on a fixed field
 * order. Only seven of the eight fields go through the parcel; availableTime is not among them.
 */
package com.company.lepayTeacher.model.entity.function;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FunctionV2RoomModel implements Parcelable {
    private String place;
    private String funcRoomName;
    private int funcRoomId;
    /**
     * Both lists go through the parcel as string lists, so their elements must stay Strings for
     * createStringArrayList to read them.
     */
    private List<String> imgs;
    private List<String> tags;
    private String availableStartTime;    //场室可使用的开始时间
    private String availableEndTime;      //场室可使用的结束时间
    private List<List<String>> availableTime; //场地可预约的时间段

    /**
     * Reads place, funcRoomName, funcRoomId, imgs, tags, availableStartTime, availableEndTime in
     * the order writeToParcel writes them; availableTime is not read, so an unparcelled instance
     * has it null until setAvailableTime is called.
     */
    protected FunctionV2RoomModel(Parcel in) {
        place = in.readString();
        funcRoomName = in.readString();
        funcRoomId = in.readInt();
        // A null list written by writeStringList comes back as null here, not as an empty list.
        imgs = in.createStringArrayList();
        tags = in.createStringArrayList();
        availableStartTime = in.readString();
        availableEndTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(place);
        dest.writeString(funcRoomName);
        dest.writeInt(funcRoomId);
        dest.writeStringList(imgs);
        dest.writeStringList(tags);
        dest.writeString(availableStartTime);
        dest.writeString(availableEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by this exact name when the framework rebuilds the object; newArray returns an
     * array of nulls.
     */
    public static final Creator<FunctionV2RoomModel> CREATOR = new Creator<FunctionV2RoomModel>() {
        @Override
        public FunctionV2RoomModel createFromParcel(Parcel in) {
            return new FunctionV2RoomModel(in);
        }

        @Override
        public FunctionV2RoomModel[] newArray(int size) {
            return new FunctionV2RoomModel[size];
        }
    };

    public List<List<String>> getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(List<List<String>> availableTime) {
        this.availableTime = availableTime;
    }

    /**
     * Leaves all lists null, so callers must null-check getImgs, getTags and getAvailableTime on a
     * fresh instance.
     */
    public FunctionV2RoomModel() {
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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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
}
