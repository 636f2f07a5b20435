/*
 * Shows a score information list inside a list fragment; the base list class drives paging and
 * refresh, and each data request goes to InfoFragmentPresenter along with the fragment's callback.
 * The presenter is created and attached in onLazyInit and detached in onDestroy, so requestData
 * depends on onLazyInit having run first.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.fragment;

import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherScoreInfoFragmentListModel;
import com.company.lepayTeacher.ui.activity.teacherScore.Adapter.teacherScoreInfoListAdapter;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.InfoFragmentContract;
import com.company.lepayTeacher.ui.activity.teacherScore.presenter.InfoFragmentPresenter;

public class InfoFragment extends BaseListFragment<InfoFragmentPresenter, teacherScoreInfoFragmentListModel> implements InfoFragmentContract.View2 {

    private InfoFragmentPresenter presenter;
    /**
     * Tab index read from the "type" argument; it stays 0 when the fragment has no arguments.
     */
    private int scoreType = 0;
    private teacherScoreInfoListAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.teacherscoreinfo_fragment_view;
    }

    @Override
    protected void onLazyInit() {
        presenter = new InfoFragmentPresenter();
        presenter.attachView(this);
        Bundle args = getArguments();
        if (args != null) {
            scoreType = args.getInt("type");
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter = new teacherScoreInfoListAdapter(getActivity());
        return listAdapter;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Large page size so the whole list comes in one request
        pageSize = 999999;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The server type is one higher than the index, so argument 0 requests type 1 and argument
        // 1 requests type 2.
        presenter.loadInfoList(getActivity(), callback, scoreType + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when onLazyInit never ran, so this check keeps an early destroy
        // from throwing.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
