/*
 * Describes one group by its int id and name, together with the classes in it, each class a name
 * and an int class id.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class educationEvaluationGroupClassModel {
    private List<educationEvaluationGroupClassModel.ClassesBean> classes;
    private int groupId;
    private String groupName;

    public List<educationEvaluationGroupClassModel.ClassesBean> getClasses() {
        return classes;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * One class in the group; it holds no group id of its own, and the enclosing model carries
     * groupId.
     */
    public static class ClassesBean {
        private String className;
        private int classId;

        public String getClassName() {
            return className;
        }

        public int getClassId() {
            return classId;
        }
    }
}
