/*
 * Shows a refreshable list of activity entries and sends the user to the edit, drafts, resource,
 * audit, search, type-list and detail screens. initInject creates the presenter and registers for
 * EventBus messages. initData asks the presenter for the user's roles, and showResult uses them to
 * show or hide the release and audit buttons. loadData asks the presenter for the list. An
 * edit-refresh event reloads the list, and onDestroy unregisters from EventBus, so that
 * registration and unregistration stay paired.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.technologyMuseumHomeListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumHomeListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ResultContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumHomePresenter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.view.dragView;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumHomeActivity extends BaseRecyclerViewActivity<TechnologyMuseumHomePresenter, technologyMuseumHomeListModel.activityBeans> implements ResultContract.Presenter {
    private Activity activity = this;
    @BindView(R.id.base_recycler_release)
    ImageView base_recycler_release;
    @BindView(R.id.technologymuseum_home_auditlist)
    dragView technologymuseum_home_auditlist;
    /**
     * Set only in createAdapter, so createAdapter must run before initListener attaches the
     * more-click listener to it.
     */
    private technologyMuseumHomeListAdapter homeListAdapter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        homeListAdapter = new technologyMuseumHomeListAdapter(this);
        return homeListAdapter;
    }

    @Override
    protected void initInject() {
        // EventBus rejects registering the same subscriber twice, so this must not run again
        // without the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new TechnologyMuseumHomePresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("数字科技馆");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
        // With load-more off and a page size of 99999, the whole list is expected to arrive in one
        // request.
        mRefreshLayout.setCanLoadMore(false);
        pageSize = 99999;
        mErrorLayout.setOneTime(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        homeListAdapter.setOnMoreClickListener(new technologyMuseumHomeListAdapter.OnHomeMoreClickListener() {
            @Override
            public void onMoreClick(technologyMuseumHomeListModel.activityBeans data) {
                // The type id goes out as a String (5 plus the empty string gives "5"), so the
                // type-list screen must read it as a String extra.
                Intent it=new Intent();
                it.putExtra("title",data.getTypeName());
                it.putExtra("typeId",data.getTypeId()+"");
                navigateTo(technologyMuseumTypeListActivity.class.getName(),it);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Hands this activity, whose showResult handles the role reply, to the presenter together
        // with the current card id.
        mPresenter.submit(this, UserStore.getInstance(activity).getCurrentCardId());
    }

    @Override
    protected void loadData() {
        // Passes the inherited requestCallback, this activity and the current card id, so every
        // list load uses the same card as the role request.
        mPresenter.loadHomeList(requestCallback, this, UserStore.getInstance(activity).getCurrentCardId());
    }

    @Override
    protected int getContentView() {
        return R.layout.technologymuseum_homelayou;
    }

    @Override
    protected void onClickRight() {
        Intent it=new Intent();
        navigateTo(technologyMuseumSearchListActivity.class.getName(),it);
    }

    @Override
    protected void onItemClicked(technologyMuseumHomeListModel.activityBeans data, int position) {
        Intent it=new Intent();
        it.putExtra("activity_id",data.getActivityId());
        navigateTo(technologyMuseumDetailActivity.class.getName(),it);
        // Navigation to the detail screen happens before the base-class handling runs.
        super.onItemClicked(data, position);
    }

    @OnClick({R.id.base_recycler_release, R.id.technologymuseum_home_drafts, R.id.technologymuseum_home_resourcebank, R.id.technologymuseum_home_auditlist})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_recycler_release:
                navigateTo(technologyMuseumEditActivity.class.getName(), new Intent());
                break;
            case R.id.technologymuseum_home_drafts:
                navigateTo(technologyMuseumDraftsActivity.class.getName(), new Intent());
                break;
            case R.id.technologymuseum_home_resourcebank:
                navigateTo(technologyMuseumResourceActivity.class.getName(), new Intent());
                break;
            case R.id.technologymuseum_home_auditlist:
                // a drag of the floating button is not a click
                if(!technologymuseum_home_auditlist.isMoved()){
                    navigateTo(technologyMuseumAuditListActivity.class.getName(), new Intent());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultRetry() {

    }

    @Override
    public void showResult(Object o) {
        // show the release and audit entries according to the user's roles
        JsonObject model=new JsonParser().parse(new Gson().toJson(o)).getAsJsonObject();
        // The reply is turned into a JSON tree so its fields can be read whatever class it arrives
        // as. Both isPublisher and isExaminer must be present booleans. For example, isPublisher
        // true and isExaminer false shows the release button and hides the audit button.
        base_recycler_release.setVisibility(model.get("isPublisher").getAsBoolean()?View.VISIBLE:View.GONE);
        technologymuseum_home_auditlist.setVisibility(model.get("isExaminer").getAsBoolean()?View.VISIBLE:View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        String msg = event.getMsg();
        switch (msg){
            // Posted after an edit, so the list reloads when the user returns. setErrorType(EmptyLayout.HIDE_LAYOUT)
            // resets the error layout before the list is shown again.
            case "technologymesuem_edit_refresh":
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Posting defers the refresh until the view has processed the visibility change,
                // so the spinner shows on a visible layout before onRefreshing reloads the list.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        onRefreshing();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no event is delivered to an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
