/*
 * Robolectric tests drive the wristband screens (bind, search, initialization, sports home and
 * history, settings and alarms) against a scripted band built from Bluetooth shadows and against a
 * stub school server. setUp resets the SDK manager singleton, grants the Bluetooth permissions and
 * gives the shadowed device a GATT service with a write characteristic and the notify
 * characteristic recv. Once a screen or connectBand has opened a GATT, linkBand wraps the app's
 * callback: it gathers each written frame, unescapes it, records its content in bandGot and sends
 * the reply that answer builds back as a change on recv. Tests then check what the screens show,
 * which commands reached the band and which bodies reached the server, with bandNight and bandWith
 * setting the band's stored data and firmware flags first.
 */
package com.company.lepayTeacher.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.bsbandlib.listeners.ExtendedMarkerListener;
import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.caltevan.bsbandlib.sdk.BSDfuNotificationActivity;
import com.caltevan.bsbandlib.sdk.DeviceInfo;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;
import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.movement.bind.MovementBindActivity;
import com.company.lepayTeacher.ui.activity.movement.bind.MovementInitializationActivity;
import com.company.lepayTeacher.ui.activity.movement.bind.MovementSearchActivity;
import com.company.lepayTeacher.ui.activity.movement.fragment.SleepFragment;
import com.company.lepayTeacher.ui.activity.movement.fragment.SportFragment;
import com.company.lepayTeacher.ui.activity.movement.home.SportsHistoryActivity;
import com.company.lepayTeacher.ui.activity.movement.home.SportsHomeActivity;
import com.company.lepayTeacher.ui.activity.movement.setting.AlarmClockActivity;
import com.company.lepayTeacher.ui.activity.movement.setting.AlarmClockSettingActivity;
import com.company.lepayTeacher.ui.activity.movement.setting.SportsSettingActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

/** J75: the wristband screens, with Robolectric's Bluetooth shadows as the band's link. */
@RunWith(RobolectricTestRunner.class)
public class WristbandJobsTest {

    /**
     * One address serves as the shadowed device, the macId extra of each screen and the value
     * expected in the uploaded person info.
     */
    private static final String MAC = "00:11:22:33:44:55";

