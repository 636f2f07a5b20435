/*
 * Shows three amounts for one card: offMoney as the balance, onMoney as the amount still to be
 * loaded, and their sum. Placeholders stay on screen until queryBalance answers. The recharge
 * button launches the charge screen by class name and passes the card field under "userCard".
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Balance;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DecimalMath;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 卡管理: the card's balance, the amount waiting to be loaded onto it and their total, and the way
 * to the charge screen. The card comes under "userCard", else the current card is used.
 */
public class CardManagerActivity extends BasicActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_qc)
    TextView tv_balance_qc;
    @BindView(R.id.tvBalanceTotal)
    TextView tvBalanceTotal;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;

    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manager);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        if (getIntent().getExtras() != null) {
            // A card passed in takes priority; the current card from UserStore is only the
            // fallback.
            card = (Card) getIntent().getSerializableExtra("userCard");
        }
        if (card == null) {
            card = UserStore.getInstance(this).getCurrentCard();
        }
        // Placeholders are set first so the fields show them while loading and when no balance
        // arrives.
        showBalance("-.-", "-.-", "-.-");
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity("com.company.lepayTeacher.ui.activity.PrepareChargeActivity",
                        new Intent().putExtra("userCard", card));
            }
        });
        // With no card at all the balance request is skipped and the placeholders remain.
        if (card != null) {
            loadBalance();
        }
    }

    private void loadBalance() {
        Call<Result<Balance>> call = RetrofitClients.authService.queryBalance(card.getId(), card.getIcCardNo());
        showProgress(getString(R.string.common_loading), call);
        call.enqueue(new ErrorCallback<Result<Balance>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Balance> result) {
                Balance balance = result.getDetail();
                if (balance != null) {
                    // The sum uses the parsed values, while each displayed amount is formatted
                    // from the raw string. For example, offMoney "12.5" and onMoney "abc" make the
                    // total addDouble(12.5, 0), because parse turns the bad value into 0.
                    double total = DecimalMath.addDouble(parse(balance.getOffMoney()), parse(balance.getOnMoney()));
                    showBalance(DateUtils2.formatNumber(balance.getOffMoney()),
                            DateUtils2.formatNumber(balance.getOnMoney()),
                            DateUtils2.formatNumber(total));
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * Any unparseable or null amount becomes 0, since the broad catch also covers the null case,
     * so a bad field lowers the total instead of stopping the update.
     */
    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showBalance(String balance, String toLoad, String total) {
        tvBalance.setText(balance);
        tv_balance_qc.setText(toLoad);
        tvBalanceTotal.setText(total);
    }
}
