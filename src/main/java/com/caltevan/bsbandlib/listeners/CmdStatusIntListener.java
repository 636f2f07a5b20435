/*
 * Callback receiving a command status together with one int value.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusIntListener {
    void onCmdStatusInt(EnumCmdStatus cmdStatus, int value);
}
