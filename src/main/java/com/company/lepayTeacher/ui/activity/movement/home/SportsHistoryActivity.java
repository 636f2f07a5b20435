/*
 * Shows sports history as three pages in a pager driven by a TabLayout. The day page comes first,
 * then two separate month/week instances. initWidget builds the page list, attaches it through the
 * adapter and links the tabs, which needs the bound views to exist already. Tapping the back view
 * finishes the screen.
 */
package com.company.lepayTeacher.ui.activity.movement.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.movement.adapter.DayWeekMonthPagerAdapter;
import com.company.lepayTeacher.ui.activity.movement.fragment.SpoHistoryDayFragment;
import com.company.lepayTeacher.ui.activity.movement.fragment.SpoHistoryMonAndWeekFragment;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SportsHistoryActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private DayWeekMonthPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sports_history;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        fragmentManager = getSupportFragmentManager();
        // Index 0 is the day page; indexes 1 and 2 each get their own month/week fragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SpoHistoryDayFragment());
        fragments.add(new SpoHistoryMonAndWeekFragment());
        // Same no-argument construction as the page above, but a distinct object.
        fragments.add(new SpoHistoryMonAndWeekFragment());

        pagerAdapter = new DayWeekMonthPagerAdapter(fragmentManager, fragments);

        viewpager.setAdapter(pagerAdapter);
        // No page of three has more than two neighbours, so a limit of 3 keeps all created pages
        // from being destroyed while switching.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setNoScroll(true);

        // The tabs come from the adapter, and choosing a tab moves the pager to the matching page.
        tabLayout.setupWithViewPager(viewpager);

    }

    /**
     * The binding class wires this handler to iv_back, because the annotation itself lists no ids.
     */
    @OnClick
    public void onViewClicked() {
        navigateFinish(this);
    }
}
