/*
 * Runs the QR scan for the H5 page. initData asks for camera permission when needed (code 1001),
 * then starts CaptureActivity with request code 1000. A decoded string goes back to the caller
 * under "result_string" with result code 701, and this activity closes. A denied permission
 * navigates away; a scan that returns no intent simply finishes.
 */
package com.company.lepayTeacher.ui.activity.vanlonH5;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.zxing.BaseH5Activity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class vanlonZXingResultActivity extends BaseH5Activity<DefaultPresenter> implements PageViewContract {

    @Override
    protected void initInject() {
        // The page needs no screen-specific presenter, so the default one is used.
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
    }

    @Override
    protected void initData() {
        super.initData();
        // Before API 23, permissions are granted at install, so the scanner starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 没有获得授权，申请授权
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Code 1001 must match the case in handlePermissionResult. The scan starts only
                // after the grant arrives.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1001);
            } else {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 1000);
            }
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // On grant the scan starts; on denial the activity leaves through navigateFinish
                // and no result is set.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("CAMERA", "CAMERA===aBoolean=获得权限后执行xxx===");
                    Intent intent = new Intent(vanlonZXingResultActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1000);
                } else {
                    Log.e("CAMERA", "CAMERA===aBoolean=拒绝后xx的操作===");
                    this.navigateFinish(vanlonZXingResultActivity.this);

                }
                break;
        }
    }

    //处理二维码扫描结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 1000) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    Log.e("result", "result======RESULT_SUCCESS=====" + result);
                    tips(result + "");
                    // The caller matches on its own request code 701 and reads "result_string"; it
                    // does not examine this result code.
                    setResult(701, new Intent().putExtra("result_string", result));
                    finish();
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    Log.e("result", "result======RESULT_FAILED=====");
                    tips("");
                }
            } else {
                // A missing intent, for example when the scanner is closed without scanning,
                // closes this screen with no result.
                finish();
            }
        }
    }
}
