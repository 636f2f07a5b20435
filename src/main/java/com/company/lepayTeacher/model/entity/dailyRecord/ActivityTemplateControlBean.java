/*
 * One template control: a key, its option list, and a value and image list that code can replace
 * after parsing.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

import java.util.List;

public class ActivityTemplateControlBean {
    private String key;
    private List<ActivityTemplateControlArrBean> arr;
    private String value;
    private List<String> imgs;

    public String getKey() {
        return key;
    }

    public List<ActivityTemplateControlArrBean> getArr() {
        return arr;
    }

    public String getValue() {
        return value;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Stores the list given, not a copy, so later edits by the caller show here.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
