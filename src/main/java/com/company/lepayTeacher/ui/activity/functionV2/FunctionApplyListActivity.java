/*
 * Lists room applications in up to three pages: my applications, my approvals, and applications
 * copied to me. The presenter loads permissions in initData and delivers them to showAuth, which
 * sets which radio buttons are visible and builds the pages. The radio group switches the
 * non-swiping pager without animation, and the release button opens FunctionListActivity to start
 * a new application.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.function.FuncV2Auth;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.activity.functionV2.contract.AuthContract;
import com.company.lepayTeacher.ui.activity.functionV2.fragment.ApplyFragmentFactory;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionListPresenter;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

import java.util.ArrayList;

public class FunctionApplyListActivity extends BaseBackActivity<FunctionListPresenter> implements AuthContract.Presenter {
    @BindView(R.id.educationevaluation_viewpager)
    NoScrollViewPager educationevaluation_viewpager;
    @BindView(R.id.elec_attendance_switchgroup)
    RadioGroup elec_attendance_switchgroup;
    @BindView(R.id.function_my_approve)
    RadioButton function_my_approve;
    @BindView(R.id.function_my_cc)
    RadioButton function_my_cc;
    /**
     * Optional "title" extra; when it is empty, the default title is used.
     */
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.function_apply_list_activity;
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionListPresenter();
    }
    @Override
    protected boolean initBundle(Bundle bundle) {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
        }
        return super.initBundle(bundle);
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title)?"功能室申请":title);
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        // Swiping is disabled, so pages change only through the radio group.
        educationevaluation_viewpager.setNoScroll(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadAuth(this);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The first button is checked before the listener is attached, so this does not trigger
        // setCurrentItem; the pager starts at page 0 anyway.
        RadioButton rb = (RadioButton) elec_attendance_switchgroup.getChildAt(0);
        rb.setChecked(true);
        elec_attendance_switchgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkID) {
                // The apply, approve and CC buttons select pages 0, 1 and 2 respectively.
                switch (checkID) {
                    case R.id.function_my_apply:
                        educationevaluation_viewpager.setCurrentItem(0, false);
                        break;
                    case R.id.function_my_approve:
                        educationevaluation_viewpager.setCurrentItem(1, false);
                        break;
                    case R.id.function_my_cc:
                        educationevaluation_viewpager.setCurrentItem(2, false);
                        break;
                }
            }
        });

    }
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_recycler_release:
                navigateTo(new Intent(this, FunctionListActivity.class));
                break;
        }

    }

    @Override
    public void showAuth(FuncV2Auth auth) {
        // The header shows if either permission is granted, with each button shown per permission.
        // With neither permission the whole header is hidden and only the my-applications page is
        // built.
        if(auth.isExamine()||auth.isVisit()){
            elec_attendance_switchgroup.setVisibility(View.VISIBLE);
            if(auth.isExamine()){
                function_my_approve.setVisibility(View.VISIBLE);
            }else{
                function_my_approve.setVisibility(View.GONE);
            }

            if(auth.isVisit()){
                function_my_cc.setVisibility(View.VISIBLE);
            }else{
                function_my_cc.setVisibility(View.GONE);
            }

        }else{
            /**
             * 任何功能权限都没有
             * 则不显示头部枚举项“我的申请”、“我的审批”、“抄送我的”
             */
            elec_attendance_switchgroup.setVisibility(View.GONE);
        }

        // tr_br_bulebutton_selector is used when approve is the last visible button (examine
        // granted without visit); otherwise tl_bc_bulebutton_selector is used.
        if(auth.isExamine()&&(!auth.isVisit())){
            function_my_approve.setBackgroundResource(R.drawable.tr_br_bulebutton_selector);
        }else{
            function_my_approve.setBackgroundResource(R.drawable.tl_bc_bulebutton_selector);
        }



        // Page 0 is always added, and pages 1 and 2 only with their permission. For example,
        // examine alone gives two pages.
        ArrayList tabEntries = new ArrayList<>();
        tabEntries.add(ApplyFragmentFactory.newInstance(0));
        if(auth.isExamine()){
            tabEntries.add(ApplyFragmentFactory.newInstance(1));
        }
        if(auth.isVisit()){
            tabEntries.add(ApplyFragmentFactory.newInstance(2));
        }


        // A limit equal to the page count keeps every page's fragment alive while switching.
        educationevaluation_viewpager.setOffscreenPageLimit(tabEntries.size());
        educationevaluation_viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), tabEntries));
    }
}
