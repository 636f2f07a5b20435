/*
 * Represents one student row with ids, residence and sex codes, names and a checked flag. It is
 * Parcelable so rows can travel inside ClassStudentEntity's typed list, and writeToParcel and the
 * Parcel constructor share one field order, with the boolean carried as a byte. equals and
 * hashCode compare every field, including isChecked, so toggling the checked state changes a row's
 * equality and hash.
 */
package com.company.lepayTeacher.model.entity.cn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ClassStudentItemEntity implements Parcelable {

    private int personId;
    private int classId;
    private int gradeId;
    private int inResidence;
    private int sex;
    private String studentName;
    private String className;
    private String gradeName;

    /**
     * isChecked takes part in equals and hashCode, so changing it while the row is held in a
     * HashSet or used as a HashMap key leaves it in the wrong bucket, and lookups stop finding it.
     */
    private boolean isChecked = false;

    public final static Creator<ClassStudentItemEntity> CREATOR = new Creator<ClassStudentItemEntity>() {
        @Override
        public ClassStudentItemEntity createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public ClassStudentItemEntity[] newArray(int i) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return newItemArray(i);
        }

        public ClassStudentItemEntity parseFromParcel(Parcel parcel) {
            return new ClassStudentItemEntity(parcel);
        }

        public ClassStudentItemEntity[] newItemArray(int size) {
            return new ClassStudentItemEntity[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order: five ints, three strings, then one byte.
     */
    protected ClassStudentItemEntity(Parcel parcel) {
        personId = parcel.readInt();
        classId = parcel.readInt();
        gradeId = parcel.readInt();
        inResidence = parcel.readInt();
        sex = parcel.readInt();
        studentName = parcel.readString();
        className = parcel.readString();
        gradeName = parcel.readString();
        // Any non-zero byte counts as checked, and writeToParcel only ever writes 1 or 0.
        isChecked = parcel.readByte() != 0;
    }

    public ClassStudentItemEntity() {

    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getInResidence() {
        return inResidence;
    }

    public void setInResidence(int inResidence) {
        this.inResidence = inResidence;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(obj instanceof ClassStudentItemEntity)) {
            return false;
        }

        // For example, two rows with the same ids, codes and names are unequal if one is checked
        // and the other is not.
        ClassStudentItemEntity entity = (ClassStudentItemEntity) obj;

        // Name fields are compared with Objects.equals, so a null on either row is handled.
        return (this.getPersonId() == entity.getPersonId()
                && this.getClassId() == entity.getClassId()
                && this.getGradeId() == entity.getGradeId()
                && this.getInResidence() == entity.getInResidence()
                && this.getSex() == entity.getSex()
                && this.isChecked() == entity.isChecked()
                && Objects.equals(this.getStudentName(), entity.getStudentName())
                && Objects.equals(this.getClassName(), entity.getClassName())
                && Objects.equals(this.getGradeName(), entity.getGradeName()));
    }

    /**
     * Hashes the same nine values that equals compares, so equal rows always get equal hashes.
     */
    @Override
    public int hashCode() {

        // Objects.hash accepts null names, like the comparisons in equals.
        return Objects.hash(this.getPersonId(), this.getClassId(), this.getGradeId(),
                this.getInResidence(), this.getSex(), this.getStudentName(),
                this.getClassName(), this.getGradeName(), this.isChecked());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(personId);
        parcel.writeInt(classId);
        parcel.writeInt(gradeId);
        parcel.writeInt(inResidence);
        parcel.writeInt(sex);
        parcel.writeString(studentName);
        parcel.writeString(className);
        parcel.writeString(gradeName);
        // The checked flag is written last so it lines up with the readByte at the end of the
        // Parcel constructor.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
