/*
 * Single-method callback that is handed only a command's EnumCmdStatus.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusListener {
    void onCmdStatus(EnumCmdStatus cmdStatus);
}
