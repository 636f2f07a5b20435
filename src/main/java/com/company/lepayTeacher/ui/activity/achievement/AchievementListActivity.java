/*
 * Lists achievement records one month at a time, in pages, and opens the detail screen for a
 * tapped row. selectedMonth holds the filter as a yyyy-MM string and starts at the current month.
 * The toolbar's right action opens a year-month picker, whose callback clears the list and reloads
 * from page 1. loadData turns the inherited refreshing flag into a page number and passes page and
 * month to the presenter with the inherited requestCallback.
 */
package com.company.lepayTeacher.ui.activity.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.achieve.AchieveItem;
import com.company.lepayTeacher.ui.activity.achievement.contract.AchieveListView;
import com.company.lepayTeacher.ui.activity.achievement.adapter.AchieveListAdapter;
import com.company.lepayTeacher.ui.activity.achievement.presenter.AchieveListPresenter;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class AchievementListActivity extends BaseRecyclerViewActivity<AchieveListPresenter, AchieveItem> implements
        AchieveListView{
    @BindView(R.id.base_recycler_release) protected ImageView base_recycler_release;

    private String title;
    /**
     * Stays 0 until the first load; loadData sets it to 1 on a refresh and adds one otherwise.
     */
    private int page = 0;

    public String selectedMonth = "";
    private TimePickerDialog pickerDialog;
    private TimePickerDialog.Builder pickerBuilder;
    private AchieveListAdapter listAdapter;

    @Override
    protected void initInject() {
        mPresenter = new AchieveListPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        showDivider = true;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(TextUtils.isEmpty(title) ? this.getString(R.string.teacher_achieve) : title);

        mToolbar.showRightNav(1);
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        mToolbar.setNormalRightText("筛选");

        selectedMonth = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM");
        // The picker's maximum is the moment the screen was built, so later months cannot be
        // picked, and the wheels do not wrap around.
        pickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog dialog, long millseconds) {
                        selectedMonth = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM");

                        refreshing = true; page = 1;
                        // Old rows are dropped at once, so the previous month's records do not
                        // stay visible while the new month loads.
                        adapter.clearData(); adapter.notifyDataSetChanged();

                        refreshing = true; page = 1;
                        mRefreshLayout.setRefreshing(true);
                        mRefreshLayout.setCanLoadMore(true);
                        // Because refreshing is true, loadData requests page 1 for the new month.
                        loadData();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Reseeds the picker at the month last chosen, parsed back from yyyy-MM, or at now when
        // that string is empty, so the dialog opens where the user left it. A new dialog is built
        // on each click.
        pickerBuilder.setType(Type.YEAR_MONTH).setCurrentMillseconds(TextUtils.isEmpty(selectedMonth) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(selectedMonth, "yyyy-MM"));
        pickerDialog = pickerBuilder.build();
        pickerDialog.show(getSupportFragmentManager(), "day");
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter = new AchieveListAdapter(this);
        return listAdapter;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Example: a refresh gives page 1, then two load-more calls with refreshing false request
        // pages 2 and 3.
        if (refreshing)
            page = 1;
        else page++;
        mPresenter.loadList(page, selectedMonth, requestCallback, this);
    }

    @Override
    protected void onItemClicked(AchieveItem item, int position) {
        super.onItemClicked(item, position);

        Intent intent = new Intent(AchievementListActivity.this, AchieveDetailActivity.class);
        // Only the template id is passed, as resourceId; no title extra is added.
        intent.putExtra("resourceId", item.getTemplateId());
        navigateTo(intent);
    }
}
