/*
 * Payroll detail for one pay slip: a title, a total and a remark, plus an add section and a reduce
 * section. Each section is a Salary with its own money sum and a list of named amounts. The totals
 * are stored as given and are not computed from the lists here, so total and each money value need
 * not equal the sum of their items.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class PayrollDetail {
    private String title;
    private double total;
    private String remark;
    private PayrollDetail.Salary add;
    private PayrollDetail.Salary reduce;

    public String getTitle() {
        return title;
    }

    public double getTotal() {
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
        private List<ListBean> list;

        public double getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String name;
        private double money;

        public String getName() {
            return name;
        }

        public double getMoney() {
            return money;
        }
    }
}
