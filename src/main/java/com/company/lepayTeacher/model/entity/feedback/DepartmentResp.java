/*
 * Wraps a nested DetailBean that holds a name and a string id; the outer class itself has no
 * fields.
 */
package com.company.lepayTeacher.model.entity.feedback;

public class DepartmentResp {
    public static class DetailBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
