/*
 * Drives a Bluetooth LE link to a wearable band: it scans, connects over GATT, turns on
 * notifications and exchanges delimited request and reply frames. Each command method queues a
 * task on a single-thread executor. The task builds a payload, passes it through sendCommand and
 * sendFrame into writeBytes, which cuts the escaped frame into 20-byte chunks paced by the write
 * callback, and then polls receiveResponse until the notification callback has put a complete
 * reply in receivedData. Results reach listeners on the main thread through mainHandler, or
 * directly on the executor thread where an isMainThread flag is false. Connection state changes
 * only through setDevStatus, and sendFrame checks it before every send; writing also waits until
 * service discovery and its descriptor writes have finished. A background scan thread restarts LE
 * scanning every few seconds and marks the state as disconnecting, and stopScan resolves that
 * mark.
 */
package com.caltevan.bsbandlib.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Time;

import com.caltevan.bsbandlib.error.BandException;
import com.caltevan.bsbandlib.listeners.CmdStatusDeviceInfoListener;
import com.caltevan.bsbandlib.listeners.CmdStatusListener;
import com.caltevan.bsbandlib.listeners.CmdStatusOnlyListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSleepDataListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSleepSegmentListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSportsListener;
import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;
import com.caltevan.bsbandlib.utils.ArrayFormatUtil;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import static com.caltevan.bsbandlib.sdk.EnumCmdStatus.*;

/**
 * Bluetooth core that builds command frames, writes them in chunks and
 * waits for the band's responses.
 */
public class BSBandCore {

    /** 16-byte key. */
    static final byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Milliseconds. writeBytes allows this much idle time between chunk acknowledgements. The
     * profile, config and time commands also pass it to sendCommand as their reply timeout; the
     * data, alarm, counter and clear commands pass 5000 instead.
     */
    private final int TIMEOUT_WRITE = 3000;

    /** Sleep step of the scan task loop. */
    private final static int BLE_SCAN_TIME_INTERNAL = 10;
    /** Time after which a running scan is restarted. */
    private final static int BLE_SCAN_TIME_OUT = 3000;
    private static final String TAG = "BSBandCore";
    /** Connection state machine states. */
    private final int STATUS_DISCONNECTED = 0;
    /**
     * The scan loop sets this after each scan restart. setDevStatus has no case for it, so
     * deviceStatus, boundDevice and pendingDevice keep their earlier values, and stopScan reads
     * them to restore the previous state.
     */
    private final int STATUS_DISCONNECTING = 1;
    private final int STATUS_CONNECTING = 2;
    private final int STATUS_CONNECTED = 3;
    /**
     * Set only through setDevStatus, which clears seqNum and moves pendingDevice into boundDevice.
     * Like STATUS_CONNECTED, it lets commands through checkCommandStatus.
     */
    private final int STATUS_BINDED = 4;
    /**
     * isBluetoothOn clears this when the adapter reports Bluetooth off; nothing in this class sets
     * it back to true.
     */
    boolean active;
    /**
     * Null when the constructor could not obtain an application context. getConnectedDevice then
     * returns null, so stopScan cannot find a surviving link.
     */
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt gatt;
    /**
     * Every outgoing chunk is written here. onServicesDiscovered picks it as the first
     * characteristic with the write property, and it is nulled on disconnect. writeBytes refuses
     * to send while it is null.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * Callback from the most recent startScan. The scan thread restarts scanning with whatever
     * this field holds at that moment, and stopScan stops scanning with it too.
     */
    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * Application context obtained by reflection in the constructor. connectGatt and the Bluetooth
     * system-service lookup need it.
     */
    private Context context;
    /** Device info; supplies the reserved byte of each frame. */
    DeviceInfo.FirmwareInfo deviceInfo;
    /** Guards connection state transitions. */
    private ReentrantLock statusLock;
    /**
     * One of the STATUS_ constants. Only setDevStatus writes it, under statusLock, but the send,
     * receive, scan and connect paths read it without the lock.
     */
    private int connectStatus;
    /**
     * Status shown to callers, kept in step with connectStatus by setDevStatus. stopScan maps it
     * back to a STATUS_ value, so the two switches must agree.
     */
    private BSBluetoothDevice.BSDeviceStatus deviceStatus;
    /**
     * Cleared under responseLock whenever isBluetoothOn finds the adapter off.
     */
    private ArrayList<CmdFrame> responseQueue;
    /** Outbound BLE chunks waiting to be written. */
    private ArrayList<byte[]> sendQueue;
    /**
     * Guards responseQueue.
     */
    private ReentrantLock responseLock;
    /**
     * Guards sendQueue. writeBytes fills that queue on the executor thread, and
     * onCharacteristicWrite drains it on the Bluetooth callback thread.
     */
    private ReentrantLock sendLock;
    /**
     * Bytes of a frame that is still arriving. onCharacteristicChanged appends to it under
     * recvLock and resets it to null when a frame closes or when the cache does not begin with the
     * opening delimiter.
     */
    private byte[] recvCache;
    /**
     * Last sequence value handed out, or null. While it is null, nextSeqBytes returns two zero
     * bytes and does not start counting. Both the disconnected and the binded transitions reset it
     * to null.
     */
    private Integer seqNum;
    /**
     * Guards deviceMode so that getDeviceMode reads it under a lock.
     */
    private ReentrantLock modeLock;
    /**
     * Every command task reads this first and reports CMD_STATUS_IN_REMOTE_MODE, without sending
     * anything, unless it equals MODE_NORMAL_CMD.
     */
    DeviceMode deviceMode;
    /** Device a connection is being made to. */
    BSBluetoothDevice pendingDevice;
    /** Device the current link belongs to. */
    BSBluetoothDevice boundDevice;
    /** LE scan task that restarts the scan periodically. */
    private ScanTask scanTask;
    /**
     * Thread that runs scanTask. startScan starts a new thread unless the current one is alive and
     * its task is still running.
     */
    private Thread thread;
    /** Lock object for the received data. */
    private String recvLock;
    /** Serialises command frames on the link. */
    private final Object cmdLock = new Object();
    /** Notification descriptors still to be written after service discovery. */
    private final ArrayList<BluetoothGattDescriptor> descriptorQueue = new ArrayList<BluetoothGattDescriptor>();
    /** Complete received frame, or null. */
    private byte[] receivedData;
    /**
     * getSportDataList sets this to its latest callback. Some of that method's failure paths
     * report through this field rather than through their own argument, so a newer call redirects
     * those reports.
     */
    private SportsSleepResultCallback dataCallback;
    /**
     * When its type is LICENSE_TYPE_FORCE_GDSDK, sendFrame builds frames with a zero reserved byte
     * instead of the byte from deviceInfo.
     */
    private BSLicense license;
    /** Index of the next data packet to request. */
    private int dataIndex;
    /**
     * Single worker thread. Every command task runs here in submission order, so two commands
     * never overlap on the link, and one slow reply delays all later commands.
     */
    ExecutorService executor;

    /**
     * Bound to the main looper. It carries listener calls, the linkReady hook and the connectGatt
     * call onto the main thread.
     */
    Handler mainHandler;
    /** Run on the main thread once a connected link is ready for commands. */
    Runnable linkReady;
    /**
     * Built in the constructor. It receives connection, discovery, descriptor, write and
     * notification events on a Bluetooth callback thread and passes them on through fields that
     * the executor thread polls.
     */
    private BluetoothGattCallback gattCallback;

    /**
     * onCharacteristicWrite sets this when it finds sendQueue empty. writeBytes spins until it is
     * true or the write window runs out.
     */
    private boolean writeDone;
    /**
     * onCharacteristicWrite sets this each time it sends another chunk. writeBytes clears it and
     * restarts its timeout window, so the 3000 ms limit applies to each gap between
     * acknowledgements rather than to the whole frame.
     */
    private boolean chunkAck;
    /**
     * Turned on together with writeEnabled once the descriptor chain finishes. receiveResponse
     * returns null while it is false.
     */
    private boolean recvEnabled;
    /**
     * True only after service discovery has found a writable characteristic and every queued
     * descriptor write has been tried. connect and disconnect both clear it.
     */
    private boolean writeEnabled;

    /**
     * Sets up the locks, queues, handler and executor, then builds the GATT callback. The callback
     * drives the connection state, the descriptor chain, chunked writes and frame assembly.
     */
    BSBandCore() {
        try {
            // ActivityThread.currentApplication is a hidden framework method, so the core can be
            // built without being handed a Context. Any failure is printed and leaves context
            // null.
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context != null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        // Without a BluetoothManager the default adapter is used. The adapter is still null on
        // hardware without Bluetooth, and isBluetoothOn checks for that.
        bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        statusLock = new ReentrantLock();
        responseLock = new ReentrantLock();
        sendLock = new ReentrantLock();
        modeLock = new ReentrantLock();
        responseQueue = new ArrayList<CmdFrame>();
        sendQueue = new ArrayList<byte[]>();
        recvLock = "recvLock";
        deviceMode = DeviceMode.MODE_NORMAL_CMD;
        // Starting in STATUS_DISCONNECTED also clears seqNum and both device fields, and sets
        // deviceStatus to BLE_DEVICE_DISCONNECTED.
        setDevStatus(STATUS_DISCONNECTED);
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // Services are discovered as soon as the link comes up. checkCommandStatus already
                // passes in STATUS_CONNECTED, but writeBytes still refuses to send until discovery
                // and the descriptor chain have set writeEnabled.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    setDevStatus(STATUS_CONNECTED);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The flags drop first, so any new writeBytes or receiveResponse call returns
                    // early. A receiveResponse already waiting stops once setDevStatus below
                    // leaves the connected states.
                    writeEnabled = false;
                    recvEnabled = false;
                    // A closed BluetoothGatt cannot be reused, so the next connection goes through
                    // connectGatt again, as connect does.
                    g.close();
                    gatt = null;
                    characteristic = null;
                    setDevStatus(STATUS_DISCONNECTED);
                }
            }

