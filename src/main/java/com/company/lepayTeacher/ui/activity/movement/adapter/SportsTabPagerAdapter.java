/*
 * Supplies the pages of a tabbed pager from a fragment list passed in by the caller, returning
 * each fragment unchanged, with tabs titled sleep, sport and heart rate by position. destroyItem
 * has an empty body, so pages that scroll away keep their fragments.
 */
package com.company.lepayTeacher.ui.activity.movement.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SportsTabPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private String[] titles = {"睡眠", "运动", "心率"};

    public SportsTabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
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
