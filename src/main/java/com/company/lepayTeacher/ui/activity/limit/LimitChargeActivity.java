/*
 * Lets the user view, set and clear three recharge limits for one card: a daily amount, an amount
 * per charge and a number of charges per day. The Card arrives in the "userCard" extra or comes
 * back from the card selection screen, and loadLimit then fills the three fields with that card's
 * limits. Every edit or checkbox toggle runs the same validation, which swaps the working confirm
 * button for a disabled twin. Confirm sends the fields through saveLimit and cancel clears them
 * through cancelLimit. All three requests use selectedCard and pick their endpoint from its system
 * type, 2 or 3.
 */
package com.company.lepayTeacher.ui.activity.limit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.LimitCharge;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;

import okhttp3.Headers;

import retrofit2.Call;

//设置充值限额
public class LimitChargeActivity extends BasicActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.et_day_limit)
    EditText etDayLimit;
    @BindView(R.id.et_once_limit)
    EditText etOnceLimit;
    @BindView(R.id.et_once_in_day)
    EditText etOnceInDay;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.tv_once_limit)
    TextView tvOnceLimit;
    @BindView(R.id.tv_once_in_day)
    TextView tvOnceInDay;
    @BindView(R.id.tv_day_limit)
    TextView tvDayLimit;
    @BindView(R.id.btn_confirm_limit)
    Button btnConfirmLimit;
    @BindView(R.id.btn_dis_confirm_limit)
    Button btnDisConfirmLimit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvService)
    TextView tvService;

    /**
     * Card whose limits are shown and sent. It stays null when the activity starts without a
     * "userCard" extra; then confirm only shows a toast and cancel sends nothing.
     */
    private Card selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_charge);
        ButterKnife.bind(this);
        initTitle();
        // Listeners are added after loadLimit has only queued its request. The response comes back
        // later through enqueue, so the values it writes still pass through onTextChanged.
        if (getIntent().getSerializableExtra("userCard") != null) {
            selectedCard = (Card) getIntent().getSerializableExtra("userCard");
            loadLimit(selectedCard);
        }
        etDayLimit.addTextChangedListener(LimitChargeActivity.this);
        etOnceInDay.addTextChangedListener(LimitChargeActivity.this);
        etOnceLimit.addTextChangedListener(LimitChargeActivity.this);
        checkbox.setOnCheckedChangeListener(this);
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(R.string.setting_charge_limit);
    }

    /**
     * Shows the card name, then asks the type-2 or type-3 endpoint for the card's current limits.
     * For any other system type it returns before a progress indicator is shown.
     */
    private void loadLimit(Card card) {
        tvChild.setText(card.getName());
        Call<Result<LimitCharge>> request = null;
        if (card.getCardSystemType() == 2) {
            request = RetrofitClients.getType2LimitCharge(card.getId());

        } else if (card.getCardSystemType() == 3) {
            request = RetrofitClients.getType3LimitCharge(card.getId());
        }
        if (request == null) {
            return;
        }
        showProgress(getResources().getString(R.string.common_loading), request);
        request.enqueue(new ErrorCallback<Result<LimitCharge>>(this) {
            @Override
            public boolean onResultSuccess(int identity, Headers response, Result<LimitCharge> result) {
                // A -1 from the server is shown as an empty field, and an empty field is sent to
                // saveLimit as "-1", so an unset limit round-trips as -1. Example: maxMoneyPerDay
                // 200 shows "200", while -1 shows "".
                if (result.getDetail() != null) {
                    LimitCharge limitCharge = result.getDetail();
                    // 加载限额数值
                    if (limitCharge.getMaxMoneyPerDay() == -1) {
                        etDayLimit.setText("");
                    } else {
                        etDayLimit.setText(String.valueOf(limitCharge.getMaxMoneyPerDay()));
                    }
                    if (limitCharge.getMaxMoneyPerTime() == -1) {
                        etOnceLimit.setText("");
                    } else {
                        etOnceLimit.setText(String.valueOf(limitCharge.getMaxMoneyPerTime()));
                    }
                    if(limitCharge.getMaxTimesPerDay() == -1) {
                        etOnceInDay.setText("");
                    }  else {
                        etOnceInDay.setText(String.valueOf(limitCharge.getMaxTimesPerDay()));
                    }
                }
                return super.onResultSuccess(identity, response, result);
            }

            @Override
            public boolean handleGeneralError(int identity, Headers response, Result.Error error) {
                return super.handleGeneralError(identity, response, error);
            }

            // Closes the progress indicator opened by showProgress, after the base handling has
            // run.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    @OnClick({R.id.back_content,R.id.tvService,R.id.btn_cancel_limit, R.id.btn_confirm_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                finish();
                break;
            case R.id.tvService:
                NavigationUtil.gotoProtocol(this,getResources().getString(R.string.common_url_name_6),7);
                break;
            case R.id.btn_cancel_limit:
                // When ClickThrottle reports a double click, the tap ends here and no second
                // cancel request is sent.
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                cancelLimit();
                break;
            case R.id.btn_confirm_limit:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                // Fields are trimmed, and each empty one becomes "-1". Example: day "300", once
                // empty and times "5" become saveLimit(card, "300", "-1", "5").
                String dayLimit = etDayLimit.getText().toString().trim();
                String onceLimit = etOnceLimit.getText().toString().trim();
                String OnceInDay = etOnceInDay.getText().toString().trim();
                Card card = selectedCard;
                // Without a card no request is made, and focus moves to the card name label.
                if (card == null) {
                    ToastHelper.getInstance(this).showBottomToast("请选择限制对象!");
                    tvChild.setFocusable(true);
                    tvChild.setFocusableInTouchMode(true);
                    tvChild.requestFocus();
                    return;
                }
                saveLimit(card,
                        TextUtils.isEmpty(dayLimit) ? "-1" : dayLimit,
                        TextUtils.isEmpty(onceLimit) ? "-1" : onceLimit,
                        TextUtils.isEmpty(OnceInDay) ? "-1" : OnceInDay);
                break;
        }
    }

    /**
     * Clears all limits for selectedCard; the cancel endpoints take the id as an Integer plus the
     * card's IC number. On success the three fields are emptied and their range warnings hidden.
     */
    private void cancelLimit() {
        Call<Result<Object>> request = null;
        if (selectedCard != null && selectedCard.getCardSystemType() == 2) {
            request = RetrofitClients.cancelType2LimitCharge(Integer.valueOf(selectedCard.getId()),selectedCard.getIcCardNo());
        } else if (selectedCard != null && selectedCard.getCardSystemType() == 3) {
            request = RetrofitClients.cancelType3LimitCharge(Integer.valueOf(selectedCard.getId()),selectedCard.getIcCardNo());
        }
        if (request == null) {
            return;
        }
        showProgress(getResources().getString(R.string.common_loading), request);
        request.enqueue(new ErrorCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int identity, Headers response, Result<Object> result) {
                etOnceLimit.setText("");
                etDayLimit.setText("");
                etOnceInDay.setText("");
                tvOnceLimit.setVisibility(View.GONE);
                tvOnceInDay.setVisibility(View.GONE);
                tvDayLimit.setVisibility(View.GONE);
                return super.onResultSuccess(identity, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * Sends the three limit strings for card to the type-2 or type-3 endpoint. card is final so
     * the success toast can include its name.
     */
    private void saveLimit(final Card card, String day, String once, String times) {
        Call<Result<Object>> request = null;
        if (card != null && card.getCardSystemType() == 2) {
            request = RetrofitClients.setType2LimitCharge(card.getId(), day, once, times,card.getIcCardNo());
        } else if (card != null && card.getCardSystemType() == 3) {
            request = RetrofitClients.setType3LimitCharge(card.getId(), day, once, times,card.getIcCardNo());
        }
        if (request == null) {
            return;
        }
        showProgress(getResources().getString(R.string.common_loading), request);
        request.enqueue(new ErrorCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int identity, Headers response, Result<Object> result) {
                ToastHelper.getInstance(LimitChargeActivity.this)
                        .showBottomToast(card.getName()+ "的限额设置成功");
                return super.onResultSuccess(identity, response, result);
            }

            @Override
            public boolean handleGeneralError(int identity, Headers response, Result.Error error) {
                return super.handleGeneralError(identity, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK brings a Card under "limitChild", the key
        // LimitChildActivity sets. Warnings and fields are reset before the new card's limits
        // load, so if its detail comes back null, no values from the previous card remain.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectedCard = (Card) data.getSerializableExtra("limitChild");
            tvOnceLimit.setVisibility(View.GONE);
            tvOnceInDay.setVisibility(View.GONE);
            tvDayLimit.setVisibility(View.GONE);
            etOnceLimit.setText("");
            etDayLimit.setText("");
            etOnceInDay.setText("");
            loadLimit(selectedCard);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Re-checks the whole form after any edit, whichever field changed. The arguments are ignored,
     * which lets onCheckedChanged call it with placeholder values.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String  onceLimit = etOnceLimit.getText().toString().trim();
        String onceInDay = etOnceInDay.getText().toString().trim();
        String  dayLimit = etDayLimit.getText().toString().trim();
        // Keeps the cursor at the end of every field, including after setText from loadLimit.
        etOnceLimit.setSelection(onceLimit.length());
        etOnceInDay.setSelection(onceInDay.length());
        etDayLimit.setSelection(dayLimit.length());

        // Base rule first: confirm is enabled only when the checkbox is ticked and at least one
        // field has text.
        if ((TextUtils.isEmpty(onceLimit) && TextUtils.isEmpty(onceInDay)
                && TextUtils.isEmpty(dayLimit)) || !checkbox.isChecked()) {
            disableConfirm();
        } else {
            enableConfirm();
        }

        // Range checks run after the base rule and can only disable, so one out-of-range field
        // overrides it. Example: once "150" with the box ticked shows tvOnceLimit and hides
        // confirm. A warning is hidden again only when its field holds an in-range value; clearing
        // the field leaves the warning as it was.
        if (!TextUtils.isEmpty(onceLimit)) {
            if (Integer.valueOf(onceLimit) < 0 || Integer.valueOf(onceLimit) > 100) {
                tvOnceLimit.setVisibility(View.VISIBLE);
                disableConfirm();
            } else {
                tvOnceLimit.setVisibility(View.GONE);
            }
        }

        // Charges per day are accepted from 0 to 50.
        if (!TextUtils.isEmpty(onceInDay)) {
            if (Integer.valueOf(onceInDay) < 0 || Integer.valueOf(onceInDay) > 50) {
                tvOnceInDay.setVisibility(View.VISIBLE);
                disableConfirm();
            } else {
                tvOnceInDay.setVisibility(View.GONE);
            }
        }

        // The daily amount is accepted from 0 to 500.
        if (!TextUtils.isEmpty(dayLimit)) {
            if (Integer.valueOf(dayLimit) < 0 || Integer.valueOf(dayLimit) > 500) {
                tvDayLimit.setVisibility(View.VISIBLE);
                disableConfirm();
            } else {
                tvDayLimit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirm is drawn as two buttons, the clickable one and a disabled twin, and this pair of
     * methods keeps exactly one of them visible.
     */
    private void enableConfirm() {
        btnDisConfirmLimit.setVisibility(View.GONE);
        btnDisConfirmLimit.setEnabled(false);
        btnConfirmLimit.setVisibility(View.VISIBLE);
        btnConfirmLimit.setEnabled(true);
    }

    private void disableConfirm() {
        btnDisConfirmLimit.setVisibility(View.VISIBLE);
        btnDisConfirmLimit.setEnabled(false);
        btnConfirmLimit.setVisibility(View.GONE);
        btnConfirmLimit.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Uses the same rule as onTextChanged, and hands over to it for the range checks when
     * confirm could be enabled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String  onceLimit = etOnceLimit.getText().toString().trim();
        String onceInDay = etOnceInDay.getText().toString().trim();
        String dayLimit = etDayLimit.getText().toString().trim();

        if ((TextUtils.isEmpty(onceLimit) && TextUtils.isEmpty(onceInDay)
                && TextUtils.isEmpty(dayLimit)) || !isChecked) {
            disableConfirm();
        } else {
            // dayLimit only fills the parameter; onTextChanged reads all three fields and the
            // checkbox again itself.
            onTextChanged(dayLimit, 0, 0, 0);
        }
    }
}
