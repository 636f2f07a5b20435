/*
 * Shows the outcome of a recharge. onCreate reads the result text, the success flag and the type
 * from the launching Intent, switches between the success and failure layouts, and fills in the
 * service phone number and hours from UserStore. On success it also posts an EventBusMsg so
 * subscribers elsewhere can react. The back key, the return button and onClick all end by
 * finishing the screen.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

import org.greenrobot.eventbus.EventBus;

public class ChargeResultActivity extends StatusBarActivity implements View.OnClickListener {


    @BindView(R.id.base_toolbar)
    FamiliarToolbar toolbar;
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
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_ok)
    LinearLayout ll_ok;
    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;
    @BindView(R.id.ll_ok_text)
    TextView ll_ok_text;
    private String chargeInfo;
    /**
     * A value of 1 means success. Any other value, including the default 0 when the extra is
     * absent, shows the failure layout.
     */
    private int    chargeSucceeded;
    /**
     * Defaults to -1 when the extra is absent. Only 0 makes the tips line visible on success.
     */
    private int    chargeType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_result);
        ButterKnife.bind(this);
        toolbar.setClickListener(toolbarClickListener);
        // Without extras the fields keep their Java defaults (null, 0, 0), so the screen takes the
        // failure branch with empty info.
        if (getIntent().getExtras() != null) {
            chargeInfo = getIntent().getStringExtra("chargeInfo");
            chargeSucceeded = getIntent().getIntExtra("isSuccess", 0);
            chargeType = getIntent().getIntExtra("type", -1);

        }

        //支付成功与否
        if (chargeSucceeded == 1) {
            // Only the success branch notifies other components through EventBus.
            EventBus.getDefault().post(new EventBusMsg("",true));
            iv_succeed.setVisibility(View.VISIBLE);
            ll_ok.setVisibility(View.VISIBLE);
            if (chargeType == 0) {
                tv_tips.setVisibility(View.VISIBLE);
            } else {
                tv_tips.setVisibility(View.GONE);
            }

        } else {
            iv_fail.setVisibility(View.VISIBLE);
            ll_fail.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.GONE);
        }
        //设置返回信息
        if (!TextUtils.isEmpty(chargeInfo)) {
            tv_info.setText(chargeInfo);
        } else {
            // Clears any placeholder text from the layout when no result text was passed.
            tv_info.setText("");
        }
        // The same UserStore telephone appears here, in tv_call2, and in the number OnCall2 dials.
        ll_ok_text.setText("您的充值金额预计1小时内到账,如遇特殊情况未到账,请拨打"
                + UserStore.getInstance(this).getServiceTelephone());
        tv_call2.setText(UserStore.getInstance(this).getServiceTelephone());
        tv_server_time.setText(UserStore.getInstance(this).getServiceTime());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * This annotation has no id; the ViewBinding attaches it to tv_call2.
     */
    @OnClick
    public void OnCall2(){
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + UserStore.getInstance(this)
                                                                                 .getServiceTelephone())));
    }

    /**
     * The ViewBinding attaches this to btn_return.
     */
    @OnClick
    public void OnReturn(){finish();}


    /**
     * Any view that has this activity as its listener closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }



}
