/*
 * Carries one daily-record template entry, made of an id, an activity name, a logo and a filled-in
 * flag, and lets it pass between Android components as a Parcelable. writeToParcel writes three
 * strings and then one int in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order. Any field added or moved must change in both places
 * together.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyType implements Parcelable{
    private String templateId;      //模版id
    private String activityName;    //活动模版名称
    private String logo;            //logo
    private int isWrited;           //是否填写    0：未填写   1：已填写

    public DailyType() { }

    protected DailyType(Parcel in) {
        templateId = in.readString();
        activityName = in.readString();
        logo = in.readString();
        isWrited = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateId);
        dest.writeString(activityName);
        dest.writeString(logo);
        dest.writeInt(isWrited);
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsWrited() {
        return isWrited;
    }

    public void setIsWrited(int isWrited) {
        this.isWrited = isWrited;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    /**
     * The Parcelable framework looks up this static CREATOR to rebuild instances; newArray only
     * allocates an array of the requested size with every slot null.
     */
    public static final Creator<DailyType> CREATOR = new Creator<DailyType>() {
        @Override
        public DailyType createFromParcel(Parcel in) {
            return new DailyType(in);
        }

        @Override
        public DailyType[] newArray(int size) {
            return new DailyType[size];
        }
    };
}
