/*
 * Serves fragments from the caller's list by position, with the list's size as the page count.
 */
package com.company.lepayTeacher.ui.activity.attendance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the given fragment list; the list is read live, so after the caller changes it a
 * notifyDataSetChanged rebuilds every page.
 */
public class AttendanceFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so changes the caller makes to the list show on the next refresh.
     */
    private final ArrayList<Fragment> fragments;

    public AttendanceFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager drop and recreate all pages on
        // each notifyDataSetChanged, instead of keeping pages it believes unchanged.
        return POSITION_NONE;
    }
}
