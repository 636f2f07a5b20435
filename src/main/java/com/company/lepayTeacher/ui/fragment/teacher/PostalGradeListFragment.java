/*
 * Shows a pull-to-refresh list of schools, each an expandable section whose children are its
 * classes, loaded through GradeListPresenter. initView builds the views and wires
 * SectionExpandableHelper to a ClassListAdapter that draws the helper's own data list. initData
 * creates the presenter that loadData calls, so loadData needs initData to have run first. A
 * successful response rebuilds every section on the UI thread, while failure, cancellation and
 * unhandled outcomes only pick the empty-or-hidden state from whatever data is already held.
 * Tapping a class opens ClassRoomListActivity with that class.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.ClassListAdapter;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandableHelper;
import com.company.lepayTeacher.contract.GradeListView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.NewPostalGradeItem;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.presenter.GradeListPresenter;
import com.company.lepayTeacher.ui.activity.contact.ClassRoomListActivity;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
   邮寄申请 年级列表
 */
public class PostalGradeListFragment extends BaseFragment implements View.OnClickListener,
        GradeListView, SectionCallback, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Holds the section and child list that ClassListAdapter renders; each successful load clears
     * it and rebuilds it.
     */
    SectionExpandableHelper adapter;
    GradeListPresenter presenter;
    protected EmptyLayout emptyLayout;
    protected RecyclerView recyclerView;
    protected RecyclerRefreshLayout refreshLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The loading state shows until the first response arrives; the click listener routes taps
        // on this layout to onClick, which retries.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(this);
        refreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                0, 2, getResources().getColor(R.color.list_divide_line)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list adapter gets the helper's getDataList() and the helper itself, so sections
        // added to the helper later are what the list draws.
        adapter = new SectionExpandableHelper(getActivity(), recyclerView, this, 1);
        ClassListAdapter classListAdapter = new ClassListAdapter(getActivity(),adapter.getDataList(),this,adapter);
        adapter.setAdapter(classListAdapter);
        refreshLayout.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        refreshLayout.setSuperRefreshLayoutListener(this);
        // Only pull-to-refresh is used, which is why onLoadMore can stay empty.
        refreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void initData() {
        // attachView links the presenter to this fragment; onDestroyView detaches it.
        presenter=new GradeListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // A success rebuilds the list, while failure, cancellation and unhandled outcomes go
        // through updateLoadState to settle the empty layout and stop the spinner.
        presenter.loadPostalGrades(new ErrorCallback<Result<List<NewPostalGradeItem>>>(getActivity()){
            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean onResultSuccess(int code, Headers headers, final Result<List<NewPostalGradeItem>> result) {
                // Posting to the RecyclerView runs the rebuild on its UI thread, where adapter and
                // view changes belong, whichever thread delivers this callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        List<NewPostalGradeItem> items = result.getDetail();
                        // Clearing first makes a refresh replace the sections rather than append a
                        // second copy of every school.
                        adapter.clear();
                        if (items.size() <= 0) {
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        }
                        for (int i = 0; i < items.size(); i++) {
                            ArrayList<Object> childs = new ArrayList<>();
                            // A school with no classes still gets a section, just with an empty
                            // child list.
                            if (items.get(i).getClassList().size() > 0) {
                                childs.addAll(items.get(i).getClassList());
                            }
                            Section section = new Section(items.get(i).getSchoolName());
                            // Only the first school starts expanded; with three schools, the first
                            // is open and the other two are collapsed.
                            if (i == 0) {
                                section.expanded = true;
                            } else {
                                section.expanded = false;
                            }
                            adapter.addSection(section,childs);
                        }
                        // One notification after all sections are added redraws the list once
                        // instead of once per school.
                        adapter.notifyDataChanged();

                    }
                });
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                updateLoadState();
                refreshLayout.onComplete();
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                updateLoadState();
                return super.onRequestFailed(throwable, error);
            }

            @Override
            public boolean onCancelled() {
                updateLoadState();
                return super.onCancelled();
            }
        });
    }


    /**
     * Decides from data already held: a failed refresh after an earlier success keeps the old list
     * visible with the layout hidden, while no data shows NODATA. It also stops the refresh
     * spinner.
     */
    private void updateLoadState(){
        if (adapter.getDataList() != null && adapter.getDataList().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        refreshLayout.onComplete();
    }

    @Override
    public void onLoadMore() { }

    /**
     * Reloads only for change messages whose text is "EditContactActivity", and only while this
     * fragment is not hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        if (eventBusMsg.isChange()) {
            if (eventBusMsg.getMsg().equals("EditContactActivity")) {
                if (!isHidden()) {
                    reloadData();
                }
            }
        }
    }

    private void reloadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (presenter!=null)
            presenter.detachView();
    }

    @Override
    public void onClick(View v) {
        // A tap on the error layout shows loading again and reuses the refresh path.
        if (v.getId() == R.id.error_layout) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefreshing();
        }
    }

    @Override
    public void onChildClick(Object o) {
        // Only class entries open the classroom list; any other clicked object is ignored. The
        // class is passed under the key "item".
        if (o instanceof NewPostalGradeItem.ClassListBean){
            Intent intent=new Intent(getActivity(), ClassRoomListActivity.class);
            intent.putExtra("item", (NewPostalGradeItem.ClassListBean) o);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshing() {
       // A refresh is a full reload; the rebuild clears the old sections first.
       loadData();
    }

    @Override
    public void onSectionClick(Section section) { }

    @Override
    public void onChildClickAt(Object o, int p) { }
}
