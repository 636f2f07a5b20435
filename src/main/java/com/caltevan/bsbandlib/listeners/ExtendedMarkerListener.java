/*
 * Adds six callbacks to BaseMarkerListener, so an implementer overrides only the ones it needs;
 * four of them hand over the BSBluetoothDevice concerned.
 */
package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.utils.BSBluetoothDevice;

/**
 * Connection callbacks with empty defaults; any implementer is also a BaseMarkerListener.
 */
public interface ExtendedMarkerListener extends BaseMarkerListener{
    /**
     * Neither this nor onConnectionSucceed carries a device argument.
     */
    default void onFirmwareVerificationFailed() {}
    default void onConnectionSucceed() {}
    default void onConnectionCanceled(BSBluetoothDevice device) {}
    default void onDeviceFlickeringDetected(BSBluetoothDevice device) {}
    default void onDeviceMisbehavingDetected(BSBluetoothDevice device) {}
    default void onDeviceRequestingBinding(BSBluetoothDevice device) {}
}
