/*
 * Callback receiving a command status together with a UserProfile.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.UserProfile;

public interface CmdStatusStepListener {
    void onStepInfo(EnumCmdStatus cmdStatus, UserProfile userProfile);
}
