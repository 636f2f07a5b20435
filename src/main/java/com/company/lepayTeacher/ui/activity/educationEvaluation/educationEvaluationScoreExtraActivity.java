/*
 * Edits one evaluation score and its remark. initBundle picks the class-score or item-score
 * TypesBean by the "datafrom" flag, and initWidget shows its current value. onClickRight checks
 * the input, writes it back into that same bean and posts the bean in an EventBus message tagged
 * educationevaluationscoreextra_result before closing. For deduction types the screen shows and
 * takes the points deducted, while the bean stores the points kept.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;
import com.company.lepayTeacher.util.DecimalMath;
import com.hjq.toast.ToastUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/***********************************************************
 * 界面描述: 单项评分（分数与备注），结果以 educationevaluationscoreextra_result 事件带回列表
 ***********************************************************/
public class educationEvaluationScoreExtraActivity extends BaseBackActivity {
    TextView educationevaluationscoreextra_title;
    EditText educationevaluationscoreextra_score;
    EditText educationevaluationscoreextra_mark;

    /**
     * true: 班级评分的 TypesBean（extra "TypesBean"）；false: 加分项评分的 TypesBean（extra "ItemTypesBean"）
     */
    private boolean dataFrom;
    private int scoreType;//1-星级 2/3-扣分
    private educationEvaluationClassScoreListModel.ListBean.TypesBean classBean;
    private educationEvaluationItemScoreListModel.ListBean.TypesBean itemBean;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, so 10.0 shows as "10" and 9.5
     * as "9.5".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#.##");

    @Override
    protected boolean initBundle(Bundle bundle) {
        dataFrom = bundle.getBoolean("datafrom");
        scoreType = bundle.getInt("ScoreType", 1);
        if (dataFrom) {
            classBean = bundle.getParcelable("TypesBean");
        } else {
            itemBean = bundle.getParcelable("ItemTypesBean");
        }
        // The && stops early: when the chosen bean is missing, false is returned and
        // super.initBundle is never called.
        return (dataFrom ? classBean != null : itemBean != null) && super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        educationevaluationscoreextra_title = findViewById(R.id.educationevaluationscoreextra_title);
        educationevaluationscoreextra_score = findViewById(R.id.educationevaluationscoreextra_score);
        educationevaluationscoreextra_mark = findViewById(R.id.educationevaluationscoreextra_mark);
    }

    @Override
    protected int getContentView() {
        return R.layout.educationevaluationscoreextra_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(dataFrom ? classBean.getTypeName() : itemBean.getTypeName());
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("确定");
        float fullScore = getFullScore();
        float score = dataFrom ? classBean.getScore() : itemBean.getScore();
        educationevaluationscoreextra_title.setText((scoreType == 1 ? "得分" : "扣分") + "(满分" + scoreFormat.format(fullScore) + "分)");
        // A negative stored score is taken as not yet scored and leaves the field empty. Otherwise
        // a deduction type shows full minus score, so full 10 and score 7.5 show "2.5".
        if (score >= 0) {
            educationevaluationscoreextra_score.setText(scoreFormat.format(scoreType == 1 ? score : DecimalMath.subtract2(fullScore, score)));
        }
        educationevaluationscoreextra_mark.setText(dataFrom ? classBean.getMark() : itemBean.getMark());
    }

    private float getFullScore() {
        return dataFrom ? classBean.getFullScore() : itemBean.getFullScore();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        float fullScore = getFullScore();
        float value;
        // Empty or non-numeric input fails to parse and becomes -1, so the range check below
        // rejects it.
        try {
            value = Float.parseFloat(educationevaluationscoreextra_score.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = -1;
        }
        // The accepted range is 0 to fullScore inclusive; with full 10, "10" passes and "10.5" is
        // rejected with a toast, and the screen stays open.
        if (value < 0 || value > fullScore) {
            ToastUtils.show("请输入0到" + scoreFormat.format(fullScore) + "之间的分数");
            return;
        }
        // The input is turned back into points kept, the reverse of initWidget: a deduction of 2.5
        // out of 10 stores 7.5.
        float score = scoreType == 1 ? value : DecimalMath.subtract2(fullScore, value);
        String mark = educationevaluationscoreextra_mark.getText().toString().trim();
        Object result;
        if (dataFrom) {
            classBean.setScore(score);
            // An empty remark is stored as "".
            classBean.setMark(TextUtils.isEmpty(mark) ? "" : mark);
            result = classBean;
        } else {
            itemBean.setScore(score);
            itemBean.setMark(TextUtils.isEmpty(mark) ? "" : mark);
            result = itemBean;
        }
        // The receiving list finds the changed bean under this tag string, so the tag must match
        // on both sides.
        EventBus.getDefault().post(new EventBusMsg("educationevaluationscoreextra_result", result));
        finish();
    }
}
