/*
 * Lets a user top up the card passed in the "userCard" extra. It shows the card's name, number and
 * balance, and takes an amount either from three preset check boxes (100, 200, 300) or from typed
 * text capped at 1000. Charging goes through ChargePresenter: OnCharge calls checkH5Charge, then
 * showH5Charge either opens PaymentH5Activity or asks for an order, and showCreatedOrder hands
 * that order to ChargeActivity before finishing. The callbacks loadBalance, loadH5ChargeState and
 * createOrder receive a pending call and show the shared progress dialog, while showEmpty and
 * showNetworkError dismiss it. The screen also closes when PaymentH5Activity posts a changed
 * EventBusMsg.
 */
package com.company.lepayTeacher.ui.activity.card;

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

public class PrepareChargeNewActivity extends StatusBarActivity implements RechargeView {
    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar mToolbar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_balance)
    public TextView tv_balance;
    @BindView(R.id.tv_patch_account)
    public TextView tv_patch_account;
    @BindView(R.id.et_count)
    public EditText et_count;
    @BindView(R.id.tv_card_id)
    public TextView tv_card_id;
    @BindView(R.id.tv_append_balance)
    public TextView tv_append_balance;
    @BindView(R.id.cb1)
    public CheckBox cb1;
    @BindView(R.id.cb2)
    public CheckBox cb2;
    @BindView(R.id.cb3)
    public CheckBox cb3;
    /**
     * Created in onCreate with this activity as both the context and the view.
     */
    private ChargePresenter presenter;
    /**
     * One dialog is shared by every request, and its cancel listener is swapped to match the
     * current call.
     */
    private ProgressDialog progressDialog;
    /**
     * Null when no "userCard" extra was given, in which case onCreate skips loading.
     */
    private Card currentCard;
    /**
     * Holds the formatted balance from the last showBalance, or "-.-" when formatting gave an
     * empty string.
     */
    private String balanceText;
    private String patchAccountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_charge);
        ButterKnife.bind(this);
        // The isRegistered guard avoids EventBus's exception on registering the same subscriber
        // twice. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(PrepareChargeNewActivity.this)) {
            EventBus.getDefault().register(PrepareChargeNewActivity.this);
        }
        mToolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                androidx.core.app.ActivityCompat.finishAfterTransition(PrepareChargeNewActivity.this);
            }

            @Override
            public void clickRight() {

            }

            @Override
            public void clickTitle() {
            }
        });
        //加载中
        progressDialog = ProgressDialog.create(PrepareChargeNewActivity.this);
        progressDialog.setMessage("加载中...");
        // Back press and outside touch do not close the dialog, so it stays until a callback
        // dismisses it.
        progressDialog.setCancelable(false);

        presenter = new ChargePresenter(this, this);


        // The three preset boxes act as a radio group. The checked box is disabled so a tap cannot
        // uncheck it, and it is highlighted, while the other two are unchecked, re-enabled and
        // reset to the normal color. Setting the amount text then runs the watcher below, which
        // calls setChecked(true) on the box that is already checked. CompoundButton fires no
        // listener when the state does not change, so this does not loop.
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
                    // Moves the cursor to the end of the new text, which is index 3 for "100".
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
                // Stays 0 when the text is empty or not a number, which clears the preview and
                // unchecks every preset.
                int length = 0;
                try {
                    length = Integer.parseInt(s.toString());
                    // The preview is capped here, while afterTextChanged rewrites the text itself.
                    // For example, typing 1500 shows "+1000.00" and the field becomes "1000".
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
                // Typing a preset amount checks its box through the listener above. Any other
                // amount, such as 250, clears all three boxes.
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
                        // Editing the Editable inside afterTextChanged runs the watcher again,
                        // once for the clear and once for the append. The second pass sees 1000,
                        // which is not above the cap, so it stops.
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
        // Without a card, the method ends here, so no balance is requested and the focus listener
        // is never added.
        if (currentCard == null)
            return;
        //填充卡余额信息
        tv_name.setText(currentCard.getName());
        presenter.loadBalance(currentCard.getId());
        tv_card_id.setText(currentCard.getIcCardNo());
        // Hides the keyboard when the amount field loses focus.
        et_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
    }

    /**
     * PrepareChargeNewActivity_ViewBinding binds this to btnCharge through a debouncing listener.
     * An empty amount only shows a toast. Otherwise the typed text, already capped at 1000, goes
     * to checkH5Charge together with the card id.
     */
    @OnClick
    public void OnCharge() {
        if (TextUtils.isEmpty(et_count.getText().toString())) {
            ToastHelper.getInstance(PrepareChargeNewActivity.this).showBottomToast("请输入充值金额");
            return;
        }
        presenter.checkH5Charge(currentCard.getId(), et_count.getText().toString());
    }

    /**
     * Shows a preview such as "+200.00". Both null and "" clear it.
     */
    public void setAppendBalance(String appendBalance) {
        if (!TextUtils.isEmpty(appendBalance)) {
            tv_append_balance.setText(appendBalance);
        } else {
            tv_append_balance.setText("");
        }
    }

    /**
     * Bound to ll_root, so a tap on the background dismisses the soft keyboard.
     */
    @OnClick
    public void OnRoot(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Bound to iv_tips. The dialog is not cancelable, so it closes only through its single button.
     */
    @OnClick
    public void OnTips() {
        AlertDialogFactory
                .createAlertBuilder(PrepareChargeNewActivity.this)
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
        // Both amounts are divided by 100.00 before formatting, so 12345 becomes "123.45" before
        // it reaches formatDecimal.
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
        // Clearing the cancel listener before dismissing drops the dialog's reference to the
        // finished call.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showRechargeError(String msg) {
        ToastHelper.getInstance(this).showBottomToast(msg);
    }

    @Override
    public void showCreatedOrder(CreatOrderResponse order) {
        // Passes the order's money, the order number and the current card to ChargeActivity, which
        // is named by string. It then finishes so that back does not return to this form.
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
        // The H5 path passes the raw amount text and the card and leaves this screen open.
        // onEventMainThread closes it later.
        if (isH5) {
            Intent intent = new Intent();
            intent.putExtra("amount", et_count.getText().toString());
            intent.putExtra("card", currentCard);
            launchActivity(PaymentH5Activity.class
                    .getName(), intent);
        } else {
            // Only the message changes here. Showing the dialog is left to the createOrder
            // callback.
            progressDialog.setMessage(getResources().getString(R.string.prepare_charge_order_creating));
            if (currentCard != null) {
                presenter.createOrder(currentCard.getId(), et_count.getText().toString());
            } else {
                ToastHelper.getInstance(PrepareChargeNewActivity.this).showBottomToast("获取卡信息失败");
            }
        }
    }

    @Override
    public void loadH5ChargeState(Call<Result<IsH5Charge>> call) {
        // Attaches a listener built from this pending call to the dialog's cancel event, then
        // shows the dialog. loadBalance and createOrder do the same for their own calls.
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
        // Finishes only for a message from PaymentH5Activity that reports a change. Any other
        // message is ignored.
        if (msg.getMsg().equals("PaymentH5Activity") && msg.isChange()) {
            finishActivity(PrepareChargeNewActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so EventBus holds no reference
        // to the destroyed activity.
        if (EventBus.getDefault().isRegistered(PrepareChargeNewActivity.this)) {
            EventBus.getDefault().unregister(PrepareChargeNewActivity.this);
        }
    }
}
