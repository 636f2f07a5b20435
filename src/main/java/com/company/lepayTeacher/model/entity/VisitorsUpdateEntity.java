/*
 * Pairs an integer Position with an integer status; the constructor sets both, and setters can
 * change either afterwards with no range check.
 */
package com.company.lepayTeacher.model.entity;

public class VisitorsUpdateEntity {
    private int Position;
    private int status;

    public VisitorsUpdateEntity(int position, int status) {

        Position = position;
        this.status = status;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
