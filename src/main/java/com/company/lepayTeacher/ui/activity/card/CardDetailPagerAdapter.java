/*
 * Builds the two tabs of a card's detail pager: position 0 gets a ChargeDetailFragment with page
 * type 1, titled 消费, and any other position gets page type 3, titled 充值, both for the card passed
 * to the constructor.
 */
package com.company.lepayTeacher.ui.activity.card;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.company.lepayTeacher.model.entity.Card;

/**
 * @case 卡详情(消费和充值)的碎片Adapter
 */
public class CardDetailPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private Card card;

    final int pageCount = 2;
    private String[] pageTitles = new String[] { "消费", "充值" };

    public CardDetailPagerAdapter(FragmentManager fm, Context context, Card card) {
        super(fm);
        this.context = context;
        this.card = card;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return ChargeDetailFragment.newInstance(1, card);
        else return ChargeDetailFragment.newInstance(3, card);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed directly, so position must be 0 or 1, which matches getCount.
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
