/*
 * Lists the sleep algorithm variants, each with a lower-case text name from getVersionName.
 * LegacySleepAlgo picks its activity thresholds by constant.
 */
package com.caltevan.bsbandlib.sleepalgo;

/**
 * 睡眠算法版本
 */
public enum SleepAlgoVersion {
    VCOMB_NEW_V001("vcomb_new_v001"),
    VCOMB_2_AIX("vcomb_2_aix"),
    VCOMB_NEW_V002("vcomb_new_v002");

    private String versionName;

    SleepAlgoVersion(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }
}
