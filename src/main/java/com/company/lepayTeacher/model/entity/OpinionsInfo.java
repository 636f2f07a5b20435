package com.company.lepayTeacher.model.entity;

/**
 * Holds an int id with its label string, both read-only.
 */
public class OpinionsInfo {
    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
