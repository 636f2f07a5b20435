/*
 * Callback receiving a command status together with a SitReminderConfig.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.SitReminderConfig;

public interface CmdStatusHeartRateListener {
    void onHeartRate(EnumCmdStatus cmdStatus, SitReminderConfig config);
}
