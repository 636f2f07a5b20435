/*
 * Holds one teacher's profile as plain fields, each with a getter and a setter; the class is not
 * Parcelable and has no logic, so every value is returned exactly as it was set. Attributes such
 * as sex, duty, certificate type, language level, title, position, education, degree and political
 * status are ints with no mapping to labels here, and most of them have a matching date kept as a
 * String.
 */
package com.company.lepayTeacher.model.entity;

/**
 * 教师信息实体类
 */
public class teacherInfoEntity {

    /**
     * personId is a String, not a number, so any leading zeros or letters in an id are kept as
     * given.
     */
    private String personId;
    private String name;
    /**
     * A plain int with no range check; a field that was never set reads as 0, the Java default, so
     * 0 cannot be told apart from a real value of 0.
     */
    private int sex;
    private int age;
    private int teachingAge;
    private int currentDuty;
    private int teacherCertType;
    /**
     * Dates are kept as Strings with no parsing or format check, and a date that was never set is
     * null.
     */
    private String teacherCertGetDate;
    private int mandarinChineseLevel;
    private String mandarinChineseLevelGetDate;
    /**
     * professor is an int, not a boolean; the getter returns whatever int was set.
     */
    private int professor;
    private String currentTitleGetDate;
    private String currentTitleAppointDate;
    private int currentPosition;
    private String currentPositionAppointDate;
    private int education;
    private String educationGetDate;
    private int topDegree;
    private String degreeGetDate;
    private String graduatedSchool;
    private int politicalFace;
    private String politicsGetDate;
    private String major;
    /**
     * yearlyExamines is a single String, so several values would share it in whatever form the
     * caller supplies.
     */
    private String yearlyExamines;
    /**
     * nation is a String, unlike most of the other attributes above, which are ints.
     */
    private String nation;


    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    /**
     * setAge stores the value as given, so zero or a negative age is kept, and teachingAge is not
     * checked against age.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public int getTeachingAge() {
        return teachingAge;
    }

    public void setTeachingAge(int teachingAge) {
        this.teachingAge = teachingAge;
    }

    public int getCurrentDuty() {
        return currentDuty;
    }

    public void setCurrentDuty(int currentDuty) {
        this.currentDuty = currentDuty;
    }

    public int getTeacherCertType() {
        return teacherCertType;
    }

    public void setTeacherCertType(int teacherCertType) {
        this.teacherCertType = teacherCertType;
    }

    public String getTeacherCertGetDate() {
        return teacherCertGetDate;
    }

    public void setTeacherCertGetDate(String teacherCertGetDate) {
        this.teacherCertGetDate = teacherCertGetDate;
    }

    public int getMandarinChineseLevel() {
        return mandarinChineseLevel;
    }

    public void setMandarinChineseLevel(int mandarinChineseLevel) {
        this.mandarinChineseLevel = mandarinChineseLevel;
    }

    public String getMandarinChineseLevelGetDate() {
        return mandarinChineseLevelGetDate;
    }

    public void setMandarinChineseLevelGetDate(String mandarinChineseLevelGetDate) {
        this.mandarinChineseLevelGetDate = mandarinChineseLevelGetDate;
    }

    public int getProfessor() {
        return professor;
    }

    public void setProfessor(int professor) {
        this.professor = professor;
    }

    public String getCurrentTitleGetDate() {
        return currentTitleGetDate;
    }

    public void setCurrentTitleGetDate(String currentTitleGetDate) {
        this.currentTitleGetDate = currentTitleGetDate;
    }

    public String getCurrentTitleAppointDate() {
        return currentTitleAppointDate;
    }

    public void setCurrentTitleAppointDate(String currentTitleAppointDate) {
        this.currentTitleAppointDate = currentTitleAppointDate;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getCurrentPositionAppointDate() {
        return currentPositionAppointDate;
    }

    public void setCurrentPositionAppointDate(String currentPositionAppointDate) {
        this.currentPositionAppointDate = currentPositionAppointDate;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducationGetDate() {
        return educationGetDate;
    }

    public void setEducationGetDate(String educationGetDate) {
        this.educationGetDate = educationGetDate;
    }

    public int getTopDegree() {
        return topDegree;
    }

    public void setTopDegree(int topDegree) {
        this.topDegree = topDegree;
    }

    public String getDegreeGetDate() {
        return degreeGetDate;
    }

    public void setDegreeGetDate(String degreeGetDate) {
        this.degreeGetDate = degreeGetDate;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public int getPoliticalFace() {
        return politicalFace;
    }

    public void setPoliticalFace(int politicalFace) {
        this.politicalFace = politicalFace;
    }

    public String getPoliticsGetDate() {
        return politicsGetDate;
    }

    public void setPoliticsGetDate(String politicsGetDate) {
        this.politicsGetDate = politicsGetDate;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getYearlyExamines() {
        return yearlyExamines;
    }

    public void setYearlyExamines(String yearlyExamines) {
        this.yearlyExamines = yearlyExamines;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
