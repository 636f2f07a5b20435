/*
 * Shows a single, non-refreshing page of the entries passed in the "students" intent extra, lets
 * the user check some of them, and forwards the checked ones to PEGroupAppraiseActivity. Every
 * check event from PEChooseStudentRecyclerAdapter rebuilds selectedStudents from the adapter's
 * data and writes the count onto pe_points_add. Tapping that button with nothing selected shows a
 * toast. Otherwise the selection and className go into an intent as "result" and "class", the
 * group appraise screen opens and this one finishes.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEChooseStudentRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupAppraiseActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class PeChooseGroupActivity extends BaseRecyclerViewActivity<DefaultPresenter, PEHomeDetails.ListBean> implements PageViewContract {

    /**
     * Filled only from the intent and handed to the list once, in initData.
     */
    List<PEHomeDetails.ListBean> students = new ArrayList<>();

    ClassName className;
    @BindView(R.id.pe_points_add)
    AppCompatButton pe_points_add;

    /**
     * Derived from the adapter's checked flags. It is rebuilt on every check event and never
     * edited item by item.
     */
    List<PEHomeDetails.ListBean> selectedStudents = new ArrayList<>();

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new PEChooseStudentRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        // Set before super.initWidget() so the value is in place when the base setup runs.
        showDivider = true;
        super.initWidget();

        // 下拉刷新隐藏
        mRefreshLayout.setEnabled(false);
        // 关闭上拉加载
        mRefreshLayout.setCanLoadMore(false);
        // 数据未加载完也不显示
        mRefreshLayout.setOnLoading(false);
        // All data comes from the intent, so the refresh layout is marked complete straight away.
        mRefreshLayout.onComplete();

        mErrorLayout.setOnLayoutClickListener(null);

        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");

        pe_points_add.setText("评价小组");

        // 设置title
        String title = className != null ? className.getClassName() : "";
        // A null className gives an empty title.
        mToolbar.setTitleText(title);


        ((PEChooseStudentRecyclerAdapter) adapter).setClickListener(new PEChooseStudentRecyclerAdapter.OnStudentCheckedListener() {
            @Override
            public void onStudentChecked(PEHomeDetails.ListBean item) {
                // Scans the adapter's whole data set rather than only item, so unchecks are
                // counted too: with 4 entries of which 2 are checked, the button shows 2.
                List<PEHomeDetails.ListBean> students = PeChooseGroupActivity.this.adapter.getData();

                selectedStudents.clear();
                for (int i = 0; i < students.size(); i++) {
                    if (students.get(i).isCheck()) {
                        selectedStudents.add(students.get(i));
                    }
                }

                pe_points_add.setText("评价小组(" + selectedStudents.size() + "组)");
            }
        });
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            className = (ClassName) intent.getSerializableExtra("className");

            List<PEHomeDetails.ListBean> list = intent.getParcelableArrayListExtra("students");
            if (list != null && list.size() > 0) students.addAll(list);
        }

        return super.initBundle(bundle);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }

    @Override
    protected void initData() {
        super.initData();

        Log.e("mStudents", "mStudents=====" + students.size());
        // The intent list is given to the list as its whole data set; loadData adds nothing beyond
        // the base class.
        this.onDataLoaded(students, true);
        mRefreshLayout.onComplete();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    @OnClick
    public void onClick(View view) {

        Log.e("onClick", "onClick===="  + view);

        switch (view.getId()) {
            case R.id.pe_points_add:
                // An empty selection only shows a toast and keeps the screen open.
                if (selectedStudents.size() <= 0) {
                    ToastHelper.getInstance(this).showBottomToast("必须选择一个分组");
                } else {
                    Intent intent = new Intent();
                    // The cast holds because selectedStudents was created as an ArrayList.
                    intent.putParcelableArrayListExtra("result", (ArrayList<PEHomeDetails.ListBean>)selectedStudents);
                    intent.putExtra("class", className);

                    navigateTo(PEGroupAppraiseActivity.class.getName(), intent);
                    navigateFinish(this);
                }
                break;

            default:break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_choose_student_recycler;
    }

}
