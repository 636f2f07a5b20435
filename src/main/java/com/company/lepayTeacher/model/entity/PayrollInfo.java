package com.company.lepayTeacher.model.entity;

public class PayrollInfo {
    private int salaryId;

    public int getSalaryId() {
        return salaryId;
    }
}
