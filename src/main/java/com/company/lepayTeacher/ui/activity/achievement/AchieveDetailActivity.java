/*
 * Shows the line items of one achievement record as a single list with no paging. The record id
 * and an optional title come from the launching intent. initWidget labels the toolbar and turns
 * off pull-to-refresh and load-more. loadData asks the presenter for the record, passing the
 * inherited requestCallback and this activity, and createAdapter supplies the adapter that picks a
 * header or item layout for each row.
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
import com.company.lepayTeacher.model.entity.achieve.AchieveDetailItem;
import com.company.lepayTeacher.ui.activity.achievement.contract.AchieveDetailView;
import com.company.lepayTeacher.ui.activity.achievement.adapter.AchieveDetailListAdapter;
import com.company.lepayTeacher.ui.activity.achievement.presenter.AchieveDetailPresenter;

public class AchieveDetailActivity extends BaseRecyclerViewActivity<AchieveDetailPresenter, AchieveDetailItem> implements AchieveDetailView {

    @BindView(R.id.base_recycler_release) protected ImageView base_recycler_release;

    /**
     * Stays 0 when the intent carries no resourceId extra, and loadData then still requests id 0.
     */
    private long resourceId = 0;
    private String title;
    private AchieveDetailListAdapter detailAdapter;

    @Override
    protected void initInject() {
        mPresenter = new AchieveDetailPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (null != intent) {
            title = intent.getStringExtra("title");
            resourceId = intent.getLongExtra("resourceId", 0);
        }
        showDivider = false;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The list screen puts only resourceId in its intent, so when opened from there title is
        // null and the string resource is shown.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? this.getString(R.string.teacher_achieve_detail) : title);

        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");

        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        detailAdapter = new AchieveDetailListAdapter(this);
        return detailAdapter;
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();

        // Load-more is switched off again after each base call, which keeps this screen to the
        // single loadDetail request.
        mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void loadData() {
        super.loadData();

        mRefreshLayout.setCanLoadMore(false);

        mPresenter.loadDetail(resourceId, requestCallback, this);
    }
}
