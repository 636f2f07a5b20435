/*
 * Callback receiving a command status together with a TimeRange.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.TimeRange;

public interface CmdStatusSleepDataListener {
    void onSleepData(EnumCmdStatus cmdStatus, TimeRange timeRange);
}
