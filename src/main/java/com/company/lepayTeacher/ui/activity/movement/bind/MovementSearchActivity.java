/*
 * Scans for wristbands and lets the user pick one to connect. The SDK reports each sighting
 * through onDeviceFound, which keeps one entry per address in scannedDevices. A background refresh
 * thread wakes every second, drops entries not seen for over five seconds, copies the rest into
 * displayDevices sorted by signal strength, and messages the main-thread handler, which passes
 * that list to the adapter. Both lists are only touched while holding lock, because the SDK
 * callback, the refresh thread and the main thread all reach them. Tapping a row starts a
 * connection, and the no-bind button cancels and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.movement.bind;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.ExtendedMarkerListener;
import com.caltevan.bsbandlib.listeners.MarkerListener;
import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.MovementSearchView;
import com.company.lepayTeacher.presenter.BasePresenterImpl;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.movement.adapter.MovementWristbandsAdapter;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.util.AppManager;
import com.company.lepayTeacher.util.PermissionUtil;
import com.company.lepayTeacher.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class MovementSearchActivity extends BaseBackActivity<BasePresenterImpl> implements MarkerListener, MovementSearchView {

    @BindView(R.id.tv_search_state)
    TextView tvSearchState;
    @BindView(R.id.iv_search_state)
    TextView ivSearchState;
    @BindView(R.id.tv_search_tips)
    TextView tvSearchTips;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_no_bind)
    TextView tvNoBind;
    private MovementWristbandsAdapter adapter;

    private BSBandSDKManager bandSdkManager;
    /**
     * Sorted copy handed to the adapter. Only the refresh thread rebuilds it and only the handler
     * reads it, both while holding lock.
     */
    private ArrayList<BSBluetoothDevice> displayDevices;
    /**
     * One entry per device address, with the latest sighting last. refreshTask prunes entries by
     * age.
     */
    private ArrayList<BSBluetoothDevice> scannedDevices;
    private ReentrantLock lock;

    /**
     * This is built during activity construction on the main thread, so the no-argument Handler
     * delivers on the main looper. Message 1 pushes the sorted list to the adapter and message 2
     * closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Held so the refresh thread cannot clear or refill displayDevices while the
                    // adapter takes it.
                    lock.lock();
                    adapter.setDevices(displayDevices);
                    lock.unlock();
                    break;
                case 2:
                    finish();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };


    /**
     * Stays null until initData finds a location permission. onRestart checks this to decide
     * whether to start a new refresh thread.
     */
    private Thread searchThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_movement_search;
    }

    @Override
    protected void initInject() {
        mPresenter = new BasePresenterImpl(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarColor(this, null);
        StatusBarUtil.setLightMode(this, true);

        bandSdkManager = BSBandSDKManager.getInstance();

        // The lists and lock are created here, before any scan starts, because onDeviceFound,
        // refreshTask and the handler use them without null checks.
        displayDevices = new ArrayList<>();
        scannedDevices = new ArrayList<>();
        lock = new ReentrantLock();

        adapter = new MovementWristbandsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setupAdapterListener();
    }

    /**
     * 适配器监听
     */
    private void setupAdapterListener() {
        adapter.setOnItemClickListener(new MovementWristbandsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, BSBluetoothDevice device) {
                        // The lock keeps the item count stable while the tapped position is
                        // checked. A position past the last row, e.g. 5 when there are 5 items, is
                        // ignored.
                        lock.lock();
                        if (position > adapter.getItemCount() - 1) {
                            lock.unlock();
                            return;
                        }
                        lock.unlock();

                        // The result is only logged. The screen switches to its confirmation state
                        // whether or not the call reports success, and every callback of this
                        // listener leaves the screen unchanged.
                        boolean connectionSucceed = bandSdkManager.connectDevice(device, new ExtendedMarkerListener() {
                            @Override
                            public void onFirmwareVerificationFailed() {
                            }

                            @Override
                            public void onConnectionSucceed() {
                            }

                            @Override
                            public void onConnectionCanceled(BSBluetoothDevice connectionCanceledDevice) {
                            }

                            @Override
                            public void onDeviceFlickeringDetected(BSBluetoothDevice flickeringDevice) {
                            }

                            @Override
                            public void onDeviceMisbehavingDetected(BSBluetoothDevice misbehavingDevice) {
                            }

                            @Override
                            public void onDeviceRequestingBinding(BSBluetoothDevice device) {

                            }
                        });
                        Log.i("movement", "connectDevice return--->" + connectionSucceed);
                        // Views are only updated while the activity is still alive, since it may
                        // have been closed during the connection call.
                        if (!ActivityAliveUtil.isAlive(MovementSearchActivity.this)) {
                            return;
                        }
                        tvSearchTips.setText("请确认手环上的数字一致，敲击手环确认");
                        tvSearchState.setText("正在连接中···");
                        ivSearchState.setBackgroundResource(R.drawable.movement_wristband_confirm);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

        );
    }


    @Override
    protected void initData() {
        super.initData();

        // The observer ignores every update it receives.
        bandSdkManager.setObserver(new BSBandSDKManager.Observer() {
            @Override
            public void onUpdate(Object feature, boolean enabled) {
            }
        });

        if (!ActivityAliveUtil.isAlive(this)) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // Scanning and the refresh thread start only with coarse or fine location permission.
        // Without either, the list stays empty and searchThread stays null.
        if (PermissionUtil.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionUtil.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            bandSdkManager.startScan(this);
            recyclerView.setVisibility(View.VISIBLE);
            searchThread = new Thread(refreshTask);
            searchThread.start();
        }


    }


    @OnClick({R.id.tv_bind, R.id.tv_no_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:

                // Restarts the scan and resets the search texts. It does not start a refresh
                // thread, so the list only updates if one is already running.
                bandSdkManager.startScan(this);
                recyclerView.setVisibility(View.VISIBLE);

                tvSearchTips.setText(getString(R.string.wristband_searching_tips));
                tvSearchState.setText(getString(R.string.wristband_searching));
                ivSearchState.setText("");
                ivSearchState.setBackgroundResource(R.drawable.movement_wristband_searching);

                break;
            case R.id.tv_no_bind:
                bandSdkManager.cancel();
                // Dropping any pending close first means repeated taps leave a single close, 300
                // ms after the last tap.
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 300);
                break;
        }
    }

    @Override
    public void onDeviceFound(BSBluetoothDevice device) {
        // A band seen again replaces its older entry, so its scan time and signal are fresh.
        lock.lock();
        // Walking from the end keeps the remaining indexes valid while entries are removed.
        for (int i = scannedDevices.size() - 1; i >= 0; i--) {
            if (scannedDevices.get(i).getAddress().equals(device.getAddress())) {
                scannedDevices.remove(i);
            }
        }
        scannedDevices.add(device);
        lock.unlock();
    }

    @Override
    protected void onStop() {
        // Scanning stops when the screen leaves the foreground. The refresh thread is interrupted,
        // which ends its loop.
        bandSdkManager.stopScan();
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the refresh thread is restarted, and only if initData started one earlier. The scan
        // stopped in onStop is not restarted here.
        if (searchThread != null) {
            searchThread = new Thread(refreshTask);
            searchThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The loop ends once the thread is interrupted, including during sleep.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }

                lock.lock();

                // Remove old devices
                List<BSBluetoothDevice> toRemove = new ArrayList();
                long currentTime = System.currentTimeMillis();

                for (BSBluetoothDevice d : scannedDevices) {
                    // Example: at time 10000, a device last seen at 4000 is 6000 ms old and is
                    // removed. One seen at 5000 is exactly 5000 ms old and is kept.
                    if ((currentTime - d.getLastScanTime()) > 5000) {
                        toRemove.add(d);
                    }
                }
                scannedDevices.removeAll(toRemove);

                // Sort and send to front
                displayDevices.clear();
                displayDevices.addAll(scannedDevices);
                Collections.sort(displayDevices, rssiComparator);

                // Tell display
                lock.unlock();
                // Posting after unlocking lets the handler take the lock without waiting on this
                // thread.
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Orders the strongest signal first: RSSI -40 sorts before -70, and equal values compare as 0.
     */
    private Comparator<BSBluetoothDevice> rssiComparator = new Comparator<BSBluetoothDevice>() {
        @Override
        public int compare(BSBluetoothDevice o1, BSBluetoothDevice o2) {
            return o1.getRssi() > o2.getRssi() ? -1 : o1.getRssi() == o2.getRssi() ? 0 : 1;
        }
    };


}
