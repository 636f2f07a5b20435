/*
 * Shows read-only details of the band. The type and major firmware version come from the SDK's
 * band info, and the name and Bluetooth address come from the connected device. All values are
 * read once in initData from the bandSdkManager inherited from the base activity, and the screen
 * has no save action.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltevan.bsbandlib.sdk.DeviceInfo;
import com.caltevan.bsbandlib.utils.BSBluetoothDevice;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.util.Logger;

/**
 * 体动记录-设置-手环信息
 */
public class WristbandInfoActivity extends BaseSportsSettingActivity<DefaultPresenter> implements PageViewContract {

    @BindView(R.id.tv_wrist_name)
    TextView tvWristName;
    @BindView(R.id.tv_wrist_type)
    TextView tvWristType;
    @BindView(R.id.tv_blue_tooth)
    TextView tvBlueTooth;
    @BindView(R.id.tv_firmware_version)
    TextView tvFirmwareVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(R.string.wrist_info);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an SDK manager every label stays as the layout defines it.
        if (bandSdkManager != null) {
            DeviceInfo.FirmwareInfo firmwareInfo = bandSdkManager.getBandInfo();
            BSBluetoothDevice bluetoothDevice = bandSdkManager.getConnectedDevice();
            // The type and major version are formatted with %s, so they show as their string form.
            tvWristType.setText(String.format("%s", firmwareInfo.getType()));
            tvFirmwareVersion.setText(String.format("%s", firmwareInfo.getMajorVersion()));
            Logger.logInfo("dana_wrist_info:" + firmwareInfo.toString());
            // Name and address are filled only while a device is connected; otherwise those two
            // labels stay unchanged.
            if (bluetoothDevice != null) {
                Logger.logInfo("dana_sports:" + bluetoothDevice.getName() + "    " + bluetoothDevice.getAddress());
                tvWristName.setText(bluetoothDevice.getName());
                tvBlueTooth.setText(bluetoothDevice.getAddress());
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wristband_info;
    }
}
