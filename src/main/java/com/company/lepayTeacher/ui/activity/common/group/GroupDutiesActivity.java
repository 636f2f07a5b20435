/*
 * Lists job posts with their persons in an expandable list so the user can pick jobs and return
 * them to the caller. The caller passes already-chosen jobs under "selectedList"; any loaded job
 * with a matching jobId starts selected. Confirm returns the adapter's selected jobs under the
 * same key with RESULT_OK. The empty layout shows loading, error or no-data states, and tapping it
 * reloads.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.GroupContract;
import com.company.lepayTeacher.presenter.GroupMemberPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.GroupAndMembers;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;
import com.company.lepayTeacher.ui.adapter.GroupDutyListAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupDutiesActivity extends BaseBackActivity<GroupMemberPresenter> implements GroupContract.GroupMemberView {
    @BindView(R.id.groupduties_listview)
    ExpandableListView groupduties_listview;
    private GroupDutyListAdapter dutiesAdapter;
    @BindView(R.id.groupduties_emptylayout)
    EmptyLayout groupduties_emptylayout;

    /**
     * Replaced in initBundle by the caller's list under "selectedList".
     */
    private ArrayList<GroupJopPersonsModel> selectedJobs = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.groupduties_layout;
    }

    @Override
    protected void initInject() {
        // The presenter is also given the empty layout.
        mPresenter = new GroupMemberPresenter(this, groupduties_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        selectedJobs = bundle.getParcelableArrayList("selectedList");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("职务");
        mToolbar.setNormalRightText("确定");
        mToolbar.setRightShowType(1);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The adapter exists only after jobs have loaded; pressing confirm earlier does nothing
        // and keeps the screen open.
        if (dutiesAdapter == null) {
            return;
        }
        ArrayList<GroupJopPersonsModel> selectedJobs = dutiesAdapter.getSelectedGroups();
        // Uses the same "selectedList" key as the input, so the caller can pass this result
        // straight back next time.
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedList", selectedJobs));
        finish();
    }


    @Override
    protected void initListener() {
        super.initListener();

        groupduties_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads the jobs, then switches the empty layout to its loading state
                // until a load callback replaces it.
                initData();
                groupduties_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.loadJobPersons(UserStore.getInstance(this).getCurrentCardId());
    }


    @Override
    public void onGroupHomeLoaded(List<GroupHome> data) {

    }

    @Override
    public void onGroupMembersLoaded(List<GroupAndMembers> data) {

    }

    @Override
    public void onGroupSaved() {

    }

    @Override
    public void onJobPersonsLoaded(List<GroupJopPersonsModel> data) {
        //设置默认的选中
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < selectedJobs.size(); j++) {
                if (data.get(i).getJobId() == selectedJobs.get(j).getJobId()) {
                    data.get(i).setSelected(true);
                }
            }
        }

        // One child list per job, in the same order as data, each a new list holding that job's
        // persons.
        ArrayList list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            list.add(new ArrayList(data.get(i).getPersons()));
        }
        dutiesAdapter = new GroupDutyListAdapter(data, list, getApplicationContext());
        groupduties_listview.setAdapter(dutiesAdapter);
        // The layout is hidden when jobs exist; otherwise it shows a no-data state that can be
        // tapped to retry.
        groupduties_emptylayout.setErrorType(data.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);

    }

    @Override
    public void onGroupSaveFailed() {

    }

    @Override
    public void onJobPersonsFailed() {
        groupduties_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onGroupHomeFailed() {

    }

    @Override
    public void onGroupMembersFailed() {

    }
}
