/*
 * Screen for writing and submitting a free-text suggestion of at most maxLength characters. A
 * TextWatcher on the input cuts off anything longer, keeps the cursor in range and repaints a
 * "typed/max" counter. The count is green, or red once the cap is hit. The toolbar's right action
 * checks the text and hands it to ActionPresenter, which reports back through onSubmitSuccess and
 * dismissLoading; the layout's own commit button is hidden.
 */
package com.company.lepayTeacher.ui.activity.suggest;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.OpinionContract;
import com.company.lepayTeacher.presenter.ActionPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;

public class OpinionActivity extends BaseBackActivity<ActionPresenter> implements TextWatcher, OpinionContract.ActionView {
    @BindView(R.id.repair_evaluate_content)
    EditText repairEvaluateContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.repair_evaluate_commit)
    AppCompatButton mCommitBtn;

    /**
     * Character cap used by both the truncation in onTextChanged and the counter text, so changing
     * it changes both.
     */
    private int maxLength = 200;

    @Override
    protected void initInject() {
        mPresenter = new ActionPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mCommitBtn.setVisibility(View.GONE);
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText(getString(R.string.commit));
        mToolbar.setTitleText(R.string.app_suggest);
        repairEvaluateContent.addTextChangedListener(this);

        // The initial counter is "0/200": indexOf("/") is 1, so the green span covers "0" and the
        // gray span covers "/200" (indices 1 to 5).
        String content = "0/" + maxLength;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int length = content.indexOf("/");
        builder.setSpan(greenSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(graySpan, length, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(builder);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Checks run in order: empty text first, then characters NavigationUtil flags as illegal.
        // Only text that passes both shows the loading dialog and sends the submit request.
        if (TextUtils.isEmpty(repairEvaluateContent.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("您好，请填写建议信息,谢谢您的支持！");
        } else if(NavigationUtil.containsIllegalChar(repairEvaluateContent.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("填写内容不能包括表情哦！！");
        }else{
            showLoading("加载中...");
            mPresenter.submitRequest(repairEvaluateContent.getText().toString());
        }
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_opinion;
    }

    @OnClick(R.id.repair_evaluate_commit)
    public void commit() {
    }

    /**
     * These three span instances are shared by every counter update; each update builds a new
     * SpannableStringBuilder and attaches them to it.
     */
    ForegroundColorSpan redSpan= new ForegroundColorSpan(Color.parseColor("#ffe55320"));
    ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#ffa2a2a2"));
    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ff2bd16e"));
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = repairEvaluateContent.getText();
        int len = editable.length();

        // Example: pasting text that makes 230 characters with the cursor at 230 cuts it to the
        // first 200 and moves the cursor to 200.
        if (len > maxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // setText fires this watcher again with length 200, so the nested call paints a green
            // "200/200". The red counter set below, after that call returns, is the one that
            // stays.
            repairEvaluateContent.setText(newStr);
            editable = repairEvaluateContent.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

            String numStr = maxLength + "/" + maxLength;
            SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
            int length = numStr.indexOf("/");
            builder.setSpan(redSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(graySpan, length, numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCount.setText(builder);
        } else {
            String numStr = len + "/" + maxLength;
            SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
            int length = numStr.indexOf("/");
            builder.setSpan(greenSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(graySpan, length, numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCount.setText(builder);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the commit button enabled only while the input holds at least one character.
        if (s.length() > 0) {
            mCommitBtn.setEnabled(true);
        } else {
            mCommitBtn.setEnabled(false);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // On success the screen confirms with a toast and closes itself.
        ToastHelper.getInstance(this).showBottomToastRes(R.string.opinion_ok);
        finish();
    }

    /**
     * Lets the presenter hide the loading dialog that onClickRight shows before submitting.
     */
    @Override
    public void dismissLoading() {
        hideLoading();
    }

}
