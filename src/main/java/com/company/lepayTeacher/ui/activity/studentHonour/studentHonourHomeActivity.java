/*
 * Shows a paged list of student honour records that can be filtered by class and by audit status,
 * and lets the user delete, examine or add records. On startup, initData shows a loading state and
 * asks the presenter for permissions. When they arrive, showAuth stores them, builds the class
 * wheel, sets the adapter's examine mode and the add button's visibility, and then starts the
 * first load. loadData requests pages using the current classId and auditStatus. A radio-group
 * change, a class pick or an event-bus refresh message each reload the list from page 1. Delete
 * and examine results patch the affected row in place by position rather than reloading.
 */
package com.company.lepayTeacher.ui.activity.studentHonour;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentHonourHomeAuthModel;
import com.company.lepayTeacher.model.entity.studentHonourHomeListDataModel;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.studentHonour.Adapter.studentHonourHomeListAdapter;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourHomeContract;
import com.company.lepayTeacher.ui.activity.studentHonour.presenter.StudentHonourHomePresenterImpl;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@function *功能*学生荣誉主页
 */

public class studentHonourHomeActivity extends BaseRecyclerViewActivity<StudentHonourHomePresenterImpl, studentHonourHomeListDataModel> implements BaseRecyclerAdapter.ItemChildClickListener<studentHonourHomeListDataModel>, StudentHonourHomeContract.HomeView {
    @BindView(R.id.studenthonourhome_screentitlelayout)
    View studenthonourhome_screentitlelayout;
    @BindView(R.id.studenthonourhome_screentitle_radiogroup_line)
    View studenthonourhome_screentitle_radiogroup_line;
    @BindView(R.id.studenthonourhome_screentitle_radiogroup)
    RadioGroup studenthonourhome_screentitle_radiogroup;
    @BindView(R.id.studenthonourhome_screenclass_text)
    TextView studenthonourhome_screenclass_text;
    @BindView(R.id.studenthonourhome_add)
    Button studenthonourhome_add;

    /**
     * Holds this activity so anonymous listeners can pass it to presenter calls.
     */
    private Activity activity = this;
    private studentHonourHomeListAdapter adapter;
    /**
     * The last page requested. loadData sets it to 1 on a refresh and adds 1 otherwise.
     */
    private int pageIndex = 0;
    /**
     * Stays null until showAuth runs. The status click, the search navigation and showHomeList all
     * read it.
     */
    private studentHonourHomeAuthModel authModel;
    private WheelDialog classDialog;
    /**
     * Index 0 is the all-classes entry, so wheel index i for i > 0 maps to class list index i - 1.
     */
    private List<CharSequence> classNames;
    /**
     * An empty string means no class filter. It is sent as the class argument of getHonourList.
     */
    private String classId = "";
    private WheelDialog statusDialog;
    /**
     * Status filter sent with each page request. The radio group maps to -1 for all, 0, 1 and 2;
     * the default is -1.
     */
    private int auditStatus = -1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Kept in a field so showAuth and the presenter callbacks can reach rows directly.
        adapter=new studentHonourHomeListAdapter(this);
        adapter.setItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initInject() {
        // Registered before any refresh message can arrive, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mPresenter=new StudentHonourHomePresenterImpl();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("学生荣誉");
        // The right side of the toolbar shows only a search icon with empty text. onClickRight
        // opens the search screen.
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon,1);