            /** Writes go to the first writable characteristic; every notifying one is subscribed. */
            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                // Descriptors left from an earlier discovery are dropped before the new list is
                // built.
                descriptorQueue.clear();
                for (BluetoothGattService service : g.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        // Only the first writable characteristic across all services is kept, and
                        // only if none is held yet. All later commands are written to it.
                        if (characteristic == null && (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                            characteristic = c;
                        }
                        if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            // Enabling locally does not by itself make the remote side notify; the
                            // descriptor write queued below is what switches notifications on at
                            // the band.
                            g.setCharacteristicNotification(c, true);
                            for (BluetoothGattDescriptor d : c.getDescriptors()) {
                                // Every descriptor of a notifying characteristic gets the enable
                                // value, not only the client configuration descriptor. The writes
                                // are queued because Android GATT accepts only one outstanding
                                // operation at a time.
                                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                descriptorQueue.add(d);
                            }
                        }
                    }
                }
                // Calling the callback directly with a null descriptor starts the chain. It writes
                // the first queued descriptor, or, if the queue is empty, marks the link ready at
                // once.
                onDescriptorWrite(g, null, BluetoothGatt.GATT_SUCCESS);
            }

            /** Writes the next queued descriptor; the link is ready once none remain. */
            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                // Each completed descriptor write starts the next. The status and descriptor
                // arguments are ignored, so a failed write still advances the chain.
                if (writeNextDescriptor(g)) {
                    return;
                }
                // Readiness depends only on having a write target, so a band with no notifying
                // characteristic still enables sending. In that case no reply could ever arrive.
                writeEnabled = characteristic != null;
                recvEnabled = writeEnabled;
                if (writeEnabled && linkReady != null) {
                    // linkReady runs on the main thread once commands can be sent. Discovery
                    // repeats on every connection, so it is posted again after each reconnect.
                    mainHandler.post(linkReady);
                }
            }

            /** Each acknowledged chunk sends the next queued one; an empty queue ends the write. */
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] next = null;
                sendLock.lock();
                // The pop happens under sendLock because writeBytes fills the queue from the
                // executor thread while this callback runs on the Bluetooth thread.
                if (!sendQueue.isEmpty()) {
                    next = sendQueue.remove(0);
                }
                sendLock.unlock();
                // An empty queue on any write callback ends the write, including the one callback
                // that a single-chunk frame produces. The status argument is not checked, so a
                // failed chunk still counts as written.
                if (next == null) {
                    writeDone = true;
                    return;
                }
                // Tells writeBytes to restart its timeout window before the next chunk goes out.
                chunkAck = true;
                c.setValue(next);
                g.writeCharacteristic(c);
            }

            /** Collects notified chunks until a frame closes with 0xC0, then hands it unescaped to receiveResponse. */
            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                byte[] value = c.getValue();
                synchronized (recvLock) {
                    // Growing by copy keeps recvCache exactly as long as the bytes received so
                    // far. Example: chunks C0 01 02 and then 03 C0 leave C0 01 02 03 C0 after the
                    // second call, which completes the frame and stores 01 02 03.
                    byte[] cache = recvCache == null ? new byte[0] : recvCache;
                    recvCache = Arrays.copyOf(cache, cache.length + value.length);
                    System.arraycopy(value, 0, recvCache, cache.length, value.length);
                    int last = recvCache.length - 1;
                    // A cache that does not begin with the delimiter is discarded whole. Chunks
                    // that arrive between frames are therefore dropped rather than glued onto the
                    // next frame.
                    if (recvCache[0] != (byte) 0xC0) {
                        recvCache = null;
                    } else if (last > 0 && recvCache[last] == (byte) 0xC0) {
                        // The last > 0 test keeps a lone opening C0 from counting as a closed
                        // frame. The finished frame goes into receivedData for receiveResponse to
                        // poll; a second frame arriving before it is read replaces the first.
                        receivedData = unescapeFrame(recvCache);
                        recvCache = null;
                    }
                }
            }
        };
    }

    /**
     * Changes the state and updates the fields derived from it in one locked step.
     * STATUS_DISCONNECTING has no case, so for that state only connectStatus changes.
     */
    private void setDevStatus(int status) {
        statusLock.lock();
        connectStatus = status;
        switch (connectStatus) {
            case STATUS_DISCONNECTED:
                HexLogger.debug(TAG, "setDevStatus--->STATUS_DISCONNECTED");
                // A disconnect forgets the sequence numbering and both devices, so the next
                // connect starts from a clean slate.
                seqNum = null;
                boundDevice = null;
                pendingDevice = null;
                deviceStatus = BSBluetoothDevice.BSDeviceStatus.BLE_DEVICE_DISCONNECTED;
                break;
            case STATUS_CONNECTING:
                HexLogger.debug(TAG, "setDevStatus--->STATUS_CONNECTING");
                deviceStatus = BSBluetoothDevice.BSDeviceStatus.BLE_DEVICE_CONNECTING;
                break;
            case STATUS_CONNECTED:
                HexLogger.debug(TAG, "setDevStatus--->STATUS_CONNECTED");
                // boundDevice becomes a copy of the device that connect stored in pendingDevice.
                // pendingDevice itself is kept, so a later STATUS_BINDED can copy it again.
                boundDevice = BSBluetoothDevice.copyOf(pendingDevice);
                deviceStatus = BSBluetoothDevice.BSDeviceStatus.BLE_DEVICE_BLE_CONNECTED;
                break;
            case STATUS_BINDED:
                HexLogger.debug(TAG, "setDevStatus--->STATUS_BINDED");
                // Binding resets the sequence numbering and hands the pending device over to
                // boundDevice. Without a pending device, the current boundDevice stays.
                seqNum = null;
                if (pendingDevice != null) {
                    boundDevice = BSBluetoothDevice.copyOf(pendingDevice);
                    pendingDevice = null;
                }
                deviceStatus = BSBluetoothDevice.BSDeviceStatus.BLE_DEVICE_CONNECTED;
                break;
        }
        statusLock.unlock();
    }

    /** Starts the next queued descriptor write; returns false when none could be started. */
    private boolean writeNextDescriptor(BluetoothGatt g) {
        // A descriptor whose write could not be started is dropped and the next one is tried. true
        // means one write is in flight, and its callback will continue the chain.
        while (!descriptorQueue.isEmpty()) {
            if (g.writeDescriptor(descriptorQueue.remove(0))) {
                return true;
            }
        }
        return false;
    }

    // --- Bluetooth helpers ---------------------------------------------------
    boolean isBluetoothOn() {
        // No adapter means Bluetooth is absent; the scan loop is told to stop at its next check.
        if (bluetoothAdapter == null) {
            if (scanTask != null) {
                scanTask.running = false;
            }
            return false;
        }
        boolean isOn = bluetoothAdapter.isEnabled();
        // With Bluetooth off, queued chunks and responses are discarded so nothing stale goes out
        // once it is switched back on. checkCommandStatus and the scan loop trigger this cleanup
        // merely by asking.
        if (!isOn) {
            responseLock.lock();
            responseQueue.clear();
            responseLock.unlock();
            sendLock.lock();
            sendQueue.clear();
            sendLock.unlock();
            active = false;
            if (scanTask != null) {
                scanTask.running = false;
            }
        }

        return isOn;
    }

    /** Stop + start to freshen the advertisement feed. */
    private void restartLeScan(BluetoothAdapter.LeScanCallback cb) {
        // Stopping first means the call also works when a scan with the same callback is already
        // running, which is the case each time the scan loop restarts.
        bluetoothAdapter.stopLeScan(cb);
        bluetoothAdapter.startLeScan(cb);
    }

    private void stopLeScan(BluetoothAdapter.LeScanCallback cb) {
        bluetoothAdapter.stopLeScan(cb);
    }

    /**
     * Returns false only when Bluetooth is off or missing. Otherwise it records the callback,
     * makes sure a scan thread is running, and leaves a thread that is already running in place.
     */
    public boolean startScan(BluetoothAdapter.LeScanCallback cb) {
        if (!isBluetoothOn()) {
            return false;
        }
        scanCallback = cb;
        // An alive thread whose task is still running keeps scanning. It picks up the new callback
        // at its next restart.
        if (thread != null && thread.isAlive() && scanTask.running) {
            return true;
        }
        if (scanTask == null) {
            scanTask = new ScanTask();
        }
        // running is set before the thread starts so that the loop's first check passes. The same
        // ScanTask object is reused, and run resets its elapsed count.
        scanTask.running = true;
        thread = new Thread(scanTask);
        thread.start();
        return true;
    }

    /**
     * Stops the scan loop and LE scanning, then resolves the STATUS_DISCONNECTING mark that the
     * scan loop leaves behind.
     */
    public void stopScan() {
        if (thread != null && thread.isAlive()) {
            scanTask.running = false;
        }
        stopLeScan(scanCallback);
        // The mark is turned back into the state the link actually had, judged by deviceStatus, as
        // long as boundDevice still appears among the GATT-connected devices. Example: a bound
        // band still listed as connected, with deviceStatus BLE_DEVICE_CONNECTED, returns to
        // STATUS_BINDED; one no longer listed leads to STATUS_DISCONNECTED.
        if (connectStatus == STATUS_DISCONNECTING) {
            int newStatus = STATUS_DISCONNECTED;
            BluetoothDevice connected = getConnectedDevice();
            if (connected != null) {
                switch (deviceStatus) {
                    case BLE_DEVICE_CONNECTED:
                        newStatus = STATUS_BINDED;
                        break;
                    case BLE_DEVICE_BLE_CONNECTED:
                        newStatus = STATUS_CONNECTED;
                        break;
                    case BLE_DEVICE_CONNECTING:
                        newStatus = STATUS_CONNECTING;
                        break;
                    default:
                        break;
                }
            }
            setDevStatus(newStatus);
        }
    }

    /** Connect to the supplied wearable device. */
    boolean connect(BSBluetoothDevice device) {
        if (!isBluetoothOn()) {
            return false;
        }
        // Only an idle link, or one the scan loop has marked as disconnecting, may start a new
        // connection.
        if (connectStatus != STATUS_DISCONNECTED
                && connectStatus != STATUS_DISCONNECTING) {
            return false;
        }
        // stopScan may turn STATUS_DISCONNECTING back into a connected state. In that case the
        // check below refuses to open a second link.
        stopScan();
        if (connectStatus != STATUS_DISCONNECTED) {
            return false;
        }
        // Both flags stay off until the new link's descriptor chain completes.
        writeEnabled = false;
        recvEnabled = false;
        final String address = device.getAddress();
        if (address == null || address.length() <= 0) {
            return false;
        }
        setDevStatus(STATUS_CONNECTING);
        // pendingDevice is stored after the state change and before connectGatt is posted, so the
        // STATUS_CONNECTED case in the GATT callback always finds it.
        statusLock.lock();
        pendingDevice = BSBluetoothDevice.copyOf(device);
        statusLock.unlock();
        // connectGatt runs on the main thread with autoConnect false, which is a direct connection
        // attempt. Returning true only means the attempt was queued; the outcome arrives through
        // onConnectionStateChange.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BluetoothDevice dev = bluetoothAdapter.getRemoteDevice(address);
                gatt = dev.connectGatt(context, false, gattCallback);
            }
        });
        return true;
    }

    /**
     * Returns true when a GATT disconnect was requested, in which case the state changes later, in
     * onConnectionStateChange. Otherwise it resets the state immediately and returns false.
     */
    boolean disconnect() {
        statusLock.lock();
        pendingDevice = null;
        statusLock.unlock();
        if (isBluetoothOn()) {
            if (gatt != null) {
                gatt.disconnect();
                return true;
            }
        }
        setDevStatus(STATUS_DISCONNECTED);
        return false;
    }

    /**
     * Advances a 12-bit counter held in the low bits of seqNum, wrapping from 0xFFF back to 1 and
     * keeping the top four bits, and returns the new value big-endian. Example: 0x2005 becomes
     * 0x2006, and 0x1FFF becomes 0x1001. While seqNum is null it returns 00 00 and leaves seqNum
     * null.
     */
    private byte[] nextSeqBytes() {
        if (seqNum == null) {
            return new byte[]{0, 0};
        }
        byte highByte = (byte) ((seqNum >> 8) & 0x0FF);
        byte high = (byte) (highByte & 0x0F);
        byte low = (byte) (seqNum & 0x0FF);
        // cur is the 12-bit count: the low nibble of the high byte followed by the low byte.
        int cur = ((high << 8) & 0x0FFF) | (low & 0x0FF);
        cur = cur < 0x0FFF ? cur + 1 : 1;
        // The high nibble of the old value is put back above the new count.
        int seqValue = ((highByte & 0x0F0) << 8) & 0x0FFFF | cur;
        seqNum = seqValue;
        byte[] retBytes = new byte[2];
        retBytes[0] = (byte) ((seqValue >> 8) & 0x0FF);
        retBytes[1] = (byte) (seqValue & 0x0FF);

        return retBytes;
    }

    /**
     * Taking the sequence number and sending both happen under cmdLock, so numbers go out in the
     * same order the frames do.
     */
    private CmdFrame sendCommand(byte subnet, byte cmd, byte cmdType, ArrayList<Byte> info, int timeOut) throws BandException {
        synchronized (cmdLock) {
            byte[] seq = nextSeqBytes();
            return sendFrame(subnet, seq, cmd, cmdType, info, timeOut);
        }
    }

    /**
     * Returns null without sending when Bluetooth is off or no link is up. Otherwise it fills the
     * frame fields, serialises the frame, and blocks in sendAndReceive until the reply is parsed,
     * a timeout throws, or the link drops. Every command in this class passes subnet 1, cmd 0 and
     * cmdType 4.
     */
    CmdFrame sendFrame(byte subnet, byte[] seq, byte cmd, byte cmdType, ArrayList<Byte> info, int timeOut) throws BandException {
        synchronized (cmdLock) {
        EnumCmdStatus status = checkCommandStatus();
        if (!status.equals(CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
            return null;
        }
        CmdFrame cmdFrame = new CmdFrame();
        cmdFrame.setCmdCode(subnet);
        cmdFrame.setSubCode((byte) 0);
        cmdFrame.setParam1(seq[0]);   // Sequence number, high byte
        cmdFrame.setParam2(seq[1]);   // Sequence number, low byte

        cmdFrame.setParam3(cmd);
        cmdFrame.setParam4(cmdType);
        cmdFrame.setInfo(info);
        // The reserved byte comes from deviceInfo unless the license forces zero. While no
        // deviceInfo exists it is also zero.
        if (license != null && license.getLicenseType() == BSLicense.BSLicenseType.LICENSE_TYPE_FORCE_GDSDK) {
            cmdFrame.buildFrame((byte) 0);
        } else {
            cmdFrame.buildFrame(deviceInfo != null ? deviceInfo.reservedByte : 0);
        }
        // condFull true makes writeBytes escape the frame and wrap it in delimiters.
        return sendAndReceive(cmdFrame.getFrame(), true, timeOut);
        }
    }

    private boolean sendPacket(byte[] data, boolean condFull) throws BandException {
        return writeBytes(data, condFull, characteristic);
    }

    /**
     * Blocks the caller until every chunk has been acknowledged through onCharacteristicWrite. It
     * returns false without sending when the link is not ready, and throws a timeout if
     * acknowledgements stop for TIMEOUT_WRITE milliseconds.
     */
    public boolean writeBytes(byte[] data, boolean condFull, BluetoothGattCharacteristic characteristic) throws BandException {
        // A null gatt, an unfinished descriptor chain or a missing write target each mean nothing
        // is sent.
        if (gatt == null || !writeEnabled || characteristic == null) {
            return false;
        }
        if (connectStatus != STATUS_CONNECTED && connectStatus != STATUS_BINDED) {
            return false;
        }
        HexLogger.debug(TAG, "sendBytes");
        // An empty payload is reported as EXCEPTION_TYPE_PARAMS_ERROR, which the command tasks
        // turn into CMD_STATUS_SEND_INFO_INCORRECT.
        if (data == null || data.length == 0) {
            throw new BandException(BandException.ErrorType.EXCEPTION_TYPE_PARAMS_ERROR);
        }
        // Escaping makes the frame longer: each C0 or DB byte becomes two bytes and two delimiters
        // are added. That is why the chunk count is computed after this step.
        if (condFull) {
            data = escapeFrame(data);
        }
        HexLogger.debug(TAG, HexLogger.toHexString(data, "Send"));

        // Chunks are 20 bytes, the payload that fits a write at the default ATT MTU. Example: a
        // 45-byte escaped frame gives total 3, with chunks of 20, 20 and 5 bytes; the first is
        // written here and the other two are queued.
        int sendPackage = 20;
        int total = (int) Math.ceil(data.length / (float) sendPackage);
        int offset = 0;
        // Chunks after the first are queued; the first is written immediately.
        byte[] send = null;
        // Both flags are reset before the first write, so acknowledgements left over from an
        // earlier frame cannot end this one early.
        chunkAck = false;
        writeDone = false;

        if (total > 1) {
            for (int i = 0; i < total; ++i) {
                offset = i * sendPackage;
                // The last chunk takes whatever is left, so only the last one can be shorter than
                // 20 bytes.
                int len = data.length - offset < sendPackage ? data.length - offset : sendPackage;
                byte[] temp = Arrays.copyOfRange(data, offset, len + offset);
                if (i == 0) {
                    send = Arrays.copyOf(temp, temp.length);
                } else {
                    // Later chunks are queued under sendLock. onCharacteristicWrite sends them one
                    // at a time as each earlier write is acknowledged.
                    sendLock.lock();
                    sendQueue.add(temp);
                    sendLock.unlock();
                }
            }
            // time out ref
            long ref = SystemClock.elapsedRealtime();
            HexLogger.debug(TAG, HexLogger.toHexString(send, "send detail"));
            // The first chunk starts the chain. The result of writeCharacteristic is not checked,
            // so a write that fails to start shows up only as a timeout.
            characteristic.setValue(send);
            gatt.writeCharacteristic(characteristic);
            // Wait for completion; reset the timeout window whenever chunkAck flips.
            while (!writeDone && SystemClock.elapsedRealtime() - ref < TIMEOUT_WRITE) {
                // Each acknowledged chunk restarts the window. Example: ten chunks acknowledged
                // 500 ms apart take 5 s in total without timing out, while a single gap of 3000 ms
                // anywhere throws.
                if (chunkAck) {
                    chunkAck = false;
                    ref = SystemClock.elapsedRealtime();
                }
            }
        } else {
            // A frame of 20 bytes or fewer is written in one go. Its single write callback finds
            // the queue empty and sets writeDone.
            send = Arrays.copyOf(data, data.length);
            long ref = SystemClock.elapsedRealtime();
            HexLogger.debug(TAG, HexLogger.toHexString(send, "send detail"));
            characteristic.setValue(send);
            gatt.writeCharacteristic(characteristic);
            while (!writeDone && SystemClock.elapsedRealtime() - ref < TIMEOUT_WRITE) {
                if (chunkAck) {
                    chunkAck = false;
                    ref = SystemClock.elapsedRealtime();
                }
            }
        }
        // On timeout the unsent chunks are dropped, so they cannot go out in front of the next
        // frame.
        if (!writeDone) {
            sendLock.lock();
            sendQueue.clear();
            sendLock.unlock();
            // 超时
            throw new BandException("Send data timeout. ",
                    BandException.ErrorType.EXCEPTION_TYPE_TIMEOUT);
        }
        return true;
    }

    /**
     * receivedData and recvCache are cleared before sending, so a reply, or part of one, that
     * arrived late for an earlier command is not taken as the answer to this one.
     */
    private CmdFrame sendAndReceive(byte[] data, boolean condFull, int timeOut) throws BandException {
        synchronized (recvLock) {
            receivedData = null;
            recvCache = null;
        }
        // false means the link was not ready, which callers see as a null frame.
        if (!sendPacket(data, condFull)) {
            return null;
        }
        return receiveResponse(timeOut);
    }

    /**
     * Polls receivedData until a complete frame arrives, the timeout passes, or the link leaves
     * the connected states. A dropped link returns null; a plain timeout throws.
     */
    private CmdFrame receiveResponse(int timeOut) throws BandException {
        if (gatt == null || !recvEnabled) {
            return null;
        }
        if (connectStatus != STATUS_CONNECTED && connectStatus != STATUS_BINDED) {
            return null;
        }
        long now = SystemClock.elapsedRealtime();
        // The loop spins without sleeping and reads receivedData without recvLock. It only needs
        // to notice a non-null value; the copy below is taken under the lock.
        while (SystemClock.elapsedRealtime() - now < timeOut && (connectStatus == STATUS_CONNECTED || connectStatus == STATUS_BINDED)) {
            if (receivedData != null) {
                break;
            }
        }
        // Checked again after the wait, so a link lost during it reads as not connected rather
        // than as a timeout.
        if (connectStatus != STATUS_CONNECTED && connectStatus != STATUS_BINDED) {
            return null;
        }
        synchronized (recvLock) {
            if (receivedData == null) {
                // 超时
                throw new BandException("Recv data timeout. ",
                        BandException.ErrorType.EXCEPTION_TYPE_TIMEOUT);
            }
            // The frame is copied and the shared fields are cleared before parsing, leaving them
            // ready for the next command.
            byte[] resBytes = Arrays.copyOf(receivedData, receivedData.length);
            HexLogger.debug(TAG, "recvBytes--->" + HexLogger.toHexString(resBytes, "Recv"));
            receivedData = null;
            recvCache = null;
            return CmdFrame.parseFrame(resBytes);
        }
    }

    /**
     * Example: 01 C0 02 DB becomes C0 01 DB DC 02 DB DD C0. The inner bytes can then never contain
     * C0, so onCharacteristicChanged can treat any C0 as a frame boundary.
     */
    private byte[] escapeFrame(byte[] data) {
        int len = data.length;
        ArrayList<Byte> list = new ArrayList<Byte>();
        for (int i = 0; i < len; ++i) {
            if (data[i] == (byte) 0xC0) {
                // Escape 0xC0 so it is not taken for a frame delimiter.
                list.add((byte) 0xDB);
                list.add((byte) 0xDC);
            } else if (data[i] == (byte) 0xDB) {
                // A literal DB is escaped as well, so the receiver can tell an escape prefix from
                // data.
                list.add((byte) 0xDB);
                list.add((byte) 0xDD);
            } else {
                list.add(data[i]);
            }

        }
        list.add(0, (byte) 0xC0);
        list.add((byte) 0xC0);
        int size = list.size();
        byte[] retBytes = new byte[size];
        for (int i = 0; i < size; ++i) {
            retBytes[i] = list.get(i);
        }
        return retBytes;
    }

    /**
     * Reverses escapeFrame: drops the 0xC0 delimiters and turns DB DC back into C0 and DB DD into
     * DB.
     */
    private byte[] unescapeFrame(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Index 0 and the last index are the delimiters and are skipped. After a DB the next byte
        // is consumed: DC gives C0 and any other byte gives DB. Example: C0 01 DB DC 02 C0 yields
        // 01 C0 02. A DB sitting directly before the closing delimiter fails the i + 2 test and is
        // copied as it is.
        for (int i = 1; i < data.length - 1; ++i) {
            if (data[i] == (byte) 0xDB && i + 2 < data.length) {
                out.write(data[++i] == (byte) 0xDC ? 0xC0 : 0xDB);
            } else {
                out.write(data[i]);
            }
        }
        return out.toByteArray();
    }

    /**
     * Queues a user-profile write on the executor, and results reach callback on the main thread.
     * Like the other synchronized command methods, it only serialises the queuing; the work
     * happens later on the executor. The reply counts as success only when its info starts AA 85
     * with a length byte of 14.
     */
    synchronized void sendPayload(final UserProfile profile, final ProfileSetCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check comes before the mode check, so a null profile reports
                // CMD_STATUS_ILLEGAL_ARGUMENTS even in remote mode.
                if (profile == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_ILLEGAL_ARGUMENTS);
                            }
                        }
                    });

                    return;
                }
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }
                // The payload comes from the profile, and appendChecksum extends the same list
                // before the list is framed.
                ArrayList<Byte> list = profile.buildPacket();
                CmdFrame.appendChecksum(list);
                CmdFrame cmdFrame = null;
                try {
                    cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, TIMEOUT_WRITE);
                } catch (BandException e) {
                    e.printStackTrace();
                    // Only timeout and parameter errors are reported. In this and every other
                    // command task, any other BandException type ends the task with no callback.
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(EnumCmdStatus.CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                // A null frame means sendFrame found Bluetooth off or no link, or the link was not
                // ready or dropped while waiting. All of these are reported as not connected.
                if (cmdFrame == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                            }
                        }
                    });
                    return;
                }
                try {
                    if (cmdFrame.isResponseOk()) {
                        // Bytes 0 to 2 of the reply info are header, reply code and length. An
                        // info list shorter than three bytes lands in the catch below and is
                        // reported as CMD_STATUS_RECV_INFO_INCORRECT, like any non-matching reply.
                        int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                        int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                        int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);
                        if (header == 0xAA && code == 0x85 && len == 14) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                    }
                                }
                            });

                            return;
                        }
                    }

                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                            }
                        }
                    });

                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                        }
                    }
                });

            }
        });
    }


    /**
     * Same flow as sendPayload, for a BSSedentaryRemindConfig, but success needs reply AA 86 with
     * length 13. isMainThread decides whether callback runs on the main thread or directly on the
     * executor thread.
     */
    synchronized void queryDataCommand(final BSSedentaryRemindConfig reconfig, final boolean isMainThread, final ConfigSetCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                // Here the mode check comes first, so in remote mode a null config still reports
                // CMD_STATUS_IN_REMOTE_MODE.
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                                }
                            }
                        });
                    } else {
                        // Runs directly on the executor thread, so a slow callback delays every
                        // queued command.
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                        }
                    }
                    return;
                }
                if (reconfig == null) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_ILLEGAL_ARGUMENTS);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_ILLEGAL_ARGUMENTS);
                        }
                    }

                    return;
                }
                ArrayList<Byte> list = reconfig.buildPacket();
                CmdFrame.appendChecksum(list);
                CmdFrame cmdFrame = null;
                try {
                    cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, TIMEOUT_WRITE);
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_TIMEOUT);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_TIMEOUT);
                                }
                            }
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(EnumCmdStatus.CMD_STATUS_SEND_INFO_INCORRECT);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT);
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
                if (cmdFrame == null) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                        }
                    }

                    return;
                }
                try {
                    if (cmdFrame.isResponseOk()) {
                        int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                        int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                        int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);
                        if (header == 0xAA && code == 0x86 && len == 13) {
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                }
                            }

                            return;
                        }
                    }

                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                        }
                    }
                    return;
                }
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                    }
                }

            }
        });
    }

    /**
     * Reads the user profile: it sends AA 07 00 plus a checksum and accepts only a reply AA 87
     * with length 14 whose info UserProfile.parsePacket accepts. A parse failure falls through to
     * CMD_STATUS_RECV_INFO_INCORRECT.
     */
    synchronized void queryInfo(final ProfileResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE, null);
                            }
                        }
                    });
                    return;
                }
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) 0xAA);
                list.add((byte) 0x07);
                list.add((byte) 0x00);
                CmdFrame.appendChecksum(list);
                CmdFrame cmdFrame = null;
                try {
                    cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, TIMEOUT_WRITE);
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_TIMEOUT,
                                                null);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(EnumCmdStatus.CMD_STATUS_SEND_INFO_INCORRECT, null);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                if (cmdFrame == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED,
                                        null);
                            }
                        }
                    });
                    return;
                }
                try {
                    if (cmdFrame.isResponseOk()) {
                        int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                        int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                        int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);
                        // For the AA commands here, the reply code is the request code with its
                        // top bit set, so 07 is answered by 87.
                        if (header == 0xAA && code == 0x87 && len == 14) {
                            final UserProfile profile = new UserProfile();
                            // parsePacket receives the whole info list, header bytes included.
                            if (profile.parsePacket(cmdFrame.getInfo())) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED,
                                                    profile);
                                        }
                                    }
                                });
                                return;
                            }
                        }
                    }

                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT,
                                        null);
                            }
                        }
                    });

                    return;
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT,
                                    null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the BSSedentaryRemindConfig: AA 08 00 with a checksum, answered by AA 88 with length
     * 13 and parsed by BSSedentaryRemindConfig.parsePacket. Delivery follows isMainThread, as in
     * queryDataCommand.
     */
    synchronized void queryDataInfo(final boolean isMainThread, final ConfigResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_IN_REMOTE_MODE,
                                            null);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_IN_REMOTE_MODE,
                                    null);
                        }
                    }

                    return;
                }
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) 0xAA);
                list.add((byte) 0x08);
                list.add((byte) 0x00);
                CmdFrame.appendChecksum(list);
                CmdFrame cmdFrame = null;
                try {
                    cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, TIMEOUT_WRITE);
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_TIMEOUT,
                                                    null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_TIMEOUT,
                                            null);
                                }
                            }

                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(EnumCmdStatus.CMD_STATUS_SEND_INFO_INCORRECT, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT, null);
                                }
                            }

                            return;
                        default:
                            return;
                    }
                }
                if (cmdFrame == null) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED,
                                            null);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED,
                                    null);
                        }
                    }

                    return;
                }
                try {
                    if (cmdFrame.isResponseOk()) {
                        int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                        int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                        int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);
                        if (header == 0xAA && code == 0x88 && len == 13) {
                            final BSSedentaryRemindConfig reconfig = new BSSedentaryRemindConfig();
                            if (reconfig.parsePacket(cmdFrame.getInfo())) {
                                if (isMainThread) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED,
                                                        reconfig);
                                            }
                                        }
                                    });
                                } else {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED,
                                                reconfig);
                                    }
                                }

                                return;
                            }
                        }
                    }

                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT,
                                            null);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT,
                                    null);
                        }
                    }

                    return;
                }
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT,
                                        null);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT,
                                null);
                    }
                }
            }
        });
    }

    /**
     * Sends the phone's local time as seven BCD bytes after AA 0A 07, and succeeds on a reply AA
     * 8A with length 7. setDeviceTime also queues it when the band rejects its own time command.
     */
    synchronized void setBandTime(final TimeSetCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }
                // Time reads local wall-clock fields in the default zone.
                Time timeNow = new Time(Time.getCurrentTimezone());
                timeNow.setToNow();
                // Two-digit year. The month is shifted because Time counts months from 0.
                int year = timeNow.year % 100;
                int month = timeNow.month + 1;
                int date = timeNow.monthDay;
                // Time counts weekdays from Sunday as 0. This shifts the count to Monday as 0
                // through Sunday as 6, with Sunday wrapping from -1.
                int week = timeNow.weekDay - 1;
                if (week == -1)
                    week = 6;
                int hour = timeNow.hour;
                int minute = timeNow.minute;
                int second = timeNow.second;
                HexLogger.debug(TAG, "setBandTime--->" + year
                        + " " + month
                        + " " + date
                        + " " + hour
                        + " " + minute
                        + " " + second
                        + " " + week);
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) 0xAA);
                list.add((byte) 0x0A);
                list.add((byte) 0x07);

                // Parsing the decimal digits as hex yields BCD. Example: Sunday 9 March 2025 at
                // 14:07:45 gives 25 03 09 14 07 45 06.
                list.add(Byte.parseByte(Integer.toString(year), 16));
                list.add(Byte.parseByte(Integer.toString(month), 16));
                list.add(Byte.parseByte(Integer.toString(date), 16));
                list.add(Byte.parseByte(Integer.toString(hour), 16));
                list.add(Byte.parseByte(Integer.toString(minute), 16));
                list.add(Byte.parseByte(Integer.toString(second), 16));
                list.add(Byte.parseByte(Integer.toString(week), 16));
                CmdFrame.appendChecksum(list);
                CmdFrame cmdFrame = null;
                try {
                    cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, TIMEOUT_WRITE);
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                if (cmdFrame == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                            }
                        }
                    });
                    return;
                }
                try {
                    if (cmdFrame.isResponseOk()) {
                        int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                        int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                        int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);
                        if (header == 0xAA && code == 0x8A && len == 7) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                    }
                                }
                            });
                            return;
                        }
                    }

                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                            }
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {

                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends epoch seconds and the zone offset in seconds after the bytes 32 01, with no checksum
     * appended. If the reply fails isResponseOk, setBandTime is queued instead and reports through
     * the same callback.
     */
    synchronized void setDeviceTime(final TimeSetCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }
                int second;
                int zoneSecond;
                // Short display name for standard time, for example GMT+05:30 on devices that
                // format zones that way.
                String zone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
                // A zone name that is empty or not GMT-based falls back to the current offset of
                // the default zone.
                if (TextUtils.isEmpty(zone) || !zone.startsWith("GMT")) {
                    // getOffset includes daylight saving at the current instant, whereas the
                    // display name parsed below is the standard-time name.
                    zoneSecond = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
                } else if (zone.length() == 3) {
                    // Plain "GMT" carries no offset.
                    zoneSecond = 0;
                } else {
                    // Example: GMT+05:30 gives h 05 and m 30, so 5 × 3600 + 30 × 60 = 19800;
                    // GMT-08:00 gives -28800.
                    boolean neg = zone.charAt(3) == '-';
                    String h, m;
                    int index = zone.lastIndexOf(":");
                    h = zone.substring(4, index);
                    m = zone.substring(index + 1, zone.length());
                    zoneSecond = Integer.parseInt(h) * 60 * 60 + Integer.parseInt(m) * 60;
                    if (neg) {
                        zoneSecond = 0 - zoneSecond;
                    }
                }
                // Epoch seconds cast to int; the four bytes below send that value big-endian.
                second = (int) (System.currentTimeMillis() / 1000);
                HexLogger.info(TAG, "setDeviceTime2--->[time]:" + second + " [zone]:" + zone + " [zoneS]:" + zoneSecond);
                ArrayList<Byte> bf = new ArrayList<Byte>();
                bf.add((byte) 0x32);
                bf.add((byte) 0x01);
                bf.add((byte) (second >> 24 & 0xff));
                bf.add((byte) (second >> 16 & 0xff));
                bf.add((byte) (second >> 8 & 0xff));
                bf.add((byte) (second >> 0 & 0xff));
                // The offset bytes are big-endian two's complement, so -28800 goes out as FF FF 8F
                // 80.
                bf.add((byte) (zoneSecond >> 24));
                bf.add((byte) (zoneSecond >> 16));
                bf.add((byte) (zoneSecond >> 8));
                bf.add((byte) (zoneSecond >> 0));
                CmdFrame cmdFrame = null;
                try {
                    cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, bf, TIMEOUT_WRITE);
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                if (cmdFrame == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                            }
                        }
                    });
                    return;
                }


                // Any reply passing isResponseOk counts as success, without the header checks the
                // AA commands use.
                if (cmdFrame.isResponseOk()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                            }
                        }
                    });
                } else {
                    // setBandTime is synchronized on this core and only queues a task. Called from
                    // the executor thread it returns at once, and its task runs after this one
                    // ends.
                    setBandTime(callback);
                }
            }
        });
    }

    /**
     * Fetches sports records in two stages. requestInfo(1) asks how much data exists, then
     * fetchMoreData pulls it packet by packet and parses it. A reply with a nonzero expected count
     * is reported as CMD_STATUS_FUNCTION_UNSUPPORTED.
     */
    synchronized void queryDeviceStatus(final boolean isMainThread, final CmdStatusSportsListener callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onSportsList(CMD_STATUS_IN_REMOTE_MODE, null);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onSportsList(CMD_STATUS_IN_REMOTE_MODE, null);
                        }
                    }
                    return;
                }

                try {
                    BaseCommand cmd = requestInfo(1);
                    // When requestInfo fails, it returns a parser holding the failure status.
                    // fetchMoreData returns such a parser unchanged, so the status check below
                    // reports it.
                    if (cmd.getExpectedCount() != 0) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onSportsList(CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.onSportsList(EnumCmdStatus.CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                            }
                        }
                        return;
                    }
                    final SportsDataParser dataParser = (SportsDataParser) fetchMoreData(cmd);
                    if (dataParser == null) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSportsList(CMD_STATUS_RECV_INFO_INCORRECT, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.onSportsList(CMD_STATUS_RECV_INFO_INCORRECT, null);
                            }
                        }

                        return;
                    }

                    // A parser that ends with any status other than success, including a failed
                    // parse, is reported with no records.
                    if (!dataParser.getStatus().equals(CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSportsList(dataParser.getStatus(), null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.onSportsList(dataParser.getStatus(), null);
                            }
                        }

                        return;
                    }
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSportsList(dataParser.getStatus(), dataParser.getRecords());
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onSportsList(dataParser.getStatus(), dataParser.getRecords());
                        }
                    }
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onSportsList(CMD_STATUS_CMD_TIMEOUT, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onSportsList(CMD_STATUS_CMD_TIMEOUT, null);
                                }
                            }

                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onSportsList(CMD_STATUS_SEND_INFO_INCORRECT, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onSportsList(CMD_STATUS_SEND_INFO_INCORRECT, null);
                                }
                            }

                            return;
                        default:
                            return;
                    }
                }
            }
        });


    }

    /**
     * Same two-stage download as queryDeviceStatus, for data type 2, parsed by SleepDataParser. On
     * success the listener gets both getResult and getRecords.
     */
    synchronized void queryDeviceSettings(final boolean isMainThread, final CmdStatusSleepSegmentListener callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onSleepSegments(CMD_STATUS_IN_REMOTE_MODE, null, null);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {

                            callback.onSleepSegments(CMD_STATUS_IN_REMOTE_MODE, null, null);
                        }
                    }

                    return;
                }
                try {
                    BaseCommand cmd = requestInfo(2);
                    if (cmd.getExpectedCount() != 0) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onSleepSegments(CMD_STATUS_FUNCTION_UNSUPPORTED, null, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {

                                callback.onSleepSegments(CMD_STATUS_FUNCTION_UNSUPPORTED, null, null);
                            }
                        }
                        return;
                    }
                    final SleepDataParser dataParser = (SleepDataParser) fetchMoreData(cmd);
                    if (dataParser == null) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onSleepSegments(CMD_STATUS_RECV_INFO_INCORRECT, null, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {

                                callback.onSleepSegments(CMD_STATUS_RECV_INFO_INCORRECT, null, null);
                            }
                        }

                        return;
                    }

                    if (!dataParser.getStatus().equals(CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onSleepSegments(dataParser.getStatus(), null, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {

                                callback.onSleepSegments(dataParser.getStatus(), null, null);
                            }
                        }

                        return;
                    }
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onSleepSegments(dataParser.getStatus(), dataParser.getResult(), dataParser.getRecords());
                                }
                            }
                        });
                    } else {
                        if (callback != null) {

                            callback.onSleepSegments(dataParser.getStatus(), dataParser.getResult(), dataParser.getRecords());
                        }
                    }
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {


                                            callback.onSleepSegments(CMD_STATUS_CMD_TIMEOUT, null, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {

                                    callback.onSleepSegments(CMD_STATUS_CMD_TIMEOUT, null, null);
                                }
                            }

                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {


                                            callback.onSleepSegments(CMD_STATUS_SEND_INFO_INCORRECT, null, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {

                                    callback.onSleepSegments(CMD_STATUS_SEND_INFO_INCORRECT, null, null);
                                }
                            }

                            return;
                        default:
                            return;
                    }
                }
            }
        });


    }

    /**
     * Same two-stage download for data type 3. On success the parsed HealthDataResponse data is
     * wrapped in a HealthDataGroup.
     */
    synchronized void queryDeviceInfo(final boolean isMainThread, final CmdStatusDeviceInfoListener callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onHealthData(CMD_STATUS_IN_REMOTE_MODE, null);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {

                            callback.onHealthData(CMD_STATUS_IN_REMOTE_MODE, null);
                        }
                    }

                    return;
                }

                try {
                    BaseCommand cmd = requestInfo(3);
                    if (cmd.getExpectedCount() != 0) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onHealthData(CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {

                                callback.onHealthData(CMD_STATUS_FUNCTION_UNSUPPORTED, null);
                            }
                        }

                        return;
                    }
                    final HealthDataResponse dataParser = (HealthDataResponse) fetchMoreData(cmd);
                    if (dataParser == null) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onHealthData(CMD_STATUS_RECV_INFO_INCORRECT, null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {

                                callback.onHealthData(CMD_STATUS_RECV_INFO_INCORRECT, null);
                            }
                        }

                        return;
                    }

                    if (!dataParser.getStatus().equals(CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        if (isMainThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onHealthData(dataParser.getStatus(), null);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.onHealthData(dataParser.getStatus(), null);
                            }
                        }

                        return;
                    }
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    // A new HealthDataGroup is built from the parsed data at the
                                    // moment of delivery.
                                    callback.onHealthData(dataParser.getStatus(), new HealthDataGroup(dataParser.getParsedData()));
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onHealthData(dataParser.getStatus(), new HealthDataGroup(dataParser.getParsedData()));
                        }
                    }
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onHealthData(CMD_STATUS_CMD_TIMEOUT, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onHealthData(CMD_STATUS_CMD_TIMEOUT, null);
                                }
                            }

                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            if (isMainThread) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onHealthData(CMD_STATUS_SEND_INFO_INCORRECT, null);
                                        }
                                    }
                                });
                            } else {
                                if (callback != null) {

                                    callback.onHealthData(CMD_STATUS_SEND_INFO_INCORRECT, null);
                                }
                            }

                            return;
                        default:
                            return;
                    }
                }
            }
        });


    }

    /**
     * Sends 51 01 and the data type, with no checksum, and reads the reply info. Bytes 3 and 4
     * hold a big-endian byte count and byte 5 the expected count. Example: bytes 3 to 5 of 01 20
     * 00 give a byte count of 288 and a count of 0.
     */
    private BaseCommand requestInfo(int dataType) throws BandException {
        ArrayList<Byte> list = new ArrayList<Byte>();
        list.add((byte) (0x51));
        list.add((byte) 0x01);
        list.add((byte) (dataType & 0xFF));
        // Data requests wait 5000 ms for a reply.
        CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
        // Failures still return a parser of the requested type, carrying the failure status
        // instead of data, so callers can read getStatus the same way in every case.
        if (cmdFrame == null) {
            if (dataType == 1) {
                return new SportsDataParser(CMD_STATUS_DEVICE_NOT_CONNECTED);
            } else if (dataType == 2) {
                return new SleepDataParser(CMD_STATUS_DEVICE_NOT_CONNECTED);
            } else if (dataType == 3) {
                return new HealthDataResponse(CMD_STATUS_DEVICE_NOT_CONNECTED);
            }
        }

        if (!cmdFrame.isResponseOk()) {
            if (dataType == 1) {
                return new SportsDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
            } else if (dataType == 2) {
                return new SleepDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
            } else if (dataType == 3) {
                return new HealthDataResponse(CMD_STATUS_RECV_INFO_INCORRECT);
            }
        }

        BaseCommand cmd = null;
        if (dataType == 1) {
            cmd = new SportsDataParser(CMD_STATUS_CMD_EXECUTE_SUCCEED);
        } else if (dataType == 2) {
            cmd = new SleepDataParser(CMD_STATUS_CMD_EXECUTE_SUCCEED);
        } else if (dataType == 3) {
            cmd = new HealthDataResponse(CMD_STATUS_CMD_EXECUTE_SUCCEED);
        }

        try {
            // The high byte is masked after shifting, so a sign-extended byte cannot leak into
            // higher bits: 0x81 becomes 0x8100 rather than a negative number.
            int byteCount = (((byte) cmdFrame.getInfo().get(3) << 8) & 0xFF00) + ((byte) cmdFrame.getInfo().get(4) & 0xFF);
            cmd.setExpectedLength(byteCount);

            int expectedCount = (byte) cmdFrame.getInfo().get(5) & 0xFF;
            cmd.setExpectedCount(expectedCount);

            return cmd;
        } catch (IndexOutOfBoundsException exception) {
            // A reply too short for bytes 3 to 5 gives a failed parser, and any type other than 1
            // or 2 gets a HealthDataResponse here.
            if (dataType == 1) {
                return new SportsDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
            } else if (dataType == 2) {
                return new SleepDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
            }
            return new HealthDataResponse(CMD_STATUS_RECV_INFO_INCORRECT);
        }
    }

    /**
     * Pulls the data announced by requestInfo one packet per request, asking each time from offset
     * getCurrentSize, and calls itself after every non-empty packet. An empty packet ends the
     * download and triggers parseFrames. A parser that has already failed, or that expects zero
     * bytes, comes back unchanged.
     */
    private BaseCommand fetchMoreData(BaseCommand cmd) throws BandException {
        if (cmd == null) {
            return null;
        }

        EnumCmdStatus status = cmd.getStatus();
        if (!status.equals(CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
            return cmd;
        }
        int byteCount = cmd.getExpectedLength();
        // When nothing is announced, no data request is made and the parser is returned unparsed.
        if (byteCount == 0) {
            return cmd;
        }

        ArrayList<Byte> list = new ArrayList<Byte>();
        list.add((byte) (0x51));
        list.add((byte) 0x02);
        int dataType = cmd.getCommandId();
        switch (dataType) {
            case 1:
                list.add((byte) 1);
                break;
            case 2:
                list.add((byte) 2);
                break;
            case 3:
                list.add((byte) 3);
                break;
        }
        int curSize = cmd.getCurrentSize();
        HexLogger.info(TAG, "getDataWithNewProtocol--->[curSize]:" + curSize);
        // The offset is sent big-endian. Example: at offset 300 the request ends 01 2C.
        list.add((byte) ((curSize >> 8) & 0xFF));
        list.add((byte) (curSize & 0xFF));

        CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
        if (cmdFrame == null) {
            dataType = cmd.getCommandId();
            switch (dataType) {
                case 1:
                    return new SportsDataParser(CMD_STATUS_DEVICE_NOT_CONNECTED);
                case 2:
                    return new SleepDataParser(CMD_STATUS_DEVICE_NOT_CONNECTED);
                case 3:
                    return new HealthDataResponse(CMD_STATUS_DEVICE_NOT_CONNECTED);
            }
        }

        if (!cmdFrame.isResponseOk()) {
            dataType = cmd.getCommandId();
            switch (dataType) {
                case 1:
                    return new SportsDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
                case 2:
                    return new SleepDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
                case 3:
                    return new HealthDataResponse(CMD_STATUS_RECV_INFO_INCORRECT);
            }
        }
        // In the raw info, bytes 5 and 6 hold a big-endian data length and the data starts at byte
        // 7. Example: 00 40 in bytes 5 and 6 means 64 data bytes, so at least 71 bytes must have
        // arrived.
        byte[] rawInfo = cmdFrame.getRawInfo();
        if (rawInfo == null || rawInfo.length < 7) {
            return invalidDataResponse(cmd.getCommandId());
        }
        byte[] info = new byte[7];
        System.arraycopy(rawInfo, 0, info, 0, 7);
        byte current = info[3];
        byte total = info[4];
        int dataLen = ((info[5] << 8) & 0xFF00) + (info[6] & 0xFF);
        // A length larger than what actually arrived marks the packet invalid instead of reading
        // past the end.
        if (dataLen > rawInfo.length - 7) {
            return invalidDataResponse(cmd.getCommandId());
        }
        byte[] data = new byte[dataLen];

        System.arraycopy(rawInfo, 7, data, 0, dataLen);

        // appendData accumulates the packet. The next call reads getCurrentSize afresh for its
        // request offset.
        cmd.appendData(data);

        // Keep requesting until the band returns an empty packet.
        if (dataLen > 0) {
            // Each non-empty packet adds one level of recursion, so the call depth equals the
            // number of packets.
            return fetchMoreData(cmd);
        }

        dataType = cmd.getCommandId();
        switch (dataType) {
            case 1: {
                final SportsDataParser cmd2 = (SportsDataParser) cmd;
                // A failed parse is returned with CMD_STATUS_RECV_INFO_INCORRECT as its status,
                // which the query methods then report with no data.
                if (!cmd2.parseFrames(16)) {
                    return cmd2.setStatus(CMD_STATUS_RECV_INFO_INCORRECT);
                }
                return cmd2;
            }
            case 2: {
                final SleepDataParser cmd2 = (SleepDataParser) cmd;
                if (!cmd2.parseFrames(2)) {
                    return cmd2.setStatus(CMD_STATUS_RECV_INFO_INCORRECT);
                }
                return cmd2;
            }
            case 3: {
                final HealthDataResponse cmd2 = (HealthDataResponse) cmd;
                if (!cmd2.parseFrames(8)) {
                    return cmd2.setStatus(CMD_STATUS_RECV_INFO_INCORRECT);
                }
                return cmd2;
            }
        }

        return cmd;
    }

    /**
     * Maps a data type to a new parser of that type marked CMD_STATUS_RECV_INFO_INCORRECT. An
     * unknown type gives null, which the query methods also report as
     * CMD_STATUS_RECV_INFO_INCORRECT.
     */
    private BaseCommand invalidDataResponse(int dataType) {
        switch (dataType) {
            case 1:
                return new SportsDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
            case 2:
                return new SleepDataParser(CMD_STATUS_RECV_INFO_INCORRECT);
            case 3:
                return new HealthDataResponse(CMD_STATUS_RECV_INFO_INCORRECT);
        }
        return null;
    }

    /**
     * Sends 51 03 and the low byte of flag, with no checksum. Any reply passing isResponseOk
     * counts as success, and the task does not change deviceMode itself.
     */
    synchronized void setRemoteFlag(final int flag, final CmdStatusListener callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onCmdStatus(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }
                try {

                    ArrayList<Byte> list = new ArrayList<Byte>();
                    list.add((byte) (0x51));
                    list.add((byte) 0x03);
                    list.add((byte) (flag & 0xFF));
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onCmdStatus(CMD_STATUS_DEVICE_NOT_CONNECTED);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onCmdStatus(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                }
                            }
                        });
                        return;


                    }
                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onCmdStatus(CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onCmdStatus(CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                // Reached when the reply fails isResponseOk.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {

                            callback.onCmdStatus(CMD_STATUS_RECV_INFO_INCORRECT);
                        }
                    }
                });

            }
        });


    }

    /**
     * Downloads combined sports and sleep data frame by frame. AA 0C 00 asks for the frame count
     * and size, writeChunk then fetches each frame by dataIndex, and the collected frames are
     * parsed once at the end. On success the callback gets the sports list, the sleep readings and
     * the sleep result.
     */
    synchronized void getSportDataList(final SportsSleepResultCallback callback) {
        // The field is replaced before the task is queued. The not-connected and bad-reply paths
        // below read it only when they run on the main thread, so they report to the newest
        // caller.
        this.dataCallback = callback;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE, null, null, null);
                            }
                        }
                    });
                    return;
                }

                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) 0xAA);
                list.add((byte) 0x0C);
                list.add((byte) 0x00);
                CmdFrame.appendChecksum(list);

                try {
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dataCallback != null) {
                                    dataCallback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED, null, null, null);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            // All reads of the reply sit inside this try, so a short info list
                            // becomes CMD_STATUS_RECV_INFO_INCORRECT rather than an exception on
                            // the executor thread.
                            int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                            int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                            int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);

                            if (header == 0xAA && code == 0x8C && len == 3) {
                                // After AA 8C 03, byte 3 is the frame count and bytes 4 and 5 the
                                // big-endian frame size. Example: 05 00 10 means five frames of 16
                                // bytes.
                                int packageSize = ((byte) cmdFrame.getInfo().get(4) << 8 & 0xFF00) | ((byte) cmdFrame.getInfo().get(5) & 0xFF);
                                int total = (byte) cmdFrame.getInfo().get(3) & 0xFF;

                                final SportsSleepDataParser parser = new SportsSleepDataParser(packageSize, total);
                                // dataIndex is a field shared with writeChunk. Because the
                                // executor has one thread, only one download uses it at a time.
                                dataIndex = 0;
                                // A zero frame size skips the download and parsing and reports
                                // success with whatever the new parser returns.
                                if (packageSize > 0) {
                                    // The loop runs until the parser reports no frames left. The
                                    // first failed frame ends the whole download with that frame's
                                    // status.
                                    while (parser.getRemainingFrames() > 0) {
                                        final EnumCmdStatus status = writeChunk(parser);
                                        if (status != EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED) {
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (callback != null) {

                                                        callback.onResult(status, null, null, null);
                                                    }
                                                }
                                            });
                                            return;
                                        }
                                        dataIndex++;
                                    }
                                    // Parsing happens only after every frame has been added, and
                                    // its result is not checked here.
                                    parser.parseFrames();
                                }

                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED,
                                                    parser.getSportsData(),
                                                    parser.getSleepData(),
                                                    parser.getSleepResult());
                                        }
                                    }
                                });
                                return;
                            }

                        } catch (IndexOutOfBoundsException exception) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (dataCallback != null) {
                                        dataCallback.onResult(CMD_STATUS_RECV_INFO_INCORRECT, null, null, null);
                                    }
                                }
                            });
                            return;
                        }
                    }

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT, null, null, null);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT, null, null, null);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                // Reached when the first reply fails isResponseOk or does not match AA 8C with
                // length 3.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dataCallback != null) {
                            dataCallback.onResult(CMD_STATUS_RECV_INFO_INCORRECT, null, null, null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests frame dataIndex with AA 11 02, the index big-endian and a checksum, and hands the
     * reply payload to parser.addFrame. Success needs reply AA 91 with a length byte equal to
     * parser.getFrameLength. Example: dataIndex 258 is sent as 01 02.
     */
    private EnumCmdStatus writeChunk(SportsSleepDataParser parser) throws BandException {
        if (parser == null) {
            return EnumCmdStatus.CMD_STATUS_ILLEGAL_ARGUMENTS;
        }
        ArrayList<Byte> list = new ArrayList<>();
        list.add((byte) 0xAA);
        list.add((byte) 0x11);
        list.add((byte) 0x02);
        list.add((byte) ((dataIndex >> 8) & 0xFF));
        list.add((byte) (dataIndex & 0xFF));
        CmdFrame.appendChecksum(list);
        CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
        if (cmdFrame == null) {
            return EnumCmdStatus.CMD_STATUS_DEVICE_NOT_CONNECTED;
        }
        try {
            if (cmdFrame.isResponseOk()) {
                int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);
                if (header != 0xAA || code != 0x91 || len != parser.getFrameLength()) {
                    return EnumCmdStatus.CMD_STATUS_RECV_INFO_INCORRECT;
                }
                byte[] data = new byte[len];
                // The payload starts after the three header bytes of the raw info. A raw info
                // shorter than 3 plus len throws inside System.arraycopy, and the catch below
                // reports it as a bad reply.
                System.arraycopy(cmdFrame.getRawInfo(), 3, data, 0, len);
                if (!parser.addFrame(data)) {
                    return EnumCmdStatus.CMD_STATUS_RECV_INFO_INCORRECT;
                }
                return EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED;
            } else {
                return EnumCmdStatus.CMD_STATUS_RECV_INFO_INCORRECT;
            }
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
            return EnumCmdStatus.CMD_STATUS_RECV_INFO_INCORRECT;
        }
    }

    /**
     * Reads the current counters with 50 01 plus a checksum. The reply is 50 01 followed by
     * little-endian 32-bit step and distance values and, when the info is exactly 14 bytes, a
     * calorie value. The listener gets -1 for any value it cannot have.
     */
    synchronized void getShowingSportData(final CountersResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE, -1, -1, -1);
                            }
                        }
                    });
                    return;
                }

                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) 0x50);
                list.add((byte) 0x01);
                CmdFrame.appendChecksum(list);

                try {
                    final CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED, -1, -1, -1);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                            int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);

                            if (header != 0x50 || code != 0x01) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onResult(EnumCmdStatus.CMD_STATUS_RECV_INFO_INCORRECT, -1, -1, -1);
                                        }
                                    }
                                });
                                return;
                            }

                            // Little-endian, with byte 2 the lowest. Example: 10 27 00 00 gives
                            // 0x2710, which is 10000.
                            final int step = ((byte) cmdFrame.getInfo().get(2) & 0xFF)
                                    | ((byte) cmdFrame.getInfo().get(3) << 8 & 0xFF00)
                                    | ((byte) cmdFrame.getInfo().get(4) << 16 & 0xFF0000)
                                    | ((byte) cmdFrame.getInfo().get(5) << 24 & 0xFF000000);
                            final int dist = ((byte) cmdFrame.getInfo().get(6) & 0xFF)
                                    | ((byte) cmdFrame.getInfo().get(7) << 8 & 0xFF00)
                                    | ((byte) cmdFrame.getInfo().get(8) << 16 & 0xFF0000)
                                    | ((byte) cmdFrame.getInfo().get(9) << 24 & 0xFF000000);
                            HexLogger.debug(TAG, "doGetShowingSportData--->" + "info len=" + cmdFrame.getInfo().size());
                            // The calorie bytes are read inside the posted runnable, outside the
                            // try block, but only after the size check confirms that all 14 bytes
                            // exist.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (cmdFrame.getInfo().size() == 14) {
                                        final int cal = ((byte) cmdFrame.getInfo().get(10) & 0xFF)
                                                | ((byte) cmdFrame.getInfo().get(11) << 8 & 0xFF00)
                                                | ((byte) cmdFrame.getInfo().get(12) << 16 & 0xFF0000)
                                                | ((byte) cmdFrame.getInfo().get(13) << 24 & 0xFF000000);
                                        if (callback != null) {

                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED, step, dist, cal);
                                        }
                                    } else {
                                        if (callback != null) {

                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED, step, dist, -1);
                                        }
                                    }
                                }
                            });


                        } catch (IndexOutOfBoundsException exception) {
                            exception.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT, -1, -1, -1);
                                    }
                                }
                            });
                        }
                    } else
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT, -1, -1, -1);
                                }
                            }
                        });

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT, -1, -1, -1);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT, -1, -1, -1);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }

    /**
     * Sends AA 14 00 with a checksum and succeeds only on AA 94 with a zero length byte.
     */
    synchronized void clearData(final ClearDataCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }

                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) 0xAA);
                list.add((byte) 0x14);
                list.add((byte) 0x00);
                CmdFrame.appendChecksum(list);

                try {
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                            int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);
                            int len = ((byte) cmdFrame.getInfo().get(2) & 0xFF);

                            if (header != 0xAA || code != 0x94 || len != 0) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                                        }
                                    }
                                });
                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                        }
                                    }
                                });
                            }


                        } catch (IndexOutOfBoundsException exception) {
                            exception.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                                    }
                                }
                            });

                        }
                    } else
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                                }
                            }
                        });

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }


    /**
     * Checks that Bluetooth is on and a device is connected.
     */
    EnumCmdStatus checkCommandStatus() {
        // Because isBluetoothOn clears the queues when Bluetooth is off, every send also performs
        // that cleanup. A bound link and a plain connection both pass here; descriptor readiness
        // is checked later, in writeBytes.
        if (!isBluetoothOn()) {
            return CMD_STATUS_BLE_NOT_OPEN;
        }
        if (connectStatus != STATUS_BINDED && connectStatus != STATUS_CONNECTED) {
            return CMD_STATUS_DEVICE_NOT_CONNECTED;
        }
        return CMD_STATUS_CMD_EXECUTE_SUCCEED;
    }

    // --- Connection helpers --------------------------------------------------
    BluetoothDevice getConnectedDevice() {
        // Returns the system's BluetoothDevice for boundDevice only when it appears among
        // GATT-connected devices, matched by address. stopScan uses this to decide whether a link
        // survived.
        if (gatt == null || bluetoothManager == null) {
            return null;
        }
        HexLogger.debug(TAG, "getConnectedDevice--->111111");
        if (boundDevice == null) {
            return null;
        }
        // The system list can include GATT links opened by other apps; only an address match with
        // boundDevice counts.
        List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothGatt.GATT);
        BluetoothDevice curDevice = null;
        for (BluetoothDevice dev : devices) {
            HexLogger.debug(TAG, "getConnectedDevice--->"
                    + "dev.getAddress()=" + dev.getAddress()
                    + " mCurDevice.getmAddress()=" + boundDevice.getAddress());
            if (dev.getAddress().equals(boundDevice.getAddress())) {
                curDevice = dev;
                break;
            }
        }
        return curDevice;
    }

    DeviceMode getDeviceMode() {
        DeviceMode mode = null;
        modeLock.lock();
        mode = deviceMode;
        modeLock.unlock();
        return mode;
    }

    /**
     * Writes one alarm slot: 3F 0C, the slot index, the BCD hour and minute, then the repeat-day
     * bits with bit 7 set when the alarm is enabled, with no checksum. Example: an enabled alarm
     * whose repeat byte is 0x05 sends 0x85.
     */
    synchronized void setUserInfo(final int alarm, final AlarmSetting setting, final AlarmSetCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) (0x3F));
                list.add((byte) 0x0C);
                list.add((byte) (alarm & 0xFF));
                list.add(ArrayFormatUtil.toBcd(setting.getHour()));
                list.add(ArrayFormatUtil.toBcd(setting.getMinute()));
                int repeats = ArrayFormatUtil.toRepeatByte(setting.getRepeatDays());
                int on = repeats | (setting.isEnabled() ? 0x80 : 0);
                list.add((byte) on);
                try {
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                            int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);


                            // Only the first two reply bytes are compared; the slot index and any
                            // further bytes are not checked.
                            if (header == 0x3F && code == 0x0C) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                        }
                                    }
                                });
                                return;
                            }
                        } catch (IndexOutOfBoundsException exception) {
                            exception.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        }
                    }

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {

                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT);
                        }
                    }
                });

            }
        });
    }

    /**
     * Reads one alarm slot with 3F 8C and the index. The reply carries the slot index, the BCD
     * hour and minute, and a byte that parseRepeatDays decodes into repeat days.
     */
    synchronized void getWearConfig(final int alarm, final AlarmResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {

                                callback.onResult(CMD_STATUS_IN_REMOTE_MODE, -1, null);
                            }
                        }
                    });
                    return;
                }
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) (0x3F));
                list.add((byte) 0x8C);
                list.add((byte) (alarm & 0xFF));
                try {
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {

                                    callback.onResult(CMD_STATUS_DEVICE_NOT_CONNECTED, -1, null);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            if (((byte) cmdFrame.getInfo().get(0) & 0xFF) == 0x3F
                                    && ((byte) cmdFrame.getInfo().get(1) & 0xFF) == 0x8C) {
                                // The listener receives the slot index from the reply, not the one
                                // requested.
                                final int index = (byte) cmdFrame.getInfo().get(2) & 0xFF;
                                final int hourBCD = (byte) cmdFrame.getInfo().get(3) & 0xFF;
                                final int hour = ArrayFormatUtil.fromBcd((byte) hourBCD);
                                final int minuteBCD = (byte) cmdFrame.getInfo().get(4) & 0xFF;
                                final int minute = ArrayFormatUtil.fromBcd((byte) minuteBCD);
                                byte bRepeat = (byte) cmdFrame.getInfo().get(5).intValue();
                                final boolean repeats[] = ArrayFormatUtil.parseRepeatDays(bRepeat);
                                // Bit 7 of the repeat byte is the on flag, matching how
                                // setUserInfo builds that byte.
                                boolean enable = (bRepeat & 0x80) == 0x80;
                                final AlarmSetting setting = new AlarmSetting(enable, hour, minute, repeats);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {

                                            callback.onResult(CMD_STATUS_CMD_EXECUTE_SUCCEED, index, setting);
                                        }
                                    }
                                });

                                return;
                            }
                        } catch (IndexOutOfBoundsException exception) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT, -1, null);
                                    }
                                }
                            });
                            return;
                        }
                    }

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_CMD_TIMEOUT, -1, null);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {

                                        callback.onResult(CMD_STATUS_SEND_INFO_INCORRECT, -1, null);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {

                            callback.onResult(CMD_STATUS_RECV_INFO_INCORRECT, -1, null);
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends 3F 0B, an enabled byte of 1 or 0, then the BCD start hour, start minute, end hour and
     * end minute, with no checksum. Success needs only a reply starting 3F 0B.
     */
    synchronized void setWearConfig(final TimeRange timeRange, final CmdStatusOnlyListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {

                                listener.onCmdStatusOnly(CMD_STATUS_IN_REMOTE_MODE);
                            }
                        }
                    });
                    return;
                }
                // The mode check comes first, so in remote mode a null range still reports
                // CMD_STATUS_IN_REMOTE_MODE.
                if (timeRange == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {

                                listener.onCmdStatusOnly(CMD_STATUS_ILLEGAL_ARGUMENTS);
                            }
                        }
                    });
                    return;
                }
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) (0x3F));
                list.add((byte) 0x0B);
                list.add((byte) (timeRange.isEnabled() ? 1 : 0));
                list.add(ArrayFormatUtil.toBcd(timeRange.getStartHour()));
                list.add(ArrayFormatUtil.toBcd(timeRange.getStartMinute()));
                list.add(ArrayFormatUtil.toBcd(timeRange.getEndHour()));
                list.add(ArrayFormatUtil.toBcd(timeRange.getEndMinute()));
                try {
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {

                                    listener.onCmdStatusOnly(CMD_STATUS_DEVICE_NOT_CONNECTED);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            int header = ((byte) cmdFrame.getInfo().get(0) & 0xFF);
                            int code = ((byte) cmdFrame.getInfo().get(1) & 0xFF);

                            if (header == 0x3F && code == 0x0B) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {

                                            listener.onCmdStatusOnly(CMD_STATUS_CMD_EXECUTE_SUCCEED);
                                        }
                                    }
                                });
                                return;
                            }
                        } catch (IndexOutOfBoundsException exception) {
                            exception.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onCmdStatusOnly(CMD_STATUS_RECV_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        }
                    }

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {

                                        listener.onCmdStatusOnly(CMD_STATUS_CMD_TIMEOUT);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {

                                        listener.onCmdStatusOnly(CMD_STATUS_SEND_INFO_INCORRECT);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {

                            listener.onCmdStatusOnly(CMD_STATUS_RECV_INFO_INCORRECT);
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends 3F 8B and decodes a reply that starts 3F 8B into a TimeRange. The reply holds an
     * enabled byte and four BCD times in the same order setWearConfig sends them.
     */
    synchronized void getAlarmConfig(final CmdStatusSleepDataListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceMode mode = getDeviceMode();
                if (!DeviceMode.MODE_NORMAL_CMD.equals(mode)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {

                                listener.onSleepData(CMD_STATUS_IN_REMOTE_MODE, null);
                            }
                        }
                    });
                    return;
                }
                ArrayList<Byte> list = new ArrayList<Byte>();
                list.add((byte) (0x3F));
                list.add((byte) 0x8B);
                try {
                    CmdFrame cmdFrame = sendCommand((byte) 1, (byte) 0, (byte) 4, list, 5000);
                    if (cmdFrame == null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSleepData(CMD_STATUS_DEVICE_NOT_CONNECTED, null);
                                }
                            }
                        });
                        return;
                    }
                    if (cmdFrame.isResponseOk()) {
                        try {
                            if (((byte) cmdFrame.getInfo().get(0) & 0xFF) == 0x3F
                                    && ((byte) cmdFrame.getInfo().get(1) & 0xFF) == 0x8B) {
                                // Only a byte of exactly 1 counts as enabled; any other value
                                // reads as off.
                                boolean enable = ((byte) cmdFrame.getInfo().get(2) & 0xFF) == 1;
                                int startHour = ArrayFormatUtil.fromBcd((byte) ((byte) cmdFrame.getInfo().get(3) & 0xFF));
                                int startMinute = ArrayFormatUtil.fromBcd((byte) ((byte) cmdFrame.getInfo().get(4) & 0xFF));
                                int endHour = ArrayFormatUtil.fromBcd((byte) ((byte) cmdFrame.getInfo().get(5) & 0xFF));
                                int endMinute = ArrayFormatUtil.fromBcd((byte) ((byte) cmdFrame.getInfo().get(6) & 0xFF));
                                final TimeRange timeRange = new TimeRange(startHour, startMinute, endHour, endMinute, enable);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onSleepData(CMD_STATUS_CMD_EXECUTE_SUCCEED, timeRange);
                                        }
                                    }
                                });
                                return;
                            }
                        } catch (IndexOutOfBoundsException exception) {
                            exception.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSleepData(CMD_STATUS_RECV_INFO_INCORRECT, null);
                                    }
                                }
                            });
                            return;
                        }
                    }

                } catch (BandException e) {
                    e.printStackTrace();
                    switch (e.getErrorType()) {
                        case EXCEPTION_TYPE_TIMEOUT:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSleepData(CMD_STATUS_CMD_TIMEOUT, null);
                                    }
                                }
                            });
                            return;
                        case EXCEPTION_TYPE_PARAMS_ERROR:
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {

                                        listener.onSleepData(CMD_STATUS_SEND_INFO_INCORRECT, null);
                                    }
                                }
                            });
                            return;
                        default:
                            return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {

                            listener.onSleepData(CMD_STATUS_RECV_INFO_INCORRECT, null);
                        }
                    }
                });

            }
        });
    }

    /**
     * Receives the config read by queryDataInfo, or null with a failure status.
     */
    interface ConfigResultCallback {
        void onResult(EnumCmdStatus status, BSSedentaryRemindConfig reconfig);
    }

    /**
     * Result of queryDataCommand.
     */
    interface ConfigSetCallback {
        void onResult(EnumCmdStatus status);
    }

    /**
     * Receives the profile read by queryInfo, or null on failure.
     */
    interface ProfileResultCallback {
        void onResult(EnumCmdStatus status, UserProfile profile);
    }

    /**
     * Result of setBandTime and setDeviceTime. When setDeviceTime falls back to setBandTime, the
     * same instance is passed on, and setBandTime delivers the result.
     */
    interface TimeSetCallback {
        void onResult(EnumCmdStatus status);
    }

    /**
     * Only MODE_NORMAL_CMD lets command tasks send anything.
     */
    enum DeviceMode {
        MODE_NORMAL_CMD,
        MODE_REMOTE;

        private byte flag = 0;
    }

    /**
     * Result of sendPayload.
     */
    interface ProfileSetCallback {
        void onResult(EnumCmdStatus status);
    }

    /**
     * Result of setUserInfo.
     */
    interface AlarmSetCallback {
        void onResult(EnumCmdStatus status);
    }

    /**
     * Slot index and setting read by getWearConfig; -1 and null on failure.
     */
    interface AlarmResultCallback {
        void onResult(EnumCmdStatus status, int index, AlarmSetting setting);
    }

    /**
     * Result of clearData.
     */
    interface ClearDataCallback {
        void onResult(EnumCmdStatus status);
    }

    /**
     * Counters from getShowingSportData, with -1 for any value not available.
     */
    interface CountersResultCallback {
        void onResult(EnumCmdStatus status, int step, int dist, int cal);
    }

    /**
     * Result of getSportDataList. The three data arguments are null on every failure.
     */
    interface SportsSleepResultCallback {
        void onResult(EnumCmdStatus status, List<BSSportsData> dataList, List<TimedReading> sleepList, SleepRecordBase result);
    }

    /**
     * Keeps an LE scan going. It starts scanning, then checks every 10 ms whether to continue.
     * After 300 ticks it restarts the scan and marks the state STATUS_DISCONNECTING, so that
     * connect and stopScan re-check the link.
     */
    private class ScanTask implements Runnable {
        private final int intervalMs = BLE_SCAN_TIME_INTERNAL;
        private int timeoutMs = BLE_SCAN_TIME_OUT;
        /**
         * Counts ticks times the interval, not real time, so sleep overruns and restart time are
         * not counted and each period lasts at least 3000 ms.
         */
        private int elapsedMs = 0;
        /**
         * startScan, stopScan and isBluetoothOn write this from other threads; the loop also exits
         * on its own when Bluetooth goes off.
         */
        private boolean running = true;

        @Override
        public void run() {
            restartLeScan(scanCallback);
            elapsedMs = 0;
            try {
                while (running && isBluetoothOn()) {
                    if (elapsedMs >= timeoutMs) {
                        elapsedMs = 0;
                        restartLeScan(scanCallback);
                        // The mark is set even on a connected or bound link. Until stopScan
                        // resolves it, checkCommandStatus treats the link as not connected, and
                        // receiveResponse stops waiting.
                        setDevStatus(STATUS_DISCONNECTING);
                    }
                    elapsedMs += intervalMs;
                    Thread.sleep(intervalMs);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the loop and leaves the last scan running until stopScan is
                // called.
                e.printStackTrace();
            }
        }

    }

}
