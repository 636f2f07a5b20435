/*
 * Lets the user tick classes grouped by grade and hands the result back through EventBus. Classes
 * chosen earlier arrive in the launching intent, and initData asks the presenter for the school
 * tree. showClassTree then builds a ListTree with grade nodes and class nodes under them, and it
 * checks the classes whose id is in that earlier choice. Check state lives in three places that
 * each handler updates together: the checked flag on each Classes bean, the selected and total
 * counts on each grade bean, and the checked count on each grade node. The confirm button posts
 * the whole grade list with these flags, not a list of only the chosen classes.
 */
package com.company.lepayTeacher.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.CommonClassTreeContract;
import com.company.lepayTeacher.presenter.SchoolTreePresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.tree.ListTree;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectClassActivity extends BaseBackActivity<SchoolTreePresenter> implements CommonClassTreeContract.CommonClassTreeView {

    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.rv_asc)
    RecyclerView rvAsc;
    @BindView(R.id.ll_asc_select_all)
    LinearLayout llAscSelectAll;
    @BindView(R.id.acctv_asc_select_all)
    AppCompatCheckedTextView acctvAscSelectAll;

    /**
     * Holds the grade nodes added by the last showClassTree call, so that the next call can remove
     * them before it builds new ones.
     */
    private List<ListTree.TreeNode> treeNodes = new ArrayList<>();
    /**
     * Holds the grade beans that are posted on confirm; the check handlers look a grade up here by
     * id and name.
     */
    private List<CommonSchoolGradeClassTreeBean> classTreeBeans = new ArrayList<>();
    private ListTree listTree = new ListTree();
    /**
     * Holds the classes passed in under "items"; containsClass compares only their ids to decide
     * which class nodes start checked.
     */
    private List<CommonSchoolGradeClassTreeBean.Classes> selectedClasses = new ArrayList<>();
    private int selectedCount = 0;

    /**
     * Stays null until showClassTree creates it from the built tree.
     */
    private ContactTreeAdapter contactTreeAdapter = null;
    private boolean enabled = true;
    /**
     * Tracks the select-all toggle; each tap flips it and then pushes the new value to every grade
     * and class.
     */
    private boolean allSelected = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_class;
    }

    @Override
    protected void initInject() {
        mPresenter = new SchoolTreePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        intent.getBooleanExtra("enable", true);
        // Extras may be missing; a missing or empty "items" list leaves selectedClasses empty, so
        // no class starts checked.
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            List<CommonSchoolGradeClassTreeBean.Classes> classes = bundle.getParcelableArrayList("items");
            if (classes != null && classes.size() > 0){
                selectedClasses.clear();
                selectedClasses.addAll(classes);
            }
        }
        mToolbar.setTitleText("选择班级");
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("确定");
        rvAsc.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 0,
                2, getResources().getColor(R.color.list_divide_line)));
        rvAsc.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for the tree that belongs to the current user's card id; showClassTree is the view
        // callback that builds the list from that data.
        mPresenter.loadSchoolTree(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Posts the full grade list rather than selectedClasses, so the choice travels as the
        // checked flags and counts that the handlers below set on these beans.
        EventBus.getDefault().post(classTreeBeans);
        finish();
    }

    @OnClick({R.id.ll_asc_select_all})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_asc_select_all){
            allSelected = !allSelected;
            acctvAscSelectAll.setChecked(allSelected);
            // The first pass updates the beans in classTreeBeans. It skips grades that have no
            // class list; for the rest it sets the selected count to the class count or to 0, and
            // it sets every class's flag to allSelected.
            for (int m = 0; m < classTreeBeans.size(); m++) {
                CommonSchoolGradeClassTreeBean gradeClassTreeBean = classTreeBeans.get(m);
                if (gradeClassTreeBean.getClasses() == null) continue;
                gradeClassTreeBean.setSelectDataNum(allSelected ? gradeClassTreeBean.getClasses().size() : 0);
                gradeClassTreeBean.setAllDataNum(gradeClassTreeBean.getClasses().size());
                List<CommonSchoolGradeClassTreeBean.Classes> classesList = gradeClassTreeBean.getClasses();
                for (int n = 0; n < classesList.size(); n++) {
                    CommonSchoolGradeClassTreeBean.Classes child = classesList.get(n);
                    child.setChecked(allSelected);
                    classesList.set(n, child);
                }
                gradeClassTreeBean.setClasses(classesList);
                classTreeBeans.set(m, gradeClassTreeBean);
            }
            // The second pass walks every tree node but acts only on grade nodes, whose data is a
            // grade bean. For each one it resets the checked count, checks or unchecks the
            // descendants, and refreshes the rows from the grade row downward.
            listTree.forEach(new ListTree.EnumOptionFunc() {
                @Override
                public void option(ListTree.TreeNode node) {
                    int index = listTree.getNodePlaneIndex(node);
                    Object o = node.getData();
                    Logger.logError("data===========" + o);
                    if (o instanceof CommonSchoolGradeClassTreeBean){
                        CommonSchoolGradeClassTreeBean gradeClassTreeBean = (CommonSchoolGradeClassTreeBean) o;
                        if (gradeClassTreeBean.getId() == gradeClassTreeBean.getId() && gradeClassTreeBean.getName().equals(gradeClassTreeBean.getName())){
                            if (allSelected){
                                // For example, a grade node with 4 class children gets a selected
                                // count of 4 when all are selected, and 0 when they are not.
                                gradeClassTreeBean.setSelectDataNum(node.getChildrenCount());
                            }else{
                                gradeClassTreeBean.setSelectDataNum(0);
                            }
                            gradeClassTreeBean.setAllDataNum(gradeClassTreeBean.getAllDataNum());
                            List<CommonSchoolGradeClassTreeBean.Classes> classesList = gradeClassTreeBean.getClasses();
                            for (int n = 0; classesList != null && n < classesList.size(); n++) {
                                CommonSchoolGradeClassTreeBean.Classes child = classesList.get(n);
                                child.setChecked(allSelected);
                                classesList.set(n, child);
                            }
                            gradeClassTreeBean.setClasses(classesList);
                            if (allSelected){
                                node.setCheckedCount(node.getChildrenCount());
                            }else{
                                node.setCheckedCount(0);
                            }
                            listTree.getNodeByPlaneIndex(index).setCheckedCount(allSelected ? node.getChildrenCount() : 0);
                            // The grade bean is sent as the change payload for that row.
                            contactTreeAdapter.notifyItemChanged(index, gradeClassTreeBean);
                        }
                        node.setChecked(allSelected);
                        int size = listTree.setDescendantChecked(index, allSelected);
                        // The refreshed range starts at the grade row and spans one row more than
                        // setDescendantChecked returns, so the grade row is refreshed together
                        // with the rows that count covers.
                        contactTreeAdapter.notifyItemRangeChanged(index, size + 1);
                    }
                }
            });

        }
    }

    /**
     * No loading indicator is shown while the tree loads.
     */
    @Override
    public void showTreeLoading(){

    }

    @Override
    public void showClassTree(List<CommonSchoolGradeClassTreeBean> classTreeBeans1) {
        // Removes the grade nodes left by an earlier call before the new ones are added.
        for (int i = 0; i < treeNodes.size(); i++) {
            listTree.removeNode(treeNodes.get(i));
        }
        treeNodes.clear();

        for (int i = 0; i < classTreeBeans1.size(); i++) {
            CommonSchoolGradeClassTreeBean gradeClassTreeBean = classTreeBeans1.get(i);
            // A grade with no class list counts as having 0 classes.
            int size = gradeClassTreeBean.getClasses() == null ? 0 : gradeClassTreeBean.getClasses().size();
            gradeClassTreeBean.setAllDataNum(size);
            // 添加年级节点，其下为班级节点
            ListTree.TreeNode contactGroup = listTree.addNode(null, gradeClassTreeBean, R.layout.contacts_group_item);
            treeNodes.add(contactGroup);
            List<CommonSchoolGradeClassTreeBean.Classes> classes = gradeClassTreeBean.getClasses();
            // A grade with no classes still gets a node but has no children, and its selected
            // count and node checked count are not set here.
            if (classes != null && classes.size() > 0){
                int count = 0;
                for (int j = 0; j < classes.size(); j++) {
                    CommonSchoolGradeClassTreeBean.Classes child = classes.get(j);
                    String name = child.getName();
                    // For example, if selectedClasses has ids 5 and 9 and the grade's classes have
                    // ids 5, 7 and 9, then classes 5 and 9 start checked, count ends at 2, and the
                    // total set above is 3.
                    if (containsClass(selectedClasses, child)){
                        child.setChecked(true);
                        count++;
                    }else{
                        child.setChecked(false);
                    }
                    // The class bean is wrapped in a ContactItem; onNodeChecked unwraps it again
                    // through getData to find the matching class.
                    ContactTreeAdapter.ContactItem contactItemXY = new ContactTreeAdapter.ContactItem(name, child);
                    listTree.addNode(contactGroup, contactItemXY, R.layout.contacts_contact_item);
                }
                gradeClassTreeBean.setSelectDataNum(count);
                int index = listTree.getNodePlaneIndex(contactGroup);
                // The grade node is looked up by its plane index, which is also the adapter
                // position used in the notify calls, and gets the starting checked count.
                listTree.getNodeByPlaneIndex(index).setCheckedCount(count);
                listTree.getNodeByPlaneIndex(index).setData(gradeClassTreeBean);
            }
        }

        // The same bean objects back both the tree nodes and classTreeBeans, so a flag or count
        // set through a node is also seen in the list that gets posted.
        classTreeBeans.addAll(classTreeBeans1);

        // The adapter and its listener are created anew on each showClassTree call.
        contactTreeAdapter = new ContactTreeAdapter(listTree, enabled);
        rvAsc.setAdapter(contactTreeAdapter);
        contactTreeAdapter.setListener(new ContactTreeAdapter.OnNodeCheckListener() {
            @Override
            public void onNodeChecked(ListTree.TreeNode node) {
                // Handles a change on a class node. The parent grade's checked count moves by one
                // in the direction of the new state; for example, 2 of 5 becomes 3 when a class is
                // ticked. The grade bean's selected count is then copied from that count.
                ListTree.TreeNode parent = node.getParent();
                parent.getChildrenCount();
                if (parent != null){
                    int index = listTree.getNodePlaneIndex(parent);
                    Object o = parent.getData();
                    if (o instanceof CommonSchoolGradeClassTreeBean){

                        if (node.isChecked()) {
                            parent.setCheckedCount(parent.getCheckedCount() + 1);
                        } else {
                            parent.setCheckedCount(parent.getCheckedCount() - 1);
                        }
                        CommonSchoolGradeClassTreeBean gradeClassTreeBean = (CommonSchoolGradeClassTreeBean) o;
                        gradeClassTreeBean.setSelectDataNum(parent.getCheckedCount());
                        // Finds the grade in classTreeBeans by name and id, then finds the class
                        // inside it by id and name, and sets that class's flag to the node's
                        // state.
                        for (int index1 = 0; index1 < classTreeBeans.size(); index1++) {
                            CommonSchoolGradeClassTreeBean gradeClassTreeBeanX = classTreeBeans.get(index1);
                            if (gradeClassTreeBeanX.getName().equals(gradeClassTreeBean.getName()) && gradeClassTreeBeanX.getId() == gradeClassTreeBean.getId()){
                                gradeClassTreeBeanX.setSelectDataNum(gradeClassTreeBean.getSelectDataNum());
                                gradeClassTreeBeanX.setAllDataNum(gradeClassTreeBean.getAllDataNum());
                                List<CommonSchoolGradeClassTreeBean.Classes> classesList = gradeClassTreeBeanX.getClasses();
                                // A grade matched here has a class list, because class nodes are
                                // only added under grades whose list is non-empty.
                                for (int index2 = 0; index2 < classesList.size(); index2++) {
                                    CommonSchoolGradeClassTreeBean.Classes classes = classesList.get(index2);
                                    Object xxxx = node.getData();
                                    if (xxxx instanceof ContactTreeAdapter.ContactItem){
                                        Object item = ((ContactTreeAdapter.ContactItem) xxxx).getData();
                                        if (item instanceof CommonSchoolGradeClassTreeBean.Classes){
                                            CommonSchoolGradeClassTreeBean.Classes subChild = (CommonSchoolGradeClassTreeBean.Classes) item;
                                            if (subChild.getId() == classes.getId() && subChild.getName().equals(classes.getName())){
                                                classes.setChecked(node.isChecked());
                                                classesList.set(index2, classes);
                                                classTreeBeans.get(index1).getClasses().set(index2, classes);
                                                break;
                                            }
                                        }
                                    }
                                }
                                gradeClassTreeBeanX.setClasses(classesList);
                                classTreeBeans.set(index1, gradeClassTreeBeanX);
                                break;
                            }
                        }
                        Logger.logError("count===" + parent.getCheckedCount() + "====" + gradeClassTreeBean.getAllDataNum());
                         // Refreshes the parent grade row so that it shows the new count.
                         contactTreeAdapter.notifyItemChanged(index, gradeClassTreeBean);
                        return;
                    }
                }
            }

            @Override
            public void onNodeCheckedChanged(ListTree.TreeNode node, boolean isChecked) {
                int index = listTree.getNodePlaneIndex(node);
                Object o = node.getData();
                if (o instanceof CommonSchoolGradeClassTreeBean){
                    CommonSchoolGradeClassTreeBean gradeClassTreeBean = (CommonSchoolGradeClassTreeBean) o;
                    for (int i = 0; i < classTreeBeans.size(); i++) {
                        CommonSchoolGradeClassTreeBean gradeClassTreeBeanX = classTreeBeans.get(i);
                        if (gradeClassTreeBeanX.getId() == gradeClassTreeBean.getId() && gradeClassTreeBeanX.getName().equals(gradeClassTreeBean.getName())){
                            if (isChecked){
                                gradeClassTreeBeanX.setSelectDataNum(node.getChildrenCount());
                            }else{
                                gradeClassTreeBeanX.setSelectDataNum(0);
                            }
                            gradeClassTreeBeanX.setAllDataNum(gradeClassTreeBean.getAllDataNum());
                            List<CommonSchoolGradeClassTreeBean.Classes> classesList = gradeClassTreeBeanX.getClasses();
                            for (int j = 0; j < classesList.size(); j++) {
                                CommonSchoolGradeClassTreeBean.Classes child = classesList.get(j);
                                child.setChecked(isChecked);
                                classesList.set(j, child);
                            }
                            gradeClassTreeBeanX.setClasses(classesList);
                            classTreeBeans.set(i, gradeClassTreeBeanX);
                            if (isChecked){
                                node.setCheckedCount(node.getChildrenCount());
                            }else{
                                node.setCheckedCount(0);
                            }
                            listTree.getNodeByPlaneIndex(index).setCheckedCount(isChecked ? node.getChildrenCount() : 0);
                            contactTreeAdapter.notifyItemChanged(index, gradeClassTreeBeanX);
                            break;
                        }
                    }
                    node.setChecked(isChecked);
                    // setDescendantChecked updates the class nodes below this grade; the refreshed
                    // range starts at the grade row and spans one row more than the count it
                    // returns.
                    int size = listTree.setDescendantChecked(index, isChecked);
                    contactTreeAdapter.notifyItemRangeChanged(index, size + 1);
                    return;
                }
            }

        });
    }

    /**
     * Matches by id only; a null or empty list gives false.
     */
    private boolean containsClass(List<CommonSchoolGradeClassTreeBean.Classes> selectedClasses, CommonSchoolGradeClassTreeBean.Classes classes){
        if (selectedClasses != null && selectedClasses.size() > 0){
            for (int i = 0; i < selectedClasses.size(); i++) {
                if (selectedClasses.get(i).getId() == classes.getId()){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
