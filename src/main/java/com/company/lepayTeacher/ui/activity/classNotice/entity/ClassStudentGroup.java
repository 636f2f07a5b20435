/*
 * Plain holder splitting ClassStudentItemEntity records into a class list and a student list.
 * Neither list is created here, so both stay null until set.
 */
package com.company.lepayTeacher.ui.activity.classNotice.entity;

import com.company.lepayTeacher.model.entity.cn.ClassStudentItemEntity;

import java.util.List;

public class ClassStudentGroup {

    private List<ClassStudentItemEntity> classItems;
    private List<ClassStudentItemEntity> studentItems;

    public List<ClassStudentItemEntity> getClassItems() {
        return classItems;
    }

    public void setClassItems(List<ClassStudentItemEntity> classItems) {
        this.classItems = classItems;
    }

    public List<ClassStudentItemEntity> getStudentItems() {
        return studentItems;
    }

    public void setStudentItems(List<ClassStudentItemEntity> studentItems) {
        this.studentItems = studentItems;
    }
}
