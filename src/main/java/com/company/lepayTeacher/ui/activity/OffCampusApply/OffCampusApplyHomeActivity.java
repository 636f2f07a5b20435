/*
 * Hosts a two-page swipeable screen whose toolbar title comes from the launching intent's "title"
 * extra. initWidget builds one SpecialMatterListFragment per entry in a local titles list, passing
 * each one its page index as the "type" argument, and puts them in a ViewPager through
 * GeneralOAPagerAdapter. A MagicIndicator tab strip is then built over the same lists and bound to
 * the pager. Tapping a tab or swiping a page moves both widgets together. initData and
 * initListener only delegate to the base class.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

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
import com.company.lepayTeacher.ui.activity.OffCampusApply.fragment.SpecialMatterListFragment;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.GeneralOAPagerAdapter;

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

public class OffCampusApplyHomeActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.generaloahomeactivity_indicator)
    MagicIndicator generaloahomeactivity_indicator;
    @BindView(R.id.generaloahomeactivity_viewpager)
    ViewPager generaloahomeactivity_viewpager;
    /**
     * Starts empty but is overwritten in initBundle by the intent extra, which can be null;
     * initWidget covers that case.
     */
    private String title = "";
    private GeneralOAPagerAdapter pagerAdapter;

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle b) {
        // Reads the title from getIntent(), not from the bundle passed in, so a missing extra
        // yields null here.
        title = getIntent().getStringExtra("title");
        return super.initBundle(b);
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloahomeactivity_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A null or empty title becomes "", so the toolbar never receives null.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        // The size of this list sets both the number of pages and the number of tabs; adding an
        // entry adds a fragment and a tab together.
        final List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            SpecialMatterListFragment f = new SpecialMatterListFragment();
            Bundle bundle = new Bundle();
            // The argument equals the page position: the first fragment gets type 0 and the second
            // gets type 1.
            bundle.putInt("type", i);
            f.setArguments(bundle);
            fragments.add(f);
        }
        // The offscreen limit equals the page count (2), so both fragments stay created while the
        // user switches between them.
        this.generaloahomeactivity_viewpager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new GeneralOAPagerAdapter(this.getSupportFragmentManager(), fragments);
        this.generaloahomeactivity_viewpager.setAdapter(pagerAdapter);
        //初始化导航头
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // getCount reads from the same fragments list as the pager adapter, so tab count and page
        // count always match.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // Unselected titles use the grey normal color; the selected title uses the same
                // color as the indicator line set in getIndicator.
                colorTransitionPagerTitleView.setNormalColor(0xff999999);
                colorTransitionPagerTitleView.setSelectedColor(0xff3492e9);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager to that page, and the binding at the end
                        // of initWidget then updates the indicator.
                        generaloahomeactivity_viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_WRAP_CONTENT the underline width follows the width of the title text,
                // not the full tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(5F);
                indicator.setRoundRadius(5F);
                indicator.setColors(0xff3492e9);
                return indicator;
            }
        });
        this.generaloahomeactivity_indicator.setNavigator(commonNavigator);
        // Binding is done after both the navigator and the pager adapter are set, so page scroll
        // events drive the indicator.
        ViewPagerHelper.bind(this.generaloahomeactivity_indicator, this.generaloahomeactivity_viewpager);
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
