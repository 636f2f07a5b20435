/*
 * Wraps a single boolean flag, false by default, which is read through isHasBindClass and written
 * through setHasBindClass.
 */
package com.company.lepayTeacher.model.entity.cn;

public class ClassNoticeBindClassEntity {
    private boolean hasBindClass;

    public boolean isHasBindClass() {
        return hasBindClass;
    }

    public void setHasBindClass(boolean hasBindClass) {
        this.hasBindClass = hasBindClass;
    }

}
