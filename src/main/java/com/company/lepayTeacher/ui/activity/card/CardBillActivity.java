/*
 * Shows the balance screen for one card. The card comes from the launching Intent's "userCard"
 * extra, or else from the user's current card in UserStore. updateViews fills the header, starts
 * an asynchronous balance query and sets up the tab pager for that card. The balance callbacks
 * store formatted amounts, or "-.-", in fields and then write them to the text views; a failed
 * query also blocks recharging. The recharge icon asks the server whether the card may be opened
 * before launching the charge screen, and otherwise shows a dialog with the service phone. The
 * activity registers with EventBus in onCreate, unregisters in onDestroy, and re-runs updateViews
 * when a change event arrives.
 */
package com.company.lepayTeacher.ui.activity.card;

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

public class CardBillActivity extends BasicActivity {

    /**
     * Set true by any of the three balance-error callbacks and false on success. While it is true,
     * a recharge click shows the error dialog instead of calling openCard.
     */
    private boolean balanceFailed = false;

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
     * Card whose balance and records are shown. It is set once in onCreate and read by every later
     * request and by the pager adapter.
     */
    private Card card;
    private String title;
    /**
     * Display strings for the offline balance and the amount waiting for activation. "-.-" is
     * shown when nothing has been fetched yet or the query failed.
     */
    private String cardBalance;
    private String patchAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        // Local variable that shadows the field, so the field is assigned only after the extra has
        // been checked for null.
        Card card = null;
        StatusBarUtil.setStatusBarColor(this, null);
        StatusBarUtil.setLightStatusBar(this, true);

