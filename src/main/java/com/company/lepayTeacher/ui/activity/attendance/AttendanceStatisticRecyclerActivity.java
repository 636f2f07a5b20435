/*
 * Shows a paged list of EntryDetailEntity records for one class and date, loaded through
 * EntryPresenter.loadEntries, with a toolbar popup that switches between three filter values.
 * Launch extras supply the class entity, date, filter value, function type and title, and
 * functionType also selects the adapter and presenter variant. pageNum holds the paging state.
 * Picking a filter stores the new filterType, reruns initData and closes the popup, and closing
 * the popup restores the dimmed window.
 */
package com.company.lepayTeacher.ui.activity.attendance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.AttendanceStatisticRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EntryDetailEntity;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.contract.ToolbarViewContract;
import com.company.lepayTeacher.presenter.EntryPresenter;
import com.company.lepayTeacher.util.ScreenUtils;

public class AttendanceStatisticRecyclerActivity extends BaseRecyclerViewActivity<EntryPresenter, EntryDetailEntity>
        implements ToolbarViewContract {
    /**
     * Last requested page; it is 0 until the first load, and that load always yields at least page
     * 1.
     */
    private int pageNum = 0;
    /**
     * Taken from entity in loadData; it stays 0 when no entity extra was passed.
     */
    private int classId;
    private int filterType = -1;// 用户筛选 默认-1
    private String date;
    private String title = "刷卡明细";
    private String functionType = "";
    private PopupWindow filterPopup;
    EntryIndexEntity entity = null;
    private boolean filterShow = true;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new AttendanceStatisticRecyclerAdapter(this, functionType);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            entity = intent.getParcelableExtra("entity");
            date = intent.getStringExtra("date");
            // A missing "type" extra keeps -1, the same value the first popup option selects.
            filterType = intent.getIntExtra("type", -1);
            functionType = intent.getStringExtra("functionType");
            filterShow = intent.getBooleanExtra("filter_show", true);
            title = intent.getStringExtra("title");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        // Set before super.initWidget() so the value is already in place when the base setup runs.
        showDivider = true;
        super.initWidget();
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        mToolbar.setTitleText(title);
        // When a class entity is present, the title becomes its class name followed by the title
        // text.
        if (entity != null) {
            mToolbar.setTitleText(entity.getClassName() + title);
        }
        mToolbar.showRightNav(2);
    }

    @Override
	protected void onClickRight() {
		super.onClickRight();
		showFilterPopup(mToolbar.getTvTitleRight());
		// The window is dimmed to 0.8 alpha while the popup is open, and the popup's dismiss
		// listener resets it to 1.
		setWindowAlpha(this, 0.8f);
	}

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (entity != null)
            classId = entity.getClassId();
        // Cancel a pending entry request so a slower, earlier page cannot arrive after the new
        // one.
        if (mPresenter.entryCall != null && !mPresenter.entryCall.isCanceled()) {
            mPresenter.entryCall.cancel();
            mPresenter.entryCall = null;
        }
        // While refreshing is set the request restarts at page 1; otherwise the next page is asked
        // for, so later loads request 2, 3 and so on.
        if (refreshing)
            pageNum = 1;
        else
            pageNum += 1;
        mPresenter.loadEntries(requestCallback, AttendanceStatisticRecyclerActivity.this, classId, date, filterType,
                pageNum);
    }

    @Override
    protected void initInject() {
        mPresenter = new EntryPresenter(functionType);
    }

    @Override
    protected void onItemClicked(EntryDetailEntity data, int position) {

        super.onItemClicked(data, position);
    }

    /**
	 * 弹窗窗口
	 */
	private void showFilterPopup(View parentView) {
		View conentView = getLayoutInflater().inflate(
				R.layout.popup_attent_statistic_filter, null);
		// A new PopupWindow is built on each toolbar tap and replaces the field that onClick
		// dismisses.
		filterPopup = new PopupWindow(this);
		CheckedTextView allCheck = (CheckedTextView) conentView
				.findViewById(R.id.ctv_filter_type_all);
		CheckedTextView schoolCheck = (CheckedTextView) conentView
				.findViewById(R.id.ctv_filter_type_school);
		CheckedTextView informationCheck = (CheckedTextView) conentView.findViewById(R.id.ctv_filter_type_information);
		allCheck.setOnClickListener(this);
		schoolCheck.setOnClickListener(this);
		informationCheck.setOnClickListener(this);
		filterPopup.setContentView(conentView);
		filterPopup.setHeight(LayoutParams.WRAP_CONTENT);
		filterPopup.setWidth(ScreenUtils.dpToPx(this, 160));
		filterPopup.setOutsideTouchable(true);
		filterPopup.setFocusable(true);
		// A background drawable together with outside-touchable and focusable lets a tap outside
		// the popup dismiss it.
		filterPopup.setBackgroundDrawable(new BitmapDrawable());
		filterPopup.showAsDropDown(parentView, 0, ScreenUtils.dpToPx(this, -8));
		filterPopup.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				setWindowAlpha(AttendanceStatisticRecyclerActivity.this, 1f);
			}
		});
	}

    @Override
    public void onClick(View v) {
        // Dismissing the popup here fires its dismiss listener, so the window alpha returns to 1
        // after any choice.
        switch (v.getId()) {
            case R.id.ctv_filter_type_all:
                filterType = -1;
                initData();
                filterPopup.dismiss();
                break;
            case R.id.ctv_filter_type_school:
                filterType = 0;
                initData();
                filterPopup.dismiss();
                break;
            case R.id.ctv_filter_type_information:
                filterType = 1;
                initData();
                filterPopup.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    public void setWindowAlpha(Activity context, float alpha) {
        // lp.alpha is the opacity of this activity's whole window, so 0.8 makes the screen behind
        // the popup look faded.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        context.getWindow().setAttributes(lp);
    }
}
