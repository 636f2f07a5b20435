/*
 * Shows the students passed in the launching Intent as a selectable list, keeps the confirm
 * button's label in step with how many are selected, and on confirm returns the whole list under
 * "result" with RESULT_OK. The students arrive under the "students" extra in initBundle and are
 * handed to the adapter in initData without any request. The adapter's selection listener triggers
 * the recount after each tick.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.home.contract.HomeStatusPresenter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;
import com.company.lepayTeacher.presenter.appraise.GroupStudentPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEGroupMembersRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小组成员：列出可选学生（组员已勾选），确定后把整份名单连同勾选状态作为 "result" 返回。
 */
public class PeGroupMembersActivity extends BaseRecyclerViewActivity<GroupStudentPresenter, GroupStudentEntity> implements HomeStatusPresenter {

    ClassName className;
    ArrayList<GroupStudentEntity> students = new ArrayList<>();
    TextView confirmButton;

    @Override
    protected BaseRecyclerAdapter<GroupStudentEntity> createAdapter() {
        return new PEGroupMembersRecyclerAdapter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            className = (ClassName) intent.getSerializableExtra("className");
            // A missing extra leaves students empty, so the list shows nothing and the button
            // reads 确定(0人).
            List<GroupStudentEntity> list = intent.getParcelableArrayListExtra("students");
            if (list != null) {
                students.addAll(list);
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        // Pull-to-refresh and paging are both off because the whole list comes from the Intent.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
        mErrorLayout.setOnLayoutClickListener(null);
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("选择组员");
        confirmButton = findViewById(R.id.pe_points_add);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);
        ((PEGroupMembersRecyclerAdapter) adapter).setOnMemberSelectListener(new PEGroupMembersRecyclerAdapter.OnMemberSelectListener() {
            @Override
            public void onMemberSelected(GroupStudentEntity student) {
                showSelectedCount();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is filled from the Intent data rather than a request. onComplete ends the
        // refresh state, and the count is shown once before any selection is made.
        onDataLoaded(students, true);
        mRefreshLayout.onComplete();
        showSelectedCount();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    private void showSelectedCount() {
        int count = 0;
        // Counts selected entries in students, not in the adapter's data, so it matches what the
        // user ticked only while both hold the same entity objects. With 3 of 10 ticked, the label
        // becomes 确定(3人).
        for (int i = 0; i < students.size(); i++) {
            if (students.get(i).isSelect()) {
                count++;
            }
        }
        confirmButton.setText("确定(" + count + "人)");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pe_points_add) {
            Intent intent = new Intent();
            // Returns every entry, ticked or not, as a new ArrayList, so the receiver has to
            // filter by isSelect.
            intent.putParcelableArrayListExtra("result", new ArrayList<>(adapter.getData()));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void initInject() {
        mPresenter = new GroupStudentPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_choose_student_recycler;
    }
}
