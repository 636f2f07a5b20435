/*
 * Carries one class's ids, names, two data counts and its list of ClassStudentItemEntity students,
 * and makes the whole object Parcelable so it can pass between Android components. writeToParcel
 * and the Parcel constructor must handle fields in the same order (five ints, two strings, then
 * the typed student list) because a Parcel is read back by position. The CREATOR builds instances
 * through that constructor.
 */
package com.company.lepayTeacher.model.entity.cn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassStudentEntity implements Parcelable {
    private int teacherId;
    private int classId;
    private int gradeId;
    /**
     * 所有的数据条数
     */
    private int allDataNum = 0;

    /**
     * 选中的数据条数
     */
    private int selectDataNum = 0;

    private String className;

    private String gradeName;

    private List<ClassStudentItemEntity> students;

    /**
     * CREATOR is the static field Android looks up to rebuild instances; its helper methods only
     * forward to the protected constructor and to the array allocation.
     */
    public static final Creator<ClassStudentEntity> CREATOR = new Creator<ClassStudentEntity>() {
        @Override
        public ClassStudentEntity createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public ClassStudentEntity[] newArray(int size) {
            return newEntityArray(size);
        }

        public ClassStudentEntity parseFromParcel(Parcel parcel) {
            return new ClassStudentEntity(parcel);
        }

        public ClassStudentEntity[] newEntityArray(int size) {
            return new ClassStudentEntity[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field on
     * one side but not the other shifts every later read.
     */
    protected ClassStudentEntity(Parcel parcel) {
        teacherId = parcel.readInt();
        classId = parcel.readInt();
        gradeId = parcel.readInt();
        allDataNum = parcel.readInt();
        selectDataNum = parcel.readInt();
        className = parcel.readString();
        gradeName = parcel.readString();
        // createTypedArrayList uses the item CREATOR to rebuild each entry as a
        // ClassStudentItemEntity, and a null list written by writeTypedList comes back as null.
        students = parcel.createTypedArrayList(ClassStudentItemEntity.CREATOR);
    }

    /**
     * The no-arg constructor leaves the ids and both counts at 0, and leaves the strings and the
     * student list null.
     */
    public ClassStudentEntity() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(teacherId);
        parcel.writeInt(classId);
        parcel.writeInt(gradeId);
        parcel.writeInt(allDataNum);
        parcel.writeInt(selectDataNum);
        parcel.writeString(className);
        parcel.writeString(gradeName);
        parcel.writeTypedList(students);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields are file descriptors.
        return 0;
    }

    public int getAllDataNum() {
        return allDataNum;
    }

    public void setAllDataNum(int allDataNum) {
        this.allDataNum = allDataNum;
    }

    public int getSelectDataNum() {
        return selectDataNum;
    }

    public void setSelectDataNum(int selectDataNum) {
        this.selectDataNum = selectDataNum;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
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

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<ClassStudentItemEntity> getStudents() {
        return students;
    }

    public void setStudents(List<ClassStudentItemEntity> students) {
        this.students = students;
    }
}
