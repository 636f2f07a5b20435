/*
 * Shows sleep history as three tab pages in a pager that is linked to a TabLayout. The day page
 * comes first, followed by two separate month/week pages. initWidget uses the bound viewpager and
 * tabLayout, so the view binding must have run before it. The only action on the screen is the
 * back view, which finishes the activity.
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
import com.company.lepayTeacher.ui.activity.movement.fragment.SleepHistoryDayFragment;
import com.company.lepayTeacher.ui.activity.movement.fragment.SleepHistoryMonAndWeekFragment;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SleepHistoryActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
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
        return R.layout.activity_sleep_history;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        fragmentManager = getSupportFragmentManager();

        // List order sets tab position: index 0 is the day page, and indexes 1 and 2 are
        // month/week pages.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SleepHistoryDayFragment());
        fragments.add(new SleepHistoryMonAndWeekFragment());
        // A second month/week instance, created here with the same no-argument call as the one
        // above.
        fragments.add(new SleepHistoryMonAndWeekFragment());

        pagerAdapter = new DayWeekMonthPagerAdapter(fragmentManager, fragments);

        viewpager.setAdapter(pagerAdapter);
        // With three pages, no page has more than two neighbours, so a limit of 3 keeps every
        // created page alive when tabs change.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setNoScroll(true);

        // setupWithViewPager builds the tabs from the adapter and keeps tab selection and the
        // current page in step.
        tabLayout.setupWithViewPager(viewpager);

    }

    /**
     * No ids are listed here; the binding class attaches this handler to the iv_back view.
     */
    @OnClick
    public void onViewClicked() {
        navigateFinish(this);
    }
}
