/*
 * Reads a student and a class from the intent and gives both to a statistics page and a histogram
 * page. The pages are held in a two-page ViewPager with no tab bar. The pages are created once,
 * each receives the same arguments, and all of them are kept in memory.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.home.contract.HomeSectionPresenter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.details.PEStudentHistogramFragment;
import com.company.lepayTeacher.ui.activity.process_evaluation.details.PEStudentStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个学生的评价详情：第 0 页为评价统计，第 1 页为柱状图，两页上的按钮互相切换。
 */
public class PEStudentDetailsActivity extends BaseBackActivity<StatisticsPresenter> implements HomeSectionPresenter {

    public ViewPager viewPager;
    public View background_mask;
    public PEHomeDetails.ListBean student;
    public ClassName classInfo;

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be null. The title then falls back to empty text, and the pages
            // receive the nulls unchanged.
            student = intent.getParcelableExtra("student");
            classInfo = (ClassName) intent.getSerializableExtra("class");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        viewPager = findViewById(R.id.viewPager);
        background_mask = findViewById(R.id.background_mask);
        mToolbar.setTitleText(student == null || student.getName() == null ? "" : student.getName());
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PEStudentStatisticsFragment());
        fragments.add(new PEStudentHistogramFragment());
        // Every page gets its own Bundle with the same two values. A Bundle is not shared across
        // fragments.
        for (Fragment fragment : fragments) {
            Bundle arguments = new Bundle();
            arguments.putParcelable("student", student);
            arguments.putSerializable("class", classInfo);
            fragment.setArguments(arguments);
        }
        // The limit equals the page count, so both pages stay alive while switching between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new StatisticsPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_student_details;
    }
}
