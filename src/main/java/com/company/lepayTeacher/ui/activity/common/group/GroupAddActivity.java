/*
 * Lets the user pick members from department lists and save them under a label as a group.
 * initData asks the presenter for the members of groupId on behalf of personId.
 * onGroupMembersLoaded fills an expandable list with one header and one member list per
 * department. A search box swaps that list for a flat list of matching members. Selection changes
 * arrive as EventBus messages: one triggers a recount, the other first copies choices made in the
 * search list back into the department lists. Confirm needs a label and at least one selected
 * member; a successful save closes the screen and tells GroupHomeActivity to reload.
 */
package com.company.lepayTeacher.ui.activity.common.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.company.lepayTeacher.model.entity.GroupMember;
import com.company.lepayTeacher.model.entity.Groups;
import com.company.lepayTeacher.ui.adapter.CommonGroupExpandAdapter;
import com.company.lepayTeacher.ui.adapter.CommonGroupSearchAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:分組設置
 */
public class GroupAddActivity extends BaseBackActivity<GroupMemberPresenter> implements GroupContract.GroupMemberView {

    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.layout_label)
    RelativeLayout layoutLabel;
    @BindView(R.id.expandable_list_view)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    /**
     * Read from the "groupID" extra, or -1 when it is absent, and used both to load members and to
     * submit the group.
     */
    private int groupId;
    private String label = "";
    //选择的成员ID
    private List<Integer> selectedPersonIds;
    private CommonGroupExpandAdapter expandAdapter;
    private CommonGroupSearchAdapter searchAdapter;

    /**
     * Card ID that members are loaded and submitted for; it falls back to the current user's card
     * ID when no "personId" extra is given.
     */
    private String personId;

    @Override
    protected int getContentView() {
        return R.layout.activity_group_add;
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

        // Values come from the launching intent's extras, not from the bundle parameter.
        groupId = getIntent().getIntExtra("groupID", -1);
        label = getIntent().getStringExtra("name");
        personId = getIntent().getStringExtra("personId");
        if (personId == null) {
            personId = UserStore.getInstance(this).getCurrentCardId();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(getString(R.string.add_group));
        mToolbar.setNormalRightText(getString(R.string.confirm));
        mToolbar.setRightShowType(1);
        etLabel.setText(label);

        // Rebuilt on each recount by updateSelectedCount; onClickRight submits whatever the last
        // recount left here.
        selectedPersonIds = new ArrayList<>();

        //展开式列表
        expandAdapter = new CommonGroupExpandAdapter(this);
        expandableListView.setAdapter(expandAdapter);

        //搜索列表
        searchAdapter = new CommonGroupSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(searchAdapter);
        // Focus decides which list is visible. With focus the search results show; without it the
        // expandable list returns. onViewClicked clears focus to switch back.
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    KeyboardUtil.showKeyboard(editSearch, GroupAddActivity.this);

                    recyclerView.setVisibility(View.VISIBLE);
                    expandableListView.setVisibility(View.GONE);
                } else {
                    KeyboardUtil.hideKeyboard(editSearch, GroupAddActivity.this);

                    recyclerView.setVisibility(View.GONE);
                    expandableListView.setVisibility(View.VISIBLE);
                }
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed (true); any other action returns
                // false so default handling still runs.
                if (EditorInfo.IME_ACTION_SEARCH == i) {
                    //软键盘搜索键被监听
                    KeyboardUtil.hideKeyboard(editSearch, GroupAddActivity.this);

                    // The keyword is trimmed, so input made only of spaces gives a prompt instead
                    // of a search.
                    if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        ToastHelper.getInstance(GroupAddActivity.this).showBottomToast("请输入搜索关键字");
                    } else {
                        searchMembers(editSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.loadGroupMembers(groupId, personId);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        // The label is checked as typed, without trimming.
        if (TextUtils.isEmpty(etLabel.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请填写分组标签");
            return;
        }

        // This reflects the last updateSelectedCount run, not a fresh scan of the adapter.
        if (selectedPersonIds.isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("请至少选择一个成员！");
            return;
        }

        //提交添加成员
        mPresenter.submitMembers(personId, etLabel.getText().toString(), String.valueOf(groupId), selectedPersonIds);
    }

    @OnClick(R.id.image_del)
    public void onViewClicked() {
        // Clears the results and the text, then drops focus; the focus listener then hides the
        // keyboard and shows the expandable list again.
        searchAdapter.setMembers(new ArrayList<GroupMember>());
        editSearch.setText("");
        editSearch.clearFocus();
    }

    @Override
    public void onGroupHomeLoaded(List<GroupHome> data) {

    }

    @Override
    public void onGroupMembersLoaded(List<GroupAndMembers> data) {
        // Parallel lists: groups[i] is the header and childs[i] the members of the same
        // department.
        List<Groups> groups = new ArrayList<>();
        List<ArrayList<GroupMember>> childs = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                GroupAndMembers g = data.get(i);

                // A department is checked only if it has members and every one is selected; the
                // loop stops at the first unselected one. Example: flags [true, true, false] give
                // false, [true, true] give true, and an empty list gives false.
                boolean isChecked = false;
                if (g.getMembers() != null && g.getMembers().size() > 0) {
                    for (int j = 0; j < g.getMembers().size(); j++) {
                        if (!g.getMembers().get(j).isIsSelected()) {
                            isChecked = false;
                            break;
                        }
                        isChecked = true;
                    }
                }

                groups.add(new Groups(g.getDepartmentId(), g.getDepartmentName(), isChecked));
                // The member list from getMembers is cast and passed on without copying, so it
                // must be an ArrayList.
                childs.add((ArrayList<GroupMember>) g.getMembers());
            }
        }


        //刷新展开Adapter
        expandAdapter.setData(groups, childs);

        // Message 0 makes the handler run updateSelectedCount once this callback has returned.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onGroupHomeFailed() {

    }

    @Override
    public void onGroupMembersFailed() {
        ToastHelper.getInstance(this).showBottomToast("获取部门人员失败");
    }

    @Override
    public void onJobPersonsLoaded(List<GroupJopPersonsModel> data) {

    }

    @Override
    public void onGroupSaved() {
        ToastHelper.getInstance(this).showBottomToast("设置分组成功！");
        navigateFinish(this);

        // The message text is GroupHomeActivity's simple name with the change flag set, which is
        // what that screen's subscriber matches before it reloads.
        EventBus.getDefault().post(new EventBusMsg(GroupHomeActivity.class.getSimpleName(), true));
    }

    @Override
    public void onGroupSaveFailed() {

        ToastHelper.getInstance(this).showBottomToast("设置分组失败！");
    }

    @Override
    public void onJobPersonsFailed() {

    }

    //搜索成员
    private void searchMembers(String name) {
        // Scans every department's members in the adapter and keeps those whose name contains the
        // keyword (case-sensitive). A member listed under two departments is added once per
        // listing.
        List<ArrayList<GroupMember>> childs = expandAdapter.getChildMembers();
        List<GroupMember> members = new ArrayList<>();

        if (childs != null && childs.size() > 0) {
            for (int i = 0; i < childs.size(); i++) {
                ArrayList<GroupMember> child = childs.get(i);
                if (child != null && child.size() > 0) {
                    for (GroupMember g : child) {
                        if (g.getName().contains(name))
                            members.add(g);
                    }
                }
            }
        }

        searchAdapter.setMembers(members);
    }

    //更新选择的总数量
    private void updateSelectedCount() {
        // Starts from an empty ID list and zero, then counts every member flagged selected.
        // Example: two departments with 2 and 3 selected give "已选择：5" and five IDs; a person
        // selected in two departments is counted twice.
        List<ArrayList<GroupMember>> childs = expandAdapter.getChildMembers();

        int selectedCount = 0;
        if (null != selectedPersonIds) {
            selectedPersonIds.clear();
        } else {
            selectedPersonIds = new ArrayList<Integer>();
        }

        if (childs != null && childs.size() > 0) {
            for (int i = 0; i < childs.size(); i++) {
                ArrayList<GroupMember> child = childs.get(i);
                if (child != null && child.size() > 0) {
                    for (GroupMember g : child) {
                        if (g.isIsSelected()) {
                            selectedCount++;

                            selectedPersonIds.add(g.getPersonId());
                        }
                    }
                }
            }
        }

        tvCount.setText(String.format("已选择：%s", selectedCount));
    }

    //同步搜索界面的Data到非搜索查询List
    private void syncSelection() {
        // Copies each search result's selected flag onto the department member with the same
        // personId. It then recomputes each department's header check with the all-selected rule,
        // resets the adapter and recounts.
        List<ArrayList<GroupMember>> childs = expandAdapter.getChildMembers();
        List<Groups> groups = expandAdapter.getGroups();
        List<GroupMember> searchList = searchAdapter.getMembers();

        // groups is not checked here; it is assumed to run parallel to childs.
        if (childs == null || searchList == null) return;

        // Shallow copies: the outer lists are new, but the inner member lists and member objects
        // are shared, so setting a flag through childs2 also changes childs.
        List<Groups> groups2 = new ArrayList<>(groups);
        List<ArrayList<GroupMember>> childs2 = new ArrayList<>(childs);
        for (int i = 0; i < childs.size(); i++) {
            ArrayList<GroupMember> c = childs.get(i);
            if (c != null && c.size() > 0) {
                for (int j = 0; j < c.size(); j++) {
                    for (GroupMember g : searchList) {
                        GroupMember gm = c.get(j);
                        if (gm.getPersonId() == g.getPersonId()) {
                            childs2.get(i).get(j).setIsSelected(g.isIsSelected());
                        }
                    }
                }
            }

            // A department with no members is always shown unchecked.
            if (null != childs2.get(i) && childs2.get(i).size() > 0) {
                boolean isChecked = false;
                for (GroupMember g : childs2.get(i)) {
                    if (!g.isIsSelected()) {
                        isChecked = false;
                        break;
                    } else {
                        isChecked = true;
                    }
                }

                groups2.get(i).setChecked(isChecked);
            } else {
                groups2.get(i).setChecked(false);
            }
        }

        expandAdapter.setData(groups2, childs2);
        handler.sendEmptyMessage(0);
    }

    /**
     * Only messages with the change flag set are handled; other message texts fall through the
     * switch and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.isChange()) {
            String message = msg.getMsg();
            switch (message) {
                //刷新选择的人数
                case "GroupAddCount":
                    handler.sendEmptyMessage(0);
                    break;
                //同步搜索结果的选择人数到总的人数
                case "GroupAddCountChange":
                    syncSelection();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Drops pending recount messages so updateSelectedCount cannot run against views being
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (editSearch != null) {
            KeyboardUtil.hideKeyboard(editSearch, this);
        }

        // Unregistered before super.onDestroy so no EventBus event reaches this screen during
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Created while the activity is built, so it uses that thread's looper and runs recounts
     * there; only what 0 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                updateSelectedCount();
            }
        }
    };


}
