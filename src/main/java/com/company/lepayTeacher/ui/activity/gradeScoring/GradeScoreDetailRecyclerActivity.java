/*
 * Lists score items for one class or for individuals and lets the user submit scores. The mode
 * depends on whether a "classId" extra is present. Loading cancels any score request still
 * running, then asks the presenter for details for the class, date, mode and type. After each
 * refresh the submit button shows only when at least one second-level item can be scored, and a
 * submit with a positive result closes the screen with RESULT_OK. Activity results are forwarded
 * to the manual score dialog while it is visible.
 */
package com.company.lepayTeacher.ui.activity.gradeScoring;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.adapter.GradeScoreRecyclerAdapter;
import com.company.lepayTeacher.mvp.contract.GradeScoreContract;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.presenter.GradeScorePresenter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GradeScoreDetailRecyclerActivity extends BaseRecyclerViewActivity<GradeScorePresenter, GradeScoreDetailEntity>
        implements GradeScoreContract.GradeScoreView {

    private int page = 0;
    private int classId;
    private int selectedId = -1;
    private String title = "";
    private String date;
    //0:班级 1:个人
    private int mode;
    private int typeId;
    private boolean firstLoad = true;
    /**
     * One dialog instance shared with the adapter; onActivityResult forwards results to it.
     */
    ManualScoreDialog fragment = new ManualScoreDialog();
    /**
     * Formats today's date as year-month-day when no "date" extra is given.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new GradeScoreRecyclerAdapter(this,fragment,mode,getSupportFragmentManager());
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing classId is read as -1 and selects mode 1 (individual); any other value,
        // including 0, gives class mode. typeId likewise defaults to -1.
        classId = bundle.getInt("classId", -1);
        date = bundle.getString("date",dateFormat.format(System.currentTimeMillis()));
        title = bundle.getString("title", title);
        typeId = bundle.getInt("typeId", -1);
        if (classId != -1) {
            mode = 0;
        } else {
            mode = 1;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        // Submit starts hidden (2) until finishRefresh finds an item that can be scored.
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("提交");
        mToolbar.setTitleText(title);
        // Pull-to-refresh is off and the page size is 1000, so the whole list arrives in one load.
        mRefreshLayout.setEnabled(false);
        pageSize = 1000;
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Sends the score beans the adapter currently holds, with the same class, date, mode and
        // type that were used to load them.
        mPresenter.submitScores(this,classId,date, ((GradeScoreRecyclerAdapter) adapter).getAllScoreBeans(), mode,typeId);
    }

    @Override
    protected void initData() {
        super.initData();
    }



    @Override
    protected void loadData() {
        super.loadData();
        // A request still in flight is cancelled and dropped, so its late response cannot land
        // after the new one.
        if (mPresenter.scoreCall != null && !mPresenter.scoreCall.isCanceled()) {
            mPresenter.scoreCall.cancel();
            mPresenter.scoreCall = null;
        }

        if (refreshing) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.loadScoreDetail(requestCallback, this, classId, date, mode,typeId);
    }

    @Override
    protected void initInject() {
        mPresenter = new GradeScorePresenter();
    }

    @Override
    protected void finishRefresh() {

        super.finishRefresh();
        // Scans each item's second-level types and stops at the first one that can be scored; a
        // null or empty list leaves canEdit false. Example: with item A having no scorable type
        // and item B's first type scorable, the loop stops inside B and submit shows.
        List<GradeScoreDetailEntity> beans = adapter.getData();
        boolean canEdit = false;
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                for (int j = 0; j < beans.get(i).getSecondTypes().size(); j++) {
                    if (beans.get(i).getSecondTypes().get(j).isCanScore()) {
                        canEdit = true;
                        break;
                    }
                }
                if (canEdit) {
                    break;
                }
            }
        }

        // Mode 1 shows the right button with its text; mode 2 hides it and clears the text.
        if (canEdit) {
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("提交");
        } else {
            mToolbar.showRightNav(2);
            mToolbar.setNormalRightText("");
        }
    }

    @Override
    protected void onItemClicked(GradeScoreDetailEntity data, int position) {
        super.onItemClicked(data, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the dialog only while it is showing; otherwise they stop here.
        if (fragment != null && fragment.isVisible()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showSubmitResult(int position) {
        // Only a positive value closes the screen; zero or a negative value leaves it open with
        // its data.
        if (position>0) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
