/*
 * Serves pager pages from a fragment list passed in at construction, returning each page by its
 * index and reporting the list's size as the page count. destroyItem is overridden with an empty
 * body, so the base class does not detach fragments that leave the kept range.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    /**
     * The list is stored as passed, not copied, so later changes to the caller's list change what
     * getItem and getCount report; every element must be a Fragment.
     */
    public FragmentPagerListAdapter(FragmentManager fm, ArrayList mFragments) {
        super(fm);
        fragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
