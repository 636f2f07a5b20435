/*
 * Hosts two paged resource lists in tabs, with a type filter in the toolbar. initWidget builds two
 * ResourceListFragment pages, told apart by a type argument of 0 and 1. It links them to a tab
 * strip and prepares a wheel dialog for choosing a type. initData asks the presenter for all
 * types, which arrive in showResourceTypes and fill that dialog. Choosing a type reloads nothing
 * here: it posts an EventBus message with the type id for any subscriber to act on. The toolbar
 * title follows the selected page.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumResourceListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ResourceContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.fragment.ResourceListFragment;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumResourcePresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.DensityUtil;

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

import org.greenrobot.eventbus.EventBus;

public class technologyMuseumResourceActivity extends BaseBackActivity<TechnologyMuseumResourcePresenter> implements ResourceContract.Presenter {

    @BindView(R.id.technologymuseum_resource_indicator)
    MagicIndicator technologymuseum_resource_indicator;
    @BindView(R.id.technologymuseum_resource_viewpager)
    ViewPager technologymuseum_resource_viewpager;
    /**
     * Holds type entries in the same order as the dialog's names, with the added all-types entry
     * at index 0, so a dialog index maps straight to an entry here.
     */
    private List<technologyMuseumAllTypesModel> typeList;
    /**
     * Created in initWidget, but its entries are filled only when showResourceTypes runs.
     */
    private WheelDialog typeDialog;

    @Override
    protected void initInject() {
        mPresenter = new TechnologyMuseumResourcePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadAllTypes(this, UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("我的收藏");
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的收藏");
        titles.add("资源库");
        ArrayList<ResourceListFragment> fragments = new ArrayList<>();
        // Page k gets type k in its arguments, so page 0 is the first tab and page 1 the second;
        // the count of 2 must match the two titles above.
        for (int k = 0; k < 2; k++) {
            ResourceListFragment resourceListFragment = new ResourceListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", k);
            resourceListFragment.setArguments(bundle);
            fragments.add(resourceListFragment);
        }
        // An offscreen limit equal to the page count keeps both fragments alive, so switching tabs
        // does not rebuild either list.
        technologymuseum_resource_viewpager.setOffscreenPageLimit(fragments.size());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        technologymuseum_resource_viewpager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setNormalColor(0xFF999999);
                // The padding is in raw pixels, while the text size above is in dip.
                simplePagerTitleView.setPadding(80, 0, 80, 0);
                simplePagerTitleView.setSelectedColor(0xFF3492E9);
                simplePagerTitleView.setText(titles.get(index));
                // A tab tap moves the pager, and ViewPagerHelper.bind below keeps the tab
                // highlight in step with the pager's scrolling.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        technologymuseum_resource_viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the width of the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(5);
                indicator.setRoundRadius(5);
                indicator.setColors(0xFF3492E9);
                return indicator;
            }
        });
        technologymuseum_resource_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(technologymuseum_resource_indicator, technologymuseum_resource_viewpager);

        // Tapping outside the dialog closes it without a selection, so no event is posted.
        typeDialog=new WheelDialog(this,0).build().setCanceledOnTouchOutside(true);
        typeDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int which, CharSequence entry) {
                mToolbar.setNormalRightText(entry.toString());
                // which indexes typeList, so typeList must already be set by showResourceTypes,
                // which also fills the entries the user picks from. Picking the all-types entry
                // yields type id 0.
                technologyMuseumAllTypesModel item = typeList.get(which);
                // Only the message is posted here. The lists reload wherever this event name is
                // subscribed, and the name must match there exactly.
                EventBus.getDefault().post(new EventBusMsg("event_bus_technologymuseumresourcefragment_refresh", item.getTypeId()));
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Opens the type picker from the toolbar's right button, which is switched on in
        // showResourceTypes.
        if(typeDialog!=null){
            typeDialog.show();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        technologymuseum_resource_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // There are only two pages, so any position other than 0 selects the second title.
                mToolbar.setTitleText(position == 0 ? "我的收藏" : "资源库");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_resourceactivity_layout;
    }

    @Override
    public void showResourceTypes(List<technologyMuseumAllTypesModel> data) {
        // Inserts an all-types entry with id 0 at the front of the caller's list, which then
        // becomes typeList. For example, types with ids 3 and 7 give ids [0, 3, 7], and picking
        // the third name posts type id 7.
        data.add(0,new technologyMuseumAllTypesModel(0,"全部"));
        typeList=data;
        List<CharSequence> typeNames=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            typeNames.add(data.get(i).getTypeName());
        }
        typeDialog.setEntries(typeNames);
        // The right button, its all-types label and its arrow are set up only once the types have
        // loaded.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("全部");
        mToolbar.setTitleImagePadding(DensityUtil.dip2px(this, 2));
        mToolbar.setRightNormalImage(R.drawable.teacher_arrow_down,1);
    }

    @Override
    public void showResources(technologyMuseumResourceListModel data) {

    }

    @Override
    public void onResourceStart() {

    }

    @Override
    public void onResourceEnd() {

    }

    @Override
    public void showResourceDetail(technologyMuseumResourceListModel data) {

    }

    @Override
    public void loadResources() {

    }

}
