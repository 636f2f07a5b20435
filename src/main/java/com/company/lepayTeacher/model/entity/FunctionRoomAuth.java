package com.company.lepayTeacher.model.entity;

public class FunctionRoomAuth {
    private boolean examine;
    private boolean visit;

    public boolean isExamine() {
        return examine;
    }

    public boolean isVisit() {
        return visit;
    }
}
