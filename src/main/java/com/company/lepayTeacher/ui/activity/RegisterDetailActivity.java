/*
 * Collects up to four ID numbers and asks IdCardPresenter to bind them. With the returned card it
 * opens the confirmation screen. OnNext joins the visible, filled inputs and stores the result in
 * boundIds before calling bindIdCard. The presenter then uses bindCard to show the progress dialog
 * and showLoading to hide it, and reports the result through showBoundCard or showBindError.
 * boundIds carries the sent string to the success callback.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.IdCardContract;
import com.company.lepayTeacher.presenter.IdCardPresenter;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.contract.CardBindView;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import retrofit2.Call;

public class RegisterDetailActivity extends StatusBarActivity implements CardBindView {

    /**
     * ets and tils are paired by index: ets.get(i) is read only when tils.get(i) is visible. Both
     * lists must keep the same order and length.
     */
    @BindViews({R.id.etID1, R.id.etID2, R.id.etID3, R.id.etID4})
    List<EditText> ets;
    @BindViews({R.id.username_text_input_layout1, R.id.username_text_input_layout2,
            R.id.username_text_input_layout3, R.id.username_text_input_layout4})
    List<TextInputLayout> tils;

    private IdCardContract presenter;
    /**
     * Starts empty and holds the last string passed to bindIdCard.
     */
    private String boundIds = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ProgressDialog progressDialog;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.btnDel)
    Button btnDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_detail);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage("加载中...");
        // The dialog is not cancelable by the user, so showLoading is the only place that closes
        // it.
        progressDialog.setCancelable(false);
        presenter = new IdCardPresenter(this, this);
    }

    @OnClick
    public void  OnNext(){
        // join the ids of all visible, non-empty inputs with commas
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < tils.size(); i++) {
            // A hidden layout is skipped even if its field has text. Example: fields 1 to 3 are
            // visible and hold "A", "" and "B". This gives "A,B," before the trim below.
            if(tils.get(i).getVisibility() == View.VISIBLE) {
                String id = ets.get(i).getText().toString();
                if(!TextUtils.isEmpty(id)) {
                    sb.append(id).append(",");
                }
            }
        }
        // The length check guards the empty case; with no filled, visible input an empty string is
        // sent.
        if (sb.length() != 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        Logger.logInfo("拼接id字符串:" + sb.toString());
        boundIds = sb.toString();
        presenter.bindIdCard(boundIds);
    }

    @OnClick
    public void OnCall() {
        NavigationUtil.openWebsite(this);
    }

    @Override
    public void showBindError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
    }

    @Override
    public void showBoundCard(Card card) {
        Intent intent = new Intent();
        // On a null card nothing happens and the screen stays open.
        if(card != null) {
            intent.putExtra("real_name", card.getName());
            intent.putExtra("school_name", card.getSchoolName());
            intent.putExtra("school_logo", card.getSchoolLogo());
            // The joined string last sent to the presenter is forwarded as "id".
            intent.putExtra("id", boundIds);
            intent.putExtra("idno", card.getNumber());
            // The confirmation screen receives the card's fields together with boundIds.
            launchActivity("com.company.lepayTeacher.ui.activity.RegisterDetailConfirmActivity", intent);
        }
    }

    @Override
    public void bindCard(Call<Result<Card>> call) {
        progressDialog.show();
        progressDialog.setOnCancelListener(new CallCancelListener(call));
    }

    @Override
    public void showLoading() {
        // Detaches the call listener, then closes the dialog that bindCard opened.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

}
