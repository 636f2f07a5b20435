/*
 * Read-only name and size pair; size is held as text, not as a number.
 */
package com.company.lepayTeacher.model.entity;

public class Attachment {
    private String name;
    private String size;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
