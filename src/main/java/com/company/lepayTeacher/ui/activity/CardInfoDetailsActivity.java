/*
 * Shows one card's holder, school, card number and number, and offers a single button whose action
 * follows icCardStatus: cardLoss when it is 1, cardUnLoss otherwise. On success the activity shows
 * a toast, posts the same message on the default EventBus and closes; the progress dialog is
 * dismissed in onUnhandled.
 */
package com.company.lepayTeacher.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * A card's detail, opened from the card list with the card under "info". A card in use
 * (icCardStatus 1) can be reported lost, any other card unlocked; the list reloads on the
 * "挂失成功" / "解挂成功" message.
 */
public class CardInfoDetailsActivity extends BasicActivity {
    private Card card;
    private Button btnCardLoss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info_details);
        FamiliarToolbar toolbar = (FamiliarToolbar) findViewById(R.id.base_toolbar);
        toolbar.setTitleText(getString(R.string.my_lepei_card));
        toolbar.setClickListener(toolbarClickListener);
        // getSerializableExtra is only tried when extras exist. Without a Card the screen closes
        // at once, because every view below reads from it.
        if (getIntent().getExtras() != null) {
            card = (Card) getIntent().getSerializableExtra("info");
        }
        if (card == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_card_name)).setText(card.getName());
        ((TextView) findViewById(R.id.tv_card_school)).setText(card.getSchoolName());
        ((TextView) findViewById(R.id.tv_card_no)).setText(card.getIcCardNo());
        ((TextView) findViewById(R.id.tv_card_number)).setText(card.getNumber());
        btnCardLoss = (Button) findViewById(R.id.btn_card_loss);
        // The label and the action both test icCardStatus == 1, so they agree; for example, status
        // 2 shows 解挂 and calls cardUnLoss.
        btnCardLoss.setText(card.getIcCardStatus() == 1 ? "挂失" : "解挂");
        btnCardLoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time from the same card object, which this
                // screen never changes, so repeated clicks send the same request.
                changeLossState(card.getIcCardStatus() == 1);
            }
        });
    }

    private void changeLossState(final boolean loss) {
        Call<Result<String>> call = loss
                ? RetrofitClients.authService.cardLoss(card.getId())
                : RetrofitClients.authService.cardUnLoss(card.getId());
        showProgress(getString(R.string.common_loading), call);
        call.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                String message = loss ? "挂失成功" : "解挂成功";
                ToastHelper.getInstance(CardInfoDetailsActivity.this).showBottomToast(message);
                // The posted String is the same text as the toast, so subscribers match on it;
                // changing the wording changes the event.
                EventBus.getDefault().post(message);
                finish();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }
}
