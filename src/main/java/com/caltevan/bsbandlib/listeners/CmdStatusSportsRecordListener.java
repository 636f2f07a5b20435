/*
 * Two callbacks: one gets a status, a count and a single AlarmSetting, the other a status and an
 * AlarmSetting array.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.AlarmSetting;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusSportsRecordListener {
    void onSportsRecord(EnumCmdStatus cmdStatus, int count, AlarmSetting alarmSetting);
    void onSportsRecords(EnumCmdStatus cmdStatus, AlarmSetting[] records);
}
