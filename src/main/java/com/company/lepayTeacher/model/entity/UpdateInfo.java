/*
 * Read-only holder for an update's url, version name, size, notes and force flag; nothing here
 * assigns them, so only reflective parsing can fill them.
 */
package com.company.lepayTeacher.model.entity;

public class UpdateInfo {
    private String url;

    private String versionName;
    private String size;
    private String updateContent;
    private boolean force;

    public String getVersionName() {
        return versionName;
    }

    public String getSize() {
        return size;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
