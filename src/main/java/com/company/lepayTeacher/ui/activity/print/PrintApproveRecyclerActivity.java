/*
 * Shows an approver's print requests in three swipeable tabs with a PagerSlidingTabStrip above a
 * ViewPager. The tabs are pending, passed and not passed. Each page is a PrintApproverListFragment
 * that receives the tab title and a status code in its arguments. The adapter maps page position
 * to both arrays by the same index.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PrintApproveContract;
import com.company.lepayTeacher.presenter.PrintListPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.widget.PagerSlidingTabStrip;

/**
 * Function: 打印复印 审批人列表
 */
public class PrintApproveRecyclerActivity extends BaseBackActivity<PrintListPresenter> implements PrintApproveContract {

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    TabPagerAdapter pagerAdapter;
    /**
     * tabTitles and tabTypes are matched by index and must stay the same length. Position 1,
     * "已通过", sends type 2.
     */
    final String[] tabTitles = new String[]{"待审批", "已通过", "未通过"};
    //查询的状态（1:已拒绝    2:已通过   0:未处理）
    final int[] tabTypes = new int[]{0, 2, 1};

    @Override
    protected void initInject() {
        mPresenter = new PrintListPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("打印复印");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        // The tab strip must be given the pager after setAdapter, so it can read the titles and
        // the count.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_approve_recycler;
    }


    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when it finds no existing fragment for that
         * position. Arguments must therefore be set here, not later.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("arg", tabTitles[position]);
            bundle.putInt("type", tabTypes[position]);
            Fragment f = new PrintApproverListFragment();
            f.setArguments(bundle);
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array. With three titles every valid position
            // maps to itself.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

}
