/*
 * Holds two lists of id-and-name items, one for exams and one for semesters, read only through
 * getters.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class GradeFilter {
    private List<GradeFilterItem> exam;
    private List<GradeFilterItem> semester;

    public List<GradeFilterItem> getExam() {
        return exam;
    }

    public List<GradeFilterItem> getSemester() {
        return semester;
    }
}
