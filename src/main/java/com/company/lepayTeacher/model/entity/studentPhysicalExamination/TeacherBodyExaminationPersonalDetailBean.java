/*
 * Holds one student's examination detail: a list of measured quotas, plus evaluation, suggestion
 * and other notes as Strings. The notes are read-only. Each Quotas entry has a setter for every
 * field, so an entry can be created empty and filled in field by field, for example from a
 * CommonBodyExaminationQuotasEntity, which has the same fields except value.
 */
package com.company.lepayTeacher.model.entity.studentPhysicalExamination;

import java.util.List;

public class TeacherBodyExaminationPersonalDetailBean {
    private List<TeacherBodyExaminationPersonalDetailBean.Quotas> quotas;
    private String evaluate;
    private String suggest;
    private String other;

    public List<TeacherBodyExaminationPersonalDetailBean.Quotas> getQuotas() {
        return quotas;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getOther() {
        return other;
    }

    public static class Quotas {
        private String key;
        private String value;
        private String label;
        private String unit;
        private String valueType;
        private List<String> options;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public String getUnit() {
            return unit;
        }

        public String getValueType() {
            return valueType;
        }

        public List<String> getOptions() {
            return options;
        }

        /**
         * value is a String whatever valueType says; nothing here checks it against options or the
         * type.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Stores the list reference as given, not a copy.
         */
        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }
    }
}
