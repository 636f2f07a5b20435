/*
 * Lets a user pay a card top-up through WeChat or Alipay. onCreate reads the amount, card and sno
 * from the intent and asks the presenter for channels. The presenter answers through the
 * ChargeView callbacks, which show the available channel rows, auto-select the first one, work out
 * the clamped service fee and total, and finally hand the order string to the chosen payment SDK.
 * The selected channel is kept twice, in channelType and in which checkbox of cbs is checked:
 * onCharge reads the first and showChargeOrder the second, so both must stay in step. Results are
 * shown by opening GoodsChargeResultActivity and finishing this screen.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.alipay.sdk.app.PayTask;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.ChargeContract2;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ChargeChannel;
import com.company.lepayTeacher.model.entity.ChargeOrder;
import com.company.lepayTeacher.model.entity.FeeRate;
import com.company.lepayTeacher.model.entity.PayResult;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.ChargeOrderPresenter;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.wristbands.GoodsChargeResultActivity;
import com.company.lepayTeacher.ui.contract.ChargeView;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DecimalMath;
import com.company.lepayTeacher.util.NavigationUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChargeActivity extends StatusBarActivity implements ChargeView {
    @BindView(R.id.llHxpass)
    LinearLayout llHxpass;
    @BindView(R.id.llWeixin)
    LinearLayout llWeixin;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.llCard)
    LinearLayout llCard;

    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar toolbar;
    @BindView(R.id.tv_count)
    protected TextView tv_count;
    @BindView(R.id.tv_fee)
    protected TextView tv_fee;

    @BindView(R.id.btnCharge)
    Button btnCharge;
    @BindView(R.id.tv_charge_card)
    TextView tv_charge_card;
    @BindView(R.id.tv_charge_hxpass)
    TextView tv_charge_hxpass;
    @BindView(R.id.tv_charge_weixin)
    TextView tv_charge_weixin;
    @BindView(R.id.tv_charge_alipay)
    TextView tv_charge_alipay;
    @BindView(R.id.tv_charge_info)
    TextView tv_charge_info;

    @BindViews({R.id.cbAlipay, R.id.cbWeixin, R.id.cbCard, R.id.cbHxpass})
    protected List<CheckBox> cbs;
    /**
     * Used with ViewCollections.set to push one checked value onto every checkbox in cbs at once.
     */
    static final Setter<CheckBox, Boolean> checkedSetter = new Setter<CheckBox, Boolean>() {
        @Override
        public void set(CheckBox view, Boolean value, int index) {
            view.setChecked(value);
        }
    };

    @OnClick(R.id.tvService)
    public void onService() {
        NavigationUtil.gotoProtocol(this, getResources().getString(R.string.common_url_name_4_title), 4);
    }
    private Card card;
    /**
     * Fee as a fraction, not a percent: showFeeRate divides the server percentage by 100, so "0.6"
     * becomes 0.006. It keeps its last value if parsing fails.
     */
    private double feeRate = 0;
    /**
     * -1 means nothing chosen yet; onCheckChargeType sets 1 for WeChat and 2 for Alipay, the same
     * ids showChargeChannels matches on.
     */
    private int channelType = -1;
    private int chargeCount;//充值金额
    /**
     * Starts true and nothing in this class reassigns it, so showFeeRate takes the multiply
     * branch.
     */
    private boolean feeInclusive = true;// true: 按充值金额乘以(1+费率)计算总金额
    private String chargeAmount;
    private ProgressDialog progressDialog;
    private ChargeContract2 presenter;
    /**
     * Passed through untouched to presenter.submitCharge with each order.
     */
    private String sno;


    /**
     * Radio-style selection: every checkbox is cleared first, then only the WeChat or Alipay row
     * re-checks its box and records channelType.
     */
    @OnClick({R.id.llHxpass, R.id.llWeixin, R.id.llAlipay, R.id.llCard})
    public void onCheckChargeType(View view) {
        ViewCollections.set(cbs, checkedSetter, false);
        int checkBoxId = -1;
        switch (view.getId()) {
            case R.id.llWeixin:
                checkBoxId = R.id.cbWeixin;
                this.channelType = 1;
                break;
            case R.id.llAlipay:
                checkBoxId = R.id.cbAlipay;
                this.channelType = 2;
                break;
            default:
                break;
        }
        // Tapping the hxpass or card row ends here with all boxes unchecked and channelType left
        // at its previous value.
        if (checkBoxId == -1) {
            return;
        }

        for (CheckBox cb : cbs) {
            if (cb.getId() == checkBoxId){
                cb.setChecked(true);
                // Tells the presenter about the new channel, which presumably leads to a fresh
                // showFeeRate for that channel.
                presenter.selectChannel(channelType);
            }
        }
    }

    @OnClick(R.id.btnCharge)
    public void onCharge() {
        // 微信充值情况判断
        if (channelType == 1) {
            if (isWeixinInstalled()) {
                presenter.submitCharge(card.getId(), channelType,sno);
            } else {
                ToastHelper.getInstance(ChargeActivity.this).showBottomToast("亲，请您先安装微信客户端哦!");
            }
        } else {
            presenter.submitCharge(card.getId(), channelType,sno);
        }
    }

    //判断是否安装微信
    private boolean isWeixinInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which falls through to return false.
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_PERMISSIONS);
            if (packageInfo != null)
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Everything below relies on the intent carrying a Card; without one the method returns
        // before presenter and progressDialog exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);

        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                confirmLeave();
            }

            @Override public void clickRight() {
            }

            @Override public void clickTitle() {
            }
        });

        if (getIntent().getExtras() != null) {
            try {
                // chargeCount defaults to 0 when the extra is missing, which shows a zero amount
                // and zero fee.
                chargeCount = getIntent().getIntExtra("chargeCount", 0);
                sno = getIntent().getStringExtra("sno");
                card = (Card) getIntent().getSerializableExtra("currentCard");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (card == null){
            return;
        }

        tv_count.setText(DateUtils2.formatMoney(chargeCount + ""));
        tv_fee.setText(DateUtils2.formatMoney("0"));

        // presenter and progressDialog must exist before loadChannels, because the view callbacks
        // it triggers show and dismiss progressDialog.
        presenter = new ChargeOrderPresenter(this, this);

        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setCancelable(false);

        presenter.loadChannels(card.getId());

        tv_charge_info.setText("您的充值金额预计1小时内到账,如遇特殊情况未到账," + "请拨打" +
                UserStore.getInstance(this).getServiceTelephone() + " 工作时间:" +
                UserStore.getInstance(this).getServiceTime());
    }

    /**
     * Builds a WeChat PayReq from an order string of key=value pairs joined by '&', e.g.
     * "appid=x&prepayid=y&sign=z".
     */
    private void payWeixin(String orderInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(ChargeActivity.this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (!TextUtils.isEmpty(orderInfo)){
            PayReq req = new PayReq();
            String orderInfos[] = orderInfo.split("&");
            for(String orders:orderInfos){
                if(! TextUtils.isEmpty(orders)){
                    // Pairs that do not split into exactly two parts are dropped: "sign=" gives
                    // one part, and a value containing '=' such as "package=Sign=WXPay" gives
                    // three.
                    if(orders.split("=").length!=2){
                        continue;
                    }
                    switch (orders.split("=")[0]){
                        case "appid":
                            req.appId	= orders.split("=")[1];
                            break;
                        case "partnerid":
                            req.partnerId=orders.split("=")[1];
                            break;
                        case "prepayid":
                            req.prepayId=orders.split("=")[1];
                            break;
                        case "timestamp":
                            req.timeStamp=orders.split("=")[1];
                            break;
                        case "noncestr":
                            req.nonceStr=orders.split("=")[1];
                            break;
                        case "package":
                            req.packageValue=orders.split("=")[1];
                            break;
                        case "sign":
                            req.sign=orders.split("=")[1];
                            break;
                    }
                }

            }
            // Tags the request so the WeChat result callback can tell a card top-up apart.
            req.extData = "Card";
            //判断参数合法性
            boolean result= req.checkArgs();
            // The screen finishes right after handing off to WeChat; this activity never sees that
            // payment's result.
            if(result){
                api.sendReq(req);    // 发送请求
                finish();
            }else {
                ToastHelper.getInstance(ChargeActivity.this).showBottomToast("支付信息异常，支付失败");
                Logger.logDebug("微信支付订单信息-----》" + orderInfo);

            }
        }else {
            ToastHelper.getInstance(ChargeActivity.this).showBottomToast("支付信息异常，支付失败");
            Logger.logDebug("微信支付订单信息-----》" + orderInfo);
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
     * result map to payHandler as message 1.
     */
    private void payAlipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }
    /**
     * Created during construction on the main thread, so handleMessage runs there and may start
     * activities; both branches open GoodsChargeResultActivity with type 0 and finish, differing
     * only in chargeInfo and isSuccess 1 or 0.
     */
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功，界面跳转
                        Intent intent = new Intent(ChargeActivity.this, GoodsChargeResultActivity.class);
                        intent.putExtra("chargeInfo","支付成功");
                        intent.putExtra("isSuccess", 1);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(ChargeActivity.this, GoodsChargeResultActivity.class);
                        intent.putExtra("chargeInfo","支付失败");
                        intent.putExtra("isSuccess", 0);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        finish();
                    }

                    break;
                }

                default:
                    break;
            }
        };
    };

    /**
     * Used for the hxpass channel, where no external SDK is involved; it sends the same extras as
     * an Alipay success.
     */
    private void finishPaySuccess() {
        Intent mIntent = new Intent(this, GoodsChargeResultActivity.class);
        mIntent.putExtra("chargeInfo","支付成功");
        mIntent.putExtra("isSuccess", 1);
        mIntent.putExtra("type", 0);
        startActivity(mIntent);
        finish();
    }

    private void showNotOpen() {
        ToastHelper.getInstance(this).showBottomToast(getResources().getString(R.string.common_no_open));
    }

    /**
     * Only ids 1 and 2 get a visible row; other ids are ignored, and a null list leaves every row
     * as the layout declared it.
     */
    @Override public void showChargeChannels(List<ChargeChannel> channels) {
        if (channels == null) {
            return;
        }
        boolean firstFlag = true;
        for (ChargeChannel channel : channels) {
            switch (channel.getId()) {
                case 1:
                    llWeixin.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(channel.getName())) {
                        tv_charge_weixin.setText(channel.getName());
                    }
                    if (firstFlag) {
                        // performClick runs onCheckChargeType as if the user tapped the row, so
                        // the first channel starts selected.
                        llWeixin.performClick();
                    }
                    break;
                case 2:
                    llAlipay.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(channel.getName())) {
                        tv_charge_alipay.setText(channel.getName());
                    }
                    if (firstFlag) {
                        llAlipay.performClick();
                    }
                    break;
                default: break;
            }
            // Cleared after the first entry whatever its id, so if the list is [3, 1] nothing is
            // auto-selected.
            firstFlag = false;
        }
    }

    /**
     * Shows the blocking dialog while channels load, with a CallCancelListener built from the
     * pending call as its cancel listener.
     */
    @Override public void loadChargeChannels(Call<Result<List<ChargeChannel>>> call) {
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Dismisses the dialog and drops the cancel listener bound to the earlier call.
     */
    @Override public void showLoading() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    /**
     * Works out the service fee for chargeCount and shows both the fee and the total on the pay
     * button.
     */
    @Override public void showFeeRate(FeeRate feeRate) {
        Logger.logDebug("===>当前费率(未转化): " + feeRate.getFeePercentage() + "---" + feeRate.getFeeMin() + "---" + feeRate.getFeeMin());
        double dChargeAmount = Double.parseDouble(String.valueOf(chargeCount));
        Logger.logDebug("===>当前费:" + dChargeAmount);

        try {
            this.feeRate = Double.parseDouble(feeRate.getFeePercentage()) / 100.0D;
        } catch (Exception e) {
            e.printStackTrace();
        }
        double dSum = 0;
        Logger.logDebug("===>当前费率: " + this.feeRate);
        if (feeInclusive) {
            Logger.logDebug("===>计算总结金额: " + dChargeAmount + " * " + DecimalMath.addDouble(1.0D, this.feeRate) + " 精读2");
            Logger.logDebug("===>测试div(10/3): " + DecimalMath.multiplyDouble(10.0D, 3.0D));
            // Example: chargeCount 100 with rate 0.006 gives dSum 100 × 1.006 = 100.6.
            dSum = DecimalMath.multiplyDouble(dChargeAmount, DecimalMath.addDouble(1.0D, this.feeRate));
            Logger.logDebug("===>充值总金额: " + dSum);
        } else {
            try {
                Logger.logDebug("===>计算总结金额: " + dChargeAmount + " / " + DecimalMath.subtractDouble(1.0D, this.feeRate) + " 精读2");
                Logger.logDebug("===>测试div(10/3): " + DecimalMath.divideDouble(10.0D, 3.0D, 2));
                // Grossed-up form: 100 / (1 − 0.006) rounds to 100.60 at two decimals.
                dSum = DecimalMath.divideDouble(dChargeAmount, DecimalMath.subtractDouble(1.0D, this.feeRate), 2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            Logger.logDebug("===>充值总金额: " + dSum);
        }
        // The raw fee is dSum minus the principal, 0.6 in the example, normalised by
        // DateUtils2.normalizeAmount before parsing.
        double dFinalFee = Double.parseDouble(DateUtils2.normalizeAmount(String.valueOf(DecimalMath.subtractDouble(dSum, dChargeAmount))));

        Logger.logDebug(dSum + "-" + dChargeAmount + "=" + dFinalFee);

        double dFeeMax = Double.parseDouble(DateUtils2.normalizeAmount(feeRate.getFeeMax()));
        double dFeeMin = Double.parseDouble(DateUtils2.normalizeAmount(feeRate.getFeeMin()));
        Logger.logDebug("===>finalFee " + dFinalFee + "  dFeeMin: " + dFeeMin + ":   dFeeMax " + dFeeMax);
        // 服务费
        if (dFinalFee < dFeeMin){
            dFinalFee = dFeeMin;
        }else if (dFinalFee > dFeeMax){
            dFinalFee = dFeeMax;
        }
        Logger.logDebug("===>服务费: " + dFinalFee);
        tv_fee.setText(DateUtils2.formatMoney(dFinalFee + ""));

        // Total to pay is principal plus clamped fee, 100 + 1 = 101 in the example; chargeAmount
        // keeps the same formatted text as the button.
        double dAmount = DecimalMath.addDouble(dFinalFee, dChargeAmount);
        btnCharge.setText("确认支付" + DateUtils2.formatMoney(dAmount + ""));
        this.chargeAmount = DateUtils2.formatMoney(dAmount + "");
    }

    /**
     * Dispatches on the first checked box in cbs order (Alipay, WeChat, card, hxpass); card and
     * hxpass end here, while the two SDK cases break out of the switch and then out of the loop.
     */
    @Override public void showChargeOrder(final ChargeOrder order) {
        for (CheckBox cb : cbs) {
            if (!cb.isChecked()) {
                continue;
            }
            switch (cb.getId()) {
                case R.id.cbCard:
                    showNotOpen();
                    return;
                case R.id.cbHxpass://跳转到充值成功的提示页
                    finishPaySuccess();
                    return;
                case R.id.cbWeixin:
                    payWeixin(order.getOrderInfo());
                    break;
                case R.id.cbAlipay:
                    payAlipay(order.getOrderInfo());
                    break;
                default: continue;
            }
            break;
        }
    }

    /**
     * Switches the dialog text to the charge message; hideLoading switches it back.
     */
    @Override public void loadChargeOrder(Call<Result<ChargeOrder>> call) {
        progressDialog.setMessage(getResources().getString(R.string.common_charge_loading));
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Restores the default loading text so a later channel load does not show the charge message.
     */
    @Override public void hideLoading() {
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showChargeError(String errorMsg) {
        Intent mIntent = new Intent(this, GoodsChargeResultActivity.class);
        mIntent.putExtra("chargeInfo","支付失败");
        mIntent.putExtra("isSuccess", 0);
        mIntent.putExtra("type", 0);
        // Same key as above, so the result page receives errorMsg rather than the fixed failure
        // text.
        mIntent.putExtra("chargeInfo", errorMsg);
        startActivity(mIntent);
        finish();
    }

    @Override public void showOrderError(String errorMsg) {
        ToastHelper.getInstance(this).showBottomToast(errorMsg);
    }

    /**
     * Back opens the leave prompt, and false is returned without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            confirmLeave();
        }

        return false;
    }

    /**
     * Leaving reopens PrepareChargeActivity, named by class string through launchActivity, with
     * the current card as "userCard"; the negative button has no listener, so it only closes the
     * dialog.
     */
    private void confirmLeave() {
        AlertDialogFactory.createAlertBuilder(this)
                .setMessage("支付未完成，是否离开")
                .setCancelable(false)
                .setPositiveButton("离开", new DialogClickListener() {
                    @Override protected void onDialogClick(DialogInterface dialog, int which) {
                        launchActivity("com.company.lepayTeacher.ui.activity.PrepareChargeActivity",new Intent().putExtra("userCard",card));
                        finish();
                    }
                })
                .setNegativeButton("继续支付", null)
                .show();
    }
}