        List<CharSequence> dataList = new ArrayList<>();
        dataList.add("通过");
        dataList.add("不通过");
        // Built once and shared by every row. Wheel index 0 is sent as "1" and index 1 as "0" in
        // onItemChildClick.
        statusDialog = new WheelDialog(getActivityContext(), 0).build().setCanceledOnTouchOutside(true);
        statusDialog.setEntries(dataList);
    }

    @Override
    protected void onClickRight() {
        // Passes the current authModel under the key that the search activity's initBundle reads.
        // It is still null if auth has not loaded; the search screen then blocks examining.
        navigateTo(studentHonourSearchActivity.class.getName(),new Intent().putExtra("班级与权限",authModel));
        super.onClickRight();
    }

    @Override
    protected void initListener() {
        super.initListener();
        studenthonourhome_screentitle_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to a status code. An id that matches no case keeps
                // the previous code but still reloads.
                switch (i){
                    case R.id.studenthonourhome_screentitle_all:
                        auditStatus=-1;
                        break;
                    case R.id.studenthonourhome_screentitle_auditing:
                        auditStatus=0;
                        break;
                    case R.id.studenthonourhome_screentitle_audited:
                        auditStatus=1;
                        break;
                    case R.id.studenthonourhome_screentitle_unaudited:
                        auditStatus=2;
                        break;
                }
                // Shows the loading layout and spinner first, then restarts the list from page 1
                // through onRefreshing.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
    }

    @Override
    protected void initData() {
        // The list stays hidden and no page is requested here. The first load starts from
        // showAuth, after permissions are known.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRefreshLayout.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(true);
        mPresenter.loadAuth(this);
    }

    @Override
    protected void loadData() {
        // After a refresh at page 1, two load-more calls request pages 2 and 3.
        if (refreshing)pageIndex=1;
        else pageIndex+=1;
        // Pages of 20 with no keyword, using the current class and status filters. Results come
        // back through the base class's requestCallback.
        mPresenter.getHonourList(pageIndex,20,classId,"",auditStatus,requestCallback,this);
    }

    @Override
    public void onItemChildClick(View view, int position, studentHonourHomeListDataModel model) {
        switch (view.getId()){
            case R.id.studenthonourhome_item_delete:
                // Offered only when the row allows deletion. The confirmation cannot be dismissed
                // by tapping outside, and the captured position is what onDeleteSuccess later
                // removes.
                if (model.isCanDelete())AlertDialogFactory.createAlertBuilder(this).setCancelable(false).setTitle("提示").setMessage("是否删除该条荣誉?")
                        .setPositiveButton("确定", new DialogClickListener() {
                            @Override
                            protected void onDialogClick(DialogInterface dialog, int which) {
                                mPresenter.deleteHonour(activity,position,model.getRecordId(),model.getStudentId());
                            }
                        }).setNegativeButton("取消",null).show();
                break;
            case R.id.studenthonourhome_item_statuslayout:
                // Opens only for an examiner on a row that still allows examining.
                // onOperateSuccess clears that row flag.
                if (!authModel.isIsExaminer()||!model.isCanExamine())return;
                // Because the listener is replaced on every tap, the shared dialog always acts on
                // the row tapped last.
                statusDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int index, CharSequence text) {
                        // The first wheel entry sends "1" and any other sends "0".
                        mPresenter.operateHonour(activity,position,model.getRecordId(),model.getStudentId(),index==0?"1":"0");
                    }
                });
                statusDialog.show();
                break;
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.studenthonourhome_screenclass:
                // classNames is only set by a showAuth call that has classes, and classDialog is
                // created alongside it. Until then the class wheel cannot open.
                if (classNames==null||classNames.size()<=0){
                    ToastUtils.show("数据获取失败,暂时无法切换班级信息");
                    return;
                }
                classDialog.show();
                break;
            case R.id.studenthonourhome_add:
                navigateTo(studentHonourAddActivity.class.getName(),new Intent());
                break;
        }
    }

    @Override
    public void onAuthFailed() {

    }

    @Override
    public void showAuth(final studentHonourHomeAuthModel auth) {
        // Stored before the check, so a null auth still replaces any earlier value.
        this.authModel=auth;
        // A null auth or an empty class list shows a toast and returns. No page is loaded in that
        // case.
        if (auth==null||auth.getClassList().size()<=0){
            ToastUtils.show("暂无相关班级信息");
            return;
        }
        // Rebuilt on each call, with the all-classes entry placed first.
        classNames = new ArrayList<>();
        classNames.add("全部班级");
        for (int i = 0; i < auth.getClassList().size(); i++) {
            classNames.add(auth.getClassList().get(i).getClassName());
        }
        classDialog = new WheelDialog(getActivityContext(), 0).build().setCanceledOnTouchOutside(true);
        classDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence text) {
                // Ignores indexes outside the wheel's entries.
                if (index < 0 || index >= classNames.size()) return;
                // Example: classes [A, B] make the wheel [all, A, B]. Index 2 gives
                // getClassList().get(1), B's id, and the all entry gives an empty classId.
                classId = text.equals("全部班级") ? "" : auth.getClassList().get(index - 1).getClassId();
                studenthonourhome_screenclass_text.setText(text);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
        classDialog.setEntries(classNames);
        // The adapter is told whether the user is an examiner.
        adapter.setExamineMode(auth.isIsExaminer());
        // The add button is shown only to publishers; GONE frees its space.
        studenthonourhome_add.setVisibility(auth.isIsPublisher()?View.VISIBLE:View.GONE);
        // The first list load, made only once permissions and filters are ready.
        onRefreshing();
    }

    @Override
    public void onHomeListFailed() {

    }

    @Override
    public void showHomeList() {
        // The filter bar appears once a list result arrives. Non-examiners get INVISIBLE for the
        // status tabs and divider, so the layout keeps its height.
        studenthonourhome_screentitlelayout.setVisibility(View.VISIBLE);
        studenthonourhome_screentitle_radiogroup.setVisibility(authModel.isIsExaminer()?View.VISIBLE:View.INVISIBLE);
        studenthonourhome_screentitle_radiogroup_line.setVisibility(authModel.isIsExaminer()?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Removes the row in place instead of reloading, then lets the base class switch to the
        // empty layout if nothing is left.
        adapter.removeItemAt(position);
        updateEmptyState();
    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void onOperateSuccess(int position, String status) {
        // status is "1" or "0" as sent by the wheel; the list's code is 1 passed, 2 rejected.
        // Clearing canExamine stops the status layout from reopening the dialog for this item.
        adapter.getItem(position).setStatus("1".equals(status) ? 1 : 2);
        adapter.getItem(position).setCanExamine(false);
        // Redraws only the changed row.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOperateFailed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Only the refresh message is handled. It shows a loading dialog and reloads page 1 with
        // the current filters, without going through onRefreshing.
        switch (msg.getMsg()) {
            case "event_bus_studenthonour_refresh":
                showLoading("加载中...");
                refreshing=true;
                loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy so no later message reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.studenthonourhome_activitylayout;
    }
}
