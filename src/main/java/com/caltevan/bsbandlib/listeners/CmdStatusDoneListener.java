/*
 * Single-method callback that receives a command's EnumCmdStatus through onDone.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusDoneListener {
    void onDone(EnumCmdStatus cmdStatus);
}
