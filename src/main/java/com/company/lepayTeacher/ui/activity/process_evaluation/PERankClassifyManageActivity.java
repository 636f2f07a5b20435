/*
 * Loads the evaluation categories as a single page and shows them with a swipe-to-delete menu.
 * Adding goes through a text dialog, deleting through a confirmation dialog. Each change calls the
 * presenter and reloads the list with onRefreshing when the server reports success. Tapping a
 * category opens its points screen with request code 100. Any return from that screen reloads the
 * list, whatever result it carried.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.graphics.Color;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseSwipeRecyclerViewActivity;
import com.company.lepayTeacher.home.contract.HomeMenuPresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.presenter.appraise.PEQuotaPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.RankQuotaRecyclerAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

import okhttp3.Headers;

/**
 * 评价分类管理：列出班级的评价分类（指标），可新增、侧滑删除；点选一个分类进入它的要点管理。
 */
public class PERankClassifyManageActivity extends BaseSwipeRecyclerViewActivity<PEQuotaPresenter, PEQuotaBean> implements HomeMenuPresenter {

    /**
     * Theme passed to every QMUI dialog built here.
     */
    private int dialogStyle = R.style.QMUI_Dialog;

    /**
     * Every row gets the same single red "删除" item on its right side. viewType is ignored.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivityContext());
            deleteItem.setText("删除");
            deleteItem.setBackgroundColor(Color.RED);
            deleteItem.setTextColor(Color.WHITE);
            // Sizes are given in dp and converted to pixels: 80 dp wide, 60 dp high.
            deleteItem.setWidth(ScreenUtils.dpToPx(getBaseContext(), 80));
            deleteItem.setHeight(ScreenUtils.dpToPx(getBaseContext(), 60));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            // The menu is closed before the dialog shows, so the row does not stay open behind it.
            menuBridge.closeMenu();
            // A position with no item does nothing.
            final PEQuotaBean item = adapter.getItem(adapterPosition);
            if (item == null) {
                return;
            }
            new QMUIDialog.MessageDialogBuilder(PERankClassifyManageActivity.this)
                    .setTitle("删除")
                    .setMessage("是否删除？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Deletion starts only after "确定". "取消" just closes the dialog.
                            deleteQuota(item);
                        }
                    })
                    .create(dialogStyle)
                    .show();
        }
    };

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The swipe handlers are set on the RecyclerView here, while the adapter is created,
        // rather than in initWidget.
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        return new RankQuotaRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        // Set before super.initWidget() so the flag is already in place when the base's setup
        // runs.
        showDivider = true;
        super.initWidget();
        mToolbar.setTitleText("评价分类管理");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("新增");
        // Pull-to-refresh is off. The list reloads only through onRefreshing after an add, a
        // delete, or a return from the points screen.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Results go through the base's requestCallback, which ends in onDataLoaded below.
        mPresenter.loadQuota(PeConstants.defaultScore, requestCallback, this);
    }

    @Override
    protected void onDataLoaded(List<PEQuotaBean> list, boolean isRefresh) {
        super.onDataLoaded(list, isRefresh);
        // The categories come as one full list, so load-more is turned off after every load.
        mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void onItemClicked(PEQuotaBean item, int position) {
        super.onItemClicked(item, position);
        if (item == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("item", item);
        // Request code 100 is the one onActivityResult checks to reload.
        navigateTo(PEPointsManageActivity.class.getName(), intent, 100);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        new EditDialogFragment().setTitle("评价分类")
                .setHint("输入分类名称，10字以内")
                .setMaxLength(10)
                .setListener(new EditDialogFragment.OnContentConfirmListener() {
                    @Override
                    public void onConfirm(String result) {
                        // Blank or null input shows a toast instead of sending a request.
                        if (result != null && result.trim().length() > 0) {
                            addQuota(result.trim());
                        } else {
                            ToastHelper.getInstance(PERankClassifyManageActivity.this).showBottomToast("请输入分类名称");
                        }
                    }
                })
                .showDialog(getFragmentManager());
    }

    private void addQuota(String name) {
        showLoading(getString(R.string.common_loading));
        // 0L is passed as the id argument together with the new name.
        mPresenter.submitQuota(PeConstants.defaultScore, 0L, name, new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                ToastHelper.getInstance(PERankClassifyManageActivity.this).showBottomToast("保存成功");
                // The list is reloaded only on success. Failures are left to ErrorCallback.
                onRefreshing();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs for both success and failure, so the loading indicator is always
                // cleared.
                hideLoading();
            }
        }, this);
    }

    private void deleteQuota(PEQuotaBean item) {
        long quotaId;
        try {
            // A quota id that is not a whole number makes the delete stop silently, with no
            // request and no message.
            quotaId = Long.parseLong(item.getQuotaId());
        } catch (NumberFormatException e) {
            return;
        }
        showLoading(getString(R.string.common_loading));
        mPresenter.deleteQuota(PeConstants.defaultScore, quotaId, new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                ToastHelper.getInstance(PERankClassifyManageActivity.this).showBottomToast("删除成功");
                onRefreshing();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request 100 whatever the result code or data is, so even backing out of the
        // points screen refreshes.
        if (requestCode == 100) {
            onRefreshing();
        }
    }

    @Override
    protected void initInject() {
        mPresenter = new PEQuotaPresenter();
    }
}
