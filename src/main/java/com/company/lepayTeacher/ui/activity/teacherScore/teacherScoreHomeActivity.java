/*
 * A paged goods list uses two presenters. CommodityPresenter fills the list through the base
 * class's loadData and requestCallback. GoodDetailPresenter is attached in initInject and detached
 * in onDestroy; when an item is tapped it loads that item's detail, and the result arrives in
 * showDetail. showDetail then opens teacherScoreOrderActivity with the detail as a Parcelable
 * under "DetailModel". The right toolbar text opens teacherScoreRecordActivity.
 */
package com.company.lepayTeacher.ui.activity.teacherScore;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherScoreCommodityListDataModel;
import com.company.lepayTeacher.model.entity.teacherScoreGoodDetailModel;
import com.company.lepayTeacher.ui.activity.teacherScore.Adapter.teacherScoreCommodityAdapter;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.CommodityContract;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.GoodDetailContract;
import com.company.lepayTeacher.ui.activity.teacherScore.presenter.CommodityPresenter;
import com.company.lepayTeacher.ui.activity.teacherScore.presenter.GoodDetailPresenter;

/**
 * 乐小豆商城 (opened from the Mine tab): the paged goods list; a goods item is loaded in detail and
 * ordered in teacherScoreOrderActivity, the toolbar's right text opens the records.
 */
public class teacherScoreHomeActivity extends BaseRecyclerViewActivity<CommodityPresenter, teacherScoreCommodityListDataModel>
        implements CommodityContract.View2, GoodDetailContract.View2 {

    private GoodDetailPresenter detailPresenter;
    /**
     * This is the page to request next. loadData resets it to 1 on refresh and adds one on
     * load-more, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;

    @Override
    protected BaseRecyclerAdapter<teacherScoreCommodityListDataModel> createAdapter() {
        return new teacherScoreCommodityAdapter(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new CommodityPresenter(mErrorLayout);
        // The detail presenter shares the list's error layout. It is attached here so that its
        // results reach showDetail on this activity.
        detailPresenter = new GoodDetailPresenter(mErrorLayout);
        detailPresenter.attachView(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("乐小豆商城");
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("记录");
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        startActivity(new Intent(this, teacherScoreRecordActivity.class));
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (refreshing) {
            page = 1;
        } else {
            page++;
        }
        // requestCallback and pageSize come from the base class, which receives the loaded page
        // through the callback.
        mPresenter.loadCommodityList(this, requestCallback, page, pageSize);
    }

    @Override
    protected void onItemClicked(teacherScoreCommodityListDataModel model, int position) {
        super.onItemClicked(model, position);
        // A null item makes no request.
        if (model != null) {
            detailPresenter.loadDetail(this, model.getId());
        }
    }

    @Override
    public void showDetail(teacherScoreGoodDetailModel model) {
        // When the detail is null nothing opens and the user stays on the list.
        if (model == null) {
            return;
        }
        Intent intent = new Intent(this, teacherScoreOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DetailModel", model);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showList() {
    }

    @Override
    public void showResult(Result<Object> result) {
    }

    @Override
    public void showError() {
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with attachView in initInject. mPresenter's lifecycle is left to the base
        // class.
        detailPresenter.detachView();
    }
}
