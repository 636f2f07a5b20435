/*
 * A Parcelable quota entry with an id, a name and a count. All three are strings, so the count is
 * not parsed here and may hold any text or null.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PEQuotaBean implements Parcelable {
    private String quotaId;
    private String name;
    private String count;

    public PEQuotaBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: quotaId, name, count.
     * Swapping either side would exchange values between fields.
     */
    protected PEQuotaBean(Parcel in) {
        this.quotaId = in.readString();
        this.name = in.readString();
        this.count = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.quotaId);
        dest.writeString(this.name);
        dest.writeString(this.count);
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PEQuotaBean> CREATOR = new Parcelable.Creator<PEQuotaBean>() {
        @Override
        public PEQuotaBean createFromParcel(Parcel source) {
            return new PEQuotaBean(source);
        }

        @Override
        public PEQuotaBean[] newArray(int size) {
            return new PEQuotaBean[size];
        }
    };

    public String getQuotaId() {
        return quotaId;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
