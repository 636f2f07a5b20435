/*
 * Builds a three-tab screen. The toolbar shows the title passed in the launch intent. A ViewPager
 * holds three instances of the same list fragment, each told its tab by a "type" argument of 0, 1
 * or 2. A MagicIndicator strip draws one title per fragment with a line under the selected one,
 * and ViewPagerHelper keeps the strip and the pager in step.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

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
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.FragmentPagerListAdapter;
import com.company.lepayTeacher.ui.activity.generalOA.contract.HomeListContract;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.HomeListPresenterImpl;
import com.company.lepayTeacher.ui.activity.generalOA.fragment.generalOAHomeFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * *************
 *
 * @desc 通用OA模块 分类页
 * **************
 */

public class generalOAHomeActivity extends BaseBackActivity<HomeListPresenterImpl> implements HomeListContract.HomeListView {


    @BindView(R.id.generaloahomeactivity_indicator)
    MagicIndicator generaloahomeactivity_indicator;
    @BindView(R.id.generaloahomeactivity_viewpager)
    ViewPager generaloahomeactivity_viewpager;

    private FragmentPagerListAdapter pagerAdapter;

    private String title = "";

    @Override
    protected void initInject() {
        mPresenter = new HomeListPresenterImpl();
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        // The title comes from the launching intent, not from the bundle argument; a missing extra
        // gives null, which initWidget turns into an empty toolbar title.
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloahomeactivity_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        final ArrayList<String> titles = new ArrayList<>();

        // The tab labels are empty strings; titles must hold one entry per fragment, because
        // getTitleView indexes it by page.
        titles.add("");
        titles.add("");
        titles.add("");

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment i gets type i, so the tab order fixes the type: the first tab is 0, the second
        // 1 and the third 2.
        for (int i = 0; i < 3; i++) {
            generalOAHomeFragment fragment = new generalOAHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // With three pages and a limit of 3, every page stays created, so switching tabs does not
        // recreate the fragments.
        generaloahomeactivity_viewpager.setOffscreenPageLimit(fragments.size());

        pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        generaloahomeactivity_viewpager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, so it matches the pager's page count.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // Colors are ARGB: grey for an unselected tab and blue for the selected one,
                // blended while the pager scrolls.
                titleView.setNormalColor(0xff999999);
                titleView.setSelectedColor(0xff3492e9);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap moves the pager, and the strip follows through the binding made at
                        // the end of initWidget.
                        generaloahomeactivity_viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title text instead of the whole tab
                // width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(5);
                indicator.setRoundRadius(5);
                indicator.setColors(0xff3492e9);
                return indicator;
            }
        });
        generaloahomeactivity_indicator.setNavigator(navigator);
        // Without this bind, the indicator would not follow pager scrolling or page selection.
        ViewPagerHelper.bind(generaloahomeactivity_indicator, generaloahomeactivity_viewpager);
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void showSubmitSuccess(int position) {

    }

    @Override
    public void showSubmitError() {

    }
}