        if (getIntent().getExtras() != null) {
            card = (Card) getIntent().getSerializableExtra("userCard");
        }
        // A missing extras bundle and a missing "userCard" extra both fall back to the card
        // currently held in UserStore.
        if (card != null) {
            this.card = card;
        } else {
            this.card = UserStore.getInstance(this).getCurrentCard();
        }
        // Registered before updateViews so that change events posted from other screens reach
        // onEventMainThread. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        updateViews();
    }

    /**
     * 更新界面
     */
    private void updateViews() {
        // Recharging is offered only when icPayOnSchool equals 1. Any other value both hides and
        // disables the icon, so it cannot receive clicks.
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

        // loadBalance returns before the response arrives. The lines below therefore show the
        // values from the previous load, or "-.-" on the first run, until the callback overwrites
        // the text views.
        loadBalance(card);

        // A new adapter is built on every call, including each refresh triggered by an EventBus
        // message.
        vpAcd.setAdapter(new CardDetailPagerAdapter(getSupportFragmentManager(), this, card));

        tlAcd.setupWithViewPager(vpAcd);

        if (TextUtils.isEmpty(cardBalance)) {
            cardBalance = "-.-";
        }
        tvAcdCardBalance.setText(cardBalance);

        tvAcdName.setText(card.getName()+"的星辰卡余额(元)");
        if (TextUtils.isEmpty(patchAmount)) {
            patchAmount = "-.-";
        }
        // The pending amount is written with the same fixed label that the loadBalance callback
        // uses, so both paths render identically.
        tvAcdPatchAccount.setText("待激活金额"+patchAmount);
    }

    /**
     * 获取卡余额
     */
    private void loadBalance(Card card) {
        // Queries by both the card id and the IC card number. If the service returns no Call, the
        // method exits without showing progress.
        Call<Result<Balance>> balanceResultCd = RetrofitClients.authService.queryBalance(
                card.getId(),
                card.getIcCardNo()
        );
        if (balanceResultCd == null) return;
        showProgress(getString(R.string.common_loading), balanceResultCd);
        balanceResultCd.enqueue(new ErrorCallback<Result<Balance>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Balance> result) {
                // A success clears the failure flag, so a later refresh can re-enable recharging.
                balanceFailed = false;

                // The offline amount goes through formatNumber and the pending amount through
                // formatCurrency, so the two texts can be formatted differently.
                cardBalance = DateUtils2.formatNumber(result.getDetail().getOffMoney());
                patchAmount = DateUtils2.formatCurrency(result.getDetail().getOnMoney());
                return super.onResultSuccess(code, response, result);
            }
            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // General errors, an expired token and a failed request all set the failure flag
                // and reset both amounts to "-.-" before passing on to the default handling.
                balanceFailed = true;
                cardBalance = "-.-";
                patchAmount = "-.-";
                return super.handleGeneralError(code, response, error);
            }
            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                balanceFailed = true;
                cardBalance = "-.-";
                patchAmount = "-.-";
                return super.handleTokenExpired(code, response, error);
            }
            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                balanceFailed = true;
                cardBalance = "-.-";
                patchAmount = "-.-";
                return super.onRequestFailed(t, error);
            }
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // The progress indicator is dismissed, and then both text views are refreshed from
                // the fields set by the callbacks above.
                dismissProgress();
                tvAcdCardBalance.setText(cardBalance);
                tvAcdPatchAccount.setText("待激活金额"+patchAmount);
            }
        });
    }

    @OnClick(R.id.iv_acd_recharge)
    public void onViewClicked() {
        /**
         * 去充值，检测卡是否可以操作，不可操作时弹出提示框
         */
        if (!(balanceFailed || card.getIcCardStatus() != 1)){
            // Reached only when the last balance query did not fail and icCardStatus is 1. For
            // example, status 2 or a failed balance load skips this block and shows the error
            // dialog instead. An empty card id is sent as "-1".
            Call<Result<Open>> openResultCall = RetrofitClients.authService.openCard(
                    TextUtils.isEmpty(card.getId())?"-1":card.getId()  //如果没有卡id传-1
            );
            showProgress(getResources().getString(R.string.common_loading), openResultCall);
            openResultCall.enqueue(new ErrorCallback<Result<Open>>(this) {
                @Override
                public boolean onResultSuccess(int code, Headers response, Result<Open> result) {
                    Open open = result.getDetail();
                    // PrepareChargeActivity is launched by class name with the same card only when
                    // the detail exists and its status is true. Otherwise the server's desc is
                    // toasted, or a generic message when desc is null or empty.
                    if (open != null && open.isStatus()) {
                        launchActivity(
                                "com.company.lepayTeacher.ui.activity.PrepareChargeActivity",
                                new Intent().putExtra("userCard", card));
                    } else {
                        if (open == null || TextUtils.isEmpty(open.getDesc())) {
                            ToastHelper.getInstance(CardBillActivity.this).showBottomToast("网络开小差～");
                        } else {
                            ToastHelper.getInstance(CardBillActivity.this).showBottomToast(open.getDesc());
                        }
                    }

                    return false;
                }
                @Override
                public void onUnhandled() {
                    dismissProgress();
                }
            });
            // Returns so that the error dialog below is shown only when the check above fails.
            return;
        }
        showErrorDialog();
    }
    private void showErrorDialog() {
        // The dialog view is inflated without a parent and shows the service telephone from
        // UserStore. Tapping anywhere on its root layout dismisses it.
        final View layout = View.inflate(this, R.layout.card_error_dialog, null);
        //dialog布局
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialog_card_error);
        TextView phoneNumber = (TextView) layout.findViewById(R.id.tv_phone);
        phoneNumber.setText(UserStore.getInstance(this).getServiceTelephone());
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).create();
        dialog.show();
        // 点击布局关闭对话框
        dialogLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // A message with isChange true reloads the balance and rebuilds the pager for the same
        // card.
        if (msg.isChange()) {
            updateViews();
        }
        if (msg.getMsg().equals("PaymentH5Activity") && msg.isChange()) {
            updateViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_acd_return, R.id.iv_acd_setting})
    public void onViewClicked(View view) {
        // Handles the return and setting icons. The recharge icon is bound to the parameterless
        // overload instead.
        switch (view.getId()) {
            case R.id.iv_acd_return:
                // Finishes through ActivityCompat so any exit transition runs, rather than calling
                // a plain finish.
                androidx.core.app.ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.iv_acd_setting:
                NavigationUtil.gotoProtocol(this, getResources().getString(R.string.common_url_name_6_title), 8);
                break;
        }
    }
}
