/*
 * Read-only pair of lists, ClassName and Subject entries; either may be null if never assigned.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class EditHomeworkRep {
    private List<ClassName> className;
    private List<Subject> subject;

    public List<ClassName> getClassName() {
        return className;
    }

    public List<Subject> getSubject() {
        return subject;
    }
}
