/*
 * Single-method callback that receives a command's EnumCmdStatus through onAck.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusAckListener {
    void onAck(EnumCmdStatus cmdStatus);
}
