/*
 * Callback receiving a command status together with three int parameters.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusIntsListener {
    void onCmdStatusInts(EnumCmdStatus cmdStatus, int para1, int para2, int para3);
}
