/*
 * Pages through the students of one selected class, with a wheel dialog to switch classes and a
 * toolbar button that opens a keyword search within that class. The first loadData call finds
 * optionDialog null and requests the class list. showMasterClassTypes builds the dialog, selects
 * the first class and requests its students. Later loads request students for the selected class
 * by page. Picking a class refreshes the list, tapping a student opens StudentInfoActivity, and a
 * refresh event posted after a portrait upload reloads the list.
 */
package com.company.lepayTeacher.ui.activity.studentInfo;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentInfo.MasterClassType;
import com.company.lepayTeacher.model.entity.studentInfo.MasterStudentInfoEntity;
import com.company.lepayTeacher.ui.activity.studentInfo.adapter.MasterStudentRecyclerAdapter;
import com.company.lepayTeacher.ui.activity.studentInfo.contract.MasterClassContract;
import com.company.lepayTeacher.ui.activity.studentInfo.presenter.MasterStudentPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentInfoListActivity extends BaseRecyclerViewActivity<MasterStudentPresenter, MasterStudentInfoEntity> implements MasterClassContract.View2 {


    @BindView(R.id.layout_repair_report_screen)
    LinearLayout layout_repair_report_screen;
    @BindView(R.id.bt_repair_report_screen_type_arrow)
    ImageView bt_repair_report_screen_type_arrow;
    @BindView(R.id.bt_repair_report_screen_type)
    AppCompatTextView bt_repair_report_screen_type;
    @BindView(R.id.bt_repair_report_screen_type_root_layout)
    LinearLayout bt_repair_report_screen_type_root_layout;

    /**
     * Also serves as the "classes loaded" marker: while it is null, loadData requests the class
     * list instead of students.
     */
    private WheelDialog optionDialog;
    /**
     * Defaults to the first class once classes arrive; the dialog selection and the search button
     * both use it.
     */
    private MasterClassType selectedClass;
    private int screenHeight;

    /**
     * Set to 1 on refresh and incremented on load-more, so a refresh followed by two load-mores
     * requests page 3.
     */
    private int pageIndex = 0;

    private long classIdFilter = 0;

    private long lastLoadTime = 0;


    /**
     * Cached class list; dialog positions index straight into it.
     */
    List<MasterClassType> classTypes = new ArrayList<>();

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        mToolbar.setTitleText("学生信息");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
        screenHeight = getScreenHeight();
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onClickRight() {
        // Search opens only after a class is selected; its id travels as the "classId" extra,
        // which the search screen reads with a default of -1.
        if(selectedClass!=null){
            Intent intent = new Intent();
            intent.setClass(this, StudentInfoSearchListActivity.class);
            intent.putExtra("classId",selectedClass.getClassId());
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        if (optionDialog == null) {
            mPresenter.loadMasterClassTypes(this);
        } else {
            // -1 is sent when no class has been selected.
            long classId = -1;
            if(selectedClass!=null){
                classId = selectedClass.getClassId();
            }
           mPresenter.loadStudents(pageIndex, requestCallback,this,classId, "");
        }
    }


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new MasterStudentRecyclerAdapter(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new MasterStudentPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showMasterClassTypes(List<MasterClassType> classTypesData) {
        classTypes.clear();
        if (classTypesData != null) {
            classTypes.addAll(classTypesData);
        }
        if (classTypes != null && classTypes.size() > 0) {
            bt_repair_report_screen_type_root_layout.setVisibility(View.VISIBLE);
        }else{
            bt_repair_report_screen_type_root_layout.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        optionDialog = new WheelDialog(this, 0)
                .build()
                .setCanceledOnTouchOutside(true);
        optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, CharSequence itemName) {
                // Positions outside the cached list are ignored, so a stale selection cannot index
                // past its end.
                if (position >= 0 && position < classTypes.size()) {
                    selectedClass = classTypes.get(position);
                    bt_repair_report_screen_type.setText(selectedClass.getClassFullName());
                    showLoading("加载中...");
                    // Sets the refresh indicator and runs the refresh path, so the new class's
                    // list starts over from its first page.
                    mRefreshLayout.setRefreshing(true);
                    onRefreshing();
                }
            }
        });
        List<CharSequence> entries = new ArrayList<>();
        for (int i = 0; i < classTypes.size(); i++) {
            entries.add(classTypes.get(i).getClassFullName());
        }
        optionDialog.setEntries(entries);
        // Preselects the first class and requests its students, using the pageIndex set by the
        // loadData call that fetched the classes.
        if(classTypesData!=null && classTypesData.size()>0){
            selectedClass = classTypesData.get(0);
            bt_repair_report_screen_type.setText(selectedClass.getClassFullName());
            mPresenter.loadStudents(pageIndex, requestCallback,this,selectedClass.getClassId(), "");
        }
    }

    @Override
    public void showError() {
       mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }



    @Override
    protected void onItemClicked(MasterStudentInfoEntity masterStudentInfoEntity, int i) {
        super.onItemClicked(masterStudentInfoEntity, i);
        Intent intent = new Intent();
        intent.setClass(this, StudentInfoActivity.class);
        // The whole row entity is passed under "entity", which StudentInfoActivity draws before
        // fetching its own copy.
        intent.putExtra("entity", masterStudentInfoEntity);
        startActivity(intent);
    }

    @OnClick
    @Override
    public void onClick(View view){
        // Until the base list reports a finished load, taps only show a wait toast, so the class
        // dialog cannot open mid-load.
        if(!loaded){
            ToastHelper.getInstance(this).showBottomToast("数据加载中请稍后");
            return;
        }
        switch (view.getId()){
            case R.id.bt_repair_report_screen_type_layout: {
               if(optionDialog!=null){
                   optionDialog.show();
               }
            }
            break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_info_list;
    }

    private int getScreenHeight(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK && requestCode==8){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the refresh posted after a portrait upload: forces refresh mode and reloads. If
     * classes were never loaded, this reloads the class list instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event){
        String msg = event.getMsg();
        switch (msg){
            case  "event_bus_daily_record_refresh":
            {
                pageIndex = 1;
                refreshing = true;
                loadData();
                break;
            }

        }
    }
}
