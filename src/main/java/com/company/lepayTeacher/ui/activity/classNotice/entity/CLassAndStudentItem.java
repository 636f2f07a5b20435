/*
 * Parcelable carrier pairing a class id with the list of people chosen in it, so a selection can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, class id first and then the typed list, or the values shift when unpacked.
 */
package com.company.lepayTeacher.ui.activity.classNotice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CLassAndStudentItem implements Parcelable {

    private int classId;
    /**
     * May be null: writeTypedList records a null list as such, and createTypedArrayList then
     * returns null, so null survives the round trip.
     */
    private List<PersonId> personIds;

    public CLassAndStudentItem() {

    }

    /**
     * Reads back in exactly the order writeToParcel wrote.
     */
    protected CLassAndStudentItem(Parcel in) {
        classId = in.readInt();
        personIds = in.createTypedArrayList(PersonId.CREATOR);
    }

    /**
     * Android finds this reflectively, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<CLassAndStudentItem> CREATOR = new Creator<CLassAndStudentItem>() {
        @Override
        public CLassAndStudentItem createFromParcel(Parcel in) {
            return new CLassAndStudentItem(in);
        }

        @Override
        public CLassAndStudentItem[] newArray(int size) {
            return new CLassAndStudentItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(classId);
        dest.writeTypedList(personIds);
    }


    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public List<PersonId> getPersonIds() {
        return personIds;
    }

    public void setPersonIds(List<PersonId> personIds) {
        this.personIds = personIds;
    }

    /**
     * One selected person. It is Parcelable itself so the outer list can be written with
     * writeTypedList and rebuilt through PersonId.CREATOR.
     */
    public static class PersonId implements  Parcelable{

        private int personId;

        protected PersonId(Parcel in) {
            personId = in.readInt();
        }

        public PersonId() {

        }

        public static final Creator<PersonId> CREATOR = new Creator<PersonId>() {
            @Override
            public PersonId createFromParcel(Parcel in) {
                return new PersonId(in);
            }

            @Override
            public PersonId[] newArray(int size) {
                return new PersonId[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(personId);
        }

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }


        @Override
        public String toString() {
            // Debug text, for example "personId:42".
            return "personId:" + personId;
        }
    }
}
