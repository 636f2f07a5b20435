/*
 * Pages a caller-supplied list of fragments through a FragmentPagerAdapter, returning the fragment
 * at each position and the list size as the page count. The list reference is kept without
 * copying.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    /**
     * The raw ArrayList lets any list through; a non-Fragment element fails with
     * ClassCastException when getItem returns it.
     */
    public FragmentListAdapter(FragmentManager fm, ArrayList fragments) {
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

    // Pages are never torn down, so the fragments keep their state.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


}
