/*
 * Holds a list of point entries. Each ListBean carries an id, an edit flag, names, a quota id, a
 * maximum and a default score, and an int flag, and can be passed between Android components
 * through a Parcel. The outer class is not Parcelable, so only the ListBean items travel that way.
 * Its list is exposed only through a getter and stays null until something fills it.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PEPointsBean {
    private List<PEPointsBean.ListBean> list;

    public List<PEPointsBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private int pointId;
        private boolean canEdit;
        private String name;
        private String quotaName;
        private String quotaId;
        private float maxScore;
        private float defaultScore;
        private int isApplyClass;

        public ListBean() {
        }

        /**
         * Rebuilds an item from a Parcel. Fields must be read in exactly the order writeToParcel
         * writes them (int, byte, three strings, two floats, int); otherwise every later field
         * shifts and picks up the wrong bytes.
         */
        protected ListBean(Parcel in) {
            this.pointId = in.readInt();
            // canEdit travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            this.canEdit = in.readByte() != 0;
            this.name = in.readString();
            this.quotaName = in.readString();
            this.quotaId = in.readString();
            this.maxScore = in.readFloat();
            this.defaultScore = in.readFloat();
            this.isApplyClass = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pointId);
            dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.quotaName);
            dest.writeString(this.quotaId);
            dest.writeFloat(this.maxScore);
            dest.writeFloat(this.defaultScore);
            dest.writeInt(this.isApplyClass);
        }

        /**
         * Android looks up this static CREATOR field to rebuild ListBean items, and arrays of
         * them, from a Parcel.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public int getPointId() {
            return pointId;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public String getName() {
            return name;
        }

        public String getQuotaName() {
            return quotaName;
        }

        public String getQuotaId() {
            return quotaId;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public float getDefaultScore() {
            return defaultScore;
        }

        public int getIsApplyClass() {
            return isApplyClass;
        }
    }
}
