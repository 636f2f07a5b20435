/*
 * Shows a campus card's balance and pending-activation amount above two record tabs, and gates the
 * way into recharging. initWidget picks the card (the intent's userCard extra, else the session's
 * current card) and builds the two-page pager. initData then asks the presenter for the balance,
 * which answers through showBalance or showBalanceError. A recharge tap is checked locally against
 * balanceUnavailable and the card status, then sent to the presenter as an open-status query;
 * showOpenResult either navigates on or shows a toast. EventBus messages carrying a change flag
 * rerun initData, and the registration made in initInject is undone in onDestroy.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Open;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.campusRecharge.adapter.CampusRechargePagerAdapter;
import com.company.lepayTeacher.ui.activity.campusRecharge.contract.CampusRechargeContract;
import com.company.lepayTeacher.ui.activity.campusRecharge.fragment.ConsumptionRechargeFragment;
import com.company.lepayTeacher.ui.activity.campusRecharge.presenter.RechargePresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.StatusBarUtil;
import com.company.lepayTeacher.util.NavigationUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 校园充值
 */

public class CampusRechargeActivity extends BaseBackActivity<RechargePresenter> implements CampusRechargeContract.View2 {

    @BindView(R.id.iv_acr_return)
    ImageView ivAcrReturn;
    @BindView(R.id.tv_acr_title)
    TextView tvAcrTitle;
    @BindView(R.id.iv_acr_setting)
    ImageView ivAcrSetting;
    @BindView(R.id.tv_acr_name)
    TextView tvAcrName;
    @BindView(R.id.tv_acr_card_balance)
    TextView tvAcrCardBalance;
    @BindView(R.id.iv_acr_recharge)
    ImageView ivAcrRecharge;
    @BindView(R.id.tv_acr_patch_account)
    TextView tvAcrPatchAccount;
    @BindView(R.id.tv_acr_patch_account_time)
    TextView tvAcrPatchAccountTime;
    @BindView(R.id.tl_acr)
    TabLayout tlAcr;
    @BindView(R.id.vp_acr)
    ViewPager vpAcr;
    /**
     * Read from the intent and passed to the pager adapter, which hands it to both pages as an
     * argument.
     */
    private String typeId;
    private String title;
    /**
     * 用户卡
     */
    private Card card;
    /**
     * Holds only the intent extra so initWidget can prefer it over the session card; every later
     * step reads card instead.
     */
    private Card userCard = null;

    /**
     * The two pages in tab order; the adapter keeps this same list and sets each fragment's
     * arguments on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String balanceText;//卡余额
    private String patchAccountText;//待激活金额
    /**
     * 待激活金额的更新时间
     */
    private String patchTime;
    /**
     * 卡片余额状态:暂不可用或正常
     */
    private boolean balanceUnavailable = false;

