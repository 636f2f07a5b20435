/*
 * Supplies the two pages of the campus recharge screen from the list the activity builds, and
 * labels them from a fixed two-entry title array. Each time a page is requested it is given
 * arguments: a type of 1 for position 0 and 2 for any other position, plus the typeId from the
 * activity.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CampusRechargePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String typeId;

    /**
     * Indexed by page position, so it covers at most two pages.
     */
    private String[] titles = {"消费", "充值"};

    public CampusRechargePagerAdapter(FragmentManager fm, List<Fragment> fragments, String typeId) {
        super(fm);
        this.fragments = fragments;
        this.typeId = typeId;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("typeId", typeId);
            fragments.get(position).setArguments(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("typeId", typeId);
            fragments.get(position).setArguments(bundle);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁页面
    }
}
