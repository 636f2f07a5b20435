/*
 * Holds two boolean flags, examine and visit, with bean-style accessors; both start false until
 * their setters run.
 */
package com.company.lepayTeacher.model.entity.function;

public class FuncV2Auth {
    private boolean examine;
    private boolean visit;

    public boolean isExamine() {
        return examine;
    }

    public void setExamine(boolean examine) {
        this.examine = examine;
    }

    public boolean isVisit() {
        return visit;
    }

    public void setVisit(boolean visit) {
        this.visit = visit;
    }
}
