/*
 * Shows the current user's own print and copy requests in a paginated list through
 * PrintOncePresenter, with a toolbar action that opens PrintApplyActivity. Tapping a row opens
 * PrintApplyDetailActivity with that request. loadData cancels any pending call before asking for
 * the next page, and a return with request code 100 and RESULT_OK calls initData again.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.adapter.PrintRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.contract.PrintOnceView;
import com.company.lepayTeacher.presenter.PrintOncePresenter;

public class PrintReportActivity
        extends BaseRecyclerViewActivity<PrintOncePresenter, PrintEntity>
        implements PrintOnceView {


    private int pageIndex = 0;


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Type 0 is passed to the shared PrintRecyclerAdapter; the approver list passes its own
        // type argument instead.
        return new PrintRecyclerAdapter(this, 0);

    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();
        // Shows the right-side toolbar action and labels it for submitting a new request.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("申请");
        mToolbar.setTitleText("打印复印");
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Request code 100 is the code checked in onActivityResult to tell a return from the apply
        // screen.
        navigateTo(PrintApplyActivity.class.getName(),new Intent(),100);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Drops an unfinished call so that its page cannot be delivered after a newer request
        // starts.
        if (mPresenter.printCall != null && !mPresenter.printCall.isCanceled()) {
            mPresenter.printCall.cancel();
            mPresenter.printCall = null;
        }
        // 刷新时从第一页开始，否则加载下一页
        if(refreshing){
            pageIndex=1;
        }else{
            pageIndex++;
        }
        // Passes -1 as the type argument, unlike the approver list, which forwards its own type.
        mPresenter.loadPrintsOnce(pageIndex,requestCallback,this,-1);
    }

    @Override
    protected void initInject() {
        mPresenter = new PrintOncePresenter();
    }

    @Override
    protected void onItemClicked(PrintEntity item, int position) {
        super.onItemClicked(item, position);
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item",item);
        intent.putExtras(bundle);
        // The request travels as a Parcelable under the key "item".
        navigateTo(PrintApplyDetailActivity.class.getName(),intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match; a cancelled apply screen leaves the list as it
        // is. initData here only delegates to the base class.
        if(requestCode==100&&resultCode==RESULT_OK){
            initData();
        }
    }

}
