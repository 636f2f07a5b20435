/*
 * Builds a new group in three steps. A name is entered through PEGroupNameLabelsActivity (request
 * 100). Members are picked through PeGroupMembersActivity (request 101), which receives and
 * returns the full student list with selection flags. Creation is then sent to the server. The
 * list on this screen shows only the selected members, and createGroup reads its member ids from
 * that list. On success an empty GroupStudentEntity is posted on EventBus and the screen closes.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.home.contract.HomeStatusPresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;
import com.company.lepayTeacher.presenter.appraise.GroupStudentPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEGroupMemberRecyclerAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 新建小组：填写组名、从未分组的学生中选择组员后创建。创建成功后发出 GroupStudentEntity 事件，首页据此
 * 重新加载。
 */
public class PeCreateGroupActivity extends BaseRecyclerViewActivity<GroupStudentPresenter, GroupStudentEntity> implements HomeStatusPresenter {

    LabelLayout mGroupNameLabel;
    LabelLayout mGroupCountLabel;
    TextView createButton;

    ClassName className;
    /**
     * Placeholder group with id 0 and an empty name. It is passed to both child screens and
     * carries the current name to the name editor.
     */
    PEHomeDetails.ListBean group = new PEHomeDetails.ListBean(0L, "", false);
    /**
     * Holds every student from the class load together with their selection flags. It is replaced
     * entirely by the list the member picker returns.
     */
    ArrayList<GroupStudentEntity> students = new ArrayList<>();

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new PEGroupMemberRecyclerAdapter(this, false);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            className = (ClassName) intent.getSerializableExtra("className");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
        // Tapping the error layout is disabled, so it cannot start a reload.
        mErrorLayout.setOnLayoutClickListener(null);
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("新建小组");
        mGroupNameLabel = findViewById(R.id.pe_group_name);
        mGroupCountLabel = findViewById(R.id.pe_group_count_name);
        createButton = findViewById(R.id.pe_points_add);
        mGroupNameLabel.setLabelValue("");
        // Starts at "0人" because no member is selected before the picker is used.
        mGroupCountLabel.setLabelValue("0人");
        createButton.setText("创建小组");
        mGroupNameLabel.setOnClickListener(this);
        mGroupCountLabel.setOnClickListener(this);
        createButton.setOnClickListener(this);
    }

    @Override
    protected boolean shouldShowLoadingOnStart() {
        return false;
    }

    /**
     * Loads the students of the class that are in no group yet; none is selected at first.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (className == null) {
            finishRequest();
            return;
        }
        // The loaded students are only stored. The list stays empty until members are picked and
        // returned with request 101.
        mPresenter.loadGroupStudents(className.getClass_id(), "0", this, new ErrorCallback<Result<List<GroupStudentEntity>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<GroupStudentEntity>> result) {
                students.clear();
                if (result.getDetail() != null) {
                    students.addAll(result.getDetail());
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // On an unhandled failure the request is ended and load-more stays off.
                finishRequest();
                mRefreshLayout.setCanLoadMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pe_group_name) {
            // The label's current text is copied into the group first, so the editor opens
            // prefilled with the name already chosen.
            group.setName(mGroupNameLabel.getLabelValue());
            Intent intent = new Intent();
            intent.putExtra("result", group);
            navigateTo(PEGroupNameLabelsActivity.class.getName(), intent, 100);
        } else if (v.getId() == R.id.pe_group_count_name) {
            Intent intent = new Intent();
            intent.putExtra("className", className);
            // The whole student list is sent, not just the selected members, so the picker can
            // show earlier choices.
            intent.putParcelableArrayListExtra("students", students);
            intent.putExtra("result", group);
            navigateTo(PeGroupMembersActivity.class.getName(), intent, 101);
        } else if (v.getId() == R.id.pe_points_add) {
            createGroup();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen or one with no data leaves the name and the members unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 100) {
            mGroupNameLabel.setLabelValue(data.getStringExtra("name"));
        } else if (requestCode == 101) {
            // A missing list is ignored. Otherwise it replaces students, and only entries with
            // isSelect() true are shown and counted. For example, 12 students returned with 3
            // flagged gives "3人" and three rows.
            ArrayList<GroupStudentEntity> result = data.getParcelableArrayListExtra("result");
            if (result == null) {
                return;
            }
            students.clear();
            students.addAll(result);
            List<GroupStudentEntity> selected = new ArrayList<>();
            for (int i = 0; i < students.size(); i++) {
                if (students.get(i).isSelect()) {
                    selected.add(students.get(i));
                }
            }
            mGroupCountLabel.setLabelValue(selected.size() + "人");
            // Replaces the list content as a refresh with the selected members, and load-more is
            // turned off again.
            onDataLoaded(selected, true);
            mRefreshLayout.setCanLoadMore(false);
        }
    }

    private void createGroup() {
        // The name is read from the label, so only a name returned by the editor counts.
        String name = mGroupNameLabel.getLabelValue();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.getInstance(this).showBottomToast("请输入小组名称");
            return;
        }
        List<String> members = new ArrayList<>();
        // Member ids come from the adapter's items, which are exactly the selected students shown
        // on screen.
        List<GroupStudentEntity> data = adapter.getItems();
        for (int i = 0; i < data.size(); i++) {
            members.add(data.get(i).getPersonId());
        }
        // Creating a group with no members is refused before any request is sent.
        if (members.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("请选择小组成员");
            return;
        }
        showLoading(getString(R.string.common_loading));
        mPresenter.loadHomeDetails(name, className.getClass_id(), "0", members, this, new ErrorCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
                ToastHelper.getInstance(PeCreateGroupActivity.this.getBaseContext()).showBottomToast("创建成功");
                // The posted entity is empty. It only signals that the group list should be loaded
                // again.
                EventBus.getDefault().post(new GroupStudentEntity());
                // The screen finishes on success without hiding the loading indicator. onUnhandled
                // hides it only when the request fails.
                finish();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                hideLoading();
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new GroupStudentPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_modify_group_recycler;
    }
}