    private BluetoothDevice device;
    /**
     * Replies reach the app as changes of this characteristic; setUp also puts it in the band's
     * service and allows notifications on it.
     */
    private final BluetoothGattCharacteristic recv = new BluetoothGattCharacteristic(UUID.randomUUID(),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    /** The commands the band received (their content bytes, hex). */
    private final List<String> bandGot = new CopyOnWriteArrayList<>();
    /** The band's stored sports and sleep data, in 12-byte frames, or null for none. */
    private byte[] bandNight;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer(null);
        AppHost.loginAsSampleUser();
        // Clears the manager's static instance by reflection so that no manager or band core from
        // an earlier test carries over into this one.
        Field instance = BSBandSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The service and both characteristics get random UUIDs; the write characteristic is held
        // only by the service, while recv is also kept as a field for linkBand.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(recv);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(device).setName("BAND-1");
        // Any GATT opened for this device is given the service to discover and is allowed to
        // enable notifications on recv.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(recv);
        });
    }

    @Test
    public void searchListsTheScannedBandAndChoosingItConnects() throws Exception {
        Activity bind = Robolectric.buildActivity(MovementBindActivity.class, new Intent()).setup().get();
        AppHost.click(AppHost.text(bind, "绑定手环"));
        Activity search = AppHost.startNext(bind);
        assertTrue(search instanceof MovementSearchActivity);
        BluetoothAdapter.LeScanCallback scan = null;
        // The scan callback may not be registered at once, so this polls up to 100 times, 20 ms
        // apart, about 2 s in all.
        for (int i = 0; i < 100 && scan == null; i++) {
            Thread.sleep(20);
            scan = shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().stream().findFirst().orElse(null);
        }
        assertNotNull("the screen starts no scan", scan);
        // Reports the band as found, with signal -50 and an empty advertisement record, so the
        // list can show its name BAND-1.
        scan.onLeScan(device, -50, new byte[0]);
        AppHost.idle();

        AppHost.click(AppHost.text(search, "BAND-1"));
        AppHost.idle();
        // Choosing the band must open exactly one GATT; linkBand later takes index 0 of this same
        // list.
        assertEquals(1, shadowOf(device).getBluetoothGatts().size());
        AppHost.text(search, "正在连接中···");
    }

    @Test
    public void initializationSavesThePersonalInfoToBandAndServer() throws Exception {
        AppHost.startServer(null).serve("teacher/bracelet/person-info", AppHost.ok(
                "{\"sex\":1,\"birth\":\"2010-05-01\",\"height\":150,\"weight\":40,\"stepTarget\":8000,\"sleepTarget\":9}"));
        connectBand();
        Activity init = Robolectric.buildActivity(MovementInitializationActivity.class,
                new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        AppHost.text(init, "150cm");

        AppHost.click(init.findViewById(R.id.tv_bind));
        AppHost.idle();
        // Only the first five content bytes are matched, in the lowercase hex form that answer
        // records.
        assertTrue(bandGot.toString(), bandGot.stream().anyMatch(c -> c.startsWith("aa 05 0e 96 28")));
        String body = AppHost.sent("teacher/bracelet/set-person-info");
        // personId 11 comes with the sample login from setUp; the sports-home test expects the
        // same id.
        assertTrue(body, body.contains("sex=1") && body.contains("height=150") && body.contains("weight=40")
                && body.contains("stepTarget=8000") && body.contains("birth=2010-05-01") && body.contains("macId=" + MAC)
                && body.contains("personId=11"));
    }

    @Test
    public void initializationWantsAGenderFirst() throws Exception {
        Activity init = Robolectric.buildActivity(MovementInitializationActivity.class,
                new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        AppHost.click(init.findViewById(R.id.tv_bind));
        // With no gender chosen the screen only toasts; bandGot stays empty because answer never
        // ran.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertTrue(bandGot.isEmpty());
    }

    @Test
    public void sportsHomeShowsTheServersLastSportsAndSleep() throws Exception {
        AppHost.startServer(null).serve("teacher/bracelet/last-sport", AppHost.ok("{\"list\":[{\"hour\":8,\"step\":1200}]}"))
                .serve("teacher/bracelet/last-sleep", AppHost.ok("{\"deepSleepTime\":1800,\"lightSleepTime\":2400,"
                        + "\"wakeupTime\":600,\"gotoSleepTime\":0,\"getupSleepTime\":0,\"list\":[]}"))
                .serve("teacher/bracelet/daily-sleep", AppHost.ok("[{\"timeShow\":\"2026-12-01\",\"gotoSleep\":\"22:40\",\"getUpSleep\":\"06:50\","
                        + "\"deepSleep\":95,\"lightSleep\":300,\"hour\":8.2},{\"timeShow\":\"2026-12-02\",\"deepSleep\":80,\"lightSleep\":320,\"hour\":7.8}]"));
        FragmentActivity home = Robolectric.buildActivity(SportsHomeActivity.class, new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/bracelet/last-sport").contains("personId=11"));
        // The bar chart is found by a depth-first walk of the whole view tree and must hold data
        // once the last-sport answer is in.
        assertNotNull(find(AppHost.root(home), BarChart.class).getData());

        AppHost.click(((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).view);
        AppHost.idle();
        // Of the served seconds, only the 1800 s of deep sleep gives 30 minutes (1800 / 60).
        AppHost.text(home, "30分钟");

        // The history click goes to each SleepFragment the manager holds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SleepFragment) {
                AppHost.click(f.getView().findViewById(R.id.layout_history));
            }
        }
        Activity history = AppHost.startNext(home);
        // Each pair is a label and the value expected beside it, all from the first served day.
        String[][] rows = {{"入睡时间", "22:40"}, {"起床时间", "06:50"}, {"深睡时长", "95分钟"}, {"浅睡时长", "300分钟"}, {"睡眠总时长", "8.2小时"}};
        for (String[] row : rows) {
            // The value's parent is its row, and the row's first child must be the matching label.
            ViewGroup line = (ViewGroup) AppHost.text(history, row[1]).getParent();
            assertEquals(row[1], row[0], ((TextView) line.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void sportShowsTheBandsRealTimeReadingAndUploadsItsNight() throws Exception {
        // From 22:40, 200 s a reading: six quiet ones fall asleep, then light, deep, a move, light, three moves wake.
        ByteArrayOutputStream night = new ByteArrayOutputStream();
        night.write(new byte[]{(byte) 0xFD, (byte) 0xFD, (byte) 0xFD, (byte) 0xFD, (byte) 0xFD, (byte) 0xFD, 0x20, 0x26, 0x12, 0x01, 0x22, 0x50});
        // Each reading goes out as two big-endian bytes, e.g. 300 as 0x01 0x2C; 18 readings give
        // 36 bytes, which with the 12-byte header make 48, or four 12-byte frames.
        for (int v : new int[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 300, 5, 300, 300, 300, 5, 5}) {
            night.write(v >> 8);
            night.write(v);
        }
        bandNight = night.toByteArray();
        FragmentActivity home = Robolectric.buildActivity(SportsHomeActivity.class, new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        // The screen opened the GATT itself from its macId, so linkBand only completes that
        // connection.
        linkBand();
        AppHost.idle();
        // Both figures come from the band's reply to command 50 01 in answer.
        assertEquals("2.4公里", ((TextView) home.findViewById(R.id.tv_steps)).getText().toString());
        assertEquals("88卡路里", ((TextView) home.findViewById(R.id.tv_energy)).getText().toString());
        // Calendar months count from 0, so 11 is December; five readings of 200 s after 22:40 give
        // 22:56:40, and dividing by 1000 turns milliseconds into seconds.
        long asleep = new GregorianCalendar(2026, 11, 1, 22, 56, 40).getTimeInMillis() / 1000;
        String body = AppHost.sent("common/bracelet-data/sleep-and-sport");
        // Deep, light and awake time add up to 600 + 600 + 800 = 2000 s, the same span as between
        // going to sleep and getting up.
        assertTrue(body, body.contains("\"gotoSleepTime\":" + asleep + ",\"getUpSleep\":" + (asleep + 2000)
                + ",\"deepSleepTime\":600,\"lightSleepTime\":600,\"wakeupTime\":800"));
    }

    @Test
    public void sportsHistoryListsTheServersDays() throws Exception {
        AppHost.startServer(null).serve("teacher/bracelet/daily-sport", AppHost.ok("[{\"timeShow\":\"2026-12-01\",\"status\":1,"
                + "\"totalStep\":9500,\"distance\":\"6.1\",\"calorie\":\"300\",\"rate\":\"100\"}]"));
        FragmentActivity home = Robolectric.buildActivity(SportsHomeActivity.class, new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        // Clicks the history entry of each SportFragment; no tab is selected first.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportFragment) {
                AppHost.click(f.getView().findViewById(R.id.layout_history));
            }
        }
        Activity history = AppHost.startNext(home);
        assertTrue(history instanceof SportsHistoryActivity);
        AppHost.text(history, "2026-12-01");
        AppHost.text(history, "9500步");
    }

    @Test
    public void alarmClockShowsTheBandsAlarmsAndTheSettingSavesOne() throws Exception {
        Activity home = Robolectric.buildActivity(SportsHomeActivity.class, new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        AppHost.click(home.findViewById(R.id.iv_setting));
        Activity settings = AppHost.startNext(home);
        // The band is connected only after the settings screen is open, and its firmware info is
        // set on the live core right after.
        connectBand();
        // Nothing in the SDK asks the band for its info, so the core is given a band with three alarms.
        Field core = BSBandSDKManager.class.getDeclaredField("bandCore");
        core.setAccessible(true);
        // The deviceInfo field is looked up on the declared type of bandCore.
        Field info = core.getType().getDeclaredField("deviceInfo");
        info.setAccessible(true);
        DeviceInfo.FirmwareInfo firmware = new DeviceInfo.FirmwareInfo();
        for (String flag : new String[]{"alarm", "alarmExtended"}) {
            Field f = DeviceInfo.FirmwareInfo.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(firmware, true);
        }
        info.set(core.get(BSBandSDKManager.getInstance()), firmware);

        AppHost.click(AppHost.text(settings, "闹钟提醒"));
        Activity alarms = AppHost.startNext(settings);
        assertTrue(alarms instanceof AlarmClockActivity);
        // 07:30 is shown from the band's reply to command 3f 8c.
        AppHost.text(alarms, "07:30");

        AppHost.click(alarms.findViewById(R.id.layout_alarm_clock_one));
        Activity setting = AppHost.startNext(alarms);
        assertTrue(setting instanceof AlarmClockSettingActivity);
        AppHost.click(AppHost.text(setting, setting.getString(R.string.save)));
        AppHost.idle();
        // Saving unchanged must write back the same three bytes the band reported for alarm index
        // 0.
        assertTrue(bandGot.toString(), bandGot.contains("3f 0c 00 07 30 81"));
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void alarmClockShowsTheOneAlarmABandKeepsInItsSedentarySettings() throws Exception {
        connectBand();
        // Without the alarmExtended flag the only alarm comes from the sedentary settings that
        // answer returns for aa 08.
        bandWith("alarm", "extraFlag");
        Activity settings = Robolectric.buildActivity(SportsSettingActivity.class, new Intent()).setup().get();
        AppHost.click(AppHost.text(settings, "闹钟提醒"));
        Activity alarms = AppHost.startNext(settings);
        AppHost.idle();
        assertEquals("06:45", ((TextView) alarms.findViewById(R.id.tv_clock_one)).getText().toString());
    }

    @Test
    public void alarmScreensAnswerBeforeTheBandsInfoIsKnown() throws Exception {
        Activity settings = Robolectric.buildActivity(SportsSettingActivity.class, new Intent()).setup().get();
        AppHost.click(AppHost.text(settings, "闹钟提醒"));
        Activity alarms = AppHost.startNext(settings);
        AppHost.idle();
        // No band is connected and no device info is set, yet each screen must still dismiss its
        // dialog.
        assertFalse("the loading dialog stays", ShadowDialog.getLatestDialog().isShowing());

        AppHost.click(alarms.findViewById(R.id.layout_alarm_clock_one));
        Activity setting = AppHost.startNext(alarms);
        AppHost.idle();
        assertFalse("the loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
        AppHost.click(AppHost.text(setting, setting.getString(R.string.save)));
        AppHost.idle();
        assertFalse("the saving dialog stays", ShadowDialog.getLatestDialog().isShowing());
        // The save cannot reach a band, so the setting screen stays open.
        assertFalse(setting.isFinishing());
    }

    /** The band update's notification opened with no update under way: its screen just closes. */
    @Test
    public void bandUpdateNotificationClosesWithoutAnUpdate() {
        Activity notification = Robolectric.buildActivity(BSDfuNotificationActivity.class, new Intent()).setup().get();
        assertTrue(notification.isFinishing());
    }

    @Test
    public void sleepHistoryRetriesFromItsEmptyViewAndHeartRatesReloadFromPageOne() throws Exception {
        StringBuilder rates = new StringBuilder();
        // Twenty readings one minute apart, with rates 60 to 79.
        for (int i = 0; i < 20; i++) {
            rates.append(i == 0 ? "[" : ",").append("{\"time\":").append(1764547200 + i * 60).append(",\"heartRate\":").append(60 + i).append("}");
        }
        // The stub is kept so daily-sleep can be served again later; the heart-rate upload is
        // answered with null.
        SchoolServerStub server = AppHost.startServer(null).serve("teacher/bracelet/daily-sleep", AppHost.ok("[]"))
                .serve("teacher/bracelet/heart-beat-list", AppHost.ok(rates + "]")).serve("common/bracelet-data/heart-beat", AppHost.ok("null"));
        FragmentActivity home = Robolectric.buildActivity(SportsHomeActivity.class, new Intent().putExtra("macId", MAC)).setup().get();
        AppHost.idle();
        AppHost.click(((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).view);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SleepFragment) {
                AppHost.click(f.getView().findViewById(R.id.layout_history));
            }
        }
        Activity history = AppHost.startNext(home);
        // The new answer is served before the retry, so clicking the empty view's retry loads one
        // day.
        server.serve("teacher/bracelet/daily-sleep", AppHost.ok("[{\"timeShow\":\"2026-12-01\",\"gotoSleep\":\"22:40\",\"getUpSleep\":\"06:50\"}]"));
        AppHost.click(history.findViewById(R.id.error_layout));
        AppHost.idle();
        AppHost.text(history, "22:40");

        AppHost.click(((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).view);
        AppHost.idle();
        NestedScrollView scroll = home.findViewById(R.id.nested_scroll_view);
        RecyclerView list = scroll.findViewById(R.id.recycler_view);
        // Scrolling to the content height minus the viewport height reaches the bottom, which
        // brings in a second page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppHost.idle();
        // Two pages of the same 20 readings give 40 rows, and the adapter holds one item more, 41.
        assertEquals(41, list.getAdapter().getItemCount());
        // The band connects and hands over its heart rates; their upload reloads the list.
        linkBand();
        AppHost.idle();
        assertTrue(AppHost.sent("common/bracelet-data/heart-beat").contains("\"heartRate\":75"));
        // After the upload the list starts again from page one: 20 rows plus the one extra item
        // give 21.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /** Connects the SDK to the shadowed band and lets the band answer each command as below. */
    private void connectBand() throws Exception {
        // The empty anonymous listener keeps every callback at its default.
        BSBandSDKManager.getInstance().connectDevice(new BSBluetoothDevice("BAND-1", MAC), new ExtendedMarkerListener() {});
        AppHost.idle();
        linkBand();
    }

    /** Gives the SDK core the info of a band with the given firmware flags, which nothing in the SDK asks the band for. */
    private static void bandWith(String... flags) throws Exception {
        Field core = BSBandSDKManager.class.getDeclaredField("bandCore");
        core.setAccessible(true);
        // A fresh FirmwareInfo has every flag at its default; only the named ones are set true,
        // and an unknown name throws NoSuchFieldException.
        Field info = core.getType().getDeclaredField("deviceInfo");
        info.setAccessible(true);
        DeviceInfo.FirmwareInfo firmware = new DeviceInfo.FirmwareInfo();
        for (String flag : flags) {
            Field f = DeviceInfo.FirmwareInfo.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(firmware, true);
        }
        // Replaces the info held by the live manager's core, so it must run after the manager
        // exists.
        info.set(core.get(BSBandSDKManager.getInstance()), firmware);
    }

    /** Completes the connection a screen started to the shadowed band, the band answering each command as below. */
    private void linkBand() throws Exception {
        // Needs a GATT already opened for the device, by a screen or by connectBand; index 0 is
        // the first one.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // The wrapper forwards every callback to the app's own and also answers written frames, so
        // the app never talks to the shadow directly.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The shadow hands over the written chunk as the characteristic's value; chunks
                // are gathered until a frame ends.
                byte[] chunk = c.getValue();
                frame.write(chunk, 0, chunk.length);
                // The app sees its write completed before any reply arrives.
                app.onCharacteristicWrite(g, c, status);
                byte[] f = frame.toByteArray();
                // A frame opens and closes with 0xC0; requiring more than one byte keeps the
                // opening byte alone from counting as the end.
                if (f.length > 1 && f[f.length - 1] == (byte) 0xC0) {
                    // Reset before answering so the next write starts a new frame.
                    frame.reset();
                    byte[] reply = answer(unescape(f));
                    if (reply != null) {
                        recv.setValue(reply);
                        app.onCharacteristicChanged(g, recv);
                    }
                }
            }
        });
        // The wrapper is in place before the connection change fires, so discovery and every later
        // write pass through it.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        AppHost.idle();
    }

    /** The band's reply frame to a command frame (header 8 bytes, content, sum), or null. */
    private byte[] answer(byte[] command) {
        // Drops the 8-byte header and the final sum byte; e.g. an unescaped 12-byte frame leaves 3
        // content bytes.
        byte[] content = Arrays.copyOfRange(command, 8, command.length - 1);
        StringBuilder hex = new StringBuilder();
        for (byte b : content) {
            // Lowercase two-digit hex joined by single spaces, as in "3f 0c 00 07 30 81".
            hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02x", b & 0xFF));
        }
        bandGot.add(hex.toString());
        // The first two content bytes select the reply, so a command needs at least two.
        int a = content[0] & 0xFF;
        int b = content[1] & 0xFF;
        byte[] reply;
        if (a == 0xAA && b == 0x07) {
            reply = new byte[18];
            reply[2] = 0x0E;
        } else if (a == 0xAA && b == 0x05) {
            reply = new byte[18];
            reply[2] = 0x0E;
        } else if (a == 0x3F && b == 0x8C) {
            // Echoes the requested index from content[2].
            reply = new byte[]{0, 0, content[2], 0x07, 0x30, (byte) 0x81};
        } else if (a == 0x3F && b == 0x0C) {
            reply = new byte[2];
        } else if (a == 0xAA && b == 0x08) {
            // The sedentary settings, holding the alarm 06:45, on.
            reply = new byte[17];
            reply[2] = 0x0D;
            reply[8] = 6;
            reply[9] = 45;
            reply[13] = 0x7F;
        } else if (a == 0xAA && b == 0x0C) {
            reply = new byte[6];
            reply[2] = 3;
            if (bandNight != null) {
                reply[3] = 12;
                // Reports the frame size and count; the 48-byte night in the sport test gives 48 /
                // 12 = 4 frames.
                reply[5] = (byte) (bandNight.length / 12);
            }
        } else if (a == 0xAA && b == 0x11) {
            reply = new byte[15];
            reply[2] = 12;
            // The frame index is content[3..4], big-endian; e.g. 00 02 copies bytes 24 to 35 of
            // bandNight into reply[3..14]. bandNight must be set here.
            System.arraycopy(bandNight, ((content[3] & 0xFF) << 8 | content[4] & 0xFF) * 12, reply, 3, 12);
        } else if (a == 0x51 && b == 0x01) {
            // The band holds health data: one 8-byte record.
            reply = new byte[]{0, 0, 3, 0, 8, 0};
        } else if (a == 0x51 && b == 0x02) {
            // From offset 0 the record (2025-12-01 00:00, heart rate, 75), then an empty packet.
            reply = content[4] == 0 ? new byte[]{0, 0, 3, 1, 1, 0, 8, 0x69, 0x2C, (byte) 0xDA, (byte) 0x80, 1, 75, 0, 0}
                    : new byte[]{0, 0, 3, 1, 1, 0, 0};
        } else if (a == 0x50 && b == 0x01) {
            // The day so far: 1234 steps, 2350 metres, 88 calories.
            reply = new byte[]{0, 0, (byte) 0xD2, 0x04, 0, 0, 0x2E, 0x09, 0, 0, 88, 0, 0, 0};
        } else if (a == 0x32 || a == 0x50 || a == 0x51) {
            // Any other command of these groups gets 14 zero bytes; the specific cases above must
            // come first or this branch would take them.
            reply = new byte[14];
        } else {
            // Other commands go unanswered: no change is sent on recv.
            return null;
        }
        // Overwrites the two leading placeholder bytes of every reply; for aa commands the second
        // byte gets its high bit, e.g. 0c becomes 8c, while others echo it unchanged.
        reply[0] = (byte) a;
        reply[1] = (byte) (a == 0xAA ? b | 0x80 : b);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xC0);
        // The header's last byte carries the reply length, e.g. 6 for the 0c reply; the sum is
        // sent as 0.
        byte[] header = {1, 0, 0, 0, 0, 0, 0, (byte) reply.length};
        for (byte[] part : new byte[][]{header, reply, {0}}) {
            for (byte x : part) {
                // Escapes the way unescape reverses: 0xC0 becomes DB DC and 0xDB becomes DB DD, so
                // no 0xC0 appears inside the frame.
                if (x == (byte) 0xC0 || x == (byte) 0xDB) {
                    out.write(0xDB);
                    out.write(x == (byte) 0xC0 ? 0xDC : 0xDD);
                } else {
                    out.write(x);
                }
            }
        }
        // The closing 0xC0 makes a full frame, as linkBand's end test expects of the app's writes.
        out.write(0xC0);
        return out.toByteArray();
    }

    private static byte[] unescape(byte[] f) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starts after the opening 0xC0 and stops before the closing one.
        for (int i = 1; i < f.length - 1; i++) {
            if (f[i] == (byte) 0xDB) {
                // The ++i consumes the escape's second byte: DB DC gives 0xC0, and DB with any
                // other byte gives 0xDB.
                out.write(f[++i] == (byte) 0xDC ? 0xC0 : 0xDB);
            } else {
                out.write(f[i]);
            }
        }
        return out.toByteArray();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Checks the view itself before its children, so the first match in depth-first order is
        // returned.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view of the type anywhere under v.
        return null;
    }
}
