/*
 * Lets the user rate a repair report and write a comment about it. The report comes from the
 * intent's "entity" extra. The toolbar's right button checks the text and then submits the report
 * id, the star count and the comment through RecordSubmitPresenter. The presenter replies through
 * the TeacherSignView callbacks, and on success the screen returns RESULT_OK and closes.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.RepairReportEntity;
import com.company.lepayTeacher.contract.TeacherSignContract;
import com.company.lepayTeacher.presenter.RecordSubmitPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EvaluateRatingBar;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;

public class RepairReportEvaluateActivity extends BaseBackActivity<RecordSubmitPresenter> implements TeacherSignContract.TeacherSignView {
    @BindView(R.id.repair_evaluate_rating_bar)
    EvaluateRatingBar repairEvaluateRatingBar;
    @BindView(R.id.repair_evaluate_content)
    EditText repairEvaluateContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Null if the "entity" extra is missing, and submitting is then silently skipped.
     */
    private RepairReportEntity entity;
    /**
     * Limit passed to TextCounter, which keeps tvCount in step with the comment field.
     */
    private int maxLength = 100;
    @Override
    protected int getContentView() {
        return R.layout.activity_repair_evaluate;
    }

    @Override
    protected void initInject() {
        mPresenter = new RecordSubmitPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("报事报修");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("提交");

        TextCounter.bindTextCounter(maxLength, tvCount, repairEvaluateContent);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        entity = (RepairReportEntity)getIntent().getSerializableExtra("entity");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Empty text is rejected first and text with disallowed characters second, and each case
        // returns before anything is submitted.
        if(TextUtils.isEmpty(repairEvaluateContent.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("请填写评价内容");
            return;
        }else if (NavigationUtil.containsIllegalChar(repairEvaluateContent.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("评价内容不能包括表情哦！！");
            return;
        }
        if (entity != null) {
            // Sends the report id, the number of stars selected and the raw comment text.
            mPresenter.submitRecord(this,entity.getId(), repairEvaluateRatingBar.getCountSelected(), repairEvaluateContent.getText().toString());
        }
    }

    @Override
    public void showSignSuccess() {
        ToastHelper.getInstance(this).showBottomToast("评价成功");
        // RESULT_OK lets the calling screen know that an evaluation was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSignLoading() {
        // no loading indicator on this screen
    }

    @Override
    public void showSignFailure() {
        ToastHelper.getInstance(this).showBottomToast("评价失败");
    }


}
