/*
 * Shows a paged list of suggestions with pull-to-refresh and load-more, and a right toolbar action
 * that opens OpinionActivity to post a new one. Each load the base class starts ends up in
 * loadData, which drops any request still pending on the presenter, picks the page number and asks
 * SuggestPresenterImpl to fetch that page into the shared requestCallback.
 */
package com.company.lepayTeacher.ui.activity.suggest;

import android.content.Intent;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.AppSuggestRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.contract.SuggestView;
import com.company.lepayTeacher.model.entity.SuggestEntity;
import com.company.lepayTeacher.presenter.SuggestPresenterImpl;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;

public class AppSuggestActivity extends BaseRecyclerViewActivity<SuggestPresenterImpl,SuggestEntity> implements SuggestView {

    /**
     * Last page requested. It starts at 0, so a first load-more without a refresh asks for page 1,
     * and a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageIndex = 0;
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new AppSuggestRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        // Load more is on for this list; the base class turns it off after a page shorter than
        // pageSize.
        mRefreshLayout.setCanLoadMore(true);
        super.initWidget();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, ScreenUtils.dpToPx(this, 10), getResources().getColor(R.color.list_divide_line)));
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("发布");
        mToolbar.setTitleText(R.string.app_suggest);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        navigateTo(OpinionActivity.class.getName(),new Intent());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The presenter's pending call is cancelled and cleared before a new one starts, so at
        // most one page request is outstanding at a time.
        if (mPresenter.call != null && !mPresenter.call.isCanceled()) {
            mPresenter.call.cancel();
            mPresenter.call = null;
        }
        if(refreshing){
            pageIndex = 1;
        }else {
            ++ pageIndex;
        }
        mPresenter.loadSuggestions(pageIndex,requestCallback,this);
    }

    @Override
    protected void initInject() {
        mPresenter = new SuggestPresenterImpl();
    }

    @Override
    protected void onRestart() {
        // initData runs again on every return to this screen, before the framework's own
        // onRestart.
        initData();
        super.onRestart();
    }
}
