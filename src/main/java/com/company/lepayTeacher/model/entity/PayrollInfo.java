/*
 * Summary row of one pay slip: its int salary id, title and double total, exposed only through
 * getters.
 */
package com.company.lepayTeacher.model.entity;

public class PayrollInfo {
    private int salaryId;
    private String title;
    private double total;

    public int getSalaryId() {
        return salaryId;
    }

    public String getTitle() {
        return title;
    }

    public double getTotal() {
        return total;
    }
}
