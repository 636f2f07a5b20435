/*
 * Lets the user change the real name stored for the current card. The field is prefilled from the
 * UserStore user, and the toolbar's right button trims the input, refuses an empty name and sends
 * it with the current card id through the auth service. Only after that request succeeds does the
 * screen update the stored user and the chat library's current-user profile.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Headers;

/**
 * Edits the user's real name; the toolbar's right button saves it and closes the screen with
 * RESULT_OK, so the profile shows the new name.
 */
public class PersonalInfoEditNameActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_info_edit_name;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("修改姓名");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("保存");
    }

    @Override
    protected void initData() {
        super.initData();
        User user = UserStore.getInstance(this).getUser();
        // Prefilled only when there is a stored user with a non-empty name; otherwise the field
        // keeps whatever the layout gives it.
        if (user != null && !TextUtils.isEmpty(user.getReal_name())) {
            etName.setText(user.getReal_name());
            // Puts the cursor after the prefilled text so that typing appends to it.
            etName.setSelection(etName.getText().length());
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Trimmed, so input made only of spaces counts as empty; final, so the callback saves
        // exactly the name that was sent.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.getInstance(this).showBottomToast("请输入姓名");
            return;
        }
        showLoading(getString(R.string.common_loading));
        RetrofitClients.authService.setRealName(name, UserStore.getInstance(this).getCurrentCardId())
                .enqueue(new ErrorCallback<Result<String>>(this) {
                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                        UserStore userStore = UserStore.getInstance(PersonalInfoEditNameActivity.this);
                        User user = userStore.getUser();
                        // With no stored user, the local copy and the chat profile are left alone,
                        // but the screen still reports success and closes.
                        if (user != null) {
                            user.setReal_name(name);
                            userStore.saveUser(user);
                            // Refreshes the name the RongIM session shows for this user; an empty
                            // or missing portrait is passed as a null Uri.
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getrUserId(), name,
                                    TextUtils.isEmpty(user.getPortrait()) ? null : Uri.parse(user.getPortrait())));
                        }
                        ToastHelper.getInstance(PersonalInfoEditNameActivity.this).showBottomToast("修改成功");
                        // setResult has to come before finish() for the calling screen to receive
                        // it.
                        setResult(RESULT_OK);
                        finish();
                        return false;
                    }

                    @Override
                    public void onFinish() {
                        // The loading message shown before enqueue is cleared here rather than in
                        // the success path.
                        hideLoading();
                    }
                });
    }
}
