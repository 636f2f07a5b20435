/*
 * Value object for a scanned band: name, address, signal strength and a scan time taken when the
 * object is built. copyOf duplicates all four fields, including the original scan time, and
 * fromBluetoothDevice performs the same copy.
 */
package com.caltevan.bsbandlib.utils;

/**
 * 手环设备：名称、地址、信号强度及最近一次被扫描到的时间
 */
public class BSBluetoothDevice {

    /**
     * Connection stages, ordered from disconnected to fully connected.
     */
    public enum BSDeviceStatus {
        BLE_DEVICE_DISCONNECTED,
        BLE_DEVICE_CONNECTING,
        BLE_DEVICE_BLE_CONNECTED,
        BLE_DEVICE_CONNECTED
    }

    private String name;
    private String address;
    private int rssi;
    private long lastScanTime;

    public BSBluetoothDevice(String name, String address) {
        this.name = name;
        this.address = address;
        // Stamped at construction, so a new object counts as just scanned. rssi stays 0 with the
        // two-argument constructor.
        this.lastScanTime = System.currentTimeMillis();
    }

    public BSBluetoothDevice(String name, String address, int rssi) {
        this(name, address);
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public long getLastScanTime() {
        return lastScanTime;
    }

    public static BSBluetoothDevice copyOf(BSBluetoothDevice device) {
        if (device == null) {
            return null;
        }
        BSBluetoothDevice copy = new BSBluetoothDevice(device.name, device.address);
        copy.rssi = device.rssi;
        // Assigned after the constructor so that the source's scan time replaces the fresh stamp.
        copy.lastScanTime = device.lastScanTime;
        return copy;
    }

    public static BSBluetoothDevice fromBluetoothDevice(BSBluetoothDevice device) {
        return copyOf(device);
    }
}
