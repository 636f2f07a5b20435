/*
 * Read-only detail of a class notice: title, a ContentEntity with text and picture urls, the
 * classes it went to, a read-receipt flag and a read count. Each ClassesEntity lists its
 * CnStudentEntity students. All nested types are static, so a parser can create each one without
 * an outer instance.
 */
package com.company.lepayTeacher.model.entity.cn;

import java.util.List;

public class ClassNoticeDetailEntity {
    private String title;
    private ClassNoticeDetailEntity.ContentEntity content;
    private List<ClassNoticeDetailEntity.ClassesEntity> classes;
    /**
     * isReadingReceipt is an int flag and readPersonNum is text; no codes or formats for either
     * are defined here.
     */
    private int isReadingReceipt;
    private String readPersonNum;

    public String getTitle() {
        return title;
    }

    public ClassNoticeDetailEntity.ContentEntity getContent() {
        return content;
    }

    public List<ClassNoticeDetailEntity.ClassesEntity> getClasses() {
        return classes;
    }

    public int getIsReadingReceipt() {
        return isReadingReceipt;
    }

    public String getReadPersonNum() {
        return readPersonNum;
    }

    public static class ClassesEntity {
        private String gradeName;
        private String className;
        /**
         * selectedClassPersonNum is an int but totalClassPersonNum is text, so comparing them
         * needs a parse, for example 12 against "40".
         */
        private int selectedClassPersonNum;
        private String totalClassPersonNum;
        private int classId;
        private List<CnStudentEntity> students;

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public int getSelectedClassPersonNum() {
            return selectedClassPersonNum;
        }

        public String getTotalClassPersonNum() {
            return totalClassPersonNum;
        }

        public int getClassId() {
            return classId;
        }

        public List<CnStudentEntity> getStudents() {
            return students;
        }
    }

    public static class ContentEntity {
        private String content;
        /**
         * pics holds picture strings and stays null until set.
         */
        private List<String> pics;

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
