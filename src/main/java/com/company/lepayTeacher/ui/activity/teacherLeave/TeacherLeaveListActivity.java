/*
 * Shows three TeacherLeaveListFragment pages in a pager that cannot be swiped, so the radio group
 * is the only way to change pages. initWidget reads the optional "title" extra and builds the
 * pages, each with a "type" argument of 0, 1 or 2 and an empty "search" string. initListener then
 * links the radio buttons to those page indexes. initListener uses the views looked up in
 * initWidget, so the base class must call initWidget first.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 教师请假: my applications, the ones waiting for my approval and the ones copied to me, one
 * TeacherLeaveListFragment per tab (type 0, 1, 2); the toolbar action opens a new application.
 */
public class TeacherLeaveListActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    private RadioGroup rgLeaveType;
    private NoScrollViewPager viewPager;
    private String title;

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // This may be null; initWidget falls back to 教师请假 when it is null or empty.
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_leave_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "教师请假" : title);
        mToolbar.setNormalRightText("请假");
        mToolbar.showRightNav(1);
        rgLeaveType = (RadioGroup) findViewById(R.id.rg_leave_type);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // With swiping off, the page only changes through the radio group, so the checked button
        // and the visible page cannot drift apart.
        viewPager.setNoScroll(true);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop index is the fragment's "type" and also its pager index; onCheckedChanged maps
        // the apply, examine and copy buttons to pages 0, 1 and 2 in this same order.
        for (int type = 0; type < 3; type++) {
            TeacherLeaveListFragment fragment = new TeacherLeaveListFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("search", "");
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // The limit equals the page count (3), so all three fragments stay alive and switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The button is checked before the listener is attached, so this first check does not call
        // setCurrentItem; page 0 is already the pager's starting page.
        rgLeaveType.check(R.id.rb_leave_apply);
        rgLeaveType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_leave_apply:
                        // Passing false switches the page without the scroll animation.
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_leave_examine:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_leave_copy:
                        viewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Starts the new-application screen with an empty Intent; no extras are passed.
        navigateTo(TeacherLeaveAddActivity.class.getName(), new Intent());
    }
}
