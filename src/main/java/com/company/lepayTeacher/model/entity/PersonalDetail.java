/*
 * Groups a person's base info with teacher and child lists. The lists are typed as Object, so a
 * reader must cast or inspect each element.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class PersonalDetail {
    private PersonalDetailBaseInfo appInfo;
    private List<Object> teacher;
    private List<Object> child;

    public PersonalDetailBaseInfo getAppInfo() {
        return appInfo;
    }

    public List<Object> getTeacher() {
        return teacher;
    }

    public List<Object> getChild() {
        return child;
    }
}
