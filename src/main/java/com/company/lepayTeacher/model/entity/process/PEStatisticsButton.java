/*
 * Holds an integer comment cycle and a list of ButtomBean entries, each with a type, a title and a
 * checked flag, and carries both through an Android Parcel. writeToParcel writes the int and then
 * the typed list, and each element writes its own fields. The Parcel constructor reads them back
 * in the same order, using ButtomBean.CREATOR to rebuild each entry.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PEStatisticsButton implements Parcelable {
    private int commentCycle;
    private List<ButtomBean> button;

    public int getCommentCycle() {
        return commentCycle;
    }

    public void setCommentCycle(int commentCycle) {
        this.commentCycle = commentCycle;
    }

    public List<ButtomBean> getButton() {
        return button;
    }

    public void setButton(List<ButtomBean> button) {
        this.button = button;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentCycle);
        // A null list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.button);
    }

    public PEStatisticsButton() {
    }

    protected PEStatisticsButton(Parcel in) {
        this.commentCycle = in.readInt();
        this.button = in.createTypedArrayList(ButtomBean.CREATOR);
    }

    public static final Parcelable.Creator<PEStatisticsButton> CREATOR = new Parcelable.Creator<PEStatisticsButton>() {
        @Override public PEStatisticsButton createFromParcel(Parcel source) {
            return new PEStatisticsButton(source);
        }

        @Override public PEStatisticsButton[] newArray(int size) {
            return new PEStatisticsButton[size];
        }
    };

    public static class ButtomBean implements Parcelable {
        private int type;
        /**
         * False by default for the no-arg constructor. The three-argument constructor sets it
         * directly.
         */
        private boolean isChecked=false;
        private String title;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public ButtomBean() {
        }

        /**
         * Builds an entry in one call. For example, new ButtomBean(1, true, title) gives type 1
         * already checked, with no setter calls needed.
         */
        public ButtomBean(int type, boolean isChecked, String title) {
            this.type = type;
            this.isChecked = isChecked;
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Writes type, then the checked flag as byte 1 or 0, then title. The Parcel constructor
         * reads them in exactly this order and turns any non-zero byte into true.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
        }

        protected ButtomBean(Parcel in) {
            this.type = in.readInt();
            this.isChecked = in.readByte() != 0;
            this.title = in.readString();
        }

        public static final Parcelable.Creator<ButtomBean> CREATOR = new Parcelable.Creator<ButtomBean>() {
            @Override public ButtomBean createFromParcel(Parcel source) {
                return new ButtomBean(source);
            }

            @Override public ButtomBean[] newArray(int size) {
                return new ButtomBean[size];
            }
        };
    }
}
