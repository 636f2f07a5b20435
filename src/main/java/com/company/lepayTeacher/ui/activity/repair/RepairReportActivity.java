/*
 * Shows a paged list of repair reports that can be filtered by status, type and date range.
 * loadData drives every request: on the first call it only asks the presenter for repair types,
 * and showRepairTypes then builds the type dialog and sends the first unfiltered report request.
 * After that, loadData builds each request from the selected status, the selected type and the
 * chosen time range. A status or type pick starts a refresh, and so does a date range arriving
 * over EventBus. A long press can delete a report, and the presenter sends the outcome back to
 * showRepairReport.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.adapter.RepairReportRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.RepairReportEntity;
import com.company.lepayTeacher.model.entity.RepairReportType;
import com.company.lepayTeacher.contract.RepairReportContract;
import com.company.lepayTeacher.presenter.RepairReportPresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.CustomTimeWidget.CustomTimeActivity;
import com.company.lepayTeacher.ui.widget.CustomTimeWidget.CustomTimeModel;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairReportActivity extends BaseRecyclerViewActivity<RepairReportPresenter,RepairReportEntity> implements RepairReportContract.RepairReportView {
    @BindView(R.id.layout_repair_report_screen)
    LinearLayout layout_repair_report_screen;
    @BindView(R.id.bt_repair_report_screen_status)
    AppCompatTextView bt_repair_report_screen_status;
    @BindView(R.id.bt_repair_report_screen_type_arrow)
    ImageView bt_repair_report_screen_type_arrow;
    @BindView(R.id.bt_repair_report_screen_type)
    AppCompatTextView bt_repair_report_screen_type;
    @BindView(R.id.bt_repair_report_screen_status_arrow)
    ImageView bt_repair_report_screen_status_arrow;
    @BindView(R.id.bt_repair_report_screen_date)
    AppCompatTextView bt_repair_report_screen_date;
    /**
     * Stays null until showRepairTypes runs, and loadData treats null as meaning the types have
     * not been fetched yet.
     */
    private CommonChooseDialog<RepairReportType> typeDialog;
    private CommonChooseDialog<String> statusDialog;
    private int screenHeight;
    /**
     * Set to 1 on a refresh and increased by one for each further page, so a first load that is
     * not a refresh also lands on 1.
     */
    private int pageIndex=0;
    /**
     * Start and end of the date filter, in seconds, from the DateUtils2 day-boundary helpers; 0 is
     * what the first unfiltered request sends.
     */
    private long startTime=0;
    private long endTime=0;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new RepairReportRecyclerAdapter(this);
    }

    private RepairReportType selectedType;


    /**
     * The position of an option is sent as the status code, and index 0 ("不限") means no status
     * filter.
     */
    private List<String> statusOptions;
    @Override
    protected void initWidget() {
        super.initWidget();
        // Must stay paired with the unregister call in onDestroy, or the bus keeps a reference to
        // this destroyed activity.
        EventBus.getDefault().register(this);
        showDivider = true;
        mToolbar.setTitleText("报事报修");
        screenHeight = getScreenHeight();
        statusOptions = new ArrayList<>();

        statusOptions.add("不限");
        statusOptions.add("待处理");
        statusOptions.add("已处理");
        statusOptions.add("已评价");

        // The status dialog can be built right away from the fixed list, while the type dialog has
        // to wait for the server's types.
        statusDialog = new CommonChooseDialog<String>(this, statusOptions, bt_repair_report_screen_status_arrow) {
            @Override
            protected void initviewIndialog(String object, CommonChooseAdapter.ViewHolder viewHolder) {
                bindStatusItem(object, viewHolder);
            }

            protected void bindStatusItem(String typeName, CommonChooseAdapter.ViewHolder viewHolder) {
                viewHolder.label.setText(typeName);
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        // Picking a status updates the label and starts a refresh, and loadData later reads the
        // chosen index back from statusDialog.
        statusDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<String>(){
            @Override
            public void onCommonChooseListener(List<String> list, View view, int implementResult, long position) {
                bt_repair_report_screen_status.setText(list.get(implementResult));
                showLoading("加载中...");
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
                statusDialog.dismiss();
            }


        });
    }

    @Override
    protected void loadData() {
        // A refresh restarts from page 1, and any other call asks for the next page.
        if (refreshing)
            pageIndex = 1;
        else
            pageIndex++;

        // the type filter dialog is built once the repair types have been loaded
        if (typeDialog==null){
            mPresenter.loadRepairTypes(this);
        }else {
            // The index stays -1 while the dialog's adapter does not exist yet, that is, before
            // the dialog was ever opened.
            int selectItem = -1;
            if (statusDialog.mCommonChooseDialogAdapter != null)
                selectItem = statusDialog.getSelectItem();
            String status = "-1";
            String typeId = "0";
            if (selectedType != null)
                typeId = "" + selectedType.getId();
            // Both -1 and 0 leave the status as "-1". For example, picking "已处理" at index 2 sends
            // "2".
            if (selectItem != 0 && selectItem != -1) {
                status = "" + selectItem;
            }
            mPresenter.loadRepairReports(pageIndex, requestCallback,this, status, typeId,startTime, endTime);
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_repair_report;
    }

    @Override
    protected void initInject() {
        mPresenter = new RepairReportPresenter();
    }

    @Override
    public void showRepairTypes(List<RepairReportType> types) {

        // Built from the server's types, with each row labelled by its type name.
        typeDialog = new CommonChooseDialog<RepairReportType>(this, types, bt_repair_report_screen_type_arrow) {
            @Override
            protected void initviewIndialog(RepairReportType object, CommonChooseAdapter.ViewHolder viewHolder) {
                bindStatusItem(object, viewHolder);
            }

            protected void bindStatusItem(RepairReportType typeName, CommonChooseAdapter.ViewHolder viewHolder) {
                viewHolder.label.setText(typeName.getTypeName());
            }
        };
        typeDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<RepairReportType>() {
            @Override
            public void onCommonChooseListener(List<RepairReportType> list, View view, int implementResult, long position) {
                // Stored so that later loadData calls send this type's id instead of "0".
                selectedType = list.get(implementResult);
                bt_repair_report_screen_type.setText(selectedType.getTypeName());
                showLoading("加载中...");
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
                typeDialog.dismiss();
            }
        });
        // The first report request always uses the defaults ("-1", "0", 0, 0) with the pageIndex
        // that loadData has just set.
        mPresenter.loadRepairReports(pageIndex, requestCallback,this, "-1", "0",0,0);
    }

    @Override
    public void showEmptyState() {
        // An empty result is shown with the network-error layout.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    protected void onItemClicked(RepairReportEntity data, int position) {
        super.onItemClicked(data, position);
        Intent intent = new Intent();
        intent.setClass(this,RepairPersonDetailActivity.class);
        intent.putExtra("entity",data);
        // Request code 8 is also passed to navigateTo for the publish screen, and onActivityResult
        // handles both cases together.
        startActivityForResult(intent,8);
        Log.e("", "onItemLongClick===11==" + data.getTypeName() + "====" + data.getDescription());
    }

    @Override
    protected void onItemLongClicked(final RepairReportEntity data, int position) {
        super.onItemLongClicked(data, position);
        Log.e("", "onItemLongClick=====" + data.getTypeName() + "====" + data.getDescription());
        // Only reports with status 0 or 1 that are marked deletable get the confirmation dialog; a
        // long press on any other report does nothing.
        if ((data.getStatus() == 0 || data.getStatus() == 1) && data.isCanDelete()) {
            AlertDialogFactory.createAlertBuilder(this).setMessage("确认删除").setNegativeButton("取消", null).setPositiveButton("删除", new DialogClickListener() {
                @Override
                protected void onDialogClick(DialogInterface hDialog, int hWhich) {
                    // The confirmed delete goes through the presenter, which answers in
                    // showRepairReport.
                    mPresenter.submitRepairReport(RepairReportActivity.this, data);
                }
            }).show();
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // loaded comes from the base class, and until it is set every click only shows the "still
        // loading" toast.
        if (loaded) {
            switch (v.getId()) {
                case R.id.base_recycler_release:
                    Intent intent = new Intent();
                    navigateTo(RepairReportPublishActivity.class.getName(), intent, 8);
                    break;
                case R.id.bt_repair_report_screen_status_layout:
                    statusDialog.showasdown(layout_repair_report_screen, this, getWindow());
                    break;
                case R.id.bt_repair_report_screen_type_layout:
                    typeDialog.showasdown(layout_repair_report_screen, this, getWindow());
                    break;
                case R.id.bt_repair_report_screen_date:
                    // Started without a request code; the chosen range comes back as the
                    // "repairreport_customtimeresult" EventBus message.
                    Intent intent1 = new Intent(this,CustomTimeActivity.class) ;
                    startActivity(intent1);
                    break;
            }
        }else {
            ToastHelper.getInstance(this).showBottomToast("数据加载中请稍后");
        }
    }

    private int getScreenHeight(){
        // Reads the full height of the default display in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 8) {
            // Here initData only calls the base implementation.
            initData();
        }
    }

    @Override
    public void showRepairReport(RepairReportEntity repairReportEntity, boolean deleteResult) {
        // On success the item is removed from the adapter locally, with no reload.
        if (deleteResult) {
            ToastHelper.getInstance(this).showBottomToast("删除成功");
            adapter.removeItem(repairReportEntity);
        } else {
            ToastHelper.getInstance(this).showBottomToast("删除失败");
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {

        if(msg.getMsg().equals("repairreport_customtimeresult")){
            // The message payload is assumed to be a CustomTimeModel, and the cast fails for any
            // other type.
            CustomTimeModel mCustomTimeModel = (CustomTimeModel) msg.getMobject();
            // The start is moved to the beginning of its day and the end to the end of its day,
            // both in seconds, so both boundary days are fully included.
            startTime = DateUtils2.startOfDaySeconds(mCustomTimeModel.getmStartTime());
            endTime = DateUtils2.endOfDaySeconds(mCustomTimeModel.getmEndTime());
            bt_repair_report_screen_date.setText(""+mCustomTimeModel.getmStartTimeString()+"至"+mCustomTimeModel.getmEndTimeString());
            // Setting refreshing makes loadData go back to page 1, and loadData is called directly
            // here instead of through onRefreshing.
            refreshing = true;
            showLoading("加载中...");
            loadData();
        }


    }
    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
