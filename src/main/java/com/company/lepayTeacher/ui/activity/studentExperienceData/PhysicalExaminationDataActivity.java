/*
 * Shows one student's physical examination data as a row of tabs, with one page per examination
 * indicator. On start it reads studentId, quota and date from the launching Intent and creates a
 * BodyExaminationSurveyPresenter. If date is empty it shows the no-data layout; otherwise it asks
 * the presenter for the indicators, which arrive in showQuotas. That callback builds a fragment
 * per indicator, loads them into the ViewPager and draws a matching MagicIndicator tab strip. The
 * toolbar's right button opens AddRecordActivity for the same student, and an EventBus refresh
 * message can reload the indicators.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonSurveyEntity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.PersonSurveyContract;
import com.company.lepayTeacher.ui.activity.studentExperienceData.adapter.FragmentListAdapter;
import com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination.BodyExaminationSurveyPresenter;
import com.company.lepayTeacher.ui.activity.studentExperienceData.fragment.PhysicalExaminationDataFragment;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhysicalExaminationDataActivity extends BaseBackActivity<BodyExaminationSurveyPresenter> implements PersonSurveyContract.View2 {

    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.mi_aped)
    MagicIndicator miAped;
    @BindView(R.id.vp_aped)
    ViewPager vpAped;
    @BindView(R.id.el_aped)
    EmptyLayout elAped;
    /**
     * studentId is forwarded to every page fragment and to AddRecordActivity. date only decides
     * whether the indicators are requested.
     */
    public String studentId;
    String date = "";
    public String quota;

    @Override
    protected void initInject() {
        // getStringExtra returns null for an extra that was not supplied. TextUtils.isEmpty treats
        // a null date the same as an empty one.
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        quota = intent.getStringExtra("quota");
        date = intent.getStringExtra("date");
        // The presenter is given this activity as its View2, so its results come back through the
        // callbacks below.
        mPresenter = new BodyExaminationSurveyPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("体检数据");
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("添加");
        // Registered here and unregistered in onDestroy, so refresh messages reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a registration is present, guarding the case where initWidget did
        // not register this instance.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // With an empty or missing date the no-data layout is shown and no request is made.
        if (TextUtils.isEmpty(date)){
            elAped.setErrorType(EmptyLayout.NODATA);
        }else{
            mPresenter.loadSurveyQuotas();
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Only studentId is passed on; AddRecordActivity receives neither quota nor date.
        Intent intent = new Intent(this, AddRecordActivity.class);
        intent.putExtra("studentId", studentId);
        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_physical_examination_data;
    }

    @Override
    public void showQuotas(final List<CommonBodyExaminationQuotasEntity> list) {
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        final List<CommonBodyExaminationQuotasEntity> temp = new ArrayList<>();
        temp.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i).getLabel());
            // After the loop, quota holds the key of the last indicator, replacing the value read
            // from the Intent. For three indicators it ends as the third one's key.
            quota= list.get(i).getKey();
            PhysicalExaminationDataFragment physicalExaminationDataFragment = new PhysicalExaminationDataFragment();
            Bundle bundle = new Bundle();
            bundle.putString("studentId", studentId);
            // Each fragment gets its own indicator key, unit and label as arguments, plus the
            // shared studentId.
            bundle.putString("quota", list.get(i).getKey());
            bundle.putString("unit", list.get(i).getUnit());
            bundle.putString("label", list.get(i).getLabel());
            physicalExaminationDataFragment.setArguments(bundle);
            fragments.add(physicalExaminationDataFragment);
        }
        // Setting the offscreen limit to the page count keeps every indicator's fragment alive
        // once created, so switching tabs does not recreate them.
        vpAped.setOffscreenPageLimit(fragments.size());
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpAped.setAdapter(fragmentListAdapter);
        // An empty list leaves the pager with no pages and shows the no-data layout; a non-empty
        // list hides the overlay.
        if (list != null && list.size() > 0) {
            elAped.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            elAped.setErrorType(EmptyLayout.NODATA);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count and titles read the same fragments and arrayList captured above,
                // so tabs stay aligned with pager pages.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Tabs use 14dp text with 20dp horizontal and 8dp vertical padding. Text is grey
                // 0xff666666 when idle and white when selected, drawn over the blue indicator
                // below.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setPadding(ScreenUtils.dpToPx(context, 20), ScreenUtils.dpToPx(context, 8), ScreenUtils.dpToPx(context, 20)
                        , ScreenUtils.dpToPx(context, 8));
                simplePagerTitleView.setNormalColor(0xff666666);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(arrayList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to the page with the same index.
                        vpAped.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a filled shape with a 20dp corner radius behind the selected
                // title, extending 18dp on each side. This is why selected text is white.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(0xff3492e9);
                indicator.setRoundRadius(ScreenUtils.dpToPx(context, 20));
                indicator.setHorizontalPadding(ScreenUtils.dpToPx(context, 18));
                return indicator;
            }
        });
        miAped.setNavigator(commonNavigator);
        // Binding makes the tab strip follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(miAped, vpAped);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Runs on the main thread. It reloads only when the message text matches and date is
        // empty, the case in which initData made no request. It first shows the no-data layout,
        // which showQuotas then replaces when the list arrives.
        if (msg.getMsg().equals("event_bus_daily_record_refresh") && TextUtils.isEmpty(date)) {
            elAped.setErrorType(EmptyLayout.NODATA);
            mPresenter.loadSurveyQuotas();
        }
    }

    @Override
    public void showQuotasFailed() {

    }

    @Override
    public void showPersonSurvey(TeacherBodyExaminationPersonSurveyEntity teacherBodyExaminationPersonSurveyEntity) {

    }

    @Override
    public void showPersonSurveyFailed() {

    }

    @Override
    public void showPersonSurveySaved(TeacherBodyExaminationPersonSurveyEntity teacherBodyExaminationPersonSurveyEntity) {

    }

    @Override
    public void showEmpty() {

    }
}
