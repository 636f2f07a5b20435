/*
 * Read-only id plus a list of ReadUnread entries; the list is null until assigned elsewhere.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class ClassNotifyDetail {
    private String id;
    private List<ReadUnread> readShow;

    public String getId() {
        return id;
    }

    public List<ReadUnread> getReadShow() {
        return readShow;
    }
}
