/*
 * Serves a fixed list of fragments to a view pager, where each page index is used directly as the
 * list index.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    /**
     * The caller's list is kept by reference and not copied. It is taken as a raw ArrayList, so
     * its elements are not checked to be fragments until getItem returns one.
     */
    public TabFragmentAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive: nothing is torn down when a page leaves the screen.
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, so getCount must match the
        // list that getItem reads.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
