/*
 * Hosts three statistics pages (grade, class and evaluation record) in a pager that cannot be
 * swiped, so the radio group is the only way to change page. initInject looks up the pager and the
 * group. initWidget fills the pager, and initListener ties each checked button to a page. The
 * pager and the group must both be found before either of those two later steps runs.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.fragments.educationEvaluationClassStatisticsFragment;
import com.company.lepayTeacher.ui.activity.educationEvaluation.fragments.educationEvaluationGradeStatisticsFragment;
import com.company.lepayTeacher.ui.activity.educationEvaluation.fragments.educationEvaluationRecordFragment;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;

import java.util.ArrayList;

/***********************************************************
 * 界面描述: 教学评价统计（年级统计、班级统计、评价记录）
 ***********************************************************/
public class educationEvaluationStatisticsActivity extends BaseBackActivity {
    NoScrollViewPager educationevaluationstatistics_viewpager;
    RadioGroup educationevaluationstatistics_radiogroup;

    @Override
    protected void initInject() {
        educationevaluationstatistics_viewpager = findViewById(R.id.educationevaluationstatistics_viewpager);
        educationevaluationstatistics_radiogroup = findViewById(R.id.educationevaluationstatistics_radiogroup);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("统计");
        // With swiping off, the pager and the radio group cannot drift apart, because every page
        // change goes through the listener set in initListener.
        educationevaluationstatistics_viewpager.setNoScroll(true);
        ArrayList fragments = new ArrayList<>();
        fragments.add(new educationEvaluationGradeStatisticsFragment());
        fragments.add(new educationEvaluationClassStatisticsFragment());
        fragments.add(new educationEvaluationRecordFragment());
        // A limit of 3, equal to the page count, keeps all three fragments alive, so switching
        // tabs does not rebuild a page.
        educationevaluationstatistics_viewpager.setOffscreenPageLimit(fragments.size());
        educationevaluationstatistics_viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first button is checked before the listener is attached, so this initial check does
        // not call setCurrentItem; the pager is already on page 0.
        RadioButton radioButton = (RadioButton) educationevaluationstatistics_radiogroup.getChildAt(0);
        radioButton.setChecked(true);
        educationevaluationstatistics_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 年级统计 / 班级统计 / 评价记录, in the order of the radio buttons
                educationevaluationstatistics_viewpager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.educationevaluationstatistics_layout;
    }
}
