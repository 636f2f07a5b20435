/*
 * Holds a notice category's name and string id; the getter keeps the underscore of category_name.
 */
package com.company.lepayTeacher.model.entity.notice;

public class NoticeCategory {
    private String category_name;
    private String id;

    public String getCategory_name() {
        return category_name;
    }

    public String getId() {
        return id;
    }
}
