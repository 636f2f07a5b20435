/*
 * Holds one student row for the physical examination list: photo, name, grade and class names, int
 * codes for sex and grade type, the latest examination time as an unparsed String, and the person
 * id. There are no setters, so the row is read-only once filled.
 */
package com.company.lepayTeacher.model.entity.studentPhysicalExamination;

public class BodyExaminationListEntity {
    private String portrait;
    private String personName;
    private int sex;
    private int gradeType;
    private String gradeName;
    private String className;
    private String latestExamineTime;
    private String personId;

    public String getPortrait() {
        return portrait;
    }

    public String getPersonName() {
        return personName;
    }

    public int getSex() {
        return sex;
    }

    public int getGradeType() {
        return gradeType;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getLatestExamineTime() {
        return latestExamineTime;
    }

    public String getPersonId() {
        return personId;
    }
}
