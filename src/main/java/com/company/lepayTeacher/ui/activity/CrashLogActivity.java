/*
 * Shows a crash report and lets the user send it. onCreate builds reportInfo from the device
 * maker, model, OS release, current time and the error text from the Intent, and displays it. The
 * toolbar's send item passes the same string to CrashLogSender.
 */
package com.company.lepayTeacher.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.util.CrashLogSender;

import java.util.Date;

public class CrashLogActivity extends StatusBarActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.toolbar)
    protected Toolbar  toolbar;
    @BindView(R.id.tv_info)
    protected TextView tvInfo;

    /**
     * Built once in onCreate; the send action reuses it, so what is sent matches what is shown.
     */
    private String reportInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_log);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.inflateMenu(R.menu.crash_log);
        toolbar.setOnMenuItemClickListener(this);

        String errInfo = getIntent().getStringExtra("");
        // A missing extra becomes empty text, so errInfo.getClass() below never runs on null.
        if (errInfo == null) {
            errInfo = "";
        }
        // The parts are joined with empty separators. errInfo.getClass().getName() always yields
        // java.lang.String, because errInfo is a String here.
        reportInfo = ""
                + Build.MANUFACTURER + ""
                + Build.MODEL + ""
                + Build.VERSION.RELEASE + ""
                + new Date() + ""
                + errInfo.getClass().getName() + ""
                + errInfo + "\n\n";

        tvInfo.setText(reportInfo);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_send is reported as handled by returning true; other items return false.
        if (item.getItemId() == R.id.action_send) {
            CrashLogSender.send(this, "",
                    "来自 " + "lepay-1.6.9" + " 的客户端崩溃日志", reportInfo);
            return true;
        }
        return false;
    }

}
