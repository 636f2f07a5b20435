/*
 * Lists per-person attendance for one department on one day, with two wheel-dialog filters over
 * the list. The intent extras read in initBundle fix the department, day and title. initWidget
 * builds the filter dialogs, whose listeners write typeId or statusValue and then trigger a
 * refresh. Each refresh or page load goes through loadData, which passes the day, the department,
 * both filters and the page number to the presenter. finishRequest hides the loading indicator
 * that the filters show, and tapping a row opens the attendance detail for that person on the same
 * day.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.RepairReportType;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassStudentAttendanceEntity;
import com.company.lepayTeacher.ui.activity.attendanceV2.AttendanceDetailActivity;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DetailPresenterContract;
import com.company.lepayTeacher.ui.activity.attendanceV2.adapter.AttentV2ByClassListAdapter;
import com.company.lepayTeacher.ui.activity.attendanceV2.presenter.ClassStudentReportPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAttendanceByDepartListActivity extends BaseRecyclerViewActivity<ClassStudentReportPresenter, ClassStudentAttendanceEntity> implements DetailPresenterContract {


    @BindView(R.id.bt_repair_report_screen_type_arrow)
    ImageView bt_repair_report_screen_type_arrow;
    @BindView(R.id.bt_repair_report_screen_status_arrow)
    ImageView bt_repair_report_screen_status_arrow;
    @BindView(R.id.layout_repair_report_screen)
    LinearLayout layout_repair_report_screen;
    @BindView(R.id.bt_repair_report_screen_type)
    AppCompatTextView bt_repair_report_screen_type;
    @BindView(R.id.bt_repair_report_screen_status)
    AppCompatTextView bt_repair_report_screen_status;

    private AttentV2ByClassListAdapter adapter;
    private String title;

    @Override
    protected void initInject() {
        mPresenter = new ClassStudentReportPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Values from the intent overwrite the field defaults declared further down, and a missing
        // departmentId stays -1. When no title extra is sent, as from the department list screen,
        // the toolbar falls back to departmentName.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            departmentId = intent.getLongExtra("departmentId", -1);
            day = intent.getStringExtra("day");
            departmentName =intent.getStringExtra("departmentName");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected boolean shouldShowLoadingOnStart() {
        return false;
    }

    private WheelDialog typeDialog;
    private WheelDialog statusDialog;
    //筛选状态
    private RepairReportType selectedType;
    private List<CharSequence> statusNames;

    @Override
    protected void initWidget() {

        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? departmentName : title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        // Clearing first keeps the three options from being appended twice if initWidget runs
        // again. Each id is what typeId hands to the presenter, with -1 meaning no type filter.
        reportTypes.clear();
        reportTypes.add(new RepairReportType(-1, "全部"));
        reportTypes.add(new RepairReportType(1, "是"));
        reportTypes.add(new RepairReportType(0, "否"));
        selectedType = reportTypes.get(0);
        typeDialog = new WheelDialog(this, Gravity.NO_GRAVITY).build()
                .setCanceledOnTouchOutside(true);
        typeDialog.setOnSelectListener((index, text) -> {

            // The index maps straight onto reportTypes, so picking the third entry sets typeId to
            // 0, and any index outside the list is ignored. Showing the refresh indicator and
            // calling onRefreshing reloads the list with the new filter.
            if (index >= 0 && index < reportTypes.size()) {
                selectedType = reportTypes.get(index);
                typeId = selectedType.getId();
                bt_repair_report_screen_type.setText(selectedType.getTypeName());
                showLoading("加载中...");
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
        List<CharSequence> typeNames = new ArrayList<>();
        for (int i = 0; i < reportTypes.size(); i++) {
            typeNames.add(reportTypes.get(i).getTypeName());
        }
        typeDialog.setEntries(typeNames);

        statusNames = new ArrayList<>();
        statusNames.clear();
        statusNames.add("全部");
        statusNames.add("正常");
        statusNames.add("异常");
        statusDialog = new WheelDialog(this, Gravity.NO_GRAVITY).build()
                .setCanceledOnTouchOutside(true);
        // The status index 0, 1 or 2 becomes statusValue -1, 0 or 1, so picking the third entry
        // sends 1. The button text is taken from statusNames at the same index.
        statusDialog.setOnSelectListener((index, text) -> {
            if (index >= 0 && index < reportTypes.size()) {
                showLoading("加载中...");
                // -1 = all, 0 = normal, 1 = abnormal
                statusValue = index - 1;
                bt_repair_report_screen_status.setText(statusNames.get(index));
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
        statusDialog.setEntries(statusNames);

    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new AttentV2ByClassListAdapter(this);
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Paging and filter state read by loadData. typeId and statusValue start at -1 to request
     * every record, which matches the first entry of each dialog.
     */
    int pageIndex = 1;
    String day = "2021-05-31";
    String departmentName = "";
    long departmentId = -1;
    int typeId = -1;
    int statusValue = -1;
    List<RepairReportType> reportTypes = new ArrayList<>();

    long requestTime = 0;

    @Override
    protected void loadData() {
        super.loadData();

        requestTime = System.currentTimeMillis();
        // A refresh restarts at page 1, and any other load asks for the next page. After the first
        // page, a load-more request therefore sends pageIndex 2.
        if (refreshing) {
            pageIndex = 1;

        } else {
            pageIndex++;
        }
        mPresenter.loadClassStudentReport(this, day, departmentId, typeId, statusValue, pageIndex, requestCallback);

    }

    @Override
    protected void finishRequest() {
        super.finishRequest();

        // Hides the loading dialog that a filter change opens with showLoading.
        hideLoading();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Adds a divider between rows, built with the base frame background colour, before the
        // base class supplies the layout manager.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(EmployeeAttendanceByDepartListActivity.this, 0, 16, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(ClassStudentAttendanceEntity data, int position) {
        super.onItemClicked(data, position);

        // Only the day and the row's personId reach the detail screen; the department and filters
        // are not passed on.
        Intent intent = new Intent(EmployeeAttendanceByDepartListActivity.this, AttendanceDetailActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("viewPersonId", data.getPersonId());
        navigateTo(intent);

    }

    @Override
    @OnClick({R.id.bt_repair_report_screen_status_layout,
            R.id.bt_repair_report_screen_type_layout})
    public void onClick(View v) {

        // loaded comes from the base class. Until it is true, the filter dialogs stay closed and a
        // bottom toast asks the user to wait.
        if (loaded) {
            switch (v.getId()) {
                case R.id.bt_repair_report_screen_type_layout:
                    if (typeDialog != null) {
                        typeDialog.show();
                    }
                    break;
                case R.id.bt_repair_report_screen_status_layout:
                    if (statusDialog != null) {
                        statusDialog.show();
                    }
                    break;
            }
        } else {
            ToastHelper.getInstance(this).showBottomToast("数据加载中请稍后");
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attendance_v2_by_recycler;
    }
}
