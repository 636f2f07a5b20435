/*
 * Shows two tabbed lists for one type: "全部" (all) and "我创建的" (created by me). The title and type
 * id come from the bundle. Each tab is a TypeListFragment whose arguments hold its index as "type"
 * and the shared "typeId". A MagicIndicator navigator draws the tab titles and a line indicator,
 * and ViewPagerHelper keeps the indicator and the ViewPager in step. On every page change the
 * toolbar title becomes that tab's label.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.MessagePresenterContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.fragment.TypeListFragment;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TypeListPresenter;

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

public class technologyMuseumTypeListActivity extends BaseBackActivity<TypeListPresenter> implements MessagePresenterContract {
    @BindView(R.id.technologymuseum_typelist_indicator)
    MagicIndicator technologymuseum_typelist_indicator;
    @BindView(R.id.technologymuseum_typelist_viewpager)
    ViewPager technologymuseum_typelist_viewpager;

    private String title = "";
    /**
     * Forwarded unchanged to both fragments. It defaults to an empty string, but a bundle without
     * "typeId" makes getString return null.
     */
    private String typeId = "";

    @Override
    protected void initInject() {
        mPresenter = new TypeListPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_typelistactivity_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = bundle.getString("title");
        typeId = bundle.getString("typeId");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The bundle title shows only until a page is selected, after which onPageSelected
        // replaces it with a tab label.
        mToolbar.setTitleText(title);
        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("我创建的");

        final ArrayList<Fragment> fragments = new ArrayList<>();
        // The count of 2 must match the titles list, because getTitleView reads titles.get(i) for
        // every index up to fragments.size() - 1.
        for (int i = 0; i < 2; i++) {
            TypeListFragment fragment = new TypeListFragment();
            Bundle bundle = new Bundle();
            // Tab 0 ("全部") gets type 0 and tab 1 ("我创建的") gets type 1, so the fragment tells the
            // two lists apart by this value.
            bundle.putInt("type", i);
            bundle.putString("typeId", typeId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // A limit equal to the fragment count keeps both pages alive when switching tabs, so
        // neither list is rebuilt.
        technologymuseum_typelist_viewpager.setOffscreenPageLimit(fragments.size());
        technologymuseum_typelist_viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tied to the fragment list, so the navigator always draws one title per page.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                colorTransitionPagerTitleView.setNormalColor(0xFF999999);
                // View.setPadding takes pixels, so the spacing between titles does not follow
                // screen density, unlike the 14dp text size.
                colorTransitionPagerTitleView.setPadding(40,0,40,0);
                colorTransitionPagerTitleView.setSelectedColor(0xFF3492E9);
                colorTransitionPagerTitleView.setText(titles.get(i));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper passes the scroll
                        // back to the indicator.
                        technologymuseum_typelist_viewpager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(5);
                indicator.setRoundRadius(5);
                indicator.setColors(0xFF3492E9);
                return indicator;
            }
        });
        technologymuseum_typelist_indicator.setNavigator(commonNavigator);
        // Binding after setNavigator connects the navigator the indicator already holds to the
        // pager's scroll and selection events.
        ViewPagerHelper.bind(technologymuseum_typelist_indicator, technologymuseum_typelist_viewpager);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        technologymuseum_typelist_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every position other than 0 maps to "我创建的", which only holds while there are
                // exactly two tabs.
                mToolbar.setTitleText(position == 0 ? "全部" : "我创建的");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
