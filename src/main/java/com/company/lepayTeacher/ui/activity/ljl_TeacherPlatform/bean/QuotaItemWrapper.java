/*
 * Bundles one assessment quota item, the door form entities that go with it, and a selection flag.
 * The flag starts false, and with no setter it can only be set through the three-argument
 * constructor.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean;

import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;

import java.util.List;

public class QuotaItemWrapper {
    private boolean selected = false;
    private AssessmentQuotaItem quotaItem;
    private List<DreamDoorFormEntity> doorForms;

    public QuotaItemWrapper() {
    }

    public QuotaItemWrapper(AssessmentQuotaItem quotaItem, List<DreamDoorFormEntity> doorForms, boolean selected) {
        this.quotaItem = quotaItem;
        this.doorForms = doorForms;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public AssessmentQuotaItem getQuotaItem() {
        return quotaItem;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes also appear in this
     * wrapper. It is null after the no-argument constructor.
     */
    public List<DreamDoorFormEntity> getDoorForms() {
        return doorForms;
    }
}
