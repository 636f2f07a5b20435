/*
 * Hands a caller-supplied list of fragments to a ViewPager: page n is fragments.get(n) and the
 * page count is the list size. Every page reports POSITION_NONE, so after the caller edits its
 * list, notifyDataSetChanged makes the pager drop and rebuild each page.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TemperatureClassPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied, so the caller's edits show up on the next getCount or getItem
     * call.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    public TemperatureClassPagerAdapter(FragmentManager fm , List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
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

    // 返回 POSITION_NONE,使 notifyDataSetChanged 时重建所有页面
    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }


}
