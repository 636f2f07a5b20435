/*
 * Single alarm-mode constant whose constructor stores the 60 passed in.
 */
package com.caltevan.bsbandlib.sdk;

public enum BSDisconnectAlarmMode {

    DISCONN_ALARM_MODE_DEFALUT(60);

    private int alarmMinutes = 60;

    BSDisconnectAlarmMode(int minutes) {
        alarmMinutes = minutes;
    }
}
