/*
 * Click callbacks for a section header and for child items, with or without their index.
 */
package com.company.lepayTeacher.base.section;

public interface SectionCallback {
    void onSectionClick(Section section);

    void onChildClick(Object data);

    void onChildClickAt(Object data, int dataIndex);
}
