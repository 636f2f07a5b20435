/*
 * Shows a paged list of attendance sign-in detail records for one class and date, with a toolbar
 * filter that narrows it to normal or abnormal entries. Parameters arrive in the launching Intent
 * through initBundle. loadData cancels any pending request, resets or advances the page, and asks
 * EntryDetailPresenter to fetch into requestCallback. The filter popup writes filterType and
 * restarts loading through initData, and setWindowAlpha dims the window while the popup is open.
 */
package com.company.lepayTeacher.ui.activity.classbrand;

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
import com.company.lepayTeacher.adapter.EAttendanceStatisticRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.contract.DetailViewContract;
import com.company.lepayTeacher.model.entity.EntryDetailEntity;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.presenter.EntryDetailPresenter;
import com.company.lepayTeacher.util.ScreenUtils;

/**
 *考勤统计明细
 */

public class EAttendanceStatisticRecyclerActivity extends BaseRecyclerViewActivity<EntryDetailPresenter, EntryDetailEntity> implements DetailViewContract {


    /**
     * Page of the last request. A refresh sets it to 1 and each further load adds one: refresh,
     * then two more loads, requests pages 1, 2 and 3.
     */
    private int pageIndex = 0;
    private String date;
    private int filterType = -1;// -1全部 0正常 1异常
    /**
     * -1 when the Intent has none; sent to the presenter as text, so -1 becomes "-1".
     */
    private int attendType = -1;
    private String title = "签到明细";
    EntryIndexEntity entryInfo = null;
    private boolean filterShow = true;

    private PopupWindow filterPopup;

    private int classId;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Reads attendType from the Intent itself, with the same -1 default that initBundle uses.
        return new EAttendanceStatisticRecyclerAdapter(this, getIntent().getIntExtra("attendType", -1));
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // Intent keys: "entity", "date", "type", "attendType", "filter_show" and "title".
            entryInfo = intent.getParcelableExtra("entity");
            date = intent.getStringExtra("date");
            filterType = intent.getIntExtra("type", -1);
            attendType = intent.getIntExtra("attendType", -1);
            filterShow = intent.getBooleanExtra("filter_show", true);
            title = intent.getStringExtra("title");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        // Set before super.initWidget so the base setup sees it.
        showDivider = true;
        super.initWidget();
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        mToolbar.setTitleText(title);
        if (entryInfo != null) {
            // With an entity the title is prefixed by its class name, e.g. class name followed by
            // 签到明细.
            mToolbar.setTitleText(entryInfo.getClassName() + title);
        }
        mToolbar.showRightNav(2);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The popup hangs below the right toolbar text. The window is dimmed to 0.8 here and
        // restored to 1 by the popup's dismiss listener.
        showFilterPopup(mToolbar.getTvTitleRight());
        setWindowAlpha(this, 0.8f);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void loadData() {
        super.loadData();

        if (entryInfo != null) {
            // Without an entity, classId keeps its earlier value, 0 at first.
            classId = entryInfo.getClassId();
        }
        // Cancels a request still in flight so a stale page cannot arrive after a refresh or a new
        // filter.
        if (mPresenter.detailCall != null && !mPresenter.detailCall.isCanceled()) {
            mPresenter.detailCall.cancel();
            mPresenter.detailCall = null;
        }
        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        mPresenter.loadEntryDetail( requestCallback, this,
                classId, date, filterType, pageIndex, attendType + "");
    }

    @Override
    protected void initInject() {
        // loadData relies on the presenter created here.
        mPresenter = new EntryDetailPresenter();
    }

    @Override
    protected void onItemClicked(EntryDetailEntity entity, int position) {
        super.onItemClicked(entity, position);
    }

    /**
     * 筛选弹窗
     *
     * @param mView 需要依附的view
     */
    private void showFilterPopup(View mView) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_attent_statistic_filter, null);
        // A new popup is built on every open; filterPopup holds the latest one so onClick can
        // dismiss it.
        filterPopup = new PopupWindow(this);
        CheckedTextView ctvFilterTypeAll = (CheckedTextView) popupView.findViewById(R.id.ctv_filter_type_all);
        CheckedTextView ctvFilterTypeSchool = (CheckedTextView) popupView.findViewById(R.id.ctv_filter_type_school);
        CheckedTextView ctvFilterTypeInfo = (CheckedTextView) popupView.findViewById(R.id.ctv_filter_type_information);
        ctvFilterTypeSchool.setText("正常签到明细");
        ctvFilterTypeInfo.setText("异常签到明细");
        // The activity handles all three options in onClick.
        ctvFilterTypeAll.setOnClickListener(this);
        ctvFilterTypeSchool.setOnClickListener(this);
        ctvFilterTypeInfo.setOnClickListener(this);
        filterPopup.setContentView(popupView);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setWidth(ScreenUtils.dpToPx(this, 160));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        // Giving the popup a background lets outside touches dismiss it on older platform
        // versions.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // The -8 dp vertical offset pulls the popup up onto the anchor.
        filterPopup.showAsDropDown(mView, 0, ScreenUtils.dpToPx(this, -8));
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(EAttendanceStatisticRecyclerActivity.this, 1f);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Each option sets filterType (-1 all, 0 normal, 1 abnormal), reloads through initData,
        // then dismisses, which fires the listener that restores alpha. Other ids go to the base
        // class.
        switch (view.getId()) {
            case R.id.ctv_filter_type_all: {
                filterType = -1;
                initData();
                filterPopup.dismiss();
            }
            break;
            case R.id.ctv_filter_type_school: {
                filterType = 0;
                initData();
                filterPopup.dismiss();
            }
            break;
            case R.id.ctv_filter_type_information: {
                filterType = 1;
                initData();
                filterPopup.dismiss();
            }
            break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 弹窗时的背景处理
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets how opaque the whole activity window is. FLAG_DIM_BEHIND is added on every
        // call and never cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
