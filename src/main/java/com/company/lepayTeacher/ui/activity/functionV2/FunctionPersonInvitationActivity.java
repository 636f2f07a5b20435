/*
 * Lets the user choose whether to invite people and, if so, pick people from a two-level tree of
 * departments and their members. When the user confirms, the choice is posted as an
 * InvitationEvent and the screen closes. Departments come either from the "list" extra or from
 * FunctionDepartmentPresenter through showDepartments, and both paths fill allDepartments (the
 * full set) and searchResults (the set shown), then call rebuildTree. Check changes are written
 * into searchResults, syncSelections copies person entries back into allDepartments by id, and
 * updateSelectedCount recounts the checked people there.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.DepartmentEntity;
import com.company.lepayTeacher.model.entity.DepartmentPersonEntity;
import com.company.lepayTeacher.ui.activity.functionV2.contract.DepartmentContract;
import com.company.lepayTeacher.ui.activity.functionV2.adapter.DepartmentTreeAdapter;
import com.company.lepayTeacher.ui.activity.functionV2.entity.InvitationEvent;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionDepartmentPresenter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.tree.ListTree;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.ui.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionPersonInvitationActivity extends BaseBackActivity<FunctionDepartmentPresenter> implements Handler.Callback, DepartmentContract.Presenter {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.total_count_tv)
    TextView total_count_tv;

    @BindView(R.id.invitation_yes_layout)
    LinearLayout invitation_yes_layout;
    @BindView(R.id.invitation_none_layout)
    LinearLayout invitation_none_layout;
    @BindView(R.id.invitation_yes_toggle)
    AppCompatCheckedTextView invitation_yes_toggle;
    @BindView(R.id.invitation_none_toggle)
    AppCompatCheckedTextView invitation_none_toggle;
    @BindView(R.id.container_layout)
    LinearLayout container_layout;

    /**
     * Trimmed text from the last IME search action, read later by filterDepartments.
     */
    private String searchKeyword = "";

    private boolean hasInvitation = false;
    /**
     * Becomes null when the "list" extra is missing; initData checks for that.
     */
    private ArrayList<DepartmentEntity> passedDepartments = new ArrayList<>();

    private DepartmentTreeAdapter adapter = null;
    private boolean multiSelect = true;
    private ListTree listTree = new ListTree();
    /**
     * The departments currently drawn as tree nodes; either the same objects as allDepartments or
     * filtered copies from filterDepartments.
     */
    private List<DepartmentEntity> searchResults = new ArrayList<>();
    /**
     * The full department set that is posted on confirm and used as the source for every search.
     */
    private List<DepartmentEntity> allDepartments = new ArrayList<>();
    /**
     * Top-level nodes added by the last rebuildTree, kept so the next rebuild can remove them from
     * listTree before adding new ones.
     */
    private List<ListTree.TreeNode> treeNodes = new ArrayList<>();
    /**
     * Delivers the delayed 1001 search message to handleMessage on this activity.
     */
    Handler handler = new Handler(this);
    private int selectedCount = 0;

    @Override
    protected int getContentView() {
        return R.layout.function_person_invitation_activity;
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionDepartmentPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent data = getIntent();
        if (data != null) {
            // When the extra is absent, the screen defaults to the "invite" state.
            hasInvitation = data.getBooleanExtra("hasInvitation", true);
            passedDepartments = data.getParcelableArrayListExtra("list");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("选择");

        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("确定");

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                0,
                2, getResources().getColor(R.color.list_divide_line)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the IME search action is consumed; other actions return false so the default editor
        // handling still runs.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("onEditorAction", "onEditorAction===" + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideSoftKeyboard(edit_search, FunctionPersonInvitationActivity.this);
                    searchKeyword = edit_search.getText().toString().trim();
                    // Clearing pending messages before posting a new one collapses search presses
                    // within 200 ms into a single filterDepartments call.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1001, 200);
                    return true;
                }
                return false;
            }
        });
        // The initial toggle state and the visibility of the picker area follow hasInvitation.
        if (hasInvitation) {
            invitation_none_toggle.setChecked(false);
            invitation_yes_toggle.setChecked(true);
            container_layout.setVisibility(View.VISIBLE);
        } else {
            invitation_none_toggle.setChecked(true);
            invitation_yes_toggle.setChecked(false);
            container_layout.setVisibility(View.GONE);
        }
        // Tapping the "none" toggle hides the picker but leaves existing selections and the count
        // unchanged.
        invitation_none_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitation_none_toggle.setChecked(true);
                invitation_yes_toggle.setChecked(false);
                container_layout.setVisibility(View.GONE);
            }
        });

        invitation_yes_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitation_none_toggle.setChecked(false);
                invitation_yes_toggle.setChecked(true);
                container_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The invite flag is the inverse of the "none" toggle. allDepartments and the last
        // computed selectedCount are posted even when no invitation is chosen.
        boolean none = invitation_none_toggle.isChecked();
        EventBus.getDefault().post(new InvitationEvent(!none, selectedCount, allDepartments));
        finish();
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
        // Hides the soft keyboard before leaving, since the search field may still have focus.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mToolbar.getWindowToken(), 0);
        onBackPressed();
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-empty passed list restores earlier selections without a request; otherwise the
        // departments are requested from the presenter.
        if (passedDepartments != null && passedDepartments.size() > 0) {
            allDepartments.clear();
            allDepartments.addAll(passedDepartments);
            searchResults.clear();
            searchResults.addAll(passedDepartments);
            rebuildTree();
        } else {
            mPresenter.loadDepartments(this);
        }
    }

    @Override
    public void loadDepartments() {
    }

    @Override
    public void showDepartments(List<DepartmentEntity> list) {
        // Both lists hold the same DepartmentEntity objects here, so no filter is in effect.
        allDepartments.clear();
        allDepartments.addAll(list);
        searchResults.clear();
        searchResults.addAll(list);
        rebuildTree();
    }

    /**
     * Rebuilds the whole tree from searchResults: one top-level node per department and one child
     * per person. It sets each department's totals and checked counts, and installs a new adapter
     * with its listener.
     */
    private void rebuildTree() {
        for (int i = 0; i < treeNodes.size(); ++i) {
            listTree.removeNode(treeNodes.get(i));
        }
        treeNodes.clear();

        for (int i = 0; i < searchResults.size(); ++i) {
            DepartmentEntity obj = searchResults.get(i);
            // allDataNum is the number of persons shown, or 0 for a null list; for a filtered copy
            // this is the filtered count.
            obj.setAllDataNum(obj.getPersons() == null ? 0 : obj.getPersons().size());
            ListTree.TreeNode node = listTree.addNode(null, obj, R.layout.contacts_group_item);
            treeNodes.add(node);
            List<DepartmentPersonEntity> gs = obj.getPersons();
            if (gs != null && gs.size() > 0) {
                // Example: a department with 5 persons, 2 of them checked, gets selectDataNum 2,
                // and its node gets a checked count of 2.
                int count = 0;
                for (int j = 0; j < gs.size(); ++j) {
                    DepartmentPersonEntity value = gs.get(j);
                    String desc = value.getName();
                    DepartmentTreeAdapter.NodeItem child = new DepartmentTreeAdapter.NodeItem(desc, value);
                    if (value.isChecked()) count++;
                    listTree.addNode(node, child, R.layout.function_v2_contact_item);
                }
                obj.setSelectDataNum(count);
                // The node is fetched again by its flat index so the count and data are set on the
                // entry the adapter renders.
                int index = listTree.getNodePlaneIndex(node);
                listTree.getNodeByPlaneIndex(index).setCheckedCount(count);
                listTree.getNodeByPlaneIndex(index).setData(obj);
            }
        }

        // A new adapter is created on every rebuild, so the listener is attached to it again each
        // time.
        adapter = new DepartmentTreeAdapter(listTree, multiSelect);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new DepartmentTreeAdapter.OnNodeCheckListener() {
            @Override
            public void onNodeClick(ListTree.TreeNode node) {
                ListTree.TreeNode baseNode = node.getParent();
                int size = baseNode.getChildrenCount();
                if (baseNode != null) {
                    int index = listTree.getNodePlaneIndex(baseNode);
                    Object object = baseNode.getData();
                    if (object instanceof DepartmentEntity) {
                        if (node.isChecked()) baseNode.setCheckedCount(baseNode.getCheckedCount() + 1);
                        else baseNode.setCheckedCount(baseNode.getCheckedCount() - 1);
                        DepartmentEntity deptEntity = (DepartmentEntity) object;
                        deptEntity.setSelectDataNum(baseNode.getCheckedCount());
                        //1. 查询到搜索结果
                        for (int i = 0; i < searchResults.size(); ++i) {
                            DepartmentEntity searchEntity = searchResults.get(i);
                            // Departments and persons are matched by id, not by reference, because
                            // filtered departments are new objects.
                            if (searchEntity.getId() == deptEntity.getId()) {
                                searchEntity.setSelectDataNum(deptEntity.getSelectDataNum());
                                searchEntity.setAllDataNum(deptEntity.getAllDataNum());
                                List<DepartmentPersonEntity> list = searchEntity.getPersons();

                                //2. 查询到当前的姓名
                                for (int j = 0; j < list.size(); ++j) {
                                    DepartmentPersonEntity value = list.get(j);

                                    //3. 修改状态
                                    Object obj = node.getData();
                                    if (obj instanceof DepartmentTreeAdapter.NodeItem) {

                                        obj = ((DepartmentTreeAdapter.NodeItem) obj).getData();
                                        if (obj instanceof DepartmentPersonEntity) {
                                            DepartmentPersonEntity personEntity = (DepartmentPersonEntity) obj;
                                            if (personEntity.getId() == value.getId()) {
                                                value.setChecked(node.isChecked());
                                                list.set(j, value);
                                                Logger.logError("baseNode===aa=" + value.getDepartmentName() + "====" + value.getName() + "==" + value.isChecked());
                                                searchResults.get(i).getPersons().set(j, value);
                                                break;
                                            }
                                        }
                                    }
                                }
                                searchEntity.setPersons(list);
                                searchResults.set(i, searchEntity);
                                break;
                            }
                        }
                        Logger.logError("count===" + baseNode.getCheckedCount() + "====" + deptEntity.getAllDataNum());
                        // Refreshes only the department row, passing the entity as the payload, so
                        // the header count redraws.
                        adapter.notifyItemChanged(index, deptEntity);

                        // The order matters: copy searchResults into allDepartments first, then
                        // recount from allDepartments.
                        syncSelections();
                        updateSelectedCount();
                    }
                }
            }

            @Override
            public void onNodeCheckedChange(ListTree.TreeNode node, boolean checked) {
                int index = listTree.getNodePlaneIndex(node);
                Object object = node.getData();
                if (object instanceof DepartmentEntity) {
                    DepartmentEntity newobj = (DepartmentEntity) object;
                    //1. 查询到搜索结果
                    for (int i = 0; i < searchResults.size(); ++i) {
                        DepartmentEntity obj = searchResults.get(i);
                        if (obj.getId() == newobj.getId()) {
                            if (checked) obj.setSelectDataNum(node.getChildrenCount());
                            else obj.setSelectDataNum(0);
                            obj.setAllDataNum(newobj.getAllDataNum());
                            List<DepartmentPersonEntity> gs = obj.getPersons();
                            //2. 查询到当前的姓名
                            for (int j = 0; gs != null && j < gs.size(); ++j) {
                                DepartmentPersonEntity value = gs.get(j);
                                value.setChecked(checked);
                                gs.set(j, value);
                            }
                            obj.setPersons(gs);
                            searchResults.set(i, obj);
                            if (checked) node.setCheckedCount(node.getChildrenCount());
                            else node.setCheckedCount(0);

                            listTree.getNodeByPlaneIndex(index).setCheckedCount(checked ? node.getChildrenCount() : 0);
                            adapter.notifyItemChanged(index, obj);
                            break;
                        }
                    }

                    // 进行勾选逻辑
                    node.setChecked(checked);
                    // The return value is used as the number of rows below index to refresh, so
                    // rows index through index+count are redrawn.
                    int count = listTree.setDescendantChecked(index, checked);
                    adapter.notifyItemRangeChanged(index, count + 1);

                    syncSelections();
                    updateSelectedCount();
                }
            }
        });

        // Runs after every rebuild, so the count label matches the tree even when nothing is
        // clicked.
        syncSelections();
        updateSelectedCount();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the debounced search message is handled; returning false reports the message as not
        // consumed.
        if (msg.what == 1001) {
            filterDepartments();
        }
        return false;
    }

    /**
     * An empty keyword shows a hint and restores the full list. Otherwise only departments with at
     * least one matching person are kept, holding just those persons.
     */
    private void filterDepartments() {
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastHelper.getInstance(this).showBottomToast("请输入搜索关键字");
            searchResults.clear();
            searchResults.addAll(allDepartments);
            rebuildTree();
            return;
        }
        searchResults.clear();

        Logger.logError("mAllStudentDatas====" + allDepartments);
        for (int i = 0; i < allDepartments.size(); ++i) {
            DepartmentEntity obj = allDepartments.get(i);
            List<DepartmentPersonEntity> gs = obj.getPersons();
            List<DepartmentPersonEntity> result = new ArrayList<>();

            if (gs != null && gs.size() > 0) {
                for (int j = 0; j < gs.size(); ++j) {
                    int match = 0;
                    int len = searchKeyword.length();
                    // Character order and repetition are ignored: the keyword "ab" matches the
                    // name "bca", and "aa" matches a name with a single "a".
                    String value = gs.get(j).getName();
                    // a name matches when it contains every character of the keyword
                    for (int v = 0; v < len; ++v) {
                        char c = searchKeyword.charAt(v);
                        if (value.contains(String.valueOf(c))) match++;
                    }
                    if (match == len) result.add(gs.get(j));
                }
            }

            if (result.size() > 0) {
                // A new department object holding only the matched persons. The person objects
                // themselves are shared with allDepartments, so checks made in the filtered view
                // reach the full set.
                DepartmentEntity ns = new DepartmentEntity();
                ns.setId(obj.getId());
                ns.setName(obj.getName());
                // These copied counts are replaced in rebuildTree by the filtered total and the
                // number checked among the shown persons.
                ns.setSelectDataNum(obj.getSelectDataNum());
                ns.setAllDataNum(obj.getAllDataNum());
                ns.setPersons(result);
                searchResults.add(ns);
            }
        }

        Logger.logError("mAllStudentDatas====" + searchResults);
        rebuildTree();
    }

    /**
     * For each department present in both lists, replaces every person in allDepartments with the
     * searchResults person that has the same id. Departments not shown keep their current entries.
     */
    private void syncSelections() {
        //同步选中
        for (int i = 0; i < allDepartments.size(); ++i) {
            DepartmentEntity value = allDepartments.get(i);
            for (int j = 0; j < searchResults.size(); ++j) {
                DepartmentEntity newObj = searchResults.get(j);
                if (newObj.getId() == value.getId()) {
                    List<DepartmentPersonEntity> gs1 = newObj.getPersons();
                    List<DepartmentPersonEntity> gs2 = value.getPersons();
                    // Groups with a null person list are skipped, as in updateSelectedCount.
                    for (int k = 0; gs1 != null && gs2 != null && k < gs2.size(); ++k) {
                        for (int l = 0; l < gs1.size(); ++l) {
                            if (gs2.get(k).getId() == gs1.get(l).getId()) {
                                allDepartments.get(i).getPersons().set(k, gs1.get(l));
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Counts checked persons across allDepartments, so selections hidden by an active search still
     * count. It writes the total to the label and returns it.
     */
    private int updateSelectedCount() {
        //更新选中数量
        selectedCount = 0;
        //更新选中
        for (int i = 0; i < allDepartments.size(); ++i) {
            DepartmentEntity value = allDepartments.get(i);
            List<DepartmentPersonEntity> gs2 = value.getPersons();
            if (gs2 == null) continue;
            for (int k = 0; k < gs2.size(); ++k) {
                if (gs2.get(k).isChecked()) selectedCount++;
            }
        }
        total_count_tv.setText("已选择：" + selectedCount);
        return selectedCount;
    }
}
