/*
 * Callback that receives the numeric failure code NetworkRequest reports.
 */
package com.caltevan.bsbandlib.network;

public interface StatusListener {
	void onResult(int errCode);
}
