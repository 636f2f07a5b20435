/*
 * Carries an int is_new flag with a list of MjDetail items. Serializing it whole requires the list
 * and its elements to be serializable too.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class SafeResponse implements Serializable{
    private  int  is_new;

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    private List<MjDetail> list;

    public void setList(List<MjDetail> list) {
        this.list = list;
    }

    public int getIs_new() {
        return is_new;
    }

    public List<MjDetail> getList() {
        return list;
    }
}
