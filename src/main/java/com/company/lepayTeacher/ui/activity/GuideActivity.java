/*
 * First-run guide screen: its single enter button opens the login screen and closes the guide.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.base.StatusBarActivity;

/**
 * First-start guide; entering goes on to login.
 */
public class GuideActivity extends StatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(LoginActivity.class.getName(), new Intent());
                // The guide is finished so that pressing back on the login screen does not return
                // to it.
                finish();
            }
        });
    }
}
