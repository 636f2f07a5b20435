/*
 * Shows the locker pick-up screen as a back-navigation activity with its own layout. It creates a
 * DefaultPresenter in initInject and sets the toolbar title with the right-side text cleared. It
 * loads no data and handles no clicks.
 */
package com.company.lepayTeacher.ui.activity.lockers;

import android.os.Bundle;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;

public class LockersGetActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    @Override
    protected int getContentView() {
        return R.layout.activity_lockers_get;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("取件");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
    }
}
