/*
 * Shows one class's per-student attendance for a single day as a paged list, filtered by two wheel
 * dialogs. The launching intent supplies the title, class id, day and class name. initWidget
 * builds the type and status dialogs; each pick stores a filter id, updates its header label and
 * reloads. loadData resets or advances pageIndex from the base class's refreshing flag, then
 * passes day, classId, typeId, statusId and the page to the presenter with the shared
 * requestCallback. finishRequest hides the loading indicator, and tapping a row opens that
 * student's attendance detail for the same day.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.company.lepayTeacher.ui.activity.attendanceV2.presenter.ClassStudentAttendancePresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen whose rows are ClassStudentAttendanceEntity items loaded by
 * ClassStudentAttendancePresenter, with the filter header views bound by
 * StudentAttendanceByClassListActivity_ViewBinding.
 */
public class StudentAttendanceByClassListActivity extends BaseRecyclerViewActivity<ClassStudentAttendancePresenter, ClassStudentAttendanceEntity> implements DetailPresenterContract{
    @BindView(R.id.bt_repair_report_screen_type)
    AppCompatTextView bt_repair_report_screen_type;
    @BindView(R.id.bt_repair_report_screen_status)
    AppCompatTextView bt_repair_report_screen_status;
    @BindView(R.id.bt_repair_report_screen_type_arrow)
    ImageView bt_repair_report_screen_type_arrow;
    @BindView(R.id.bt_repair_report_screen_status_arrow)
    ImageView bt_repair_report_screen_status_arrow;
    @BindView(R.id.layout_repair_report_screen)
    LinearLayout layout_repair_report_screen;

    private String pageTitle;
    private AttentV2ByClassListAdapter adapter;

    private WheelDialog typeDialog;
    private WheelDialog statusDialog;
    private RepairReportType selectedType;
    private List<CharSequence> statusLabels;

    /**
     * One-based page number sent with each request; loadData sets it before every call to the
     * presenter.
     */
    int pageIndex = 1;
    /**
     * Overwritten by the "day" extra in initBundle, so this value only survives when the activity
     * starts without an intent.
     */
    String day = "2021-05-31";
    String className = "";
    /**
     * -1 means no class id was passed; typeId and statusId start at -1 to match the first "all"
     * entry of each dialog.
     */
    long classId = -1;
    int typeId = -1;
    int statusId = -1;
    /**
     * Order matters: the type dialog's index i maps back to typeOptions.get(i), and its entry
     * labels are built from this same list.
     */
    List<RepairReportType> typeOptions = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new ClassStudentAttendancePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        // Without an intent, every field keeps its declared default; getStringExtra returns null
        // for a missing key.
        if (intent != null) {
            pageTitle = intent.getStringExtra("title");
            classId = intent.getLongExtra("classId", -1);
            day = intent.getStringExtra("day");
            className = intent.getStringExtra("className");
        }
        //不显示分割线
        showDivider = false;
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attendance_v2_by_recycler;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Falls back to the class name passed by the class list screen when no title extra was
        // given.
        mToolbar.setTitleText(TextUtils.isEmpty(pageTitle) ? className : pageTitle);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");

        // Cleared first so that running initWidget again rebuilds the three options instead of
        // appending duplicates.
        typeOptions.clear();
        typeOptions.add(new RepairReportType(-1,"全部"));
        typeOptions.add(new RepairReportType(1,"是"));
        typeOptions.add(new RepairReportType(0,"否"));

        // Starts on the "all" option, which has id -1 and so agrees with the initial typeId.
        selectedType = typeOptions.get(0);
        typeDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        typeDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence data) {
                // Ignores any index outside the option list before reading from it.
                if (index >= 0 && index < typeOptions.size()) {
                    selectedType = typeOptions.get(index);
                    // typeId becomes -1, 1 or 0 for index 0, 1 or 2; the next loadData sends that
                    // id.
                    typeId = selectedType.getId();
                    bt_repair_report_screen_type.setText(selectedType.getTypeName());

                    // Shows the loading dialog and the refresh spinner, then calls onRefreshing so
                    // the list reloads under the new filter.
                    showLoading("加载中...");
                    mRefreshLayout.setRefreshing(true);
                    onRefreshing();
                }
            }
        });

        List<CharSequence> entries = new ArrayList<>();
        // Labels follow typeOptions order, so a wheel index and the list index point at the same
        // option.
        for (int i = 0; i < typeOptions.size(); i++) entries.add(typeOptions.get(i).getTypeName());
        typeDialog.setEntries(entries);

        statusLabels = new ArrayList<>();
        statusLabels.clear();
        statusLabels.add("全部");
        statusLabels.add("正常");
        statusLabels.add("异常");

        statusDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        statusDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence data) {
                // Bounded by typeOptions, which also has three entries, so every index that passes
                // is valid for statusLabels too.
                if (index >= 0 && index < typeOptions.size()) {
                    showLoading("加载中...");
                    // The index shifts down by one: 0 ("all") gives -1, 1 gives 0, 2 gives 1.
                    statusId = index - 1;
                    bt_repair_report_screen_status.setText(statusLabels.get(index));

                    mRefreshLayout.setRefreshing(true);
                    onRefreshing();
                }
            }
        });

        statusDialog.setEntries(statusLabels);
    }

    @Override
    protected void initListener() {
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

    /**
     * Time of the most recent load request, set in loadData.
     */
    long requestTime =0;
    @Override
    protected void loadData() {
        super.loadData();
        requestTime = System.currentTimeMillis();
        //页码
        if(refreshing){
            pageIndex = 1;
        }else{
            pageIndex ++;
        }
        mPresenter.loadClassStudentAttendance(this, day, classId, typeId, statusId,pageIndex, requestCallback);
    }


    @Override
    protected void finishRequest() {
        // Hides the dialog opened by a filter selection once the request finishes, whether or not
        // anything was showing.
        super.finishRequest();
        hideLoading();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Adds a 16-unit spacer in the frame background colour between rows; the base divider is
        // turned off in initBundle.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
                16, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(ClassStudentAttendanceEntity entity, int position) {
        super.onItemClicked(entity, position);

        //跳转到考勤记录

        Intent intent = new Intent(this, AttendanceDetailActivity.class);
        // The detail screen gets the same day and the tapped row's person id.
        intent.putExtra("day",day);
        intent.putExtra("viewPersonId",entity.getPersonId());
        navigateTo(intent);
    }

    @Override
    @OnClick({R.id.bt_repair_report_screen_type_layout, R.id.bt_repair_report_screen_status_layout})
    public void onClick(View v) {
        // loaded comes from the base class; until the first load ends, both filter buttons show a
        // wait toast instead of opening a dialog.
        if (!loaded) {
            ToastHelper.getInstance(this).showBottomToast("数据加载中请稍后");
            return;
        }
        switch (v.getId()) {
            case R.id.bt_repair_report_screen_type_layout:
                // The dialogs exist only after initWidget has run, so each show is guarded against
                // null.
                if (typeDialog != null) typeDialog.show();
                break;
            case R.id.bt_repair_report_screen_status_layout:
                if (statusDialog != null) statusDialog.show();
                break;
        }
    }
}
