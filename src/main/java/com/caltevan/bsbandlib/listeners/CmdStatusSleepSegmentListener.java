/*
 * Callback receiving a command status, a SleepRecordBase record and a list of
 * SleepDataParser.SleepRecord entries passed as rawList.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.SleepDataParser;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;

import java.util.List;

public interface CmdStatusSleepSegmentListener {
    void onSleepSegments(EnumCmdStatus cmdStatus, SleepRecordBase record, List<SleepDataParser.SleepRecord> rawList);
}
