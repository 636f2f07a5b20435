package com.caltevan.bsbandlib.listeners;

import com.caltevan.bsbandlib.utils.BSBluetoothDevice;

/**
 * Scan callback: each band seen by the scan is handed on here.
 */
public interface MarkerListener {
    default void onDeviceFound(BSBluetoothDevice device) {}
}
