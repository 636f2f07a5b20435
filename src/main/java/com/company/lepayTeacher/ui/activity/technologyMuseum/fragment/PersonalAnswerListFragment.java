/*
 * Lists one student's comments for one activity through TechnologyMuseumEvaluatePresenter, in a
 * single unpaged request. onLazyInit builds the presenter and reads the activity and student ids
 * from the arguments. requestData then sends both ids with the current card id, and the base
 * list's callback fills the adapter.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumPensonalCommentListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyPersonalAnswerListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ReportContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumEvaluatePresenter;

public class PersonalAnswerListFragment extends BaseListFragment<TechnologyMuseumEvaluatePresenter, technologyMuseumPensonalCommentListModel.contentsBean>
        implements ReportContract.Presenter {

    private final String activityIdKey = "activity_id";
    private final String studentIdKey = "student_id";

    private TechnologyMuseumEvaluatePresenter presenter;
    private technologyPersonalAnswerListAdapter adapter;

    /**
     * -1 remains only when there are no arguments at all. A bundle that lacks one of the keys
     * gives 0 from Bundle.getInt.
     */
    private int activityId = -1;
    private int studentId = -1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return adapter = new technologyPersonalAnswerListAdapter((Activity) context);
    }

    @Override
    protected void onLazyInit() {
        presenter = new TechnologyMuseumEvaluatePresenter(emptyLayout);
        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (null != bundle) {
            activityId = bundle.getInt(activityIdKey);
            studentId = bundle.getInt(studentIdKey);
        }
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // Load-more is turned off and the inherited pageSize is set to 99999, because requestData
        // sends no page or limit and each request is the same whole-list fetch.
        refreshLayout.setCanLoadMore(false);
        pageSize = 99999;
    }

    @Override
    protected void setListeners(View rootView) {
        super.setListeners(rootView);

    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    public void onReportSubmit() {

    }

    @Override
    protected void requestData() {
        // No page counter is kept, so a refresh repeats exactly the same request. The ids are sent
        // as strings, which are "-1" when the arguments were missing.
        presenter.loadComments(callback, (Activity) context,
                UserStore.getInstance(context).getCurrentCardId(),
                activityId + "",
                studentId + "");
    }

    @Override
    public void loadReport() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.technologymuseum_personalanswerlist_layout;
    }
}
