/*
 * Lists every class's scores under one evaluation type for a given date and lets the teacher score
 * them and submit. The type item, date and evaluation type come from the bundle, and initData
 * loads the list through the presenter, which calls back showTypeDetailList or showLoadError. One
 * ClassScoreDialog is shared with the adapter, and activity results are forwarded to it while it
 * is showing. The submit action appears only when some score type can be scored. A successful
 * round ends in showEmptyState, which tells the home screen to refresh and closes this one.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.Adapter.classEvaluationTypeDetailListAdapter;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationTypeDetailContract;
import com.company.lepayTeacher.ui.activity.classEvaluation.presenter.ClassEvaluationTypeDetailPresenter;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ClassScoreDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级评价 某评价类型下各班级的评分
 */
public class classEvaluationTypeDetailActivity extends BaseBackActivity<ClassEvaluationTypeDetailPresenter> implements ClassEvaluationTypeDetailContract.View2 {

    private classEvaluationScoreHomeListModel typeItem;
    private String dateString;
    /**
     * Replaced in initBundle by the bundle's "type" string, and it must parse as an integer
     * because onClickRight passes it through Integer.valueOf.
     */
    private String evaluationType = "0";
    private classEvaluationTypeDetailListAdapter adapter;
    /**
     * The same dialog instance is given to the adapter and receives forwarded activity results in
     * onActivityResult.
     */
    private ClassScoreDialog scoreDialog = new ClassScoreDialog();
    RecyclerView classevaluationtypedetail_list;
    EmptyLayout classevaluationtypedetail_emptyview;

    @Override
    protected void initInject() {
        classevaluationtypedetail_list = findViewById(R.id.classevaluationtypedetail_list);
        classevaluationtypedetail_emptyview = findViewById(R.id.classevaluationtypedetail_emptyview);
        mPresenter = new ClassEvaluationTypeDetailPresenter(classevaluationtypedetail_emptyview);
    }

    @Override
    protected int getContentView() {
        return R.layout.classevaluation_typedetail_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The type item has to be present: initWidget reads its name for the title and initData
        // reads its id.
        typeItem = (classEvaluationScoreHomeListModel) bundle.getParcelable("typedataitem");
        dateString = bundle.getString("dateString");
        evaluationType = bundle.getString("type");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(typeItem.getTypeName());
        // Starts in the same state showTypeDetailList uses when nothing can be scored, with blank
        // right text, until the data arrives.
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        adapter = new classEvaluationTypeDetailListAdapter(this, scoreDialog, getSupportFragmentManager());
        classevaluationtypedetail_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        classevaluationtypedetail_list.setNestedScrollingEnabled(false);
        classevaluationtypedetail_list.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        classevaluationtypedetail_emptyview.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                classevaluationtypedetail_emptyview.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadTypeDetailList(this, UserStore.getInstance(this).getCurrentCardId(), typeItem.getTypeId(), dateString, evaluationType);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Nothing is sent if no score was given; a toast says so instead.
        if (adapter.getScoredCount() <= 0) {
            ToastUtils.show("尚未进行任何打分");
            return;
        }
        // The adapter collects the score types from every row, and the presenter sends them with
        // the date and the integer evaluation type.
        mPresenter.submitTypeDetails(this, dateString, adapter.getAllScoreTypes(), Integer.valueOf(evaluationType));
    }

    @Override
    public void showTypeDetailList(List<classEvaluationTypeDetailListModel> list) {
        // canScore becomes true if any score type of any class allows scoring; a null list leaves
        // it false, and every item's getScoreTypes must be non-null for the inner loop.
        boolean canScore = false;
        for (int i = 0; list != null && i < list.size(); i++) {
            for (classEvaluationTypeDetailListModel.ScoreTypesBean bean : list.get(i).getScoreTypes()) {
                canScore = canScore || bean.isCanScore();
            }
        }
        // The right action shows "提交" only when at least one entry can be scored; otherwise it
        // returns to mode 2 with empty text.
        mToolbar.showRightNav(canScore ? 1 : 2);
        mToolbar.setNormalRightText(canScore ? "提交" : "");
        adapter.setData(list);
        // A null or empty list shows the clickable no-data state, which reloads through the
        // listener set in initListener.
        classevaluationtypedetail_emptyview.setErrorType(list != null && list.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showLoadError() {
        classevaluationtypedetail_emptyview.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showDetailError() {
        // A failed submit only stops the loading indicator, so the scores stay on screen and can
        // be submitted again.
        hideLoading();
    }

    @Override
    public void showEmptyState() {
        hideLoading();
        // The home screen is told to refresh before this screen finishes, so it shows the new
        // scores.
        EventBus.getDefault().post(new EventBusMsg("event_bus_classevaluationhome_refresh", true));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed on only while the dialog is visible; otherwise they end here.
        if (scoreDialog != null && scoreDialog.isVisible()) {
            scoreDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
