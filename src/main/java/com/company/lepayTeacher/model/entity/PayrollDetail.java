package com.company.lepayTeacher.model.entity;

import java.util.List;

public class PayrollDetail {
    private String title;
    private int total;
    private String remark;
    private PayrollDetail.Salary add;
    private PayrollDetail.Salary reduce;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public String getRemark() {
        return remark;
    }

    public PayrollDetail.Salary getAdd() {
        return add;
    }

    public PayrollDetail.Salary getReduce() {
        return reduce;
    }

    public static class Salary {
        private double money;
        private List<Object> list;

        public double getMoney() {
            return money;
        }

        public List<Object> getList() {
            return list;
        }
    }
}
