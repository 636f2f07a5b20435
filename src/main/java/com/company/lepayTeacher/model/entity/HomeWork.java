/*
 * A homework list item holding a title, a subject name and picture, a class name, a string id and
 * an int section, all read-only. Nothing here sets them, so they stay null or 0 unless filled from
 * outside.
 */
package com.company.lepayTeacher.model.entity;

public class HomeWork {
    private String title;
    private String subjectPic;
    private String subjectName;
    private String className;
    private String id;
    private int section;

    public String getTitle() {
        return title;
    }

    public String getSubjectPic() {
        return subjectPic;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getClassName() {
        return className;
    }

    public String getId() {
        return id;
    }

    public int getSection() {
        return section;
    }
}
