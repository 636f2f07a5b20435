/*
 * Builds a ViewPager and a MagicIndicator tab bar from the titles array. Each title gets one
 * InfoFragment, whose "type" argument is the title's index. A CommonNavigator adapter reads the
 * same fragment list to make the tab titles and the underline. ViewPagerHelper.bind then links the
 * pager's page events to the indicator. Both views come from @BindView, so initWidget needs them
 * bound before it runs.
 */
package com.company.lepayTeacher.ui.activity.teacherScore;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.teacherScore.Adapter.ScorePagerAdapter;
import com.company.lepayTeacher.ui.activity.teacherScore.fragment.InfoFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;

/**
 * 乐小豆规则: one InfoFragment page for each rule type, tab 0 for earning and tab 1 for using.
 */
public class teacherScoreInfoActivity extends BaseBackActivity {
    /**
     * ButterKnife fills these views from the layout; they are null until binding has happened.
     */
    @BindView(R.id.teacherscore_info_indicator)
    MagicIndicator teacherscore_info_indicator;
    @BindView(R.id.teacherscore_info_viewpager)
    ViewPager teacherscore_info_viewpager;

    /**
     * Each position is used both as the tab text and as the fragment's "type", so reordering the
     * array also swaps which rules each tab shows. Adding a title adds a page.
     */
    private final String[] titles = {"获取规则", "使用规则"};

    @Override
    protected void initInject() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_score_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // This is final because the anonymous navigator adapter below captures it.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            InfoFragment fragment = new InfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The limit of 2 equals the page count, so both rule pages stay alive.
        teacherscore_info_viewpager.setOffscreenPageLimit(fragments.size());
        teacherscore_info_viewpager.setAdapter(new ScorePagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count equals titles.length, so every index passed to getTitleView is valid
                // for titles.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // The title fades between the grey normal color and the blue selected color as the
                // pager scrolls. The blue matches the indicator line set in getIndicator.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                titleView.setNormalColor(0xFF999999);
                titleView.setSelectedColor(0xFF3492E9);
                titleView.setText(titles[i]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to that page, which also moves the
                        // indicator through the binding below.
                        teacherscore_info_viewpager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_WRAP_CONTENT the underline is as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xFF3492E9);
                return indicator;
            }
        });
        teacherscore_info_indicator.setNavigator(commonNavigator);
        // Without this binding, swiping the pager would not move the underline or change the title
        // colors.
        ViewPagerHelper.bind(teacherscore_info_indicator, teacherscore_info_viewpager);
    }
}
