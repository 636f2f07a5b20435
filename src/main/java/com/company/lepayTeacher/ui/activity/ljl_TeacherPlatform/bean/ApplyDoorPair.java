/*
 * Pairs one application-list entry with one door form entity. Only the two-argument constructor
 * sets the fields, and there are getters but no setters.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean;

import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;

public class ApplyDoorPair {
    private teacherPlatformApplyListModel applyItem;
    private DreamDoorFormEntity doorForm;

    /**
     * Leaves both fields null, so getters on an instance built here return null.
     */
    public ApplyDoorPair() {
    }

    public ApplyDoorPair(teacherPlatformApplyListModel applyItem, DreamDoorFormEntity doorForm) {
        this.applyItem = applyItem;
        this.doorForm = doorForm;
    }

    public teacherPlatformApplyListModel getApplyItem() {
        return applyItem;
    }

    public DreamDoorFormEntity getDoorForm() {
        return doorForm;
    }
}
