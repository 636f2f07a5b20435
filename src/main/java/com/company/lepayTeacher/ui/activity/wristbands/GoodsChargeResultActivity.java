/*
 * Shows the outcome of a charge. It reads the message, result flag and type from the launching
 * Intent and switches between the success and failure views. It fills in the service phone number
 * and service hours from UserStore. On success it posts EventMsg(true) on the default EventBus so
 * subscribers can react. Clicks on the toolbar navigation, the return button and the back key all
 * just finish the activity.
 */
package com.company.lepayTeacher.ui.activity.wristbands;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventMsg;
import com.company.lepayTeacher.ui.base.StatusBarActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值结果页：根据 isSuccess 显示成功或失败状态，并展示客服电话与服务时间。
 */

public class GoodsChargeResultActivity extends StatusBarActivity implements View.OnClickListener{


    /**
     * Message for tv_info; stays null when the extra is absent, which triggers the fallback text
     * below.
     */
    private String chargeInfo;
    /**
     * Only the value 1 counts as success; any other value, including the default 0, shows the
     * failure layout.
     */
    private int isSuccess;
    /**
     * Read from the "type" extra, defaulting to -1 when it is missing.
     */
    private int chargeType;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.tv_call2)
    TextView tv_call2;

    @BindView(R.id.tv_server_time)
    TextView tv_server_time;

    @BindView(R.id.iv_fail)
    ImageView iv_fail;

    @BindView(R.id.iv_succeed)
    ImageView iv_succeed;

    @BindView(R.id.ll_ok)
    LinearLayout ll_ok;

    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;

    @BindView(R.id.btn_return)
    Button btn_return;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_charge_result);
        // Must follow setContentView so the ids resolve, and must precede any use of the bound
        // fields, which are null until then.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(this);
        // Without extras every field keeps its default, so isSuccess is 0 and the failure layout
        // is shown.
        if (getIntent().getExtras() != null) {
            chargeInfo = getIntent().getStringExtra("chargeInfo");
            isSuccess = getIntent().getIntExtra("isSuccess", 0); //0代表失败，1代表成功
            chargeType = getIntent().getIntExtra("type", -1);
        }
        if (isSuccess == 1) {
            // This runs on every onCreate with isSuccess 1, so recreating the activity from the
            // same Intent posts the event again.
            EventBus.getDefault().post(new EventMsg(true));
            iv_succeed.setVisibility(View.VISIBLE);
            ll_ok.setVisibility(View.VISIBLE);
            iv_fail.setVisibility(View.GONE);
            btn_return.setText("完成");
        }else{
            btn_return.setText("返回");
            iv_fail.setVisibility(View.VISIBLE);
            ll_ok.setVisibility(View.GONE);
        }
        // ll_fail is made visible in both branches.
        ll_fail.setVisibility(View.VISIBLE);
        // A null or empty chargeInfo falls back to the fixed text, so passing "" gives the same
        // result as passing nothing.
        if (!TextUtils.isEmpty(chargeInfo)) {
            tv_info.setText(chargeInfo);
        }else{
            tv_info.setText("操作成功");
        }

        tv_call2.setText(UserStore.getInstance(this).getServiceTelephone());
        tv_server_time.setText(UserStore.getInstance(this).getServiceTime());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // This listener is registered only on the toolbar navigation icon.
        finish();
    }


    @OnClick
    public void OnCall2() {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in but does not
        // place the call. The number is read again at click time.
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("tel:" + UserStore.getInstance(this).getServiceTelephone())));
    }


    @OnClick
    public void OnReturn() {
        finish();
    }



}
