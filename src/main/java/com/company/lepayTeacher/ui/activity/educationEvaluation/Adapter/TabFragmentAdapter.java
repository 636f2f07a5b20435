/*
 * Supplies a ViewPager with pages from a fixed list of fragments, where list index equals page
 * position. Because destroyItem does nothing, fragments that leave the screen are not removed from
 * the pager.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    /**
     * This list is shared with the caller, so it must not shrink below a position the pager may
     * still request.
     */
    ArrayList<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, ArrayList fragments) {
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
        // Intentionally empty: pages are kept instead of being destroyed.
    }

}
