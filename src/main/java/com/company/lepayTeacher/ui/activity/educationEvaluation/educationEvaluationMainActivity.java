/*
 * Hosts two fragments, class evaluation and bonus-item evaluation, in a non-swiping ViewPager. A
 * radio group switches between them. The first radio button is checked before the change listener
 * is attached, and page 0 is the class fragment. The toolbar's right button opens the statistics
 * screen.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.fragments.educationEvaluationClassFragment;
import com.company.lepayTeacher.ui.activity.educationEvaluation.fragments.educationEvaluationItemFragment;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

import java.util.ArrayList;

/***********************************************************
 * 界面描述: 教学评价主界面
 ***********************************************************/
public class educationEvaluationMainActivity extends BaseBackActivity {
    /**
     * Swiping is turned off in initWidget, so only the radio group changes pages.
     */
    @BindView(R.id.educationevaluation_viewpager)
    NoScrollViewPager educationevaluation_viewpager;
    @BindView(R.id.educationevaluation_radiogroup)
    RadioGroup educationevaluation_radiogroup;

    @Override
    protected void initInject() {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The title comes from the launching intent's "title" extra.
        mToolbar.setTitleText(getIntent().getStringExtra("title"));
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("统计");
        // Shows the statistics icon beside the "统计" text.
        mToolbar.setRightNormalImage(R.drawable.educationevaluation_statistics,0);
        mToolbar.setRightNormalImagePadding(5);

        educationevaluation_viewpager.setNoScroll(true);// 禁用viewpager的滑动
        ArrayList fragments=new ArrayList<>();
        educationEvaluationClassFragment fragment1=new educationEvaluationClassFragment();
        educationEvaluationItemFragment fragment2=new educationEvaluationItemFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        // A limit equal to the fragment count (2) keeps both fragments alive while the other page
        // is shown.
        educationevaluation_viewpager.setOffscreenPageLimit(fragments.size());
        // Adapter order fixes the indexes: 0 is the class fragment and 1 is the item fragment,
        // matching the radio cases below.
        educationevaluation_viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),fragments));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Checked before the listener is attached, so startup triggers no page change.
        RadioButton radioButton=(RadioButton)educationevaluation_radiogroup.getChildAt(0);
        radioButton.setChecked(true);
        educationevaluation_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two buttons leaves the page unchanged; false switches
                // without scroll animation.
                switch(checkedId){
                    case R.id.educationevaluation_radiobutton1:
                        // 班级
                        educationevaluation_viewpager.setCurrentItem(0,false);
                        break;
                    case R.id.educationevaluation_radiobutton2:
                        // 加分项
                        educationevaluation_viewpager.setCurrentItem(1,false);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Starts the statistics screen with no extras.
        Intent intent=new Intent(this,educationEvaluationStatisticsActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.educationevaluation_layout;
    }
}
