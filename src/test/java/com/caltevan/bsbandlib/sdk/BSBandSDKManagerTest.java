/*
 * Drives the band SDK's singleton manager under Robolectric against a simulated GATT link whose
 * service has one writable and one notifying characteristic. The connection is started with
 * connectDevice and completed with simulateGattConnectionChange. Each query's written frame is
 * then read back from the shadow GATT, and answers are fed in through onCharacteristicChanged. The
 * first test checks the exact bytes of one battery query and how a chunked, escaped reply is
 * decoded. The second checks that an unanswered command times out without blocking the next caller
 * and that a late answer does not reach a later command.
 */
package com.caltevan.bsbandlib.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.caltevan.bsbandlib.listeners.ExtendedMarkerListener;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

@RunWith(RobolectricTestRunner.class)
public class BSBandSDKManagerTest {

    private static final String ADDRESS = "00:11:22:33:44:55";

    /**
     * Casts each int to a byte and keeps the low eight bits, so frame bytes can be written as 0xC0
     * instead of (byte) -64.
     */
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
        // Runs when a GATT connection to this device is opened, so service discovery on that GATT
        // finds both characteristics and notifications can be enabled on recv.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(service);
            shadowGatt.allowCharacteristicNotification(recv);
        });

        final boolean[] linked = {false};
        // A true return only means the connection was started. Readiness arrives later through
        // onConnectionSucceed, which is why linked is checked only after the connection change.
        assertTrue(manager.connectDevice(new BSBluetoothDevice("band", ADDRESS), new ExtendedMarkerListener() {
            @Override
            public void onConnectionSucceed() {
                linked[0] = true;
            }
        }));
        // Lets the posted connect run. Exactly one GATT must be opened, and every later write and
        // reply goes through it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(device).getBluetoothGatts().size());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The connected device is already set right after the state change, before the looper runs
        // again, while the readiness callback needs the idle that follows.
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
        // Polls real time for up to five seconds without failing, so a write that never comes
        // shows up as the array assertion seeing null.
        while (shadowOf(gatt).getLatestWrittenBytes() == null && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        // 0xB2 is 0xAA + 0x08 + 0x00, the sum in the frame comment.
        assertArrayEquals(bytes(0xC0, 0x01, 0, 0, 0, 0, 0x04, 0, 0x04, 0xAA, 0x08, 0x00, 0xB2, 0x05, 0xC0),
                shadowOf(gatt).getLatestWrittenBytes());

        // The band answers AA 88 0D with the battery 0xC0 at byte 15, escaped and in 20-byte chunks.
        byte[] reply = bytes(0xC0, 0x01, 0, 0, 0, 0, 0, 0, 0x11,
                0xAA, 0x88, 0x0D, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xDB, 0xDC, 0x00,
                0x01, 0xC0);
        // The 29-byte reply arrives as a 20-byte chunk and then a 9-byte one, so the manager has
        // to join the chunks before it finds the frame's end. The battery 0xC0 travels as 0xDB
        // 0xDC because 0xC0 marks the ends of the frame.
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
        // 0xC0 comes back as 192, so the escape pair was undone and the byte was read as unsigned.
        assertEquals(0xC0, battery[0]);
    }

    /** The band's answer to a battery query, AA 88 0D with the battery at byte 15. */
    private static byte[] batteryReply(int battery) {
        return bytes(0xC0, 0x01, 0, 0, 0, 0, 0, 0, 0x11,
                0xAA, 0x88, 0x0D, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, battery, 0x00, 0x01, 0xC0);
    }

    @Test
    public void aCommandTheBandLeavesUnansweredNeitherHoldsUpNorAnswersTheNextOnes() throws Exception {
        // Clears the manager's static instance so this test builds a manager that has not seen
        // another test's device or commands.
        Field instance = BSBandSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic recv = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(recv);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(recv);
        });
        BSBandSDKManager manager = BSBandSDKManager.getInstance();
        manager.connectDevice(new BSBluetoothDevice("band", ADDRESS), new ExtendedMarkerListener() {});
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the manager's own callback and wraps it: each write completion is forwarded first
        // and then counted, so written tells how many commands reached the band.
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        AtomicInteger written = new AtomicInteger();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                written.incrementAndGet();
            }
        });
        // Answers may be added from a thread other than the test's, so the list is a
        // CopyOnWriteArrayList.
        List<String> results = new CopyOnWriteArrayList<>();

        manager.queryStatusInfo((code, value) -> results.add(code + " " + value));
        waitFor(() -> written.get() == 1);
        // While the band keeps the app waiting for that answer, the next call returns at once.
        Thread caller = new Thread(() -> manager.queryStatusInfo((code, value) -> results.add(code + " " + value)));
        caller.start();
        // Gives the second call two seconds. If it is still running, it is waiting behind the
        // unanswered command and the assertion fails.
        caller.join(2000);
        assertFalse("the next command waits for the unanswered one", caller.isAlive());

        // Its time runs out; the next command goes out and is answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> written.get() == 2);
        recv.setValue(batteryReply(0x11));
        app.onCharacteristicChanged(gatt, recv);
        waitFor(() -> results.size() == 2);
        // The timed-out command reports -1, and the second gets 17, the 0x11 of its reply, in that
        // order.
        assertEquals(Arrays.asList("CMD_STATUS_CMD_TIMEOUT -1", "CMD_STATUS_CMD_EXECUTE_SUCCEED 17"), results);

        // The first command's answer comes late; the command after it still gets its own answer.
        recv.setValue(batteryReply(0x22));
        // This 0x22 answer arrives when no command is waiting, and the next query must not take it
        // as its own.
        app.onCharacteristicChanged(gatt, recv);
        manager.queryStatusInfo((code, value) -> results.add(code + " " + value));
        waitFor(() -> written.get() == 3);
        recv.setValue(batteryReply(0x33));
        app.onCharacteristicChanged(gatt, recv);
        waitFor(() -> results.size() == 3);
        // 51 is 0x33. A 34 here would mean the stray 0x22 answer had been given to the third
        // command.
        assertEquals("CMD_STATUS_CMD_EXECUTE_SUCCEED 51", results.get(2));
    }

    /**
     * Polls the condition for up to five seconds of real time and runs the main looper every 10
     * ms. It returns quietly on timeout, so the caller's next assertion reports what is missing.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
