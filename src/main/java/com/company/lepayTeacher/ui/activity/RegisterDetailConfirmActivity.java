/*
 * Shows the card holder's name, school, logo and teacher number from the intent. The user can
 * confirm them, or with isOnlyShow only view them. Confirming calls CardPresenter.queryCard with
 * the "id" extra. The presenter shows and hides the progress dialog through loadCard and
 * showLoading, and on success calls showCard, which restarts the app at MainActivity in a fresh
 * task. All displayed data comes from the extras read once in onCreate.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.CardContract;
import com.company.lepayTeacher.presenter.CardPresenter;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.contract.CardDetailView;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;

import retrofit2.Call;

public class RegisterDetailConfirmActivity extends StatusBarActivity implements CardDetailView {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_student_id)
    TextView tv_student_id;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.ll_student_id)
    LinearLayout ll_student_id;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;

    @BindView(R.id.ll_teacher_no)
    LinearLayout ll_teacher_no;
    @BindView(R.id.tv_teacher_no)
    TextView tv_teacher_no;

    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.iv_school_logo)
    ImageView iv_school_logo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnNext)
    Button btnNext;
    private String realName, schoolName, schoolLogo, inputId;
    private int type;
    private ProgressDialog progressDialog;
    private CardContract presenter;

    private String idNo;

    private boolean isOnlyShow;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_detail_confirm);
        ButterKnife.bind(this);
        if(getIntent().getExtras() != null) {
            // getBoolean returns false when the key is absent, so the confirm button stays unless
            // a caller sets this flag.
            isOnlyShow = getIntent().getExtras().getBoolean("isOnlyShow");

            try {
                // "type" arrives as a string, so "3" gives 3. A missing or non-numeric value makes
                // parseInt throw, and type becomes -1.
                type = Integer.parseInt(getIntent().getExtras().getString("type"));
            } catch(Exception e) {
                type = -1;
            }
            realName = getIntent().getExtras().getString("real_name");
            schoolName = getIntent().getExtras().getString("school_name");
            schoolLogo = getIntent().getExtras().getString("school_logo");
            // "id" is the id RegisterDetailActivity bound the card with, and it is what OnNext
            // sends to confirm.
            inputId = getIntent().getExtras().getString("id");
            title = getIntent().getExtras().getString("title");
            tv_school_name.setText(schoolName);
            tv_name.setText(realName);
            NavigationUtil.loadImage(this, iv_school_logo, schoolLogo, R.drawable.lepay_icon_nav_icon_default);
            // Read through getStringExtra, which uses the same extras bundle as the other values.
            idNo = getIntent().getStringExtra("idno");
            // The teacher-number row is shown whenever extras are present.
            ll_teacher_no.setVisibility(View.VISIBLE);
            tv_teacher_no.setText(idNo);
        } else {
            // finish() only schedules the close, so the rest of onCreate still runs with the
            // display fields unset.
            finish();
            ToastHelper.getInstance(this).showBottomToast("获取数据有误");
        }
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage("加载中...");
        presenter = new CardPresenter(this, this);

        if(isOnlyShow) {
            // In display-only mode the toolbar shows the "title" extra, and the confirm button is
            // removed from the layout.
            toolbar.setTitle(title);
            btnNext.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnNext)
    public void OnNext() {
        presenter.queryCard(inputId);
    }

    @Override
    public void showCard(Card card) {
        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK removes this and every earlier activity in the task,
        // so Back from MainActivity does not lead to the registration screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchActivity("com.company.lepayTeacher.ui.activity.MainActivity", intent);
    }

    @Override
    public void loadCard(Call<Result<Card>> call) {
        progressDialog.show();
        progressDialog.setOnCancelListener(new CallCancelListener(call));
    }

    @Override
    public void showLoading() {
        // Detaches the call listener, then closes the dialog that loadCard opened.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }
}
