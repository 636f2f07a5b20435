/*
 * Shows one opinion passed in the Intent and lets the user submit a text reply to it. onCreate
 * binds the views, sets up the title bar, creates the presenter, attaches a length counter to the
 * reply box and then reads the opinion. The opinion's id, saved in loadOpinion, is what
 * onViewClicked later sends with the trimmed reply through the presenter. The presenter reports
 * back through the SubmitView callbacks, and submit shows a progress dialog tied to the request's
 * Call.
 */
package com.company.lepayTeacher.ui.activity.opinion;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.OpinionsEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.mvp.contract.OpinionReplyPresenter;
import com.company.lepayTeacher.mvp.contract.OpinionReplyPresenterImpl;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.contract.SubmitView;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;

import retrofit2.Call;

public class OpinionsReplyActivity extends BasicActivity implements SubmitView {

    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_op_reason)
    TextView tvOpReason;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_op_type)
    TextView tvOpType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private OpinionReplyPresenter presenter;
    /**
     * Set only in loadOpinion; it stays 0 if that method finishes early.
     */
    private int opinionId;
    ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#ffe55320"));
    ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#ffa2a2a2"));
    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff2bd16e"));
    /**
     * Passed to TextCounter together with tvCount and editReason.
     */
    private int maxLength = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinions_reply);
        // Must run before the init calls below, since they all use the @BindView fields.
        ButterKnife.bind(this);

        initTitleBar();
        initPresenterAndLimit();
        loadOpinion();
    }

    private void initPresenterAndLimit() {
        presenter = new OpinionReplyPresenterImpl(this, this);
        TextCounter.bindTextCounter(maxLength, tvCount, editReason);
    }

    private void loadOpinion() {
        // Expects a Serializable OpinionsEntity under the key "reply". Without it the activity
        // shows a toast and finishes before any field is filled.
        OpinionsEntity entity = (OpinionsEntity) this.getIntent().getSerializableExtra("reply");
        if (entity == null) {
            ToastHelper.getInstance(OpinionsReplyActivity.this).showBottomToast("获取数据失败");
            finish();
            return;
        }
        tvOpType.setText(entity.getLabel());
        tvOpReason.setText(entity.getQuestion());
        opinionId = entity.getId();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getString(R.string.opinion));
    }

    @OnClick({R.id.back_content, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                finish();
                break;
            case R.id.btn_commit:
                // Trimmed, so a reply made only of spaces counts as empty and is refused.
                String content = editReason.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.getInstance(OpinionsReplyActivity.this).showBottomToast("请输入反馈内容");
                    // Focus is re-enabled before requestFocus so that the empty reply box can
                    // actually take it.
                    editReason.setFocusable(true);//使获取焦点不再被拦截
                    editReason.setFocusableInTouchMode(true);//使获取焦点不再被拦截
                    editReason.requestFocus();
                    return;
                }
                // The check runs on the trimmed text; a match blocks the submit and shows a toast
                // about emoji.
                if (NavigationUtil.containsIllegalChar(content)) {
                    ToastHelper.getInstance(OpinionsReplyActivity.this).showBottomToast("反馈内容不能包括表情哦！！");
                    return;
                }
                presenter.submitReply(opinionId, content);
                break;
        }
    }

    @Override
    public void showSubmitError(String msg) {
        ToastHelper.getInstance(OpinionsReplyActivity.this).showBottomToast("回复成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submit(Call<Result<String>> future) {
        // The Call is passed to showProgress together with the loading text.
        showProgress(getString(R.string.common_loading), future);
    }

    @Override
    public void showLoading() {
        dismissProgress();
    }
}
