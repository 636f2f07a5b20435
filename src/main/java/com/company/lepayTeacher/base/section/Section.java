/*
 * Header of an expandable group, identified by key with an optional extra object; the one-argument
 * constructor starts expanded, the two-argument one collapsed. Maps compare it by identity, since
 * equals is not overridden.
 */
package com.company.lepayTeacher.base.section;

public class Section {
    private final String key;
    private Object extra;
    public boolean expanded;

    public Section(String key) {
        this.key = key;
        this.expanded = true;
    }

    public Section(String key, Object extra) {
        this.key = key;
        this.extra = extra;
    }

    public String getKey() {
        return this.key;
    }

    public Object getExtra() {
        return this.extra;
    }
}
