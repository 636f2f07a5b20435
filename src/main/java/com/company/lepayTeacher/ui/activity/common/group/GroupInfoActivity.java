/*
 * Shows one group's name and members, and lets the user remove a member, delete the group or go on
 * to add members. The group id comes from the launching intent's "groupID" extra and is passed,
 * with the current card id, to every presenter call. loadGroupInfo answers through showGroupInfo
 * or showGroupInfoError, while removeMember and deleteGroup answer through the success callbacks.
 * EventBus carries a changed flag under the "GroupHomeActivity" key: the activity posts it when
 * leaving or after deleting the group, and reloads whenever it receives it, so it stays registered
 * from onCreate to onDestroy.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.mvp.contract.GroupInfoContract;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.GroupInfo;
import com.company.lepayTeacher.model.entity.GroupMember;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.GroupInfoPresenter;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.CommonGroupInfoAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoActivity extends BaseBackActivity<GroupInfoPresenter> implements GroupInfoContract.GroupInfoView {
  @BindView(R.id.et_label) EditText etLabel;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_delete) TextView tvDelete;
  @BindView(R.id.tv_add) TextView tvAdd;
  @BindView(R.id.layout_bottom) LinearLayout layoutBottom;
  private int groupId;
  private CommonGroupInfoAdapter adapter;

  @Override
  protected boolean initBundle(Bundle bundle) {
    // -1 is the default when the extra is absent and is treated as an invalid launch.
    groupId = getIntent().getIntExtra("groupID", -1);
    if (groupId == -1) {
      ToastHelper.getInstance(this).showBottomToast("");
      navigateFinish(this);
    }
    return super.initBundle(bundle);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolbar.setNormalRightText(getString(R.string.confirm));
    mToolbar.setTitleText("");
    // The adapter is created once here; showGroupInfo later replaces its member list.
    adapter = new CommonGroupInfoAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new CommonGroupInfoAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, final int position) {
        // The member list is read at click time, and position indexes that same list when the user
        // confirms the removal.
        final List<GroupMember> members = adapter.getMembers();
        // The dialog is skipped when ActivityAliveUtil reports that the activity is no longer
        // alive.
        if (members != null && ActivityAliveUtil.isAlive(GroupInfoActivity.this)) {
          AlertDialogFactory.createAlertBuilder(GroupInfoActivity.this)
            .setTitle("")
            .setNegativeButton("", null)
            .setPositiveButton("", new DialogClickListener() {
              @Override protected void onDialogClick(DialogInterface dialog, int which) {
                GroupMember groupMember = members.get(position);
                mPresenter.removeMember(UserStore.getInstance(GroupInfoActivity.this).getCurrentCardId(), groupId, groupMember.getPersonId(), position);
              }
            }).show();
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // The same load is reused after a member is removed and whenever a change event arrives.
    mPresenter.loadGroupInfo(UserStore.getInstance(this).getCurrentCardId(), groupId);
  }

  @Override
  public void showGroupInfo(GroupInfo info) {
    if (info != null) {
      mToolbar.setTitleText(String.format("", info.getGroupName(), info.getMemberNum()));
      etLabel.setText(info.getGroupName());
      // A null member list becomes an empty list, so the adapter never receives null.
      adapter.setMembers(info.getMembers() != null ? info.getMembers() : Collections.<GroupMember>emptyList());
    }
  }

  @Override
  public void showGroupInfoError() {
    ToastHelper.getInstance(this).showBottomToast("获取分组信息失败");
  }

  @Override
  public void showLoading() {
    ToastHelper.getInstance(this).showBottomToast("");
  }

  @Override
  public void onDeleteMemberSuccess(int position) {
    ToastHelper.getInstance(this).showBottomToast("删除删除人员成功");
    // The whole group is fetched again, so the title's name and member count are rebuilt from
    // fresh data.
    initData();
  }

  @Override
  public void onDeleteGroupSuccess() {
    ToastHelper.getInstance(this).showBottomToast("删除分组成功");
    // Tells subscribers of the "GroupHomeActivity" key that the groups changed, before this screen
    // closes.
    EventBus.getDefault().post(new EventBusMsg("GroupHomeActivity", true));
    navigateFinish(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusMsg msg) {
    // Only a message flagged as changed and keyed "GroupHomeActivity" triggers a reload; getMsg()
    // must be non-null for this comparison.
    if (msg.isChange() && msg.getMsg().equals("GroupHomeActivity")) {
      initData();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration comes after super.onCreate and is undone in onDestroy, so events reach the
    // activity for its whole life.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onClickLeft() {
    // The left toolbar button and back both post the change message, so the previous screen
    // refreshes after edits made here.
    EventBus.getDefault().post(new EventBusMsg("GroupHomeActivity", true));
    super.onClickLeft();
  }

  @Override
  public void onBackPressed() {
    EventBus.getDefault().post(new EventBusMsg("GroupHomeActivity", true));
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void initInject() {
    // The presenter is built with this activity as its view, and that view receives the callbacks
    // above.
    mPresenter = new GroupInfoPresenter(this);
  }

  @OnClick({R.id.tv_delete, R.id.tv_add})
  public void onViewClicked(View view) {
    // The throttle check comes first, so a quick second tap is dropped before any dialog or
    // navigation starts.
    if (ClickThrottle.isRepeatWithin(200)) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_delete:
        if (ActivityAliveUtil.isAlive(this)) {
          AlertDialogFactory.createAlertBuilder(this)
            .setTitle("")
            .setNegativeButton("", null)
            .setPositiveButton("", new DialogClickListener() {
              @Override protected void onDialogClick(DialogInterface dialog, int which) {
                mPresenter.deleteGroup(UserStore.getInstance(GroupInfoActivity.this).getCurrentCardId(), groupId);
              }
            }).show();
        }
        break;
      case R.id.tv_add:
        Intent data = new Intent();
        // GroupAddActivity receives the group id and the name as currently typed in the label
        // field, not the last loaded name.
        data.putExtra("groupID", groupId);
        data.putExtra("name", etLabel.getText().toString());
        navigateTo(GroupAddActivity.class.getName(), data);
        break;
    }
  }
  @Override
  protected int getContentView() {
    return R.layout.activity_group_info;
  }
}
