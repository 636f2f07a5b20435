package com.company.lepayTeacher.model.entity;

public class PrintEntity {
    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
