/*
 * Single-method callback that receives a command's EnumCmdStatus through onFinish.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusFinishListener {
    void onFinish(EnumCmdStatus cmdStatus);
}
