/*
 * Describes a candidate approver: portrait, department, job, name, two id strings and the full and
 * abbreviated spellings of the name. It is filled either through the three-argument constructor or
 * through setters. initData supplies only the full spelling.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class Examine implements Serializable {

    private String portrait;
    private String departmentName;
    private String jobName;
    private String teacherName;
    private String personId;
    private String pid;
    private String nameSpelling;//姓名拼音全拼
    private String letters;//姓名拼音缩写


    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }



    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }



    /**
     * Sets only id, name and portrait; department, job, pid and both spelling fields stay null.
     */
    public Examine(String personId, String teacherName, String portrait) {
        this.personId = personId;
        this.teacherName = teacherName;
        this.portrait = portrait;
    }


    public Examine() {
        super();
    }

    /**
     * Sets nameSpelling only; letters is left unchanged and must be set separately through
     * setLetters.
     */
    public void initData(String nameSpelling){
        this.nameSpelling = nameSpelling;
    }

}
