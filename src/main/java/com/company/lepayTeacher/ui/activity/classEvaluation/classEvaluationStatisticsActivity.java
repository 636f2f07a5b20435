/*
 * Shows each class's total evaluation score for one period and opens that class's score table when
 * a row is tapped. The period type and dateString come from the launching bundle in initBundle.
 * initData asks the presenter for the figures, and the presenter answers through showStatistics or
 * showLoadError, which fill the adapter and set the empty layout's state. The presenter is built
 * around the empty layout, and the item listener needs the adapter made in initWidget.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.classEvaluationStatisticsModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.Adapter.classEvaluationStatisticsListAdapter;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationStatisticsContract;
import com.company.lepayTeacher.ui.activity.classEvaluation.presenter.ClassEvaluationStatisticsPresenter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

/**
 * 班级评价统计：各班总分排名，点击班级查看该班的评分表格
 */
public class classEvaluationStatisticsActivity extends BaseBackActivity<ClassEvaluationStatisticsPresenter> implements ClassEvaluationStatisticsContract.View2 {

    /**
     * Holds 1 unless the launching bundle supplies another value under "type".
     */
    private int type = 1;//1-日 2-周 3-月
    private String dateString;
    private classEvaluationStatisticsListAdapter adapter;
    RecyclerView classevaluationstatistics_list;
    EmptyLayout classevaluationstatistics_emptyview;

    @Override
    protected void initInject() {
        // The presenter below is handed the empty layout, so both views must be looked up before
        // it is constructed.
        classevaluationstatistics_list = findViewById(R.id.classevaluationstatistics_list);
        classevaluationstatistics_emptyview = findViewById(R.id.classevaluationstatistics_emptyview);
        mPresenter = new ClassEvaluationStatisticsPresenter(classevaluationstatistics_emptyview);
    }

    @Override
    protected int getContentView() {
        return R.layout.classevaluation_statistics_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing "type" key falls back to 1, while a missing "dateString" leaves the field
        // null, and both values are later forwarded to the grid screen.
        type = bundle.getInt("type", 1);
        dateString = bundle.getString("dateString");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("统计");
        adapter = new classEvaluationStatisticsListAdapter(this);
        classevaluationstatistics_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        classevaluationstatistics_list.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the empty or error layout retries: it reloads and switches the layout to its
        // loading state until showStatistics or showLoadError replaces it.
        classevaluationstatistics_emptyview.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                classevaluationstatistics_emptyview.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        // Uses the adapter created in initWidget, so that method has to run before this one.
        adapter.setItemClickListener(new classEvaluationStatisticsListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(classEvaluationStatisticsModel.ClassTotalScoreBean bean) {
                // Passes on the same period type and dateString this screen received, so the grid
                // covers the same range for the chosen class.
                Intent intent = new Intent(classEvaluationStatisticsActivity.this, classEvaluationGridtableActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("classid", bean.getClassId());
                bundle.putString("classname", bean.getClassName());
                bundle.putString("dateString", dateString);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadStatistics(this, UserStore.getInstance(this).getCurrentCardId(), type, type);
    }

    @Override
    public void showStatistics(classEvaluationStatisticsModel statistics) {
        adapter.setData(statistics.getClassTotalScore());
        // An empty result shows the clickable no-data state, which reloads through the listener
        // set in initListener.
        classevaluationstatistics_emptyview.setErrorType(adapter.getDataSize() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showLoadError() {
        // The error state is also clickable, so a failed load can be retried the same way.
        classevaluationstatistics_emptyview.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
