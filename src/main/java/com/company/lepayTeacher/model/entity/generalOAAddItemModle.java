/*
 * Holds an int process id, a name, a remark and an md5 string, read through getters only; nothing
 * here computes or checks the md5.
 */
package com.company.lepayTeacher.model.entity;

public class generalOAAddItemModle {
    private int processId;
    private String name;
    private String remark;
    private String md5;

    public int getProcessId() {
        return processId;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
