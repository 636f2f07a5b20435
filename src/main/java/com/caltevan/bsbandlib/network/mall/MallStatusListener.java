/*
 * Callback receiving the numeric failure code MallBeaconRequest reports.
 */
package com.caltevan.bsbandlib.network.mall;

public interface MallStatusListener {
	void onResult(int errCode);
}
