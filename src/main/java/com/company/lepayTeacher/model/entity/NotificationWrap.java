package com.company.lepayTeacher.model.entity;

import java.util.List;

/**
 * Pairs an auth flag with a list of Notice objects, and neither has a setter.
 */
public class NotificationWrap {
    private boolean auth;
    private List<Notice> list;

    public boolean isAuth() {
        return auth;
    }

    public List<Notice> getList() {
        return list;
    }
}
