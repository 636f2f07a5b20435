/*
 * Callback receiving a command status and a HealthDataGroup, passed as deviceInfo.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.HealthDataGroup;

public interface CmdStatusDeviceInfoListener {
    void onHealthData(EnumCmdStatus cmdStatus, HealthDataGroup deviceInfo);
}
