/*
 * Response holding two read-only lists, departments and teacher contacts, both null until set
 * reflectively. Department is a static nested type, so it can be built without a ZuzhiRep.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

import java.util.List;

public class ZuzhiRep {
    private List<ZuzhiRep.Department> department;
    private List<Contact> teacher;

    public List<ZuzhiRep.Department> getDepartment() {
        return department;
    }

    public List<Contact> getTeacher() {
        return teacher;
    }

    /**
     * Serializable, so a department can be put into a Bundle or object stream on its own.
     */
    public static class Department implements Serializable {
        private String departmentName;
        private String departmentId;
        /**
         * count is kept as text, not a number.
         */
        private String count;

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getCount() {
            return count;
        }
    }
}
