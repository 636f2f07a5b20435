/*
 * Callback receiving a command status, a list of BSSportsData entries and a SleepRecordBase record
 * in one call.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.BSSportsData;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;

import java.util.List;

public interface CmdStatusSportsSleepListener {
    void onSportsSleep(EnumCmdStatus cmdStatus, List<BSSportsData> sportsList, SleepRecordBase record);
}
