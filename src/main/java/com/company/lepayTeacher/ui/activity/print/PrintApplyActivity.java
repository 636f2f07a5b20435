/*
 * Collects a print or copy request, made up of a free-text reason of at most 100 characters and a
 * page count, and passes it to the presenter. A TextWatcher on the reason field trims any overflow
 * and redraws a coloured "typed/max" counter. An InputFilter limits the page field to digits with
 * no leading zero. On tap, commitComment checks the fields in a fixed order and stops at the first
 * failure with a hint. Otherwise it calls the presenter's submit with this activity as the view.
 * onApplySuccess and onApplyFailed are that view contract's result callbacks.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.company.lepayTeacher.contract.PrintApplyContract;
import com.company.lepayTeacher.presenter.LoginPresenter3;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Function: 打印复印 申请打印
 */
public class PrintApplyActivity extends BaseBackActivity<LoginPresenter3> implements TextWatcher, PrintApplyContract.PrintApplyView {

    @BindView(R.id.print_apply_content)
    EditText repairEvaluateContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.print_apply_commit)
    AppCompatButton repairEvaluateCommit;
    @BindView(R.id.print_apply_pager_num)
    EditText mPagerNumber;

    /**
     * Cap on the reason length. It feeds the counter text and the truncation in onTextChanged, but
     * commitComment tests against a literal 100, so both must change together.
     */
    private int maxLength = 100;
    /**
     * Only these ten characters may enter the page-count field. digitFilter checks each inserted
     * character against this list.
     */
    String[] digits = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

    /**
     * Colour for the typed part of the counter after overflow was trimmed. greenColorSpan is used
     * below the cap, and grayColorSpan covers the "/max" tail.
     */
    ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#ffe55320"));
    ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#ffa2a2a2"));
    ForegroundColorSpan greenColorSpan = new ForegroundColorSpan(Color.parseColor("#ff2bd16e"));

    @Override
    protected void initInject() {
        mPresenter = new LoginPresenter3();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("打印复印");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        // 47 is the char code of '/'. For "0/100" the index is 1, so green covers "0" and gray
        // covers "/100".
        String count = "0" + "/" + maxLength;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(count);
        int index = count.indexOf(47);
        spanBuilder.setSpan(greenColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(grayColorSpan, index, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(spanBuilder);

        // The activity is its own TextWatcher, so onTextChanged below runs on every edit of the
        // reason field.
        repairEvaluateContent.addTextChangedListener(this);


        //重写数字键盘输入过滤器，不允许第一位是0
        final List<String> digitList = Arrays.asList(digits);
        // Returning "" drops the whole inserted chunk, and returning null keeps it. One bad
        // character in a paste therefore rejects all of the paste.
        InputFilter digitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = 0; i < source.toString().length(); i++) {
                    if (!digitList.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                    // A zero is refused only when the insertion lands at position 0, so "0" or
                    // "05" can't be started. Typing "0" after "1" still gives "10".
                    if (dstart == 0) {
                        if ("0".equals(String.valueOf(source.charAt(0)))) {
                            return "";
                        }
                    }
                }
                return null;
            }
        };
        // setFilters replaces any filters the field had before, including any length filter set in
        // the layout.
        mPagerNumber.setFilters(new InputFilter[]{digitFilter});
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_print_apply;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Reads the field's own Editable rather than s, so it sees the text after the change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = repairEvaluateContent.getText();
        int len = editable.length();

        // Example: pasting until there are 105 characters cuts the text back to the first 100.
        if (len > maxLength) {
            // The cursor position is saved before setText, because setText resets the selection.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // setText fires onTextChanged again at once. That nested call sees exactly 100
            // characters and draws a green "100/100", which the orange version below then
            // overwrites.
            repairEvaluateContent.setText(newStr);
            editable = repairEvaluateContent.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                // Keeps the cursor in range. A cursor that was at 105 moves to 100.
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

            // Orange counter, shown only right after a trim. Reaching 100 by typing goes through
            // the else branch and stays green.
            String count_new = maxLength + "/" + maxLength;
            SpannableStringBuilder spanBuilder_new = new SpannableStringBuilder(count_new);
            int index_new = count_new.indexOf(47);
            spanBuilder_new.setSpan(orangeSpan, 0, index_new, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder_new.setSpan(grayColorSpan, index_new, count_new.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCount.setText(spanBuilder_new);
        } else {
            String countStr = len + "/" + maxLength;
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(countStr);
            int index = countStr.indexOf(47);
            spanBuilder.setSpan(greenColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(grayColorSpan, index, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCount.setText(spanBuilder);
        }

    }

    @OnClick(R.id.print_apply_commit)
    public void commitComment(View view) {
        // The checks run in this order: reason present, no illegal characters, reason length, page
        // count present, page count parses. Only the first failing one shows its hint.
        String pagerNum = mPagerNumber.getText().toString();
        if (TextUtils.isEmpty(repairEvaluateContent.getText().toString())) {
            tips("请输入申请理由");
            return;
        }

        // NavigationUtil.containsIllegalChar decides what counts as illegal. The toast text refers
        // to emoji.
        if (NavigationUtil.containsIllegalChar(repairEvaluateContent.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("填写内容不能包括表情哦！！");
            return;
        }

        if (repairEvaluateContent.getText().toString().length() > 100) {
            tips("申请事由超出限制：100");
            return;
        }

        if (TextUtils.isEmpty(pagerNum)) {
            tips("请输入纸张数量");
            return;
        }

        // Integer.parseInt throws NumberFormatException for values past Integer.MAX_VALUE, for
        // example "99999999999". The catch turns that into the same hint as an empty field.
        try {
            int paperCount = Integer.parseInt(pagerNum);
            if(paperCount<0){
                tips("请输入纸张数量");
                return;
            }
        } catch (Exception e) {  //数字溢出也在这里捕获
            tips("请输入纸张数量");
            return;
        }


        // The count is parsed a second time here. It can't throw, because the try above already
        // accepted the same string.
        mPresenter.submit(this, Integer.parseInt(pagerNum), repairEvaluateContent.getText().toString());
    }

    @Override
    public void onApplySuccess() {

        ToastHelper.getInstance(this).showBottomToast("申请成功");
        // RESULT_OK tells a caller that started this activity for a result that a request was
        // created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onApplyFailed() {
        ToastHelper.getInstance(this).showBottomToast("申请失败");
    }

    @Override
    public void onComplete() {

    }
}
