/*
 * Loads the function-room distribution entries for the current card and shows them in a list, or
 * shows an empty layout whose click retries the load. Before display, assignSections gives each
 * entry a title of its date and weekday, plus a section number that goes up at each change of day
 * between neighbouring entries.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.FunctionRoomDisContract;
import com.company.lepayTeacher.presenter.FunctionRoomDisPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.FunctionRoomDis;
import com.company.lepayTeacher.ui.adapter.DistributionAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.List;

public class FunctionRoomDistributionActivity extends BaseBackActivity<FunctionRoomDisPresenter> implements FunctionRoomDisContract.FunctionRoomDisView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private DistributionAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_function_room_distribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionRoomDisPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        adapter = new DistributionAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A tap on the empty or error layout shows the loading state and calls initData again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Results come back through showRoomDis.
        mPresenter.loadFunctionRoomDis(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void showRoomDis(List<FunctionRoomDis> datas) {
        // A null or empty list hides the list and shows the clickable no-data layout. Otherwise
        // the items are set and then given their sections and titles.
        if(datas != null && datas.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setItems(datas);
            assignSections(datas);
        }else{
            recyclerView.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showRoomDisLoading() {
        recyclerView.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    // 同一天的条目归入同一分组
    private void assignSections(List<FunctionRoomDis> items) {

        // Only neighbouring entries are compared, so the list must be in date order to give one
        // section per day. Days A, A, B, A give sections 1, 1, 2, 3.
        int sectionNumber = 0;
        String lastDate = "";
        for (int i = 0; i < items.size(); i++) {
            FunctionRoomDis item = items.get(i);
            String currentDate = "";
            try {
                currentDate = DateUtils2.formatDateWithPattern(item.getTime()*1000L, "yyyy-MM-dd");
                item.setTitle(currentDate + " " + DateUtils2.getWeekdayName(item.getTime()*1000L));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!lastDate.equals(currentDate)) {
                sectionNumber++;
            }
            item.setSection(sectionNumber);
            lastDate = currentDate;
        }
    }
}
