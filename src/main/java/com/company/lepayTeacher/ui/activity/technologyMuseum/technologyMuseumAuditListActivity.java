/*
 * Paged list of audit entries, filtered by a status chosen from a wheel dialog opened by the
 * toolbar's right button. Choosing a label maps it to a status code (0, 1, 3 or 5), shows the
 * label on the toolbar and calls initData. loadData resets to page 1 on refresh and otherwise
 * moves one page ahead. Each request sends the card id, page, size and status. Tapping a row opens
 * the edit screen with its activity id. A long press asks for confirmation and then calls
 * updateStatus; showCommentType removes the row afterwards. An EventBus message from the edit
 * screen starts a fresh refresh.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.technologyMuseumAuditListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMuseumAuditListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.CommentContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumAuditPresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class technologyMuseumAuditListActivity extends BaseRecyclerViewActivity<TechnologyMuseumAuditPresenter, technologyMuseumAuditListModel> implements CommentContract.Presenter {
    private final String activityIdKey = "activity_id";
    private Activity activity = this;
    /**
     * Fixed page size of 20; pageNo is the last page requested, starting at 1.
     */
    private int pageSize = 20;
    private int pageNo = 1;
    /**
     * 0 is the unfiltered code and is sent with every load until the filter dialog changes it.
     */
    private int status = 0;

    private WheelDialog filterDialog;
    private List<CharSequence> filterItems;
    private technologyMuseumAuditListAdapter adapter;

    @Override
    protected BaseRecyclerAdapter<technologyMuseumAuditListModel> createAdapter() {
        adapter = new technologyMuseumAuditListAdapter(activity);
        return adapter;
    }

    @Override
    protected void initInject() {
        // Registration here is paired with unregister in onDestroy, so onEventMainThread can
        // receive messages for the whole life of the screen.
        EventBus.getDefault().register(this);
        mPresenter = new TechnologyMuseumAuditPresenter();
    }

    @Override
    public void loadComments() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("审核列表");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("全部");
        mToolbar.setTitleImagePadding(DensityUtil.dp2px(this, 2f));
        mToolbar.setRightNormalImage(R.drawable.teacher_arrow_down, 1);
        // The select listener reads filterItems only when the user picks a label, so the list
        // filled in below is already there.
        filterDialog = new WheelDialog(this, 0)
                .build().setCanceledOnTouchOutside(true);
        filterDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos, CharSequence text) {
                mToolbar.setNormalRightText(text.toString());
                // Matches the label text against the entries added below; a label not listed here
                // leaves status unchanged.
                switch (filterItems.get(pos).toString()) {
                    case "全部":
                        status = 0;
                        break;
                    case "待审核":
                        status = 1;
                        break;
                    case "已发布":
                        status = 3;
                        break;
                    case "已归档":
                        status = 5;
                        break;
                }
                // status is set before this call, so any load it starts uses the new filter.
                initData();
            }
        });
        filterItems = new ArrayList<>();
        filterItems.add("全部");
        filterItems.add("待审核");
        filterItems.add("已发布");
        filterItems.add("已归档");

        filterDialog.setEntries(filterItems);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (filterDialog != null) {
            filterDialog.show();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    public void showCommentType(int position) {
        // Removes the row at the position passed through from the long press. When the last row
        // goes, the empty layout is shown in its clickable form.
        adapter.removeItemAt(position);
        if (adapter.getItems().size() <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
        ToastUtils.show("删除成功");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        // For example, after pages 1 and 2 have loaded, a load-more asks for page 3 and a
        // pull-to-refresh asks for page 1 again.
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo = pageNo + 1;
        }
        mPresenter.loadAuditList(requestCallback, this, UserStore.getInstance(activity).getCurrentCardId(), pageNo, pageSize, status);
    }

    @Override
    protected void onItemClicked(technologyMuseumAuditListModel item, int position) {
        // The edit screen must read the id under the same "activity_id" key.
        navigateTo(technologyMuseumEditActivity.class.getName(), new Intent().putExtra(activityIdKey, item.getActivityId()));
        super.onItemClicked(item, position);
    }

    @Override
    protected void onItemLongClicked(final technologyMuseumAuditListModel model, final int positon) {
        // The position is passed to updateStatus so the result can remove that same row through
        // showCommentType.
        super.onItemLongClicked(model, positon);
        AlertDialogFactory.createAlertBuilder(this).setTitle("提示").setMessage("是否删除本条数据?")
                .setCancelable(true).setPositiveButton("确定", new DialogClickListener() {
            @Override
            protected void onDialogClick(DialogInterface dialog, int which) {
                mPresenter.updateStatus(activity,
                        UserStore.getInstance(activity).getCurrentCardId(),
                        model.getActivityId(), positon);
            }
        }).setNegativeButton("取消", null).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.getMsg()) {
            // Hides any error view and makes the list visible. The refresh is started in a posted
            // runnable, so it runs from the message queue after this handler returns.
            case "technologymesuem_edit_refresh":
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        onRefreshing();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
