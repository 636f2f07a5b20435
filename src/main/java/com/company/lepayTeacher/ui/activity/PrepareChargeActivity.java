package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.CreatOrderResponse;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.IsH5Charge;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.presenter.ChargePresenter;
import com.company.lepayTeacher.ui.activity.payment.PaymentH5Activity;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.contract.RechargeView;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.DateUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Charge screen for one card, opened with the card under "userCard": shows the balance, takes a
 * preset or typed amount, then pays through the H5 page or a native order.
 */
public class PrepareChargeActivity extends StatusBarActivity implements RechargeView {
    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar toolbar;
    @BindView(R.id.tv_name)
    protected TextView tv_name;
    @BindView(R.id.tv_balance)
    protected TextView tv_balance;
    @BindView(R.id.tv_patch_account)
    protected TextView tv_patch_account;
    @BindView(R.id.et_count)
    protected EditText et_count;
    @BindView(R.id.tv_card_id)
    protected TextView tv_card_id;
    @BindView(R.id.tv_append_balance)
    protected TextView tv_append_balance;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    private ChargePresenter presenter;
    private ProgressDialog progressDialog;
    private Card currentCard;
    private String balanceText;
    private String patchAccountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_charge);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(PrepareChargeActivity.this)) {
            EventBus.getDefault().register(PrepareChargeActivity.this);
        }
        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                androidx.core.app.ActivityCompat.finishAfterTransition(PrepareChargeActivity.this);
            }

            @Override
            public void clickRight() {

            }

            @Override
            public void clickTitle() {
            }
        });
        //加载中
        progressDialog = ProgressDialog.create(PrepareChargeActivity.this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);

        presenter = new ChargePresenter(this, this);


        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb1.setEnabled(false);
                    cb1.setTextColor(getResources().getColor(R.color.color_primary));
                    cb2.setChecked(false);
                    cb2.setEnabled(true);
                    cb2.setTextColor(getResources().getColor(R.color.color_primary_text));
                    cb3.setChecked(false);
                    cb3.setEnabled(true);
                    cb3.setTextColor(getResources().getColor(R.color.color_primary_text));
                    et_count.setText(String.valueOf(100));
                    et_count.setSelection(String.valueOf(100).length());
                    setAppendBalance("+" + 100 + ".00");
                }
            }
        });

        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb2.setEnabled(false);
                    cb2.setTextColor(getResources().getColor(R.color.color_primary));
                    cb1.setChecked(false);
                    cb1.setEnabled(true);
                    cb1.setTextColor(getResources().getColor(R.color.color_primary_text));
                    cb3.setChecked(false);
                    cb3.setEnabled(true);
                    cb3.setTextColor(getResources().getColor(R.color.color_primary_text));
                    et_count.setText(String.valueOf(200));
                    et_count.setSelection(String.valueOf(200).length());
                    setAppendBalance("+" + 200 + ".00");
                }
            }
        });

        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb3.setEnabled(false);
                    cb3.setTextColor(getResources().getColor(R.color.color_primary));
                    cb1.setChecked(false);
                    cb1.setEnabled(true);
                    cb1.setTextColor(getResources().getColor(R.color.color_primary_text));
                    cb2.setChecked(false);
                    cb2.setEnabled(true);
                    cb2.setTextColor(getResources().getColor(R.color.color_primary_text));
                    et_count.setText(String.valueOf(300));
                    et_count.setSelection(String.valueOf(300).length());
                    setAppendBalance("+" + 300 + ".00");
                }
            }
        });

        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = 0;
                try {
                    length = Integer.parseInt(s.toString());
                    if (length > 1000) {
                        length = 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (length == 0) {
                    setAppendBalance("");
                } else {
                    setAppendBalance("+" + length + ".00");
                }
                if (length == 100) {
                    cb1.setChecked(true);
                } else if (length == 200) {
                    cb2.setChecked(true);
                } else if (length == 300) {
                    cb3.setChecked(true);
                } else {
                    cb1.setChecked(false);
                    cb1.setEnabled(true);
                    cb2.setChecked(false);
                    cb2.setEnabled(true);
                    cb3.setChecked(false);
                    cb3.setEnabled(true);
                    cb1.setTextColor(getResources().getColor(R.color.color_primary_text));
                    cb2.setTextColor(getResources().getColor(R.color.color_primary_text));
                    cb3.setTextColor(getResources().getColor(R.color.color_primary_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int amount = Integer.parseInt(s.toString());
                    if (amount > 1000) {
                        s.clear();
                        s.append("1000");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //当前卡信息
        if (getIntent().getSerializableExtra("userCard") != null) {
            currentCard = (Card) getIntent().getSerializableExtra("userCard");
        }
        if (currentCard == null)
            return;
        //填充卡余额信息
        tv_name.setText(currentCard.getName());
        presenter.loadBalance(currentCard.getId());
        tv_card_id.setText(currentCard.getIcCardNo());
        et_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
    }

    @OnClick
    public void OnCharge() {
        if (TextUtils.isEmpty(et_count.getText().toString())) {
            ToastHelper.getInstance(PrepareChargeActivity.this).showBottomToast("请输入充值金额");
            return;
        }
        presenter.checkH5Charge(currentCard.getId(), et_count.getText().toString());
    }

    public void setAppendBalance(String appendBalance) {
        if (!TextUtils.isEmpty(appendBalance)) {
            tv_append_balance.setText(appendBalance);
        } else {
            tv_append_balance.setText("");
        }
    }

    @OnClick
    public void OnRoot(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick
    public void OnTips() {
        AlertDialogFactory
                .createAlertBuilder(PrepareChargeActivity.this)
                .setMessage(getResources().getString(R.string.prepare_charge_tips4))
                .setNegativeButton("朕知道了", null)
                .setCancelable(false)
                .show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBalance(CommonNewIcBalanceV1Bean commonIcBalanceResponse) {
        balanceText = DateUtils2.formatDecimal(commonIcBalanceResponse.getBalance() / 100.00 + "");
        patchAccountText = DateUtils2.formatDecimal(commonIcBalanceResponse.getToBeActivatedMoney() / 100.00 + "");
        if (TextUtils.isEmpty(balanceText)) {
            balanceText = "-.-";
        }
        if (TextUtils.isEmpty(patchAccountText)) {
            patchAccountText = "-.-";
        }
        tv_patch_account.setText(patchAccountText);
        tv_balance.setText(balanceText);
    }

    @Override
    public void showNetworkError() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showRechargeError(String msg) {
        ToastHelper.getInstance(this).showBottomToast(msg);
    }

    @Override
    public void showCreatedOrder(CreatOrderResponse order) {
        Intent intent = new Intent();
        intent.putExtra("chargeCount", order.getMoney());
        intent.putExtra("sno", order.getOrderNo());
        intent.putExtra("currentCard", currentCard);
        launchActivity("com.company.lepayTeacher.ui.activity.ChargeActivity", intent);
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }


    @Override
    public void showH5Charge(boolean isH5) {
        if (isH5) {
            Intent intent = new Intent();
            intent.putExtra("amount", et_count.getText().toString());
            intent.putExtra("card", currentCard);
            launchActivity(PaymentH5Activity.class
                    .getName(), intent);
        } else {
            progressDialog.setMessage(getResources().getString(R.string.prepare_charge_order_creating));
            if (currentCard != null) {
                presenter.createOrder(currentCard.getId(), et_count.getText().toString());
            } else {
                ToastHelper.getInstance(PrepareChargeActivity.this).showBottomToast("获取卡信息失败");
            }
        }
    }

    @Override
    public void loadH5ChargeState(Call<Result<IsH5Charge>> call) {
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    @Override
    public void createOrder(Call<Result<CreatOrderResponse>> call) {
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    @Override
    public void loadBalance(Call<Result<CommonNewIcBalanceV1Bean>> call) {
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    @Override
    public void showEmpty() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.getMsg().equals("PaymentH5Activity") && msg.isChange()) {
            finishActivity(PrepareChargeActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(PrepareChargeActivity.this)) {
            EventBus.getDefault().unregister(PrepareChargeActivity.this);
        }
    }
}
