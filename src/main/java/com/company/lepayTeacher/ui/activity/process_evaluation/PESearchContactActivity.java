/*
 * Searches students by the typed name when the keyboard's search action or the right toolbar
 * button is used. search() stores the trimmed keyword and triggers the base refresh. The base
 * refresh calls loadData, which reads that keyword. Tapping a result wraps the student into a
 * one-element list and opens the appraise screen for that student directly.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.home.contract.HomeFooterPresenter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.PEStudentBean;
import com.company.lepayTeacher.presenter.appraise.PEStudentPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PESearchRecyclerAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索学生：按输入的姓名搜索，点选结果直接进入该学生的评价页。
 */
public class PESearchContactActivity extends BaseRecyclerViewActivity<PEStudentPresenter, PEStudentBean> implements HomeFooterPresenter {

    EditText searchEdit;
    /**
     * Starts empty, so the load run by the base at start finishes at once and shows nothing.
     */
    private String keyword = "";

    @Override
    protected BaseRecyclerAdapter<PEStudentBean> createAdapter() {
        return new PESearchRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("搜索学生");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("搜索");
        // Pull-to-refresh is off, so a search starts only from the keyboard or the button.
        mRefreshLayout.setEnabled(false);
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions are passed on by
                // returning false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        search();
    }

    private void search() {
        // Read here and used later by loadData, which runs from onRefreshing.
        keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            tips("请输入学生姓名");
            return;
        }
        hideInputWindow(searchEdit);
        // The loading state is shown first, so the previous results are covered while the new
        // search runs.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshing();
    }

    @Override
    protected boolean shouldShowLoadingOnStart() {
        return false;
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (TextUtils.isEmpty(keyword)) {
            // With no keyword, the request is ended and the empty layout hidden, so no "no data"
            // state appears before the first search.
            finishRequest();
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            return;
        }
        if (mPresenter.studentsCall != null) {
            // Any search still in flight is cancelled, so an older reply cannot arrive after a
            // newer search and fill the list.
            mPresenter.studentsCall.cancel();
            mPresenter.studentsCall = null;
        }
        mPresenter.loadStudents(keyword, requestCallback, this);
    }

    @Override
    protected void onDataLoaded(List<PEStudentBean> list, boolean isRefresh) {
        super.onDataLoaded(list, isRefresh);
        // Search results come as one page, so load-more is always turned off.
        mRefreshLayout.setCanLoadMore(false);
        // The "no data" state is shown only when the adapter holds no items after loading.
        if (adapter.getDataCount() <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void onItemClicked(PEStudentBean item, int position) {
        super.onItemClicked(item, position);
        if (item == null) {
            return;
        }
        // Only name, portrait and student id are copied. The appraise screen gets the same
        // "result" list shape it would get with a multi-student selection.
        PEHomeDetails.ListBean student = new PEHomeDetails.ListBean();
        student.setName(item.getName());
        student.setPortrait(item.getPortrait());
        student.setStudentId(item.getStudentId());
        ArrayList<PEHomeDetails.ListBean> students = new ArrayList<>();
        students.add(student);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result", students);
        // The class is built from PeConstants.defaultScore and the class name found on the search
        // result.
        intent.putExtra("class", new ClassName(PeConstants.defaultScore, item.getClassName()));
        navigateTo(PEAppraiseActivity.class.getName(), intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void initInject() {
        mPresenter = new PEStudentPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_search_contact;
    }
}
