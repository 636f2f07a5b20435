/*
 * Holds one device's name, building, place and devSn strings, read-only through getters; unset
 * fields read null.
 */
package com.company.lepayTeacher.model.entity.remoteDoor;

public class RemoteDoorItem {
    private String devName;
    private String buildName;
    private String placeName;
    private String devSn;

    public String getDevName() {
        return devName;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getDevSn() {
        return devSn;
    }
}
