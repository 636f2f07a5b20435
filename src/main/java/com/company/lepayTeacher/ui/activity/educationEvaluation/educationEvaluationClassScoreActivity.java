/*
 * Shows the per-item score list for one class and lets the teacher submit it. initBundle stores
 * the class, date and cycle type, and initData asks the presenter to load the list. showClassScore
 * then builds a new adapter and decides whether the toolbar offers submitting. Score edits arrive
 * as EventBus messages, which patch the adapter's rows and their parent totals in place.
 * Submitting sends the adapter's current list, then posts a refresh message and closes the screen.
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
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.educationEvaluationClassScoreListAdapter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.ClassScoreContract;
import com.company.lepayTeacher.ui.activity.educationEvaluation.presenter.ClassScorePresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***********************************************************
 * 界面描述: 班级分数评价界面
 ***********************************************************/
public class educationEvaluationClassScoreActivity extends BaseBackActivity<ClassScorePresenter> implements ClassScoreContract.ClassScoreView {
    /**
     * Bound from the layout by the matching view-binding class; it is null until binding has run.
     */
    @BindView(R.id.educationevaluationclassscore_list)
    RecyclerView educationevaluationclassscore_list;
    @BindView(R.id.educationevaluationclassscore_emptylayout)
    EmptyLayout educationevaluationclassscore_emptylayout;

    /**
     * Created again on every showClassScore call; its list is both what onEventMainThread edits
     * and what submit sends.
     */
    private educationEvaluationClassScoreListAdapter adapter;
    /**
     * Supplies the toolbar title and the class id used for loading and for submitting.
     */
    private classEvaluationHomeListModel.ClassListBean classBean;
    private String dateString;
    /**
     * Passed unchanged to both load and submit; the bundle value replaces the "0" default in
     * initBundle, even when that value is null.
     */
    private String cycleType="0";// 周期类型

    /**
     * Lets the anonymous dialog listener reach the activity, because inside that listener `this`
     * is the listener itself.
     */
    private Activity activity=this;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Reads the bundle keys "classdataitem", "dateString" and "cycleType"; initWidget depends
        // on classBean being set here first.
        classBean=(classEvaluationHomeListModel.ClassListBean)bundle.getParcelable("classdataitem");
        dateString=bundle.getString("dateString");
        this.cycleType=bundle.getString("cycleType");
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        // Registered here and unregistered in onDestroy, so score-edit events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        // Receives whatever the empty-layout field holds at this moment, so the view must already
        // be bound.
        mPresenter=new ClassScorePresenter(educationevaluationclassscore_emptylayout);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(classBean.getClassName());
        // Starts in right-nav mode 2 with blank text; showClassScore switches to mode 1 with "提交"
        // only when a scorable type exists.
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalTextColor(R.color.color_accent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        educationevaluationclassscore_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the list and shows the loading state when the no-data or error layout is
                // tapped.
                initData();
                educationevaluationclassscore_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Asks for confirmation first; only the positive button submits, and the negative button
        // has no listener, so it only closes the dialog.
        AlertDialogFactory.createAlertBuilder(this)
                .setTitle("提交确认")
                .setMessage("是否提交班级得分数据?")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {
                        // Sends the adapter's live list, so any edits applied by onEventMainThread
                        // are included.
                        mPresenter.submitClassScore(activity, UserStore.getInstance(activity).getCurrentCardId(),classBean.getClassId(),dateString,cycleType,adapter.getData());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void initData() {
        super.initData();
        // Turns the class id into a string for the load call, while submit passes getClassId()
        // without conversion.
        mPresenter.getClassScoreList(this, UserStore.getInstance(this).getCurrentCardId(),classBean.getClassId()+"",dateString,cycleType);
    }

    @Override
    public void showClassScore(educationEvaluationClassScoreListModel fatherData, List<educationEvaluationClassScoreListModel.ListBean.TypesBean> mData) {
        // Stays false for a null or empty list. The loop stops at the first scorable type: for the
        // flags [false, true, false] it exits at index 1.
        boolean hasCanScoreType=false;
        if(mData!=null&&mData.size()>0) {
            // 判断是否有可以评价的加分项
            for (int i = 0; i < mData.size(); i++) {
                if(mData.get(i).isCanScore()){
                    hasCanScoreType=true;
                    break;
                }
            }
        }
        if(hasCanScoreType){
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("提交");
        }else{
            mToolbar.showRightNav(2);
            mToolbar.setNormalRightText("");
        }
        // 显示状态更改
        educationevaluationclassscore_emptylayout.setErrorType(mData.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        educationevaluationclassscore_list.setLayoutManager(layoutManager);
        // Replacing the adapter discards any unsubmitted edits from a previous load.
        adapter=new educationEvaluationClassScoreListAdapter(this,fatherData.getIcon(),fatherData.getScoreType(),layoutManager);
        educationevaluationclassscore_list.setAdapter(adapter);
        // A zero change duration makes updateItem redraw rows at once, with no change animation.
        educationevaluationclassscore_list.getItemAnimator().setChangeDuration(0);
        adapter.setData(mData);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        // The error layout uses the same tap-to-retry listener.
        educationevaluationclassscore_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void submitSuccess() {
        // Tells the class fragment to reload before this screen closes.
        EventBus.getDefault().post(new EventBusMsg("educationevaluationclassfragment_refresh"));
        ToastUtils.show("提交成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        String content = msg.getMsg();
        // Acts only on this message text with a TypesBean payload; any other EventBusMsg is
        // ignored.
        if("educationevaluationscoreextra_result".equals(content)&&(msg.getMobject() instanceof educationEvaluationClassScoreListModel.ListBean.TypesBean)){
            educationEvaluationClassScoreListModel.ListBean.TypesBean NeedUpdateDataModel=(educationEvaluationClassScoreListModel.ListBean.TypesBean)msg.getMobject();
            // Still holds the old score for the edited position, so the score difference can be
            // applied to the totals.
            educationEvaluationClassScoreListModel.ListBean.TypesBean ListData=adapter.getData().get(NeedUpdateDataModel.getPosition());
            // 对应表，将NeedUpdateDataModel覆盖到ListData上面去
            if(NeedUpdateDataModel.isTitle()){
                // 加分项数据
                NeedUpdateDataModel.setAllScore(NeedUpdateDataModel.getAllScore()-ListData.getScore()+NeedUpdateDataModel.getScore());
                // A title row carries its own total, which is moved by the score difference. For
                // example, a total of 10 with the score changing from 2 to 5 becomes 10 - 2 + 5 =
                // 13.
                adapter.updateItem(NeedUpdateDataModel.getPosition(),NeedUpdateDataModel);
            }else{
                // 子项数据
                educationEvaluationClassScoreListModel.ListBean.TypesBean titleModel=adapter.getData().get(NeedUpdateDataModel.getFatherPosition());
                // A child row changes its parent title's total by the same difference. For
                // example, a total of 20 with a child going from 3 to 1 becomes 18. The parent row
                // is refreshed first, then the child.
                titleModel.setAllScore(titleModel.getAllScore()-ListData.getScore()+NeedUpdateDataModel.getScore());
                adapter.updateItem(NeedUpdateDataModel.getFatherPosition(),titleModel);
                adapter.updateItem(NeedUpdateDataModel.getPosition(),NeedUpdateDataModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the bus never delivers to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        // Layout that holds the list and empty-layout views bound above.
        return R.layout.educationevaluationclassscore_layout;
    }
}
