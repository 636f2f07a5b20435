/*
 * Callback whose one method receives an EnumCmdStatus and nothing else.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

public interface CmdStatusOnlyListener {
    void onCmdStatusOnly(EnumCmdStatus cmdStatus);
}
