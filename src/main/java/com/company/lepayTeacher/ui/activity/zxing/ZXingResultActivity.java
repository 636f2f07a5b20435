/*
 * Scans a QR code and shows a verification page for the scanned text in the inherited WebView.
 * initData first prepares the WebView through super. It then starts CaptureActivity, requesting
 * camera permission first where the platform needs it. The scan returns in onActivityResult under
 * request code 1000. A successful scan loads a local asset page with the result, user id, token
 * and current card id in its query string.
 */
package com.company.lepayTeacher.ui.activity.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class ZXingResultActivity extends BaseH5Activity<DefaultPresenter> implements PageViewContract {

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Camera permission is requested at run time only from API 23 on; earlier versions start
        // the scanner directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int i = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (i != PackageManager.PERMISSION_GRANTED) {
                // 1001 ties this request to handleCameraPermission, which starts the scanner once
                // the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
            } else {
                Intent intent = new Intent(ZXingResultActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 1000);
            }
        } else {
            Intent intent = new Intent(ZXingResultActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handleCameraPermission(requestCode, grantResults);
    }

    private void handleCameraPermission(int requestCode, int[] grantResults) {
        if (requestCode == 1001) {
            boolean aBoolean = false;
            // 0 is PERMISSION_GRANTED. An empty grantResults, as when the request is interrupted,
            // counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                aBoolean = true;
            }
            if (aBoolean) {
                Log.e("CAMERA", "CAMERA===aBoolean=获得权限后执行xxx===");
                Intent intent = new Intent(ZXingResultActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                Log.e("CAMERA", "CAMERA===aBoolean=拒绝后xx的操作===");
                // A refusal closes the screen without scanning.
                navigateFinish(this);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 1000) {
            // Coming back without data closes this screen. A result without extras returns early
            // and keeps it open with nothing loaded.
            if (null != data) {
                // 显示扫描到的内容
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                // Result type 1 carries the scanned text in "result_string". Type 2 only shows a
                // toast, and any other type is ignored.
                if (bundle.getInt("result_type") == 1) {
                    //成功
                    String result = bundle.getString("result_string");
                    //扫码返回结果  用于跳转验证结果页面
                    Log.e("result", "result======RESULT_SUCCESS=====" + result);
                    loadVerificationPage(result);
                } else if (bundle.getInt("result_type") == 2) {
                    //扫码返回结果  用于跳失败提示文字
                    Log.e("result", "result======RESULT_FAILED=====");
                    Toast.makeText(ZXingResultActivity.this, "", Toast.LENGTH_LONG).show();
                }
            } else {
                finish();
            }
        }

    }

    private void loadVerificationPage(String result) {
        // "-1" is sent as uid when no user is stored or reading the user throws.
        String uuid = "-1";
        try {
            if (UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser() != null)
                uuid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken2();
        Log.e("result", "result======RESULT_FAILED=====" + result + "&uid=" + uuid +
                "&personId=" + UserStore.getInstance(this).getCurrentCardId());
        // The scanned text is placed unchanged at the start of the query string. For example, a
        // result "a=1" gives index.html?a=1&uid=…&token=…&personId=….
        webView.loadUrl("file:///android_asset/verification/index.html?" + result + "&uid=" + uuid +
                "&token=" + token + "&personId=" + UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
    }

}
