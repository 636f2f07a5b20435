/*
 * Single-method callback that receives a command's EnumCmdStatus through onResult.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusResultListener {
    void onResult(EnumCmdStatus cmdStatus);
}
