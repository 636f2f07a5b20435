/*
 * Callback receiving a command status together with a list of BSSportsData entries.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.sdk.BSSportsData;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;

import java.util.List;

public interface CmdStatusSportsListener {
    void onSportsList(EnumCmdStatus cmdStatus, List<BSSportsData> sportsList);
}
