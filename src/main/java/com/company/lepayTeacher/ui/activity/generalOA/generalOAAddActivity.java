/*
 * Shows the processes the current card may start, paged through ItemsPresenterImpl into a
 * generalOAAddAdapter. Tapping one opens generalOAAddDetailActivity with the process id as a
 * string, plus its name, remark and md5.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

import android.content.Intent;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.generalOAAddItemModle;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.generalOAAddAdapter;
import com.company.lepayTeacher.ui.activity.generalOA.contract.ItemsView;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.ItemsPresenterImpl;

/**
 * *************
 *
 * @desc 通用OA 发起申请：可申请的流程列表
 * **************
 */

public class generalOAAddActivity extends BaseRecyclerViewActivity<ItemsPresenterImpl, generalOAAddItemModle> implements ItemsView {

    /**
     * Number of the last page asked for. Because it starts at 0, a first load that is not a
     * refresh still asks for page 1. Example: a refresh sets 1, and two load-mores then ask for 2
     * and 3.
     */
    private int page = 0;

    @Override
    protected void initInject() {
        mPresenter = new ItemsPresenterImpl();
    }

    @Override
    protected BaseRecyclerAdapter<generalOAAddItemModle> createAdapter() {
        return new generalOAAddAdapter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("发起申请");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // a refresh starts again from the first page
        if (refreshing) {
            page = 1;
        } else {
            page++;
        }
        // The counter moves before the request and this class never moves it back, so after a
        // failed load-more the next one asks for the page after it.
        mPresenter.loadItems(page, pageSize, UserStore.getInstance(this).getCurrentCardId(), requestCallback, this);
    }

    @Override
    protected void onItemClicked(generalOAAddItemModle item, int position) {
        super.onItemClicked(item, position);
        // type and recordId stay -1: the detail screen opens an empty form of this process
        navigateTo(new Intent(this, generalOAAddDetailActivity.class)
                .putExtra("add_id", item.getProcessId() + "")
                .putExtra("title", item.getName())
                .putExtra("remark", item.getRemark())
                .putExtra("md5", item.getMd5()));
    }
}
