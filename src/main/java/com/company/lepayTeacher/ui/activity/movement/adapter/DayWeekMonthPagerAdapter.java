/*
 * Supplies the pages of a tabbed pager, labelled day, week and month by position, from a fragment
 * list passed in by the caller. Before pages 1 and 2 are returned, each gets an int "type"
 * argument of 1 or 2, so one fragment class can tell which period it shows; page 0 gets no
 * argument. destroyItem has an empty body, which keeps each page's fragment alive.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DayWeekMonthPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Tab labels are indexed by page position: day, week, month.
     */
    private String[] titles = {"日", "周", "月"};

    public DayWeekMonthPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle;
        if (i == 1) {
            bundle = new Bundle();
            bundle.putInt("type", 1);
            fragments.get(i).setArguments(bundle);
        } else if (i == 2) {
            bundle = new Bundle();
            bundle.putInt("type", 2);
            fragments.get(i).setArguments(bundle);
        }
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // 不销毁页面中的Fragment
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object o) {
    }
}
