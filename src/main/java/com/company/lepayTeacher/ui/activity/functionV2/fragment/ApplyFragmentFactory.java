/*
 * List fragment that loads one kind of function apply list page by page and opens a detail screen
 * when an item is tapped. newInstance stores the kind under "type"; initViews reads it into mType,
 * passes it to the adapter mode and registers for EventBus. lazyLoad starts the first request, and
 * later requests advance the page unless the base class has set loading. A success message on the
 * bus forces a reload from page 1. onLazyInit must create the presenter before any requestData
 * call, and onDestroy unregisters from the bus.
 */
package com.company.lepayTeacher.ui.activity.functionV2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.function.FuncV2Auth;
import com.company.lepayTeacher.model.entity.function.FunctionV2ListModel;
import com.company.lepayTeacher.ui.activity.functionV2.FunctionApplyDetailActivity;
import com.company.lepayTeacher.ui.activity.functionV2.adapter.FunctionApplyListAdapter;
import com.company.lepayTeacher.ui.activity.functionV2.contract.AuthContract;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionListPresenter;
import com.company.lepayTeacher.ui.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyFragmentFactory extends BaseListFragment<FunctionListPresenter, FunctionV2ListModel> implements
        AuthContract.Presenter {

    private FunctionListPresenter presenter;
    /**
     * Last page requested, counted from 1; it stays 0 until the first request.
     */
    private int page = 0;
    private FragmentActivity activity;

    public int selectedIndex = 0;
    public int selectedCount = 0;
    public int selectedId = -1;
    public String keyword = "";

    private int mType = 0;

    public static ApplyFragmentFactory newInstance(int index) {
        ApplyFragmentFactory factory = new ApplyFragmentFactory();
        Bundle arg = new Bundle();
        arg.putInt("type", index);
        Logger.logError("requestData==============AA==mType===" + index);

        factory.setArguments(arg);

        return factory;
    }
    private  FunctionApplyListAdapter applyAdapter;

    @Override
    public BaseRecyclerAdapter createAdapter() {
         // Kept in a field so initViews can set its mode; createAdapter must have run before
         // initViews reads it.
         applyAdapter = new FunctionApplyListAdapter(getActivity());
        return applyAdapter;
    }

    @Override
    protected void onLazyInit() {
        presenter = new FunctionListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initViews(View rootView) {
        showDivider = true;
        super.initViews(rootView);
        activity = getActivity();
        Bundle arg = getArguments();
        if (arg != null) {
            mType = arg.getInt("type", 0);
        }
        // Mode tells the adapter which list kind to render and must match the type sent with each
        // request.
        applyAdapter.setMode(mType);
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if( EventBus.getDefault().isRegistered(this) ){

            EventBus.getDefault().unregister(this);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {

        // Only this exact message string triggers a reload; every other bus message is ignored.
        if ("function_apply_success_result".equals(msg.getMsg())){

            // A successful apply forces a reload from page 1 that replaces the rows; requestData
            // sets page again from loading.
            loading = true;
            page = 1;
            callback.setRefreshing(true);

            Logger.logError("requestData=========CC====" + page + "===mType===" + mType);

            requestData();
        }

    }


    @Override
    protected void afterViewInit() {
        super.afterViewInit();
    }

    @Override
    public void onSuperRefresh() {

        // Re-reads the type before the base refresh, so the adapter mode matches what is
        // requested.
        Bundle arg = getArguments();
        if (arg != null) {
            mType = arg.getInt("type", 0);
        }

        ((FunctionApplyListAdapter)adapter).setMode(mType);
        super.onSuperRefresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        Logger.logError("requestData======BB=======" + page + "===mType===" + mType);

        requestData();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // Loading starts from lazyLoad instead of automatically.
        return true;
    }

    @Override
    protected void onItemSelected(FunctionV2ListModel item, int position) {
        super.onItemSelected(item, position);

        Intent intent = new Intent(context, FunctionApplyDetailActivity.class);
        intent.putExtra("item", item);
        // The detail screen gets a role one above the list type. For example, type 0 sends role 1.
        intent.putExtra("role", mType + 1);
        launchActivity(intent, getActivity());

    }

    @Override
    protected void requestData() {
        super.requestData();
        // Starting from page 0, both branches give page 1. After that, requests without loading
        // set go 2, 3 and so on, while a refresh resets to 1.
        if (loading) {
            page = 1;
        } else {
            ++page;
        }

        Logger.logError("requestData======AA=======" + page + "===mType===" + mType);

        // Asks for 20 rows per page; the callback receives the results and the refreshing state.
        presenter.loadFunctionList(getActivity(), mType, page, 20, callback);

    }

    @Override
    public void showAuth(FuncV2Auth auth) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.funcv2_applyfragment;
    }

}
