/*
 * Lists attendance statistics for one class and date as a paged recycler list, with a toolbar
 * popup that filters by type -1, 0 or 1. initBundle reads the entity, date, type, attendType and
 * title from the launching intent, matching the extras the pie chart fragment sends. loadData
 * cancels any request the presenter still has in flight, picks the page number and calls
 * AttendanceStatPresenter.loadStatistics. Picking a filter in the popup sets typeFilter, calls
 * initData and closes the popup. While the popup is open the window is dimmed to 0.8 alpha, and
 * its dismiss listener sets it back to 1.0.
 */
package com.company.lepayTeacher.ui.activity.generalAttendance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.gAttendanceStatisticRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.GeneralAttendanceEntity;
import com.company.lepayTeacher.model.entity.gAttendanceStatisticItemEntity;
import com.company.lepayTeacher.presenter.AttendanceStatPresenter;
import com.company.lepayTeacher.contract.AttendanceStatView;
import com.company.lepayTeacher.ui.util.DensityUtil;

public class gAttendanceStatisticRecyclerActivity extends BaseRecyclerViewActivity<AttendanceStatPresenter, gAttendanceStatisticItemEntity> implements AttendanceStatView {

    private int classId;
    private String date;
    private PopupWindow filterPopup;

    /**
     * Starts at 0; loadData sets it to 1 on a refresh and otherwise adds one.
     */
    private int pageIndex = 0;
    /**
     * -1 means all; the popup sets 0 or 1, and the starting value comes from the "type" extra.
     */
    private int typeFilter = -1;
    private int attendType = -1;
    private String title = "";
    GeneralAttendanceEntity entity = null;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter gets the same attendType extra, or -1 if it is absent.
        return new gAttendanceStatisticRecyclerAdapter(this, getIntent().getIntExtra("attendType", -1));
    }

    @Override
    protected boolean initBundle(Bundle b) {

        Intent intent = getIntent();
        if (intent != null) {
            entity = intent.getParcelableExtra("entity");
            date = intent.getStringExtra("date");
            typeFilter = intent.getIntExtra("type", -1);
            attendType = intent.getIntExtra("attendType", -1);
            title = intent.getStringExtra("title");
        }

        return super.initBundle(b);
    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        mToolbar.setTitleText(title);
        // With an entity, the class name is put before the title; without one, the plain title set
        // just above stays.
        if (entity != null) {
            mToolbar.setTitleText(entity.getClassName() + "" + title);
        }
        mToolbar.showRightNav(2);
    }


    @Override
    protected void onClickRight() {
        super.onClickRight();
        showFilterPopup(mToolbar.getTvTitleRight());
        // The dimming set here is undone by the popup's dismiss listener.
        setWindowAlpha(this, 0.8f);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without an entity, classId keeps its previous value, or 0 if it was never set.
        if (entity != null) {
            classId = entity.getClassId();
        }

        // Cancelling the older call stops two page requests from running at once, so a stale page
        // cannot arrive after the new one.
        if (mPresenter.statCall != null && (mPresenter.statCall.isCanceled() == false)) {
            mPresenter.statCall.cancel();
            mPresenter.statCall = null;
        }

        // For example, a refresh loads page 1 and two load-mores then load pages 2 and 3; a first
        // load without a refresh also moves from 0 to 1.
        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // attendType is sent as a string, for example "-1".
        mPresenter.loadStatistics(requestCallback, this, classId, date, typeFilter, pageIndex, "" + attendType);
    }

    @Override
    protected void initInject() {
        mPresenter = new AttendanceStatPresenter();
    }

    @Override
    protected void onItemClicked(gAttendanceStatisticItemEntity entity, int position) {
        super.onItemClicked(entity, position);
    }

    private void showFilterPopup(View anchor) {
        View contentView = getLayoutInflater().inflate(R.layout.popup_attent_statistic_filter, null);
        // A new popup is built on each open, and filterPopup always points to the latest one,
        // which onClick dismisses.
        filterPopup = new PopupWindow(this);
        final CheckedTextView tv1 = (CheckedTextView) contentView.findViewById(R.id.ctv_filter_type_all);
        final CheckedTextView tv2 = (CheckedTextView) contentView.findViewById(R.id.ctv_filter_type_school);
        final CheckedTextView tv3 = (CheckedTextView) contentView.findViewById(R.id.ctv_filter_type_information);
        tv2.setText("\u6b63\u5e38\u7b7e\u5230\u660e\u7ec6");
        tv3.setText("\u5f02\u5e38\u7b7e\u5230\u660e\u7ec6");
        // The activity itself handles these clicks, and onClick tells them apart by view id.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        filterPopup.setContentView(contentView);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setWidth(DensityUtil.dp2px(this, 160));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        // A background drawable is set along with outside-touchable and focusable so that a tap
        // outside closes the popup.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // The popup is shifted up by 8 dp so it slightly overlaps its anchor.
        filterPopup.showAsDropDown(anchor, 0, DensityUtil.dp2px(this, -8));
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(gAttendanceStatisticRecyclerActivity.this, 1.0f);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ctv_filter_type_information maps to 1 and ctv_filter_type_school to 0; every other id
        // goes to the base class.
        switch (v.getId()) {
            case R.id.ctv_filter_type_all:
                typeFilter = -1;
                initData();
                filterPopup.dismiss();
                break;
            case R.id.ctv_filter_type_information:
                typeFilter = 1;
                initData();
                filterPopup.dismiss();
                break;
            case R.id.ctv_filter_type_school:
                typeFilter = 0;
                initData();
                filterPopup.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 设置页面透明度
     *
     * @param alpha 透明度值 0.0-1.0
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        // The alpha applies to the whole activity window with FLAG_DIM_BEHIND added; 0.8 dims it
        // and 1.0 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
