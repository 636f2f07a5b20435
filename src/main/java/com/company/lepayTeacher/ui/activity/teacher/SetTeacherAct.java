/*
 * Opens the settings screen, whose Wi-Fi row shows UpdatePopupWindow's update options and whose
 * logout button ends the session.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.DeviceTokenStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.UpdatePopupWindow;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

/**
 * Settings of the Mine tab: the Wi-Fi auto-update option and logging out.
 */
public class SetTeacherAct extends StatusBarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_teacher);
        FamiliarToolbar toolbar = findViewById(R.id.base_toolbar);
        toolbar.setTitleText("设置");
        toolbar.setClickListener(toolbarClickListener);
        findViewById(R.id.layout_wifi_update).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_wifi_update:
                UpdatePopupWindow options = new UpdatePopupWindow(this);
                options.showUpdateOptions();
                // The view only supplies the window; Gravity.CENTER with zero offsets places the
                // popup in the middle of it.
                options.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * The session is dropped on this device whatever the server answers.
     */
    private void logout() {
        // The device token goes with the logout call. onFinish, not a success callback, clears
        // UserStore and then relaunches the login screen, in that order.
        RetrofitClients.authService.logout(DeviceTokenStore.getDeviceToken(this)).enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public void onFinish() {
                UserStore.getInstance(SetTeacherAct.this).logout();
                LoginActivity.relaunchAsLogin(SetTeacherAct.this);
            }
        });
    }
}
