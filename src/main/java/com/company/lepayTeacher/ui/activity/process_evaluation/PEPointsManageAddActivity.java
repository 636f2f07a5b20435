/*
 * Form for creating or editing one evaluation point: its name, category, maximum score, default
 * score and whether it applies to all classes. An "item" extra puts the form into edit mode and
 * fills the fields from it; otherwise an optional "quota" extra presets the category. The category
 * can be changed through PEPointsManageClassifyActivity (request code 100), whose reply updates
 * quotaId and category. Save checks the input, sends it through PEPointsPresenter.submitPoints,
 * and on success returns RESULT_OK and finishes so the calling list reloads.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.PEPointsBean;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.home.contract.HomeNoticePresenter;
import com.company.lepayTeacher.presenter.appraise.PEPointsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.AddSubLabelLayout;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;
import com.company.lepayTeacher.ui.widget.LabelLayout;
import com.company.lepayTeacher.ui.util.KeyboardUtil;

import okhttp3.Headers;

public class PEPointsManageAddActivity extends BaseBackActivity<PEPointsPresenter> implements View.OnClickListener, HomeNoticePresenter {
    /**
     * 要点名
     */
    @BindView(R.id.pe_points_name)
    LabelEditLayout pe_points_name;

    /**
     * 要点分类
     */
    @BindView(R.id.pe_points_category)
    LabelLayout pe_points_category;

    /**
     * 要点分数
     */
    @BindView(R.id.pe_points_points_number)
    AddSubLabelLayout pe_points_points_number;

    /**
     * 要点默认分数
     */
    @BindView(R.id.pe_points_points_default_number)
    AddSubLabelLayout pe_points_points_default_number;

    /**
     * 要点应用于全部
     */
    @BindView(R.id.pe_points_points_apply_all)
    AppCompatCheckBox pe_points_points_apply_all;

    /**
     * The point being edited; null when adding, and then pointId stays 0 in the save request.
     */
    PEPointsBean.ListBean item;
    /**
     * The save check reads this field rather than the category label, so it must be kept in step
     * with whatever category is chosen.
     */
    String category = "";
    /**
     * Sent as the quota id on save; "0" when no quota, item or classify reply has supplied one.
     */
    String quotaId = "0";
    PEQuotaBean quota;

    int pointId = 0;
    /**
     * 1 when the apply-to-all checkbox is checked and 0 otherwise, kept in sync by the listener
     * set in initWidget.
     */
    int applyClass = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_points_manage_add;
    }

    @Override
    protected void initInject() {
        mPresenter = new PEPointsPresenter();
    }

    @Override
    protected void onClickLeft() {
        KeyboardUtil.hideKeyboard(pe_points_name.getLabelValueTx(),getBaseContext());
        super.onClickLeft();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("添加评价要点");
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);

        pe_points_points_number.setShowNumberBg(true);
        pe_points_points_default_number.setShowNumberBg(true);

        pe_points_points_number.setNumberPadding(16);
        pe_points_points_default_number.setNumberPadding(16);

        pe_points_points_number.enableIntegerInput();
        pe_points_points_default_number.enableIntegerInput();

        // The score starts at 1 and the default at 0. When PeConstants.scoreTypeA is 1 both are
        // capped at 10 and labelled as stars, otherwise at 100. For example, in star mode a point
        // of 5 stars can have 0 to 10 lit by default.
        pe_points_points_number.getAddSubView().setMinValue(1);
        pe_points_points_default_number.getAddSubView().setMinValue(0);

        //PeConstants.scoreTypeA 是否只能星为0：否  1： 只能是星的类型
        if (PeConstants.scoreTypeA == 1) {
            //分数 0-10
            pe_points_points_number.getAddSubView().setMaxValue(10);
            pe_points_points_default_number.getAddSubView().setMaxValue(10);

            pe_points_points_number.setThreshold( 1);
            pe_points_points_default_number.setThreshold(1);
        } else {
            //分数 0-100
            pe_points_points_number.getAddSubView().setMaxValue(100);
            pe_points_points_default_number.getAddSubView().setMaxValue(100);

            pe_points_points_number.setThreshold(1);
            pe_points_points_default_number.setThreshold(1);
        }

        if (PeConstants.scoreTypeA == 1) {
            pe_points_points_number.setLabelShowArrow(true);
            pe_points_points_default_number.setLabelShowArrow(true);
            pe_points_points_number.setLabelName("要点星数");
            pe_points_points_default_number.setLabelName("要点默认点亮");
        } else {
            pe_points_points_number.setLabelShowArrow(false);
            pe_points_points_default_number.setLabelShowArrow(false);
            pe_points_points_number.setLabelName("要点分数");
            pe_points_points_default_number.setLabelName("要点默认分数");
        }

        if (quota != null) {
            category = quota.getName();
            pe_points_category.setLabelValue(quota.getName());
            quotaId = quota.getQuotaId();
        }

        // Runs after the quota block, so in edit mode the item's category and quota id replace any
        // values taken from the quota.
        if (item != null) {
            mToolbar.setTitleText("编辑评价要点");

            category = item.getQuotaName();
            pe_points_category.setLabelValue(item.getQuotaName());
            quotaId = "" + item.getQuotaId();
            pointId = item.getPointId();
            pe_points_name.setLabelValue(item.getName());
            pe_points_points_number.getAddSubView().setCurrentValue(item.getMaxScore());
            pe_points_points_default_number.getAddSubView().setCurrentValue(item.getDefaultScore());
            applyClass = item.getIsApplyClass();
        }

        // The checkbox is set from applyClass before the listener exists, so this setChecked does
        // not trigger the listener.
        pe_points_points_apply_all.setChecked(applyClass != 0);

        pe_points_points_apply_all.setOnCheckedChangeListener((compoundButton, checked) -> applyClass = checked ? 1 : 0);

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            item = intent.getParcelableExtra("item");
            quota = intent.getParcelableExtra("quota");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the classify screen is opened with code 100 here. An empty quotaId in its reply
        // resets the id to "0".
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String category = intent.getStringExtra("category");
                String quotaId = intent.getStringExtra("quotaId");
                if (TextUtils.isEmpty(quotaId)) {
                    this.quotaId = "0";
                } else {
                    this.quotaId = quotaId;
                }


                // An empty category returns early, so the earlier category and label are kept even
                // though quotaId was already replaced. For example, a reply of quotaId "7" with no
                // category saves under 7 with the old name.
                if (TextUtils.isEmpty(category)) {
                    return;
                }
                this.category = category;
                pe_points_category.setLabelValue(category);
            }
        }

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Checks run in order: name, then category, then score. The first one that fails shows a
        // toast and stops the save, and the score must be at least 1.
        if (v.getId() == R.id.pe_points_save) {
            if (TextUtils.isEmpty(pe_points_name.getLabelValue())) {
                ToastHelper.getInstance(this).showBottomToast("请输入要点名称");
                return;
            }

            Log.e("onClickRight", "onClickRight=====" + pe_points_category.getLabelValue() + "====" + category);

            if (TextUtils.isEmpty(category)) {
                ToastHelper.getInstance(this).showBottomToast("请输入要点分类");
                return;
            }

            if (pe_points_points_number.getAddSubView().getCurrentValue() < 1) {
                ToastHelper.getInstance(this).showBottomToast("评分要点不能为0");
                return;
            }

            showLoading(getString(R.string.common_loading));
            // pointId 0 submits a new point, and a non-zero id updates the point being edited. The
            // scores are taken from getNumber, while the check above reads the inner add/sub view.
            mPresenter.submitPoints(PeConstants.defaultScore, quotaId, pe_points_name.getLabelValue(), pointId, pe_points_points_number.getNumber(), pe_points_points_default_number.getNumber(), applyClass, new ErrorCallback<Result<String>>(this) {

                @Override
                public boolean onResultSuccess(int statusCode, Headers response, Result<String> result) {
                    if (result.isSuccess()) {
                        ToastHelper.getInstance(getBaseContext()).showBottomToast("保存成功");
                    } else {
                        ToastHelper.getInstance(getBaseContext()).showBottomToast(result.getDescription());
                    }

                    hideLoading();
                    // Only a successful save sets RESULT_OK and finishes, which lets the list
                    // screen's request-code-100 handler reload. After a failure the form stays
                    // open with the server's description shown.
                    if (result.isSuccess()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    return super.onResultSuccess(statusCode, response, result);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Hides the loading indicator again so it is cleared on failure paths as well,
                    // where onResultSuccess is not reached.
                    hideLoading();
                }
            }, this);




        } else if (v.getId() == R.id.pe_points_category) {
            Intent intent = new Intent();
            if (item != null) {
                intent.putExtra("item", item);
            }
            // In edit mode the current item is passed along to the classify screen; its reply
            // comes back through onActivityResult with code 100.
            navigateTo(PEPointsManageClassifyActivity.class.getName(), intent, 100);
        }
    }
}
