package com.company.lepayTeacher.ui.activity.process_evaluation.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.home.contract.HomeSectionPresenter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.details.PEGroupDetialsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组评价记录：一个班级各小组的评价记录，按小组筛选。
 */
public class PEGroupDetailsActivity extends BaseBackActivity<StatisticsPresenter> implements HomeSectionPresenter {

    public View background_mask;
    public ClassName className;
    public List<PEHomeDetails.ListBean> groups = new ArrayList<>();

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            className = (ClassName) intent.getSerializableExtra("class");
            List<PEHomeDetails.ListBean> list = intent.getParcelableArrayListExtra("groups");
            if (list != null) {
                groups.addAll(list);
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        background_mask = findViewById(R.id.background_mask);
        mToolbar.setTitleText("评价记录");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            PEGroupDetialsFragment fragment = new PEGroupDetialsFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("class", className);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void initInject() {
        mPresenter = new StatisticsPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_group_details;
    }
}
