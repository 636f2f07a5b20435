/*
 * Shows the evaluation points of one quota in a swipeable list and lets the user delete, edit or
 * add them. The quota comes in as the "item" extra and supplies the id used by every load and the
 * toolbar title. initData loads the points through PEPointsPresenter and hands the list to the
 * base activity's requestCallback. A swipe delete asks for confirmation first and reloads the list
 * when the delete succeeds. Editing a row or pressing the add view opens PEPointsManageAddActivity
 * with request code 100, and a RESULT_OK reply for that code also reloads the list.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseSwipeRecyclerViewActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.PEPointsBean;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.home.contract.HomeNoticePresenter;
import com.company.lepayTeacher.presenter.appraise.PEPointsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEPointRecyclerAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DividerItemDecoration;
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

public class PEPointsManageActivity extends BaseSwipeRecyclerViewActivity<PEPointsPresenter,PEPointsBean.ListBean> implements View.OnClickListener, HomeNoticePresenter {
    /**
     * Stays 0 unless initWidget finds a quota, so a screen opened without one still sends id 0
     * with each load request.
     */
    private long quotaId = 0;
    PEQuotaBean quota;
    private int screenHeight;

    /**
     * 定义单个侧滑项构造器
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Looks up the item by the viewType value it is given and adds the red delete button only
        // when that item reports isCanEdit. Otherwise the right menu stays empty and the row
        // cannot be swiped open.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                      int viewType) {

            // 设置项内容
            if(adapter.getItem(viewType).isCanEdit()){
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivityContext());
            deleteItem.setText("删除");// 设置按钮文字
            deleteItem.setBackgroundColor(Color.RED);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(ScreenUtils.dpToPx(getBaseContext(), 80));
            deleteItem.setHeight(ScreenUtils.dpToPx(getBaseContext(), 60));
            rightMenu.addMenuItem(deleteItem);}
        }
    };

    private int dialogStyle = R.style.QMUI_Dialog;
    /**
     * Shared between the delete callback's onResultSuccess and onFinish, because the success toast
     * and reload happen in onFinish rather than where the outcome is known.
     */
    boolean deleteSucceeded =false ;
    // 菜单项按钮点击事件监听器
    OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {

            // Closes the swipe menu before the dialog opens, so the row is back in place whether
            // the user confirms or cancels.
            menuBridge.closeMenu();
            // Captured as final so the dialog's confirm action deletes the row that was swiped,
            // even though it runs later.
            final PEPointsBean.ListBean item = adapter.getItem(adapterPosition);


            menuBridge.getDirection();
            menuBridge.getPosition();
            new QMUIDialog.MessageDialogBuilder(PEPointsManageActivity.this)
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
                            // The loading indicator shown here is hidden only in the callback's
                            // onFinish, so a request that never finishes leaves it visible.
                            showLoading(getString(R.string.common_loading));
                            mPresenter.deletePoints(PeConstants.defaultScore, item.getPointId(), new ErrorCallback<Result<String>>(PEPointsManageActivity.this) {

                                @Override
                                public boolean onResultSuccess(int statusCode, Headers response, Result<String> result) {

                                    if (result.isSuccess()) {
                                        deleteSucceeded = true;
                                    }else {
                                        deleteSucceeded = false;
                                        ToastHelper.getInstance(getBaseContext()).showBottomToast(result.getDescription());

                                    }
                                    return super.onResultSuccess(statusCode, response, result);
                                }

                                @Override
                                public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                                    ToastHelper.getInstance(getBaseContext()).showBottomToast("删除失败");
                                    return super.handleGeneralError(code, response, error);

                                }

                                @Override
                                public void onFinish() {
                                    // Runs after the success or error path; only a successful
                                    // result reloads the list through initData.
                                    super.onFinish();
                                    if (deleteSucceeded) {
                                        ToastHelper.getInstance(getBaseContext()).showBottomToast("删除成功");
                                        initData();
                                    }
                                    // Reset after every request so the next delete starts from
                                    // false and a failed one cannot reuse an earlier success.
                                    deleteSucceeded = false;
                                    hideLoading();

                                }
                            }, PEPointsManageActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .create(dialogStyle)
                    .show();



        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_points_manage_recycler;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The swipe creator and menu listener are attached to the recycler view before the adapter
        // is returned, so rows can show the delete menu as soon as they are displayed.
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单item的点击事件
        mRecyclerView.setOnItemMenuClickListener(itemMenuClickListener);

        return new PEPointRecyclerAdapter(this);
    }

    @Override
    protected void initWidget() {
        // Turned off before the base initWidget runs; a divider decoration is added explicitly at
        // the end of this method instead.
        showDivider=false;
        super.initWidget();


        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("要点管理");


        // Pull-to-refresh is disabled, so the list is reloaded only through initData after a
        // delete or a returned edit.
        mRefreshLayout.setEnabled(false);

        screenHeight = getScreenHeight();
        if (quota != null) {
            // Integer.parseInt throws NumberFormatException when the quota id string is not a
            // whole number. Because the title falls back to an empty string, a quota without a
            // name clears the title set just above.
            quotaId = Integer.parseInt(quota.getQuotaId());
            mToolbar.setTitleText(!TextUtils.isEmpty(quota.getName()) ? quota.getName() : "");
        }
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 2, getResources().getColor(R.color.gray_afafaf)));

    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // The quota arrives under the "item" key, and initWidget reads it to get the id and
            // title, so it must be set before initWidget runs.
            quota = intent.getParcelableExtra("item");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();

        // Cancels a load that is still running before starting a new one, so a slower earlier
        // reply cannot overwrite the newer list.
        if (mPresenter.pointsCall != null && !mPresenter.pointsCall.isCanceled()) {
            mPresenter.pointsCall.cancel();
            mPresenter.pointsCall = null;
        }
        mPresenter.loadPoints(PeConstants.defaultScore, quotaId, new ErrorCallback<Result<PEPointsBean>>(this) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers response, Result<PEPointsBean> result) {
                PEPointsBean peQuotaBean = result.getDetail();
                 // Rewraps the reply as a successful Result whose detail is only the points list,
                 // because requestCallback expects a list rather than the whole PEPointsBean.
                 Result result1 = new Result();
                 result1.setCode(0);
                 result1.setDescription("成功");
                 result1.setSuccess(true);
                 result1.setDetail(peQuotaBean.getList());
                requestCallback.onResultSuccess(statusCode, response, result1);
                return super.onResultSuccess(statusCode, response, result);
            }


            // This override and the ones below forward each outcome to requestCallback, so the
            // base list's loading and error state follows this request.
            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {

                requestCallback.handleTokenExpired(code, response, error);
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                requestCallback.handleGeneralError(code, response, error);
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                requestCallback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                requestCallback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                requestCallback.onFinish();
            }
        }, this);
    }

    @Override
    protected void onItemClicked(PEPointsBean.ListBean item, int position) {
        super.onItemClicked(item, position);

        // Only rows marked editable open the edit screen, passing the row as "item"; other rows
        // just show a toast.
        if (item.isCanEdit()) {
            Intent intent = new Intent();
            intent.putExtra("item", item);
            navigateTo(PEPointsManageAddActivity.class.getName(), intent, 100);
        } else {
            ToastHelper.getInstance(this).showBottomToast("只能编辑自己添加的要点");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initInject() {
        mPresenter = new PEPointsPresenter();
    }

    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @butterknife.OnClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pe_points_add) {
            Intent intent = new Intent();
            intent.putExtra("quota", quota);
            navigateTo(PEPointsManageAddActivity.class.getName(), intent, 100);

        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Request code 100 is used both for editing a row and for adding a new one, so either
            // kind of save reloads the list.
            if (requestCode == 100) {
                initData();
            }
        }
    }

    @Override
    protected void onDataLoaded(List<PEPointsBean.ListBean> datas, boolean isRefresh) {
        super.onDataLoaded(datas, isRefresh);
        // Load-more is switched off after every load, since a single response carries the whole
        // list of points.
        mRefreshLayout.setCanLoadMore(false);
    }
}
