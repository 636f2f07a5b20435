/*
 * Hosts two SpecialApplyListFragment pages, created with indices 0 and 1, in a ViewPager under a
 * tabbed indicator. The navigator adapter builds one title view per fragment: it recolors as the
 * page changes and jumps to its page when tapped. ViewPagerHelper feeds pager scrolls back into
 * the indicator. The toolbar title comes from the "title" intent extra.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.childSpecialApply.b.SpecialApplyListFragment;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 审批首页
 */
public class SpecialHomeActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {

    /**
     * Tab strip; it stays in step with the pager through ViewPagerHelper.bind below.
     */
    @BindView(R.id.generaloahomeactivity_indicator)
    MagicIndicator generaloahomeactivity_indicator;
    @BindView(R.id.generaloahomeactivity_viewpager)
    ViewPager generaloahomeactivity_viewpager;

    @Override
    protected int getContentView() {
        return R.layout.generaloahomeactivity_layout;
    }

    /**
     * Toolbar text taken from the intent. null or empty becomes "".
     */
    private String title = "";
    private FragmentPagerListAdapter pagerAdapter;

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Reads the extra from getIntent() rather than from the bundle argument.
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        // Holds one entry per page; getTitleView reads it by index, so it needs at least as many
        // entries as there are fragments.
        List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        /**
         * 页面初始化
         */
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop index is passed to each page, so page 0 and page 1 differ only in that
        // argument.
        for (int i = 0; i < 2; i++) {
            fragments.add(SpecialApplyListFragment.newInstance(i));
        }

        // An offscreen limit equal to the page count keeps both fragments alive while the user
        // swipes between them.
        generaloahomeactivity_viewpager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        generaloahomeactivity_viewpager.setAdapter(pagerAdapter);
        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the fragment list, so adding a fragment also needs a
                // matching entry in titles.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                titleView.setNormalColor(-6710887);
                titleView.setSelectedColor(-13331735);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tapped tab moves the pager, and ViewPagerHelper then moves the
                        // indicator.
                        generaloahomeactivity_viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                // The underline matches the width of the tab text rather than the full tab.
                pagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                pagerIndicator.setYOffset(5.0F);
                pagerIndicator.setRoundRadius(5.0F);
                pagerIndicator.setColors(-13331735);
                return pagerIndicator;
            }
        });
        generaloahomeactivity_indicator.setNavigator(navigator);
        // Must run after setNavigator so the scroll callbacks reach the navigator that was just
        // set.
        ViewPagerHelper.bind(generaloahomeactivity_indicator, generaloahomeactivity_viewpager);

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


}
