/*
 * Shows one card's records in a pager with two tabs. Both tabs are record fragments for the same
 * card: the first is of type 1 and the second of type 3. Tab titles come from the titles array by
 * tab index.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.ui.fragment.CardRecordFragment;

public class CardPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"消费", "充值"};
    private Card card;
    /**
     * Must equal the length of titles, because getPageTitle indexes that array directly by
     * position.
     */
    final int tabCount = 2;
    private Context context;

    public CardPagerAdapter(FragmentManager fm, Context context, Card card) {
        super(fm);
        this.context = context;
        this.card = card;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {

            // Position 0 maps to record type 1; every other position gets type 3, and with a count
            // of 2 that is only position 1.
            return CardRecordFragment.newInstance(1, card);
        }
        return CardRecordFragment.newInstance(3, card);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
