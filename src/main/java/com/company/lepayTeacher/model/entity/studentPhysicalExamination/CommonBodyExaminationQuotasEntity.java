/*
 * Describes one examination measure: label, key, unit, value type and option list. It has the same
 * fields as TeacherBodyExaminationPersonalDetailBean.Quotas except value, so one can be copied
 * into the other through that class's setters.
 */
package com.company.lepayTeacher.model.entity.studentPhysicalExamination;

import java.util.List;

public class CommonBodyExaminationQuotasEntity {
    private String label;
    private String key;
    private String unit;
    private List<String> options;
    private String valueType;

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public String getUnit() {
        return unit;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getValueType() {
        return valueType;
    }
}