    @Override
    protected void initInject() {
        // Registered here and unregistered in onDestroy, so the bus stops delivering once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        mPresenter = new RechargePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setTranslucent(this, null);
        StatusBarUtil.setLightMode(this, true);
        typeId = getIntent().getStringExtra("typeId");
        // getSerializableExtra is only tried when the intent carries extras; with none, userCard
        // stays null and the session card is used.
        if (getIntent().getExtras() != null) {
            userCard = (Card) getIntent().getSerializableExtra("userCard");
        }
        if (userCard != null) {
            card = userCard;
        } else {
            // card must be non-null from here on, since the name label, the balance query and the
            // recharge check all dereference it.
            card = UserStore.getInstance(this).getCurrentCard();
        }
        card.getIcPayOnSchool();
        title = getIntent().getStringExtra("title");
        //消费page
        ConsumptionRechargeFragment consumptionRechargeFragment = new ConsumptionRechargeFragment();
        fragments.add(consumptionRechargeFragment);
        //充值page
        ConsumptionRechargeFragment consumptionRechargeFragment2 = new ConsumptionRechargeFragment();
        fragments.add(consumptionRechargeFragment2);
        // Both pages are the same fragment class; the adapter tells them apart with a type
        // argument, 1 for the first tab and 2 for the second.
        vpAcr.setAdapter(new CampusRechargePagerAdapter(getSupportFragmentManager(), fragments, typeId));
        // The tab labels come from the adapter's getPageTitle.
        tlAcr.setupWithViewPager(vpAcr);
        //用户信息
        String currentName = card.getName();
        tvAcrName.setText(currentName + "的乐陪卡余额(元)");
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on card having been set in initWidget; the event handler also reruns this method
        // to refresh the balance.
        String cardId = card.getId();//卡号
        mPresenter.loadBalance(cardId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg notice) {
        // Any message with the change flag set triggers a reload of the balance.
        if (notice.isChange()) {
            //重新获取数据
            initData();
        }
        if (notice.getMsg().equals("PaymentH5Activity") && notice.isChange()) {
            //重新获取数据
            initData();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_campus_recharge;
    }

    @Override
    public void showBalance(CommonNewIcBalanceV1Bean money) {
        // Amounts arrive in cents: a balance of 12345 becomes 123.45, and then the string
        // "123.45", before formatting.
        balanceText = DateUtils2.formatAmount(money.getBalance() / 100.0 + "");
        patchAccountText = DateUtils2.formatAmount(money.getToBeActivatedMoney() / 100.0 + "");
        // The update time is a count of seconds; turning it into text lets 0 be recognised below
        // as no time recorded.
        patchTime = money.getToBeActivatedMoneyUpdateTime() + "";
        // If formatting yields an empty string, the label shows "-.-" instead of being blank.
        if (TextUtils.isEmpty(balanceText)) {
            //label异常标识
            balanceText = "-.-";
        }
        if (TextUtils.isEmpty(patchAccountText)) {
            //label异常标识
            patchAccountText = "-.-";
        }
        // A time of 0 shows "-"; otherwise seconds are multiplied by 1000 to give the milliseconds
        // formatDate expects, so 5 becomes 5000.
        if (TextUtils.isEmpty(patchTime) || patchTime.equals("0")) {
            tvAcrPatchAccountTime.setText("-");
        } else {
            tvAcrPatchAccountTime.setText(DateUtils2.formatDate(money.getToBeActivatedMoneyUpdateTime() * 1000, "yyyy-MM-dd HH:mm:ss"));
        }
        tvAcrPatchAccount.setText("待激活金额￥" + patchAccountText);
        tvAcrCardBalance.setText(balanceText);
    }

    @Override
    public void showBalanceError() {
        // Only state changes here and the labels keep their previous text. The flag makes the next
        // recharge tap open the error dialog instead of sending a query.
        balanceUnavailable = true;
        balanceText = "-.-";
        patchAccountText = "-.-";
    }

    @OnClick({R.id.iv_acr_return, R.id.iv_acr_setting, R.id.iv_acr_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_acr_return:
                //返回
                androidx.core.app.ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.iv_acr_setting:
                //设置
                NavigationUtil.gotoProtocol(this, getResources().getString(R.string.common_url_name_6_title), 8);
                break;
            case R.id.iv_acr_recharge:
                //检查开卡状态
                if (balanceUnavailable || card.getIcCardStatus() != 1) {
                    showErrorDialog();
                    break;
                }
                // An empty card id is sent as "-1", so the query always carries a value.
                String cardId = TextUtils.isEmpty(card.getId()) ? "-1" : card.getId();//卡号
                mPresenter.loadOpenStatus(cardId);
                break;
        }
    }

    /**
     * Builds a dialog that shows the service phone number from the session; tapping the dialog's
     * root layout closes it.
     */
    private void showErrorDialog() {
        View viewTop = View.inflate(this, R.layout.card_error_dialog, null);
        LinearLayout llDialog = viewTop.findViewById(R.id.dialog_card_error);
        TextView tv_phone = viewTop.findViewById(R.id.tv_phone);
        tv_phone.setText(UserStore.getInstance(this).getServiceTelephone());
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(viewTop)
                .create();
        dialog.show();
        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showOpenResult(Open bean) {
        // Only a non-null result with a true status navigates on. It passes the current card as
        // the same userCard extra this screen reads in initWidget.
        if (bean != null && bean.isStatus()) {
            Intent intent = new Intent()
                    .putExtra("userCard", card);
            navigateTo("com.company.lepayTeacher.ui.activity.PrepareChargeActivity", intent);
        } else {
            // On failure, the server's description is shown when present, otherwise a generic
            // network message.
            if (bean == null || TextUtils.isEmpty(bean.getDesc())) {
                ToastHelper.getInstance(this).showBottomToast("网络开小差啦~");
            } else {
                ToastHelper.getInstance(this).showBottomToast(bean.getDesc());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinished() {

    }
}
