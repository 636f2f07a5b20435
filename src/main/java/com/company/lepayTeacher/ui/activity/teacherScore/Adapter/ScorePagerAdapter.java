/*
 * Serves a fixed list of fragments to a view pager: getItem and getCount read the list handed to
 * the constructor, and page destruction is suppressed.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ScorePagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    /**
     * The list is kept by reference, not copied, so getCount reflects later changes the caller
     * makes to it.
     */
    public ScorePagerAdapter(FragmentManager fm, ArrayList fragments) {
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed when scrolled away.
    }
}
