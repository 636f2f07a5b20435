package com.caltevan.bsbandlib.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.caltevan.bsbandlib.listeners.ExtendedMarkerListener;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

@RunWith(RobolectricTestRunner.class)
public class BSBandSDKManagerTest {

    private static final String ADDRESS = "00:11:22:33:44:55";

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void managerStartsAndABatteryQueryGoesThroughTheGattLink() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BSBandSDKManager manager = BSBandSDKManager.getInstance();
        assertNotNull(manager);
        assertSame(manager, BSBandSDKManager.getInstance());

        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic send = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic recv = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(send);
        service.addCharacteristic(recv);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(service);
            shadowGatt.allowCharacteristicNotification(recv);
        });

        final boolean[] linked = {false};
        assertTrue(manager.connectDevice(new BSBluetoothDevice("band", ADDRESS), new ExtendedMarkerListener() {
            @Override
            public void onConnectionSucceed() {
                linked[0] = true;
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(device).getBluetoothGatts().size());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(ADDRESS, manager.getConnectedDevice().getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the link's readiness reaches the connect listener", linked[0]);

        final int[] battery = {-1};
        final EnumCmdStatus[] status = {null};
        manager.queryStatusInfo((code, value) -> {
            status[0] = code;
            battery[0] = value;
        });

        // The command frame AA 08 00 + sum, framed by 0xC0, is written in one chunk.
        long until = System.currentTimeMillis() + 5000;
        while (shadowOf(gatt).getLatestWrittenBytes() == null && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertArrayEquals(bytes(0xC0, 0x01, 0, 0, 0, 0, 0x04, 0, 0x04, 0xAA, 0x08, 0x00, 0xB2, 0x05, 0xC0),
                shadowOf(gatt).getLatestWrittenBytes());

        // The band answers AA 88 0D with the battery 0xC0 at byte 15, escaped and in 20-byte chunks.
        byte[] reply = bytes(0xC0, 0x01, 0, 0, 0, 0, 0, 0, 0x11,
                0xAA, 0x88, 0x0D, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xDB, 0xDC, 0x00,
                0x01, 0xC0);
        for (int offset = 0; offset < reply.length; offset += 20) {
            recv.setValue(Arrays.copyOfRange(reply, offset, Math.min(reply.length, offset + 20)));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, recv);
        }
        until = System.currentTimeMillis() + 5000;
        while (status[0] == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED, status[0]);
        assertEquals(0xC0, battery[0]);
    }
}
