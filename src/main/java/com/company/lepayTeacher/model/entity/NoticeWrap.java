package com.company.lepayTeacher.model.entity;

import java.util.List;

/**
 * Wraps a list of Notice objects with an auth flag, and both are read-only.
 */
public class NoticeWrap {
    private List<Notice> list;
    private boolean auth;

    public List<Notice> getList() {
        return list;
    }

    public boolean isAuth() {
        return auth;
    }
}
