/*
 * Represents a job with its id, its name, a selected flag and the PersonsBean people under it, and
 * it can be parcelled whole. The outer writeToParcel hands the person list to each PersonsBean's
 * writeToParcel, and the Parcel constructor rebuilds that list through PersonsBean.CREATOR. Only
 * selected can be changed through the class's methods, and it is written to the parcel, so a
 * toggled selection survives the trip.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupJopPersonsModel implements Parcelable {
    private int jobId;
    private List<GroupJopPersonsModel.PersonsBean> persons;
    private String jobName;
    private boolean selected;

    public int getJobId() {
        return jobId;
    }

    public List<GroupJopPersonsModel.PersonsBean> getPersons() {
        return persons;
    }

    public String getJobName() {
        return jobName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public GroupJopPersonsModel() {
    }

    /**
     * Reads jobId, persons, jobName and selected in the order writeToParcel writes them. A persons
     * list written as null comes back as null, not as an empty list.
     */
    protected GroupJopPersonsModel(Parcel in) {
        jobId = in.readInt();
        persons = in.createTypedArrayList(PersonsBean.CREATOR);
        jobName = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<GroupJopPersonsModel> CREATOR = new Creator<GroupJopPersonsModel>() {
        @Override
        public GroupJopPersonsModel createFromParcel(Parcel in) {
            return new GroupJopPersonsModel(in);
        }

        @Override
        public GroupJopPersonsModel[] newArray(int size) {
            return new GroupJopPersonsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jobId);
        // Writes each person through PersonsBean.writeToParcel, so any change to PersonsBean's
        // parcel layout also changes this parcel's layout.
        dest.writeTypedList(persons);
        dest.writeString(jobName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * A person entry holding a portrait, a name and a department name, all read-only. Its Parcel
     * constructor reads the three strings in the same order writeToParcel writes them.
     */
    public static class PersonsBean implements Parcelable {
        private String portrait;
        private String name;
        private String departmentName;

        public String getPortrait() {
            return portrait;
        }

        public String getName() {
            return name;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public PersonsBean() {
        }

        protected PersonsBean(Parcel in) {
            portrait = in.readString();
            name = in.readString();
            departmentName = in.readString();
        }

        public static final Creator<PersonsBean> CREATOR = new Creator<PersonsBean>() {
            @Override
            public PersonsBean createFromParcel(Parcel in) {
                return new PersonsBean(in);
            }

            @Override
            public PersonsBean[] newArray(int size) {
                return new PersonsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(portrait);
            dest.writeString(name);
            dest.writeString(departmentName);
        }
    }
}
