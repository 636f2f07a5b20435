/*
 * Shows one class's evaluation items for a date and lets the teacher score them and submit.
 * initData asks the presenter for the detail list, which comes back either through
 * showClassDetailList or through showLoadError. showClassDetailList groups the flat list into
 * first-level items, each holding its children, and passes them to the adapter. The toolbar's
 * right button submits the adapter's scored items through the presenter, and showSubmitSuccess
 * posts a refresh message and closes the screen. One ClassScoreDialog is shared with the adapter,
 * and activity results are passed on to it while it is visible.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.Adapter.classEvaluationClassDetailListAdapter;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassDetailContract;
import com.company.lepayTeacher.ui.activity.classEvaluation.presenter.ClassDetailPresenter;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ClassScoreDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级评价 班级列表详情
 */
public class classEvaluationClassDetailActivity extends BaseBackActivity<ClassDetailPresenter> implements ClassDetailContract.View2 {

    /**
     * Read from the bundle key classdataitem in initBundle, then used for the title, the load
     * request and the submit request.
     */
    private classEvaluationHomeListModel.ClassListBean classItem;
    private String dateString;
    private classEvaluationClassDetailListAdapter adapter;
    /**
     * One dialog instance, handed to the adapter and kept here so that onActivityResult can reach
     * it.
     */
    private ClassScoreDialog classDetailFragment = new ClassScoreDialog();
    /**
     * Numeric string read from the bundle key type; it is sent as a string to loadClassDetail and
     * parsed with Integer.valueOf on submit.
     */
    private String evaluationType = "0";
    @BindView(R.id.classevaluationclassdetail_list)
    RecyclerView classEvaluationClassDetail_list;
    @BindView(R.id.classevaluationclassdetail_emptyview)
    EmptyLayout classevaluationclassdetail_emptyview;

    @Override
    protected void initInject() {
        mPresenter = new ClassDetailPresenter(classevaluationclassdetail_emptyview);
    }

    @Override
    protected int getContentView() {
        return R.layout.classevaluation_classdetail_layout;
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        //尚未打分时提示，否则提交评分
        int itemCount = adapter.getScoredCount();
        // With nothing scored, the teacher sees a toast and no request is sent.
        if (itemCount <= 0) {
            ToastUtils.show("尚未进行任何打分");
            return;
        }
        // Sends the class id, the date, the adapter's flattened second-level items and the type as
        // an int; the outcome arrives through showSubmitSuccess or showSubmitError.
        mPresenter.submitEvaluation(this, classItem.getClassId(), dateString, adapter.getFlatSecondList(), Integer.valueOf(evaluationType));
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        classItem = (classEvaluationHomeListModel.ClassListBean) bundle.getParcelable("classdataitem");
        dateString = bundle.getString("dateString");
        evaluationType = bundle.getString("type");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(classItem.getClassName());
        // Starts in mode 2 with empty text, the same state showClassDetailList sets when no item
        // can be scored, so no submit button shows before data arrives.
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        adapter = new classEvaluationClassDetailListAdapter(this, classDetailFragment, getSupportFragmentManager());
        classEvaluationClassDetail_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        classEvaluationClassDetail_list.setNestedScrollingEnabled(false);
        classEvaluationClassDetail_list.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the empty or error layout requests the list again and switches the layout to its
        // loading state.
        classevaluationclassdetail_emptyview.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                classevaluationclassdetail_emptyview.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //加载班级评价详情列表
        mPresenter.loadClassDetail(this, UserStore.getInstance(this).getCurrentCardId(), classItem.getClassId(), dateString, evaluationType);
    }

    @Override
    public void showClassDetailList(List<classEvaluationClassDetailListModel> classDetailListModelList) {
        //判断是否存在可评分的项目，有就显示右侧菜单
        boolean hasScoreList = false;
        // A null or empty list leaves hasScoreList false; the scan stops at the first item that
        // can be scored.
        if (classDetailListModelList != null && classDetailListModelList.size() > 0) {
            for (int i = 0; i < classDetailListModelList.size(); i++) {
                if (classDetailListModelList.get(i).isCanScore()) {
                    hasScoreList = true;
                    break;
                }
            }
        }

        // The submit button appears only when at least one item can be scored.
        if (hasScoreList) {
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("提交");
        } else {
            mToolbar.showRightNav(2);
            mToolbar.setNormalRightText("");
        }
        //为二级列表的数据赋值，返回的数据已经是扁平化处理后的数据
        List<classEvaluationClassDetailListModel> twoLevelList = new ArrayList<>();
        // A null list is treated as empty here, as the scan above allowed it.
        if (classDetailListModelList == null) {
            classDetailListModelList = new ArrayList<>();
        }
        for (int i = 0; i < classDetailListModelList.size(); i++) {
            classEvaluationClassDetailListModel list = classDetailListModelList.get(i);
            //未打分的项，分数设置为-1
            if (!list.isHasScore()) {
                list.setScore(-1f);
            }
            // pid是0则为一级分类，不是则作为二级数据放进pid与typeId对应的一级分类中
            if (list.getPid() == 0) {
                for (int j = 0; j < classDetailListModelList.size(); j++) {
                    classEvaluationClassDetailListModel twoLevelModel = classDetailListModelList.get(j);
                    //未打分的项，分数设置为-1
                    if (!twoLevelModel.isHasScore()) {
                        twoLevelModel.setScore(-1f);
                    }
                    // Each first-level item scans the whole list for children. For A(typeId 5, pid
                    // 0), B(pid 5), C(pid 5) and D(typeId 7, pid 0), A gets B and C, D gets none
                    // and so holds itself, and twoLevelList is [A, D]; an item whose pid matches
                    // no typeId is not shown.
                    if (twoLevelModel.getPid() != 0 && twoLevelModel.getPid() == list.getTypeId()) {
                        list.getSecondlist().add(twoLevelModel);
                    }
                }
                //如果没有二级数据则将自己添加到二级数据列表
                if (list.getSecondlist() == null || list.getSecondlist().size() <= 0) {
                    // This ensures every first-level entry passed to the adapter has at least one
                    // second-level row.
                    list.getSecondlist().add(list);
                }
                twoLevelList.add(list);
            }
        }
        adapter.setData(twoLevelList);
        // The empty state follows the size of the received list; an empty list shows the clickable
        // no-data layout, whose click reloads through initListener.
        classevaluationclassdetail_emptyview.setErrorType(classDetailListModelList.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showLoadError() {
        classevaluationclassdetail_emptyview.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showSubmitSuccess() {
        // Subscribers to this key are told to refresh before this screen closes.
        EventBus.getDefault().post(new EventBusMsg("event_bus_classevaluationhome_refresh", true));
        finish();
    }

    @Override
    public void showSubmitError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the score dialog only while it is visible; otherwise they stop here after
        // the base class has handled them.
        if (classDetailFragment != null && classDetailFragment.isVisible()) {
            classDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
