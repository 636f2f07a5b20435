/*
 * Shows the details of one card. In onCreate, the card comes from the intent extra "userCard", or
 * from UserStore's current card when that extra is absent. refreshView then sets up the header and
 * tabs, starts a balance request and writes the cached balance strings into the labels. The
 * balance callbacks fill cardBalance, patchAmount and loadFailed, and onUnhandled copies them onto
 * the screen. The recharge click reads loadFailed and the card status to choose between an error
 * dialog and an openCard request. EventBus is registered in onCreate and unregistered in
 * onDestroy, and change events run refreshView again.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Balance;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Open;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.adapter.CardPagerAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 卡详情
 */
public class CardDetailActivity extends BasicActivity {

    /**
     * These views are assigned by CardDetailActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are set back to null by its unbind.
     */
    @BindView(R.id.iv_acd_return)
    ImageView ivAcdReturn;
    @BindView(R.id.tv_acd_title)
    TextView tvAcdTitle;
    @BindView(R.id.iv_acd_setting)
    ImageView ivAcdSetting;
    @BindView(R.id.tv_acd_name)
    TextView tvAcdName;
    @BindView(R.id.tv_acd_card_balance)
    TextView tvAcdCardBalance;
    @BindView(R.id.iv_acd_recharge)
    ImageView ivAcdRecharge;
    @BindView(R.id.tv_acd_patch_account)
    TextView tvAcdPatchAccount;
    @BindView(R.id.tl_acd)
    TabLayout tlAcd;
    @BindView(R.id.vp_acd)
    ViewPager vpAcd;

    /**
     * The card on show. It is set once in onCreate and read by refreshView, loadBalance and the
     * recharge click.
     */
    private Card card;
    private String title;
    /**
     * Formatted balance text written by the balance callbacks. It holds "-.-" while empty or after
     * a failed request.
     */
    private String cardBalance;
    /**
     * Set to true by every failure callback of the balance request and reset to false on success.
     * While true, the recharge click shows the error dialog instead of calling openCard.
     */
    private boolean loadFailed = false;
    /**
     * Formatted amount shown after the "待激活金额" label. It follows the same placeholder rules as
     * cardBalance.
     */
    private String patchAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        // Binding must come before refreshView, which writes to the bound views.
        ButterKnife.bind(this);
        //1、修改状态栏字色为黑色
        StatusBarUtil.setStatusBarColor(this, null);
        StatusBarUtil.setLightStatusBar(this, true);

