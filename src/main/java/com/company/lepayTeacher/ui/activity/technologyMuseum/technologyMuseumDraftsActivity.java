/*
 * Shows the current card's draft records as a paged list, 20 per page, through
 * TechnologyMuseumDraftsPresenter. A tap opens technologyMuseumEditActivity with the draft's
 * activity id. A long press asks for confirmation, then hands the card id, activity id and row
 * position to the presenter's updateStatus. showTypes takes a row position, removes that row,
 * switches to the empty state when no rows remain and toasts a success message. While the activity
 * lives it is registered on the default EventBus, and an edit-refresh message reloads the list.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.technologyMuseumDraftsListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumDraftsListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.TypeContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumDraftsPresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumDraftsActivity extends BaseRecyclerViewActivity implements TypeContract.Presenter{
    private technologyMuseumDraftsListAdapter draftsAdapter;
    /**
     * Extra key under which openEditPage passes the draft's activity id to the edit screen.
     */
    private final String activityIdKey = "activity_id";
    /**
     * Starts at 0, so a load-more without a prior refresh asks for page 1; a refresh resets it to
     * 1.
     */
    private int pageNumber = 0;

    /**
     * Kept so the anonymous dialog listener below can reach the activity, where this would be the
     * listener itself.
     */
    private Activity activity = this;

    @Override
    protected void onItemClicked(Object data, int position) {
         // The cast assumes every row the adapter reports is a technologyMuseumDraftsListModel.
         openEditPage((technologyMuseumDraftsListModel) data,position);
    }

    @Override
    protected void onItemLongClicked(Object data, int position) {
        showDeleteDialog((technologyMuseumDraftsListModel) data,position);
    }

    @Override
    protected void onClickRight() {

    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is kept in a field because showTypes removes rows from it directly.
        draftsAdapter = new technologyMuseumDraftsListAdapter(this);
        return draftsAdapter;
    }

    @Override
    protected void initInject() {
        //注册 EventBus
        EventBus.getDefault().register(this);

        mPresenter = new TechnologyMuseumDraftsPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("草稿箱");
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        // A refresh restarts at page 1 and any other load asks for the next page: a refresh
        // followed by two load-mores requests pages 1, 2 and 3, each with a size of 20.
        if(refreshing){
            pageNumber = 1;
        }else{
            ++pageNumber;
        }

        ((TechnologyMuseumDraftsPresenter)this.mPresenter).loadDrafts(this.requestCallback,this,
                UserStore.getInstance(activity).getCurrentCardId(),pageNumber,20);
    }

    @Override
    public void loadTypes() {

    }

    protected void showDeleteDialog(final technologyMuseumDraftsListModel data,final int position){
        super.onItemLongClicked(data,position);

        AlertDialogFactory.createAlertBuilder(this)
                .setTitle("提示")
                .setMessage("是否删除本条数据?")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {

                        ((TechnologyMuseumDraftsPresenter)mPresenter).updateStatus(activity,
                                UserStore.getInstance(activity).getCurrentCardId(),
                                data.getActivityId(),
                                position);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    protected void openEditPage(technologyMuseumDraftsListModel data,int position){
        // The edit screen receives only the activity id; the super click handling runs after
        // navigation has been started.
        navigateTo(technologyMuseumEditActivity.class.getName()
                ,new Intent().putExtra(activityIdKey,data.getActivityId()));

        super.onItemClicked(data,position);
    }

    @Override
    public void showTypes(int position) {
        // Removal is by index, so the position must still point at the deleted draft.
        draftsAdapter.removeItemAt(position);

        // Once the last row is gone, the empty layout replaces the list in its clickable no-data
        // state.
        if(draftsAdapter.getItems().size() <=0){
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
        ToastUtils.show("删除成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg){
        String messageMsg = msg.getMsg();
        switch (messageMsg){
            // This is the only message handled; any other text falls to default and is ignored.
            case "technologymesuem_edit_refresh":
                // Hiding the error layout and showing the refresh layout first lets the reloaded
                // rows appear even when the screen was in its empty state.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mRefreshLayout.setVisibility(View.VISIBLE);

                // Going through post defers the refresh until the view's next pass on the main
                // thread, so the spinner can show before onRefreshing runs the base class's
                // refresh path.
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
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // Unregistering here pairs with the register in initInject; without it the default bus
        // would keep this destroyed activity as a subscriber.
        super.onDestroy();
    }
}
