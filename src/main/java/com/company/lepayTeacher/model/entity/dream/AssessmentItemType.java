/*
 * Holds a person name, a department name, two string lists and an item version, made Parcelable so
 * it can travel between Android components. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor, used by CREATOR, reads them back in that same order. Both lists go
 * through writeStringList and createStringArrayList. A null list therefore comes back as null, and
 * a non-null list comes back as a new ArrayList holding the same strings.
 */
package com.company.lepayTeacher.model.entity.dream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssessmentItemType implements Parcelable {

    private String personName;
    private String departmentName;
    private List<String> typeOneList;
    private List<String> typeTwoList;
    //答卷分数是否重新计算
    private int itemVersion;

    protected AssessmentItemType(Parcel in) {
        personName = in.readString();
        departmentName = in.readString();
        // typeOneList must be read before typeTwoList because writeToParcel writes it first;
        // swapping the reads on one side only would exchange the two lists.
        typeOneList = in.createStringArrayList();
        typeTwoList = in.createStringArrayList();
        // itemVersion is read last, after both lists, which mirrors the final writeInt.
        itemVersion = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personName);
        dest.writeString(departmentName);
        dest.writeStringList(typeOneList);
        dest.writeStringList(typeTwoList);
        dest.writeInt(itemVersion);
    }

    public int getItemVersion() {
        return itemVersion;
    }

    public void setItemVersion(int itemVersion) {
        this.itemVersion = itemVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssessmentItemType> CREATOR = new Creator<AssessmentItemType>() {
        @Override
        public AssessmentItemType createFromParcel(Parcel in) {
            return new AssessmentItemType(in);
        }

        @Override
        public AssessmentItemType[] newArray(int size) {
            return new AssessmentItemType[size];
        }
    };

    /**
     * The no-argument constructor leaves both lists null and itemVersion at 0, so callers must set
     * the lists before iterating them.
     */
    public AssessmentItemType() {
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<String> getTypeOneList() {
        return typeOneList;
    }

    public void setTypeOneList(List<String> typeOneList) {
        this.typeOneList = typeOneList;
    }

    public List<String> getTypeTwoList() {
        return typeTwoList;
    }

    public void setTypeTwoList(List<String> typeTwoList) {
        this.typeTwoList = typeTwoList;
    }
}
