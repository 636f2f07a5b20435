/*
 * Lists the remote doors available to the current card and opens one on request. The base recycler
 * activity drives the list: it calls createAdapter for the rows and loadData, which hands the
 * presenter the base's request callback, and each refresh hook switches load-more off. Tapping a
 * row shows a confirmation dialog. Confirming shows a loading indicator, schedules a 10-second
 * timeout message on the handler and asks the presenter to open the door by its device serial.
 * Success cancels that timeout and hides loading, error only hides loading, and the timeout hides
 * loading and shows a failure toast.
 */
package com.company.lepayTeacher.ui.activity.remoteDoor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.remoteDoor.RemoteDoorItem;
import com.company.lepayTeacher.ui.activity.functionV2.fragment.AlertDialogFragment;
import com.company.lepayTeacher.ui.activity.remoteDoor.contract.RemoteDoorContract;
import com.company.lepayTeacher.ui.activity.remoteDoor.adapter.RemoteDoorListAdapter;
import com.company.lepayTeacher.ui.activity.remoteDoor.presenter.RemoteDoorPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;

public class RemoteDoorListActivity extends BaseRecyclerViewActivity<RemoteDoorPresenter, RemoteDoorItem> implements
        Handler.Callback, RemoteDoorContract.View2{
    @BindView(R.id.base_recycler_release)
    protected ImageView base_recycler_release;
    private String title;
    private RemoteDoorListAdapter adapter;

    /**
     * Uses the activity itself as the message callback, so the delayed timeout message is
     * delivered to handleMessage on the thread that built the activity.
     */
    Handler handler = new Handler(this);
    /**
     * One dialog instance is reused for every row, and each showing replaces its arguments and its
     * confirm callback with the tapped item.
     */
    AlertDialogFragment alertFragment = new AlertDialogFragment();

    @Override
    protected void initInject() {
        this.mPresenter = new RemoteDoorPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The title comes from the launching intent's "title" extra, and initWidget falls back to
        // the remote-door string resource when it is null or empty.
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText((TextUtils.isEmpty(title) ? getString(R.string.remote_door) : title));
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
    }

    @Override
    protected void onDestroy() {
        // Drops any pending timeout so handleMessage cannot toast after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new RemoteDoorListAdapter(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadDoorList(this.requestCallback, this);
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // The door list request sends only the card id and no page, so load-more stays off after
        // every refresh, completion and error.
        this.mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void finishRequest() {
        super.finishRequest();
        this.mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void showErrorState() {
        super.showErrorState();
        this.mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void onItemClicked(final RemoteDoorItem item, int position) {
        super.onItemClicked(item, position);
        showOpenDoorConfirm(item);
    }

    private void showOpenDoorConfirm(final RemoteDoorItem item) {
        // Ignores the tap while the shared dialog is still attached or showing, so a second tap
        // cannot show the same fragment twice.
        if (!alertFragment.isAdded() && !alertFragment.isVisible() && !alertFragment.isResumed()) {
            Bundle args = new Bundle();
            args.putString("Alert", "请在确保安全的情况下,使用远程开门功能,是否确认开门?");
            args.putBoolean("isEdit", false);
            args.putBoolean("allowEmpty", true);
            alertFragment.setArguments(args);

            alertFragment.setCallback(new AlertDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm(String input) {
                    RemoteDoorListActivity.this.showLoading("开门中,请稍后...");
                    // Fails the request if the door terminal does not answer within 10 seconds
                    handler.sendEmptyMessageDelayed(102000, 10000);
                    mPresenter.openDoor(item.getDevSn(), RemoteDoorListActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            alertFragment.setStyle(AlertDialogFragment.STYLE_NO_TITLE, 0);
            alertFragment.show(getSupportFragmentManager(), "Alert");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 102000:
                hideLoading();
                ToastHelper.getInstance(this).showBottomToast("远程开门失败, 门禁终端无响应, 请检查门禁系统网络后超时");
                break;
        }
        return false;
    }

    @Override
    public void onOpenDoorSuccess() {
        ToastHelper.getInstance(this).showBottomToast("远程开门成功");
        // Removes the pending timeout message so the failure toast does not follow a successful
        // open.
        handler.removeCallbacksAndMessages(null);
        hideLoading();
    }

    @Override
    public void onOpenDoorError() {
        hideLoading();
    }
}
