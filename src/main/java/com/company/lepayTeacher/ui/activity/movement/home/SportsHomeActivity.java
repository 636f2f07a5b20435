/*
 * Home screen for a band device. It gets the Bluetooth device from the launching intent, shows
 * three tab pages with the middle one selected, and displays the battery level as text and a
 * background drawable. It connects through BSBandSDKManager and posts an EventBus message when the
 * connection succeeds. initData uses bandSdkManager, which is set in initWidget, so initWidget
 * must run first. The activity is registered with EventBus between onCreate and onDestroy, and it
 * finishes when a "SportsSettingUnbind" message arrives with its change flag set.
 */
package com.company.lepayTeacher.ui.activity.movement.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusIntListener;
import com.caltevan.bsbandlib.listeners.ExtendedMarkerListener;
import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.activity.movement.adapter.SportsTabPagerAdapter;
import com.company.lepayTeacher.ui.activity.movement.fragment.HeartRateFragment;
import com.company.lepayTeacher.ui.activity.movement.fragment.SleepFragment;
import com.company.lepayTeacher.ui.activity.movement.fragment.SportFragment;
import com.company.lepayTeacher.ui.activity.movement.setting.SportsSettingActivity;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.company.lepayTeacher.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsHomeActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * These titles go on the tabs by position and must match the fragment order in initWidget:
     * sleep, sport, heart rate. If the adapter reports more than three pages, the title loop goes
     * past the end of this array.
     */
    private String[] tabTitles = {"睡眠", "运动", "心率"};
    private SportsTabPagerAdapter pagerAdapter;

    /**
     * Stays null when the intent carried neither a device nor a MAC string; then initData skips
     * the connection.
     */
    private BluetoothDevice bluetoothDevice;
    private BSBandSDKManager bandSdkManager;
    private String macAddress;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (getIntent() != null) {
            // A device passed as a parcelable takes priority; the MAC string is only a fallback.
            bluetoothDevice = getIntent().getParcelableExtra("remoteDevice");
            macAddress = getIntent().getStringExtra("macId");
        }
        // Builds the device from the MAC string only when no device object was passed. A missing
        // or empty MAC leaves the device null.
        if (bluetoothDevice == null && !TextUtils.isEmpty(macAddress)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sports_home;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBar(this, null);
        StatusBarUtil.setStatusBarMode(this, true);

        // Shared by observeBattery and the connection call in initData.
        bandSdkManager = BSBandSDKManager.getInstance();

        fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SleepFragment());
        fragments.add(new SportFragment());
        fragments.add(new HeartRateFragment());

        pagerAdapter = new SportsTabPagerAdapter(fragmentManager, fragments);

        viewpager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewpager);
        // Runs after setupWithViewPager because that call creates the tabs. Each tab gets an
        // inflated view showing tabTitles at the same index.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabContent = LayoutInflater.from(this).inflate(R.layout.sports_choose_tab,null);
            TextView tvChooseTab = tabContent.findViewById(R.id.tv_choose_tab);
            tvChooseTab.setText(tabTitles[i]);
            // getTabAt returns null for an index with no tab; such a tab keeps its default view.
            if (tab != null) {
                tab.setCustomView(tabContent);
            }
        }
        // The pager and the tab strip are both set to index 1, the sport page, so they start in
        // agreement.
        viewpager.setCurrentItem(1);
        viewpager.setNoScroll(true);
        tabLayout.getTabAt(1).select();
    }

    @Override
    protected void initData() {
        super.initData();

        // The battery query is sent whether or not a device was resolved; only the connection
        // below depends on it.
        observeBattery();
        if (bluetoothDevice != null) {
            // Passes the platform device's name and address to the SDK's own device type.
            BSBluetoothDevice device = new BSBluetoothDevice(bluetoothDevice.getName(), bluetoothDevice.getAddress());
            bandSdkManager.connectDeviceWithOptions(device, false, new ExtendedMarkerListener() {
                @Override
                public void onConnectionSucceed() {
                    // Other subscribers learn about the connection only through this
                    // "BluetoothConnected" message.
                    EventBus.getDefault().post(new EventBusMsg("BluetoothConnected", true));
                }
            });
        }
    }

    private void observeBattery() {
        // Skips the query when the activity is going away, so the callback does not update views
        // of a dying screen.
        if (!ActivityAliveUtil.isActivityAlive(this)) { //判断activity销毁中
            return;
        }
        //查询电量信息
        bandSdkManager.queryStatusInfo(new CmdStatusIntListener() {
            @Override
            public void onCmdStatusInt(EnumCmdStatus enumCmdStatus, int iData) {
                // Upper bounds are inclusive. Examples: 95 gives one, 90 and 75 give two, 60 and
                // 45 give three, 30 and 20 give four. 10, 0, -1 and anything above 100 give five.
                if (iData > 90 && iData <= 100) {
                    tvElectricity.setBackground(getResources().getDrawable(R.drawable.electricity_one));
                } else if (iData > 60 && iData <= 90) {
                    tvElectricity.setBackground(getResources().getDrawable(R.drawable.electricity_two));
                } else if (iData > 30 && iData <= 60) {
                    tvElectricity.setBackground(getResources().getDrawable(R.drawable.electricity_three));
                } else if (iData > 10 && iData <= 30) {
                    tvElectricity.setBackground(getResources().getDrawable(R.drawable.electricity_four));
                } else {
                    tvElectricity.setBackground(getResources().getDrawable(R.drawable.electricity_five));
                }
                // -1 is shown as "1%". Any other value is shown as given, so 45 becomes "45%" and
                // 150 becomes "150%".
                if (iData != -1){
                    tvElectricity.setText(iData+ "%");
                }else {
                    tvElectricity.setText("1%");
                }

            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        // Adds a second guard on top of the binding's debouncing: a tap that ClickThrottle sees as
        // a repeat within 200 is ignored.
        if (ClickThrottle.isRepeatWithin(200))
            return;
        // The binding sends both back and settings taps here, so the view id picks the action; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                navigateFinish(this);
                break;
            case R.id.iv_setting:
                // Opens settings with an Intent that has no extras.
                navigateTo(SportsSettingActivity.class.getName(), new Intent());
                break;
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the handler can finish the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        switch (event.getMsg()) {
            // This is the only message handled; the activity finishes only when the message's
            // change flag is true.
            case "SportsSettingUnbind":
                if (event.isChange()) {
                    navigateFinish(this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it, EventBus would keep the destroyed
        // activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
        removeFragments();
    }

    private void removeFragments() {
        // Removes only the three page fragment types. commitAllowingStateLoss is used because
        // onDestroy may come after state is saved, where a plain commit would throw.
        if (fragmentManager.getFragments() != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof SportFragment || fragment instanceof SleepFragment || fragment instanceof HeartRateFragment)
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
