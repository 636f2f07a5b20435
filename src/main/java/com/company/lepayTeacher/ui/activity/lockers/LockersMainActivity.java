/*
 * Shows the current card's locker access records in a list, with save and get icons that open the
 * store and pick-up screens. initInject creates LockerRecordPresenter with this activity as its
 * view, initWidget builds the toolbar, list and error layout, and initData asks the presenter for
 * records. Results come back through showAccessRecords or showEmpty, which switch between the list
 * and the empty layout.
 */
package com.company.lepayTeacher.ui.activity.lockers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.LockersAccessRecord;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.LockersMainContract;
import com.company.lepayTeacher.presenter.LockerRecordPresenter;
import com.company.lepayTeacher.ui.adapter.LockersAccessAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

public class LockersMainActivity extends BaseBackActivity<LockerRecordPresenter> implements LockersMainContract.LockersMainView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private LockersAccessAdapter accessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lockers_main;
    }

    @Override
    protected void initInject() {
        mPresenter = new LockerRecordPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("储物柜");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        // The adapter starts empty and is filled only through showAccessRecords.
        accessAdapter = new LockersAccessAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(accessAdapter);

        mErrorLayout.setErrorBackgroundGray(true);
        // Tapping the error layout shows the loading state and runs initData again, so a failed or
        // empty load can be retried.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();

        // Without a card id no request is made and the empty layout appears at once, still
        // clickable for a retry.
        if (UserStore.getInstance(this).getCurrentCardId() != null) {
            mPresenter.loadLockerRecords(UserStore.getInstance(this).getCurrentCardId());
        } else {
            recyclerView.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showAccessRecords(List<LockersAccessRecord> records) {
        // A null or empty list is handled like showEmpty, with the list hidden and the clickable
        // empty layout shown. Otherwise the layout is hidden and the adapter receives the records.
        if (records == null || records.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            accessAdapter.setRecords(records);
        }
    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @OnClick({R.id.iv_save, R.id.iv_get})
    public void onViewClicked(View view) {
        // Both screens are opened through navigateTo by class name with an empty Intent, so no
        // extras are passed.
        switch (view.getId()) {
            case R.id.iv_save:
                navigateTo(LockersSaveActivity.class.getName(), new Intent());
                break;
            case R.id.iv_get:
                navigateTo(LockersGetActivity.class.getName(), new Intent());
                break;
        }
    }
}
