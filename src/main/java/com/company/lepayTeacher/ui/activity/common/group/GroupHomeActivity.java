/*
 * Lists the user's groups, checks the one whose id matches the "groupID" extra, and returns the
 * checked group to the caller. Tapping a group opens GroupInfoActivity for it unless its id is 0.
 * The add icon opens GroupAddActivity; when that screen saves, it posts an EventBus message naming
 * this class, which reloads the list. Confirm returns the first checked group (or null) under
 * "data" with RESULT_OK.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.GroupContract;
import com.company.lepayTeacher.presenter.GroupMemberPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.GroupAndMembers;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;
import com.company.lepayTeacher.ui.adapter.CommonGroupListAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:分組首页
 */
public class GroupHomeActivity extends BaseBackActivity<GroupMemberPresenter> implements GroupContract.GroupMemberView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private CommonGroupListAdapter groupAdapter;
    /**
     * Read from the "groupID" extra, or -1 when it is absent, and used only to pick the group
     * checked on load.
     */
    private int groupId;

    @Override
    protected int getContentView() {
        return R.layout.activity_group_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new GroupMemberPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        groupId = getIntent().getIntExtra("groupID", -1);

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(getString(R.string.group));
        mToolbar.setNormalRightText(getString(R.string.confirm));
        mToolbar.setRightShowType(1);

        groupAdapter = new CommonGroupListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new CommonGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<GroupHome> groups = groupAdapter.getGroups();
                // Position comes from the adapter, so it is assumed to be within the adapter's
                // list.
                if (groups != null && groups.size() > 0) {
                    GroupHome group = groups.get(position);

                    if (null == group) {
                        ToastHelper.getInstance(GroupHomeActivity.this).showBottomToast("不存在的分组！");
                        return;
                    }

                    // A group with id 0 cannot be edited and is not opened.
                    if (group.getGroupId() == 0) {
                        ToastHelper.getInstance(GroupHomeActivity.this).showBottomToast("该分组不可编辑！");
                        return;
                    }


                    navigateTo(GroupInfoActivity.class.getName(),new Intent()
                            .putExtra("groupID", group.getGroupId()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.loadGroupHome(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        List<GroupHome> groups = groupAdapter.getGroups();
        // Stays null when no group is checked; the result is still RESULT_OK with a null "data"
        // extra.
        GroupHome target = null;
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).isChecked()) {
                    target = groups.get(i);
                    break;
                }
            }
        }

        //返回结果
        setResult(Activity.RESULT_OK, new Intent().putExtra("data", target));
        navigateFinish(this);
    }

    @Override
    public void onGroupHomeLoaded(List<GroupHome> data) {

        // A null or empty result returns early, so the adapter keeps whatever list it showed
        // before.
        if (data == null || data.size() <= 0) {
            return;
        }
        // Only the first group with a matching id is checked, then the loop stops.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGroupId() == groupId) {
                data.get(i).setChecked(true);
                break;
            }
        }

        groupAdapter.setGroups(data);
    }

    @Override
    public void onGroupMembersLoaded(List<GroupAndMembers> data) {

    }

    @Override
    public void onGroupHomeFailed() {
        ToastHelper.getInstance(this).showBottomToast("获取分组列表失败");
    }

    @Override
    public void onGroupMembersFailed() {

    }

    @Override
    public void onGroupSaved() {

    }

    @Override
    public void onJobPersonsLoaded(List<GroupJopPersonsModel> data) {

    }

    @Override
    public void onGroupSaveFailed() {

    }

    @Override
    public void onJobPersonsFailed() {

    }

    @OnClick(R.id.image_add)
    public void onViewClicked() {
        navigateTo(GroupAddActivity.class.getName(),new Intent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadMain(EventBusMsg msg) {
        if (msg.isChange()) {
            // Reloads only when the message text is this class's simple name, which is what
            // GroupAddActivity posts after a save.
            if (msg.getMsg().equals(GroupHomeActivity.class.getSimpleName())) {
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters after super.onDestroy, so events still delivered before then can call
        // initData.
        EventBus.getDefault().unregister(this);
    }


}
