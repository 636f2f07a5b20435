/*
 * Carries an invitation result: whether an invitation was made, a count, and the departments
 * involved.
 */
package com.company.lepayTeacher.ui.activity.functionV2.entity;

import com.company.lepayTeacher.model.entity.DepartmentEntity;

import java.util.ArrayList;
import java.util.List;

public class InvitationEvent {

    private boolean invited = false;
    private int count = 0;
    /**
     * The no-argument form gives false, 0 and an empty list; the full constructor stores the list
     * reference it is handed.
     */
    private List<DepartmentEntity> departments = new ArrayList<>();


    public InvitationEvent() {
    }

    public InvitationEvent(boolean invited, int count, List<DepartmentEntity> departments) {
        this.invited = invited;
        this.count = count;
        this.departments = departments;
    }

    public int getCount() {
        return count;
    }

    public boolean isInvited() {
        return invited;
    }

    public List<DepartmentEntity> getDepartments() {
        return departments;
    }
}
