/*
 * Login screen that passes phone and password to a presenter and reacts to its callbacks through
 * the UserCardView methods. ButterKnife.bind in onCreate fills the annotated fields and click
 * handlers, so it must run before the toolbar is used. The callbacks show toasts and refocus a
 * field, open or close a progress dialog linked to a Retrofit call, or move on to another screen.
 * relaunchAsLogin is a static way for any activity to clear the task and reopen this screen.
 */
package com.company.lepayTeacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.mvp.contract.LoginPresenter;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.contract.UserCardView;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.AppManager;
import com.company.lepayTeacher.util.DateUtils2;

import io.rong.imkit.RongIM;

import retrofit2.Call;

public class LoginActivity extends StatusBarActivity implements View.OnClickListener, UserCardView {

    /**
     * Taken once from DateUtils2.nextSequence() when the class loads; relaunchAsLogin uses it as
     * the request code.
     */
    public static final int loginRequestCode = DateUtils2.nextSequence(); // 登录请求代码；
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    private TextView registerText;


    /**
     * Declared with the contract type but built in onCreate as the presenter package's
     * LoginPresenter, which receives this activity both as context and as view.
     */
    private LoginPresenter presenter;
    //加载进度框
    private ProgressDialog progressDialog;
    private AlertDialog.Builder dialogBuilder;


    /**
     * 输入电话
     */
    @BindView(R.id.etPhone)
    protected EditText etPhone;
    /**
     * 输入密码
     */
    @BindView(R.id.etPwd)
    protected EditText etPwd;

    @BindView(R.id.shake1)
    protected LinearLayout linearLayout1;
    @BindView(R.id.shake2)
    protected LinearLayout linearLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the bound IDs exist in the inflated layout; the toolbar
        // line below relies on it.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage(R.string.logging_in);
        // The dialog cannot be cancelled by the user, so it closes through showEmpty.
        progressDialog.setCancelable(false);
        presenter = new com.company.lepayTeacher.presenter.LoginPresenter(this, this);
        registerText = findViewById(R.id.tv_register);
        registerText.setOnClickListener(this);
        dialogBuilder = new AlertDialog.Builder(this);
    }


    @OnClick(R.id.imageView2)
    public void onViewClicked() {
    }

    /**
     * Thin wrapper over Activity.startActivityForResult, so the result returns to the calling
     * activity.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs out of RongIM and finishes fragments through AppManager when their instances exist. It
     * then starts this screen with NEW_TASK and CLEAR_TASK, which removes every activity in the
     * task, and requests the result with loginRequestCode.
     */
    public static void relaunchAsLogin(Activity activity) {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().logout();
        }
        if (AppManager.getInstance() != null) {
            AppManager.getInstance().finishFragments();
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LoginActivity.startActivityForResult(activity, intent, loginRequestCode);
    }


    @Override
    public void showCardMessage(String errorMessage) {
        // After the toast, focus moves to the phone field; showUserError below does the same for
        // the password field.
        ToastHelper.getInstance(this).showBottomToast(errorMessage);
        etPhone.requestFocus();

    }

    @Override
    public void showUserError(String errorMessage) {
        ToastHelper.getInstance(this).showBottomToast(errorMessage);
        etPwd.requestFocus();
    }

    @Override
    public void showCard(Card card) {
        // The card argument is not read. The task is cleared and MainActivity becomes its only
        // screen.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchActivity(MainActivity.class.getName(), intent);
    }

    @Override
    public void showLoading() {
        // Opens BindChildsActivity on top of this screen without finishing it.
        startActivity(new Intent(this, BindChildsActivity.class));
    }

    @Override
    public void hideLoading() {
        // The caller reads RESULT_OK as a successful login.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadUser(Call<Result<User>> call) {
        // Links the dialog's cancel to the given call through CallCancelListener; showEmpty
        // removes that link before dismissing.
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    @Override
    public void showEmpty() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClick() {
        // NeedCallback stays false when the intent has no extras or lacks the key. Both fields are
        // trimmed before they reach the presenter, together with the two shake layouts.
        boolean needCallback = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            needCallback = extras.getBoolean("NeedCallback", false);
        }
        presenter.login(
                etPhone.getText().toString().trim(),
                etPwd.getText().toString().trim(),
                needCallback, linearLayout1, linearLayout2);
    }

    @OnClick(R.id.tvForget)
    public void onForget() {
        launchActivity(ResetPwdActivity.class.getName(), new Intent());
    }

    @Override
    public void onClick(View v) {
        // Every view that registers this listener opens RegisterActivity; here only the register
        // text does.
        startActivity(new Intent(this, RegisterActivity.class));
    }
}