        //获取数据
        Card userCard = null;
        // Guards the extras lookup so that an intent with no extras falls through to the stored
        // card.
        if (getIntent().getExtras() != null) {
            userCard = (Card) getIntent().getSerializableExtra("userCard");
        }
        if (userCard != null) {
            this.card = userCard;
        } else {
            this.card = UserStore.getInstance(this).getCurrentCard();
        }
        // Registered before the first refresh so that change events sent while this screen is
        // alive reach onEventMainThread.
        EventBus.getDefault().register(this);
        refreshView();

    }

    /**
     * The recharge icon is shown and enabled only when getIcPayOnSchool() is 1. The title is taken
     * again from the intent on each call, a new balance request starts, and a new pager adapter is
     * built for the card.
     */
    private void refreshView() {

        if (card.getIcPayOnSchool() != 1) {
            ivAcdRecharge.setVisibility(View.GONE);
            ivAcdRecharge.setEnabled(false);
        } else {
            ivAcdRecharge.setVisibility(View.VISIBLE);
            ivAcdRecharge.setEnabled(true);
        }

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            tvAcdTitle.setText(title);

        //2、更改卡余额-------------布局下方的tab
        loadBalance(card);

        //3、更改卡样式，名称,图标等
        vpAcd.setAdapter(new CardPagerAdapter(getSupportFragmentManager(), this, card));
        tlAcd.setupWithViewPager(vpAcd);


        // The request above has only been enqueued, so on the first call cardBalance is still
        // empty and "-.-" is shown until onUnhandled writes the fetched value. Later calls show
        // the previous value meanwhile.
        if (TextUtils.isEmpty(cardBalance)) {
            cardBalance = "-.-";
        }
        tvAcdCardBalance.setText(cardBalance);
        // The card holder's name is placed in front of the fixed balance caption.
        tvAcdName.setText(card.getName() + "的乐陪卡余额(元)");

        //待激活金额
        if (TextUtils.isEmpty(patchAmount)) {
            patchAmount = "-.-";
        }
        tvAcdPatchAccount.setText("待激活金额" + patchAmount);

    }

    private void loadBalance(Card card) {
        Call<Result<Balance>> call = RetrofitClients.authService.getCardBalance(
                card.getId(), card.getIcCardNo());
        // A null call returns before the progress dialog opens, so the labels keep their current
        // text.
        if (call == null) {
            return;
        }
        // The progress dialog is tied to this call and closed in onUnhandled.
        showProgress(getString(R.string.common_loading), call);
        call.enqueue(new ErrorCallback<Result<Balance>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Balance> result) {
                loadFailed = false;
                // offMoney becomes the main balance through formatNumber, and onMoney becomes the
                // amount to be activated through formatCurrency.
                cardBalance = DateUtils2.formatNumber(result.getDetail().getOffMoney());
                patchAmount = DateUtils2.formatCurrency(result.getDetail().getOnMoney());
                // Each override sets the cached state first and then returns whatever the base
                // callback returns.
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Each failure path sets the same placeholders, so the labels read "-.-" whichever
                // way the request fails.
                loadFailed = true;
                cardBalance = "-.-";
                patchAmount = "-.-";
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                loadFailed = true;
                cardBalance = "-.-";
                patchAmount = "-.-";
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                loadFailed = true;
                cardBalance = "-.-";
                patchAmount = "-.-";
                return super.onRequestFailed(t, error);
            }

            // This is the only place in this request where the labels get the fetched or
            // placeholder values. It also closes the progress dialog.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
                tvAcdCardBalance.setText(cardBalance);
                tvAcdPatchAccount.setText("待激活金额" + patchAmount);

            }
        });
    }


    @OnClick(R.id.iv_acd_recharge)
    public void onViewClicked() {

        // A failed balance load, or an IC card status other than 1, leads to the error dialog
        // instead of the open-card request.
        if (loadFailed || card.getIcCardStatus() != 1) {
            //错误提示
            showErrorDialog();
        } else {
            //下一个界面
            Call<Result<Open>> call = RetrofitClients.authService.openCard(
                    TextUtils.isEmpty(card.getId())?"-1":card.getId());

            showProgress(getResources().getString(R.string.common_loading), call);
            call.enqueue(new ErrorCallback<Result<Open>>(this) {
                @Override
                public boolean onResultSuccess(int code, Headers headers, Result<Open> result) {
                    Open open = result.getDetail();
                    // A null detail or a false status shows a toast with the server's desc. When
                    // there is no desc, a fixed text is shown instead.
                    if (open == null || !open.isStatus()) {
                        if(open == null || TextUtils.isEmpty(open.getDesc())){
                            ToastHelper.getInstance(CardDetailActivity.this).showBottomToast("网络开小差～");
                        }else{
                            ToastHelper.getInstance(CardDetailActivity.this).showBottomToast(open.getDesc());
                        }
                    } else {
                        // The next screen is started by its class name string, with the card
                        // passed under the same "userCard" key that onCreate reads.
                        launchActivity("com.company.lepayTeacher.ui.activity.PrepareChargeActivity",
                                new Intent().putExtra(
                                        "userCard", card));
                    }
                    return false;
                }

                @Override
                public void onUnhandled() {
                    // Only the progress dialog is closed here, and the labels are left unchanged.
                    dismissProgress();
                }
            });

        }
    }

    //错误提示
    private void showErrorDialog() {
        // The dialog shows the service phone number from UserStore. A tap anywhere on its
        // container layout dismisses it.
        final View errorDialog = View.inflate(this, R.layout.card_error_dialog, null);
        final LinearLayout ll = (LinearLayout) errorDialog.findViewById(R.id.dialog_card_error);
        TextView tvPhone = (TextView) errorDialog.findViewById(R.id.tv_phone);
        //电话赋值
        tvPhone.setText(UserStore.getInstance(CardDetailActivity.this).getServiceTelephone());
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(errorDialog).create();

        dialog.show();
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    //消息总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        // An event with isChange true runs refreshView here. One whose message is
        // "PaymentH5Activity" runs it again in the block below when isChange is true.
        if (event.isChange()) {
            refreshView();
        }
        if (event.getMsg().equals("PaymentH5Activity")) {
            if (event.isChange()) {
                refreshView();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The return and settings icons share this handler and are told apart by view id. The settings
     * icon opens a protocol page with a title string and the code 8.
     */
    @OnClick({R.id.iv_acd_return, R.id.iv_acd_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_acd_return:
                androidx.core.app.ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.iv_acd_setting:
                NavigationUtil.gotoProtocol(this,getResources().getString(R.string.common_url_name_6_title),8);
                break;
        }
    }

}
