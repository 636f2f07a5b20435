/*
 * Shows one goods item from teacherScoreGoodDetailModel for exchange, lets the user adjust the
 * quantity and pick a payment method, and submits the exchange. The flow runs initBundle, then
 * initWidget, then clicks in onViewClicked, then ScorePresenter.submitScore. The presenter reply
 * reaches showResult, which hands its orderInfo to the WeChat or Alipay SDK, or finishes at once
 * when no money is owed. The Alipay outcome comes back from a worker thread through payHandler. On
 * success the screen posts an EventBusMsg and finishes. payType and buyNum are the state shared
 * between the click handlers and the result callbacks.
 */
package com.company.lepayTeacher.ui.activity.teacherScore;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.PayResult;
import com.company.lepayTeacher.model.entity.teacherScoreGoodDetailModel;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.teacherScore.presenter.ScorePresenter;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.ScoreContract;
import com.company.lepayTeacher.ui.activity.wristbands.GoodsChargeResultActivity;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class teacherScoreOrderActivity extends BaseBackActivity<ScorePresenter> implements ScoreContract.View2 {

    /**
     * Kept so the anonymous listener, the pay Runnable and the handler can pass the activity where
     * this would mean the inner object.
     */
    private Activity activity = this;

    /**
     * Set in initBundle and dereferenced without null checks by initWidget, the click handler and
     * changeNum, so the launching intent must carry it.
     */
    private teacherScoreGoodDetailModel goodDetail;
    /**
     * Purchase count sent to submitScore; changeNum re-reads it from teacherscore_order_num before
     * each change, so the on-screen count is what actually gets submitted.
     */
    private int buyNum = 1;

    @BindView(R.id.teacherscore_order_img)
    ImageView teacherscore_order_img;

    @BindView(R.id.teacherscorehome_name)
    TextView teacherscorehome_name;

    @BindView(R.id.teacherscorehome_num)
    TextView teacherscorehome_num;

    @BindView(R.id.teacherscore_order_num)
    TextView teacherscore_order_num;

    @BindView(R.id.teacherscorehome_cost)
    TextView teacherscorehome_cost;

    @BindView(R.id.teacherscorehome_hcbcost)
    TextView teacherscorehome_hcbcost;

    @BindView(R.id.teacherscorehome_alipay)
    LinearLayout teacherscorehome_alipay;

    @BindView(R.id.teacherscorehome_cbAlipay)
    CheckBox teacherscorehome_cbAlipay;

    @BindView(R.id.teacherscorehome_wechatpay)
    LinearLayout teacherscorehome_wechatpay;

    @BindView(R.id.teacherscorehome_cbWeixin)
    CheckBox teacherscorehome_cbWeixin;

    @BindView(R.id.teacherscorehome_paytype_layout)
    LinearLayout teacherscorehome_paytype_layout;

    @BindView(R.id.teacherscore_order_submit)
    Button teacherscore_order_submit;

    /**
     * 0 means no method chosen, 1 WeChat, 2 Alipay; set only by the two payment rows and read both
     * at submit time and when the presenter's reply arrives.
     */
    private int payType=0;

    /**
     * Always two decimals, e.g. 12.5 is shown as 12.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    protected int getContentView() {
        return R.layout.teacherscore_orderlayout;
    }

    @Override
    protected void initInject() {
        mPresenter = new ScorePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        // The extra key must match the one used by whoever starts this activity.
        goodDetail = (teacherScoreGoodDetailModel) bundle.getParcelable("DetailModel");

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("商品详情");

        // The default goods icon is shown while the cover loads and if it fails, then the image
        // fades in over 200 ms.
        Glide.with(activity)
                .load(goodDetail.getCoverImg())
                .apply(new RequestOptions() // 添加配置
                        .error(R.drawable.good_default_icon)
                        .placeholder(R.drawable.good_default_icon))
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(teacherscore_order_img);

        teacherscorehome_name.setText(goodDetail.getName());
        teacherscorehome_num.setText(goodDetail.getPriceDesc());
        // These initial figures are for a single unit; changeNum rescales them for the current
        // count.
        teacherscorehome_cost.setText("¥" + priceFormat.format(goodDetail.getMoneyPrice()));
        teacherscorehome_hcbcost.setText("-"+goodDetail.getHcbPrice()+"个");

        // Goods with a money price of zero or less hide the payment choices, so payType stays 0
        // and submit goes straight to confirmation.
        teacherscorehome_paytype_layout.setVisibility(goodDetail.getMoneyPrice()<=0?View.GONE:View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showError() {

    }

    /**
     * The generated binding routes all five clickable views here, and the switch dispatches on the
     * view id.
     */
    @OnClick({R.id.teacherscore_order_addnum, R.id.teacherscore_order_reducenum, R.id.teacherscore_order_submit,R.id.teacherscorehome_alipay,R.id.teacherscorehome_wechatpay})
    public void onViewClicked(View v) {

        switch (v.getId()){

            case R.id.teacherscore_order_reducenum:
                changeNum(false);
                break;

            case R.id.teacherscore_order_addnum:
                changeNum(true);
                break;

            case R.id.teacherscore_order_submit:


                // A missing payment method blocks submission only when money is actually owed.
                if(payType==0&&!(goodDetail.getMoneyPrice()<=0)) {
                    ToastUtils.show("请选择一种付款方式");
                    break;
                }

                // WeChat pay needs the client installed; return ends the handler just as break
                // would here.
                if(payType==1&&!isWeChatInstalled()){
                    ToastHelper.getInstance(this).showCenterToast("亲，请您先安装微信客户端哦!");
                    return;
                }

                // Nothing is sent until the user confirms; the presenter gets the good id, count
                // and payType, and its reply comes back through showResult.
                AlertDialogFactory.createAlertBuilder(this)
                        .setMessage("确定兑换该商品?")
                        .setCancelable(false)
                        .setPositiveButton("立即兑换", new DialogClickListener() {
                            @Override
                            protected void onDialogClick(DialogInterface dialog, int which) {
                                mPresenter.submitScore(activity, goodDetail.getId(),buyNum,payType);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                break;

            case R.id.teacherscorehome_alipay:
                // Choosing a row checks its own box and unchecks the other, so only one method
                // ever shows as selected.
                payType=2;
                teacherscorehome_cbAlipay.setChecked(true);
                teacherscorehome_cbWeixin.setChecked(false);
                break;

            case R.id.teacherscorehome_wechatpay:
                payType=1;
                teacherscorehome_cbAlipay.setChecked(false);
                teacherscorehome_cbWeixin.setChecked(true);
                break;
        }
    }

    /**
     * Steps the count by one within 1 and the per-user limit, where a limit of -1 means no cap,
     * then redraws the totals and the submit label. Example: limit 3, count 3, add gives 4 > 3, so
     * a toast appears and nothing changes. Price 12.5 with count 2 shows ¥25.00.
     */
    public void changeNum(boolean isAdd){

        buyNum = Integer.parseInt(teacherscore_order_num.getText().toString());
        if(isAdd){

            if(goodDetail.getUpperLimitPerUser()!=-1&&(buyNum+1)>goodDetail.getUpperLimitPerUser()){
                ToastUtils.show("当前最大购买数量为"+goodDetail.getUpperLimitPerUser());
                return;
            }

            buyNum = buyNum+1;

            teacherscore_order_num.setText(""+buyNum);
        }else{
            // The count never goes below 1; the toast replaces the change.
            if(buyNum<=1){
                ToastUtils.show("最少兑换数量为1");
                return;
            }

            buyNum = buyNum-1;
            teacherscore_order_num.setText(""+buyNum);
        }

        teacherscorehome_cost.setText("¥" + priceFormat.format(buyNum*goodDetail.getMoneyPrice()));
        // Points are count times hcbPrice with a leading minus, e.g. 20 points and count 3 give
        // -60 before the unit.
        teacherscorehome_hcbcost.setText("-"+buyNum*goodDetail.getHcbPrice()+"个");

        teacherscore_order_submit.setText("确认支付¥"+priceFormat.format(buyNum*goodDetail.getMoneyPrice()));
    }

    /**
     * Presenter callback after submitScore. The reply object is serialised with Gson and re-parsed
     * as a JsonObject to read its orderInfo string, which goes to the SDK matching payType. For
     * payType 0 the exchange is treated as finished right away.
     */
    @Override
    public void showResult(Object data) {

        String OrderInfo = new JsonParser().parse(new Gson().toJson(data)).getAsJsonObject().get("orderInfo").getAsString();

        if(payType==1){
            payWeChat(OrderInfo);
        }else if (payType==2) {
            payAlipay(OrderInfo);
        }else if(payType==0){

            EventBus.getDefault().post(new EventBusMsg("", true));
            ToastUtils.show("支付成功");
            finish();
        }

    }

    /**
     * Turns an orderInfo of the form key=value&key=value into a PayReq, e.g. "appid=a&prepayid=p"
     * sets appId to a and prepayId to p. Unknown keys, and pieces that don't split into exactly
     * two parts, are skipped.
     */
    private void payWeChat(String orderInfo) {

        // registerApp is called before sendReq so the request is sent under that app id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!TextUtils.isEmpty(orderInfo)) {
            PayReq request = new PayReq();
            String[] wechatPayinfos = orderInfo.split("&");

            // each entry is a "key=value" pair of the WeChat pay request
            for (String curStr : wechatPayinfos) {
                if (!TextUtils.isEmpty(curStr)) {
                    if(curStr.split("=").length==2){
                        switch (curStr.split("=")[0]) {
                            case "appid":
                                request.appId = curStr.split("=")[1];
                                break;
                            case "partnerid":
                                request.partnerId = curStr.split("=")[1];
                                break;
                            case "prepayid":
                                request.prepayId = curStr.split("=")[1];
                                break;
                            case "timestamp":
                                request.timeStamp = curStr.split("=")[1];
                                break;
                            case "noncestr":
                                request.nonceStr = curStr.split("=")[1];
                                break;
                            case "package":
                                request.packageValue = curStr.split("=")[1];
                                break;
                            case "sign":
                                request.sign = curStr.split("=")[1];
                                break;
                        }
                    }

                }
            }
            request.extData = "Card";
            // checkArgs rejects a request with missing required fields. On success the screen
            // finishes right after handing off to WeChat, and the payment result is not awaited
            // here.
            if (request.checkArgs()) {
                api.sendReq(request);
                EventBus.getDefault().post(new EventBusMsg("", true));
                finish();

            } else {
                ToastHelper.getInstance(this).showCenterToast("支付信息异常，支付失败");
                Logger.logDebug("微信支付订单信息-----》" + orderInfo);
            }
        } else {
            ToastHelper.getInstance(this).showCenterToast("支付信息异常，支付失败");
            Logger.logDebug("微信支付订单信息-----》" + orderInfo);
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map goes
     * back to payHandler with what = 1.
     */
    private void payAlipay(String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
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
     * Built in a field initializer on the thread that creates the activity, so handleMessage runs
     * there and may touch views and start activities.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Either outcome opens GoodsChargeResultActivity with a message, isSuccess
                        // 1 or 0 and type 0, then closes this screen.
                        Intent intent=new Intent(activity,GoodsChargeResultActivity.class);
                        intent.putExtra("chargeInfo", "支付成功");
                        intent.putExtra("isSuccess", 1);
                        intent.putExtra("type", 0);
                        navigateTo(intent);
                        EventBus.getDefault().post(new EventBusMsg("", true));
                        finish();

                    } else {
                        Intent intent=new Intent(activity,GoodsChargeResultActivity.class);
                        intent.putExtra("chargeInfo", "支付失败");
                        intent.putExtra("isSuccess", 0);
                        intent.putExtra("type", 0);
                        navigateTo(intent);
                        finish();
                    }
                    EventBus.getDefault().post(new EventBusMsg("", true));
                    break;
            }
        }
    };

    /**
     * Looks up the com.tencent.mm package; NameNotFoundException means it is absent and leads to
     * false.
     */
    private boolean isWeChatInstalled() {

        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_PERMISSIONS);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected void onDestroy() {

        // Drops any pending pay-result message so the handler can't navigate from a destroyed
        // activity.
        if(payHandler!=null){
            payHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }
}
