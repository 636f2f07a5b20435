/*
 * Entry screen for pairing a band over Bluetooth. Setup registers the activity with AppManager,
 * sets the toolbar title, and closes the screen with a toast when the device reports no Bluetooth
 * adapter. Tapping the bind text passes three checks in order: location permissions, then
 * Bluetooth enabled, then navigation to MovementSearchActivity. Each tap gets past at most one
 * check. The bluetoothAdapter field is set in initWidget and read by the click handler.
 */
package com.company.lepayTeacher.ui.activity.movement.bind;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.AppManager;
import com.company.lepayTeacher.util.PermissionUtil;

/**
 * 绑定界面
 */
public class MovementBindActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    @BindView(R.id.tv_bind)
    TextView  tvBind;
    private BluetoothAdapter bluetoothAdapter = null;
    @Override
    protected int getContentView() {
        return R.layout.activity_movement_bind;
    }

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
        AppManager.getInstance().addActivity(this);
        mToolbar.setTitleText(R.string.lepay_movement);
         // getDefaultAdapter returns null on hardware without Bluetooth, and the check below
         // depends on that.
         bluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // Initializes a Bluetooth adapter.
       // 检查设备上是否支持蓝牙
        if (bluetoothAdapter == null) {
            ToastHelper.getInstance(this).showBottomToast("您的手机没有蓝牙功能");
            navigateFinish(this);
        }
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        // Both coarse and fine location must be granted. Only the denied ones are passed to the
        // request, so a permission already granted is not asked for again.
        if (!hasPermissions(locationPermissions)) {
            PermissionUtil.requestPermissions(this,
                    PermissionUtil.getDeniedPermissions(this, locationPermissions), 10000);
        } else {
            if (!bluetoothAdapter.isEnabled()) {
               // enable only starts turning the radio on and returns immediately. This tap does
               // not navigate, so the user taps again once Bluetooth is on.
               bluetoothAdapter.enable();
            } else {
                navigateTo(MovementSearchActivity.class.getName(), new Intent());
            }
        }

    }


    /**
     * Every entry must be granted before the bind flow goes past the permission step.
     */
    private static final String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,

    };
    /**
     * Returns false at the first permission not granted. An empty array falls through to true.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
