/*
 * Shows the signed-in card's honor applications as a paged list, where the user can open, withdraw
 * or change, edit and delete entries. BaseListFragment drives loading through requestData, which
 * passes the card id, page number, page size and filter fields to the presenter together with the
 * base class's callback. Row actions from the adapter go through the presenter. Results come back
 * through the View2 methods, which toast and then patch or reload the list. The presenter and the
 * EventBus subscription are set up in onLazyInit and released in onDestroy, and an EventBus
 * message can force a reload from page one.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.teacherPlatformApplyListAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformApplyListContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.TeacherPlatformApplyPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformMainActivity;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.EditDialogFragment;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.Logger;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherPlatformFragment extends BaseListFragment<TeacherPlatformApplyPresenter, teacherPlatformApplyListModel> implements PlatformApplyListContract.View2 {
    private TeacherPlatformApplyPresenter presenter;
    private teacherPlatformApplyListAdapter adapter;
    private EditDialogFragment inputDialog;
    /**
     * Captured in initViews; the row listeners and requestData use it as the context, so they rely
     * on initViews having run first.
     */
    private FragmentActivity activity;

    /**
     * Last page number requested: 0 before any request, set to 1 on a fresh load and raised by one
     * on each load-more.
     */
    private int pageIndex = 0;
    public int typeId = 0;
    public int nameTypeId = 0;
    /**
     * Sent with date, nameTypeId and typeId in every list request, so a change takes effect on the
     * next load.
     */
    public int statusCode = -1;
    public String date = "";
    @Override
    public int getLayoutId() {
        return R.layout.teacherplatform_applyfragment;
    }

    @Override
    public BaseRecyclerAdapter<teacherPlatformApplyListModel> createAdapter() {
        adapter = new teacherPlatformApplyListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void onLazyInit() {
        // presenter stays null until this runs, and requestData and every row listener call it.
        presenter = new TeacherPlatformApplyPresenter();
        presenter.attachView(this);
        // Pairs with the unregister in onDestroy; onEventMainThread receives messages only after
        // this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        activity = getActivity();
    }

    @Override
    protected void setListeners(View rootView) {
        super.setListeners(rootView);

        // Each handler first asks the host whether its filter drawer is open and ignores the tap
        // if it is. The cast means the fragment must be hosted by teacherPlatformMainActivity, or
        // it throws ClassCastException.
        adapter.setListener(new teacherPlatformApplyListAdapter.OnApplyActionListener() {
            @Override
            public void onCheck(teacherPlatformApplyListModel data, int position) {
                boolean drawerOpen = ((teacherPlatformMainActivity) (getActivity())).isFilterOpen();
                Logger.logError("drawerOpen=========" + drawerOpen);
                if (drawerOpen) {
                    return;
                }

                // Opens the detail activity for the tapped record, with its id in the recordId
                // extra.
                launchActivity(new Intent(activity, teacherPlatformDetailActivity.class).putExtra("title", "荣誉详情").putExtra("recordId", data.getId()), activity);
            }

            @Override
            public void onWithdraw(teacherPlatformApplyListModel data, int position) {
                boolean drawerOpen = ((teacherPlatformMainActivity) (getActivity())).isFilterOpen();
                Logger.logError("drawerOpen=========" + drawerOpen);
                if (drawerOpen) {
                    return;
                }

                // Status 1 and status 3 need a typed reason before anything is sent. Status 1 uses
                // the withdraw wording and status 3 the change wording in the title, hint and
                // toast. Any other status skips the dialog and opens the detail screen with the
                // edit title.
                if (data.getStatus() == 1 || data.getStatus() == 3) {
                    inputDialog = new EditDialogFragment().setTitle("撤回原因")
                            .setHint("请输入" + (data.getStatus() == 1 ? "撤回" : "变更") + "原因,不超过20字")
                            .setLimitPrefix("撤回原因超出字数限制")
                            .setMaxLength(20);

                    // Replaces the title set just above, so the dialog title follows the record's
                    // status.
                    inputDialog.setTitle((data.getStatus() != 1 ? "变更" : "撤回") + "原因");
                    inputDialog.setListener(new EditDialogFragment.InputListener() {
                        @Override
                        public void onInput(String content) {
                            // A null or empty reason only shows a toast and sends no request; the
                            // dialog itself caps input at 20 characters.
                            if (content == null || content.length() <= 0) {
                                ToastUtils.show("请输入" + (data.getStatus() == 1 ? "撤回" : "变更") + "原因");
                            } else {
                                // The record id is sent as a string, and the row position and
                                // record object are passed along with the reason.
                                presenter.deleteApply(activity, UserStore.getInstance(activity).getCurrentCardId(), data.getId() + "", content, position, data);
                            }
                        }
                    });

                    inputDialog.show(activity.getFragmentManager(), "变更/撤回");
                } else {
                    launchActivity(new Intent(activity, teacherPlatformDetailActivity.class).putExtra("title", "编辑荣誉").putExtra("recordId", data.getId()), activity);
                }
            }

            @Override
            public void onDelete(teacherPlatformApplyListModel data, int position) {

                boolean drawerOpen = ((teacherPlatformMainActivity) (getActivity())).isFilterOpen();
                Logger.logError("drawerOpen=========" + drawerOpen);
                if (drawerOpen) {
                    return;
                }
                // Back and outside taps cannot dismiss the dialog, so the user must pick a button;
                // the negative button does nothing else.
                AlertDialogFactory.createAlertBuilder(activity)
                        .setTitle("提示")
                        .setMessage("确认删除该条荣誉信息?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogClickListener() {
                            @Override
                            protected void onDialogClick(DialogInterface dialog, int which) {
                                // A confirmed deletion is sent through updateApply with the record
                                // id as a string and the row position.
                                presenter.updateApply(activity, UserStore.getInstance(activity).getCurrentCardId(), data.getId() + "", position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }


    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    protected void requestData() {
        super.requestData();


        // When the inherited loading flag is true the list starts again at page 1; otherwise the
        // next page is requested. Example: a refresh asks for page 1, then two scrolls to the end
        // ask for pages 2 and 3, at 20 items each.
        if (loading) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // Both type ids are sent as strings; statusCode -1 and an empty date go out as they are
        // when no filter has been set.
        presenter.loadApplyList(activity, callback, UserStore.getInstance(activity).getCurrentCardId(), pageIndex, 20, statusCode, date, nameTypeId + "", typeId + "");
    }


    /**
     * Left empty: this screen takes no action on the honor-type, refresh, page-loaded, failure,
     * empty or error notices from the contract.
     */
    @Override
    public void showHonorTypes(List<teacherHonorTypeListModel> types) {

    }

    @Override
    public void showApplyItem(int position, teacherPlatformApplyListModel record) {
        ToastUtils.show("操作成功");
        // Sets status 0 on the local record and redraws only that row, without reloading the list.
        record.setStatus(0);
        adapter.updateItem(position, record);
    }

    @Override
    public void showPage(int position) {
        ToastUtils.show("删除成功");
        // If only page 1 has been loaded, the whole list reloads. After further pages, only the
        // row at position is removed, so the pages already loaded stay in place.
        if (pageIndex == 1) {
            onSuperRefresh();
        } else {
            adapter.removeItemAt(position);
        }
    }

    @Override
    public void showRefresh() {

    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void showHonorTypesFailed() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        String eventType = msg.getMsg();
        switch (eventType) {
            case "event_bus_teacherplatformapplyfragment_myapply_refresh":
                // Setting loading before requestData makes it restart at page 1, so the list
                // reloads from the first page.
                showLoading("加载中...");
                loading = true;
                requestData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null if onLazyInit never ran, hence the check.
        EventBus.getDefault().unregister(this);

        if (presenter != null)
            presenter.detachView();
    }
}
