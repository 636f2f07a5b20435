/*
 * Lists print and copy requests page by page for a manager. A toolbar action opens a new
 * application, and tapping an item opens PrintManagerDetailActivity. Paging lives in loadData: it
 * cancels any call still running in PrintPagePresenter, picks the page from the base class's
 * refreshing flag, and hands the base requestCallback to the presenter.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.contract.PrintManagerContract;
import com.company.lepayTeacher.presenter.PrintPagePresenter;
import com.company.lepayTeacher.adapter.PrintManagerRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PrintEntity;

/**
 * 打印复印管理
 */

public class PrintManagerActivity extends BaseRecyclerViewActivity<PrintPagePresenter, PrintEntity> implements PrintManagerContract {

    /**
     * Last page requested. It is 0 before any load, so the first load asks for page 1 whether or
     * not it is a refresh.
     */
    private int pageNumber = 0;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new PrintManagerRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        // Set before super.initWidget() runs, so it is already true during the base setup.
        showDivider = true;
        super.initWidget();
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("申请");
        mToolbar.setTitleText("复印打印");
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        //申请复印
        navigateTo(PrintApplyActivity.class.getName(), new Intent());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Cancelling the pending call stops an older page's response from arriving after this new
        // request.
        if (mPresenter.printCall != null && !mPresenter.printCall.isCanceled()) {
            mPresenter.printCall.cancel();
            mPresenter.printCall = null;
        }
        // A refresh restarts at page 1; any other load asks for the next page. For example, after
        // a refresh, two further loads request pages 2 and 3.
        if (refreshing) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        mPresenter.loadPrintsPage(pageNumber, requestCallback, this);
    }

    @Override
    protected void initInject() {
        mPresenter = new PrintPagePresenter();
    }

    @Override
    protected void onItemClicked(PrintEntity printEntity, int position) {
        super.onItemClicked(printEntity, position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The entity goes under "item", the key the detail screen's initBundle reads.
        bundle.putParcelable("item", printEntity);
        intent.putExtras(bundle);
        navigateTo(PrintManagerDetailActivity.class.getName(), intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
