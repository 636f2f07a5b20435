/*
 * Shows the class scores for one bonus item and lets the teacher submit them. The bundle gives the
 * item, date and cycle type, and initData has the presenter load the rows. showItemScore rebuilds
 * the adapter and lets the item-level canScore flag decide whether submitting is offered. EventBus
 * edits patch rows and their title totals in the adapter's list, and that list is what gets
 * submitted. A successful submit tells the item fragment to refresh and finishes the screen.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.educationEvaluationItemScoreListAdapter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.ItemScoreContract;
import com.company.lepayTeacher.ui.activity.educationEvaluation.presenter.ItemScorePresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***********************************************************
 * 界面描述: 加分项评价界面
 ***********************************************************/
public class educationEvaluationItemScoreActivity extends BaseBackActivity<ItemScorePresenter> implements ItemScoreContract.ItemScoreView  {
    /**
     * Filled in by the matching binding class; null before binding.
     */
    @BindView(R.id.educationevaluationitemscore_list)
    RecyclerView educationevaluationitemscore_list;
    @BindView(R.id.educationevaluationitemscore_emptylayout)
    EmptyLayout educationevaluationitemscore_emptylayout;

    /**
     * Rebuilt on each showItemScore; onEventMainThread mutates its list, and submit reads it.
     */
    private educationEvaluationItemScoreListAdapter adapter;
    /**
     * Gives the toolbar title and the type id for the load request.
     */
    private educationEvaluationItemListModel itemModel;
    private String dateString;
    /**
     * Forwarded as is to load and submit; the bundle value overwrites the "0" default in
     * initBundle.
     */
    private String cycleType="0";// 周期类型

    /**
     * Needed inside the anonymous dialog listener, where `this` refers to the listener.
     */
    private Activity activity=this;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Bundle keys are "itemdata", "dateString" and "cycleType"; initWidget reads itemModel, so
        // this must come first.
        itemModel=(educationEvaluationItemListModel)bundle.getParcelable("itemdata");
        dateString=bundle.getString("dateString");
        this.cycleType=bundle.getString("cycleType");
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Passes the empty-layout field as it stands now, so binding must already have filled it.
        mPresenter=new ItemScorePresenter(educationevaluationitemscore_emptylayout);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(itemModel.getTypeName());
        // Submit stays hidden until showItemScore sees that the item can be scored.
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalTextColor(R.color.color_accent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        educationevaluationitemscore_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the no-data or error layout reloads and shows loading.
                initData();
                educationevaluationitemscore_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Confirms before submitting; cancelling just dismisses the dialog.
        AlertDialogFactory.createAlertBuilder(this)
                .setTitle("提交确认")
                .setMessage("是否提交班级得分数据?")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {
                        // Unlike the class screen, no class id is sent; the payload is the
                        // adapter's current, possibly edited, list.
                        mPresenter.submitItemScore(activity,UserStore.getInstance(activity).getCurrentCardId(),dateString,cycleType,adapter.getData());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void initData() {
        super.initData();
        // The type id becomes a string by concatenation for the load call.
        mPresenter.getItemScoreList(this, UserStore.getInstance(this).getCurrentCardId(),itemModel.getTypeId()+"",dateString,cycleType);
    }

    @Override
    public void showItemScore(educationEvaluationItemScoreListModel fatherData, List<educationEvaluationItemScoreListModel.ListBean.TypesBean> mData) {
        // 显示状态更改
        if(fatherData.isCanScore()){
            // One flag on the parent model decides submit here, not a scan of the child rows.
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("提交");
        }else{
            mToolbar.showRightNav(2);
            mToolbar.setNormalRightText("");
        }
        // An empty list shows the tappable no-data layout.
        educationevaluationitemscore_emptylayout.setErrorType(mData.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        educationevaluationitemscore_list.setLayoutManager(layoutManager);
        // The canScore flag is also given to the adapter; a new adapter drops any earlier
        // unsubmitted edits.
        adapter=new educationEvaluationItemScoreListAdapter(this,fatherData.getIcon(),fatherData.getScoreType(),fatherData.isCanScore(),layoutManager);
        educationevaluationitemscore_list.setAdapter(adapter);
        // Zero change duration stops updateItem from animating rows.
        educationevaluationitemscore_list.getItemAnimator().setChangeDuration(0);
        adapter.setData(mData);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        // Shares the retry listener with the no-data state.
        educationevaluationitemscore_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void submitSuccess() {
        // Makes the item fragment reload before the screen closes.
        EventBus.getDefault().post(new EventBusMsg("educationevaluationitemfragment_refresh"));
        ToastUtils.show("提交成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        String content = msg.getMsg();
        // Ignores every message except this text with an item TypesBean payload.
        if("educationevaluationscoreextra_result".equals(content)&&(msg.getMobject() instanceof educationEvaluationItemScoreListModel.ListBean.TypesBean)){
            educationEvaluationItemScoreListModel.ListBean.TypesBean NeedUpdateDataModel=(educationEvaluationItemScoreListModel.ListBean.TypesBean)msg.getMobject();
            // The adapter row at the edited position, still holding the previous score.
            educationEvaluationItemScoreListModel.ListBean.TypesBean ListData=adapter.getData().get(NeedUpdateDataModel.getPosition());
            // 对应表，将NeedUpdateDataModel覆盖到ListData上面去
            if(NeedUpdateDataModel.isTitle()){
                // 加分项数据
                NeedUpdateDataModel.setAllScore(NeedUpdateDataModel.getAllScore()-ListData.getScore()+NeedUpdateDataModel.getScore());
                // Title row: its total changes by the difference between the new and old scores.
                // For example, 8 with the score going from 1 to 4 becomes 8 - 1 + 4 = 11.
                adapter.updateItem(NeedUpdateDataModel.getPosition(),NeedUpdateDataModel);
            }else{
                // 子项数据
                educationEvaluationItemScoreListModel.ListBean.TypesBean titleModel=adapter.getData().get(NeedUpdateDataModel.getFatherPosition());
                // Child row: the parent title's total takes the same difference. For example, 12
                // with a child going from 5 to 2 becomes 9. The title is refreshed before the
                // child.
                titleModel.setAllScore(titleModel.getAllScore()-ListData.getScore()+NeedUpdateDataModel.getScore());
                adapter.updateItem(NeedUpdateDataModel.getFatherPosition(),titleModel);
                adapter.updateItem(NeedUpdateDataModel.getPosition(),NeedUpdateDataModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events away from a dead screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        // Layout that holds the list and empty layout bound above.
        return R.layout.educationevaluationitemscore_layout;
    }
}
