/*
 * A person in a group, with an id, a name, a picture, a department and a selected flag. The flag,
 * read by isIsSelected and written by setIsSelected, is the only value that can change after the
 * object is built.
 */
package com.company.lepayTeacher.model.entity;

public class GroupMember {
    private String name;
    private boolean isSelected;
    private int personId;
    private String pic;
    private String departmentName;

    public String getName() {
        return name;
    }

    public boolean isIsSelected() {
        return isSelected;
    }

    public int getPersonId() {
        return personId;
    }

    public String getPic() {
        return pic;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
