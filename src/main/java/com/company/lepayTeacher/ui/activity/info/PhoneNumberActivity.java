/*
 * First screen of the phone-change flow. It shows the stored user's username, masked by
 * DateUtils2.maskPhone, in the phone field. On the button tap it opens
 * PhonePwdVerificationActivity for the password step.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.util.DateUtils2;

public class PhoneNumberActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.etPhone)
    EditText etPhone;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_number;
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.phone_number));
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
    }

    @Override
    protected void initData() {
        super.initData();
        // With no stored user the field keeps its layout content. The check keeps getUsername from
        // being called on a null user.
        if (UserStore.getInstance(this).getUser() != null) {
            etPhone.setText(DateUtils2.maskPhone(UserStore.getInstance(this).getUser().getUsername()));
        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // A repeat tap caught by ClickThrottle is dropped, so only one password screen opens.
        if (ClickThrottle.isDoubleClick()) return;
        // The Intent carries no extras, so the next screen starts without data from this one.
        navigateTo(PhonePwdVerificationActivity.class.getName(), new Intent());
    }
}
