/*
 * Shows an approver's list of print and copy requests, one page at a time, through
 * PrintListPresenter, and opens PrintApproverDetailActivity when a row is tapped. The argument
 * "type" picks the list kind and goes to both the adapter and the presenter. The presenter is
 * created in onLazyInit, and requestData reads it without a null check, so requestData relies on
 * onLazyInit having run first. EventBus messages flagged as changed trigger a full refresh.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.adapter.PrintRecyclerAdapter;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.contract.PrintApproveContract;
import com.company.lepayTeacher.presenter.PrintListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 打印复印 审批人 列表
 */
public class PrintApproverListFragment
        extends BaseListFragment
        implements PrintApproveContract {

    PrintListPresenter presenter;
    /**
     * Page counter: a loading request resets it to 1 and any other request adds 1. After a
     * refresh, two more requests fetch pages 2 and 3.
     */
    private int pageIndex = 0;
    /**
     * Defaults to 0 when the "type" argument is absent.
     */
    private int type = 0;

    public void startPage(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Reads the current type, so the adapter matches the argument only if parseArguments has
        // already run.
        return new PrintRecyclerAdapter(getContext(), type);
    }

    @Override
    protected void parseArguments(Bundle args) {
        super.parseArguments(args);
        type = args.getInt("type", 0);
    }

    @Override
    protected void initView(View root) {
        showDivider = true;
        super.initView(root);
    }

    @Override
    protected void onLazyInit() {
        presenter = new PrintListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh events arrive for the
        // whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Cancels any request still in flight so that an older page's response cannot land after
        // the new request starts.
        if (presenter.printCall != null && !presenter.printCall.isCanceled()) {
            presenter.printCall.cancel();
            presenter.printCall = null;
        }
        if(loading){
            pageIndex=1;
        }else{
            pageIndex++;
        }
        presenter.loadPrints(pageIndex,callback,getActivity(),type);
    }

    @Override
    protected void onItemSelected(Object item, int position) {
        super.onItemSelected(item, position);
        // Assumes every adapter item is a PrintEntity; any other type makes this cast throw.
        PrintEntity printEntity = (PrintEntity) item;
        Intent intent = new Intent(getActivity(), PrintApproverDetailActivity.class);
        Bundle arguments = new Bundle();
        arguments.putParcelable("item", printEntity);
        intent.putExtras(arguments);
        startPage(intent);
    }

    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Only messages whose change flag is set cause a reload; all others are ignored.
        if (msg.isChange()) {
            onSuperRefresh();
        }
    }

}
