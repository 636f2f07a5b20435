/*
 * Serves pages straight from the list passed to the constructor, which is kept by reference and
 * not copied here. Page i is fragments.get(i), and an empty list gives a pager with no pages.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page per fragment.
 */
public class GeneralOAPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public GeneralOAPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
