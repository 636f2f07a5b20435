/*
 * Lets a teacher write a comment on homework for a list of students and submit it. initBundle
 * reads the homework id, a starting comment and the student list from the intent. The editor is
 * capped at maxLength characters and shows a live coloured counter, and three preset text views
 * copy their text into it. Submitting checks the text, collects each student's person id and calls
 * the presenter's remind. On remindSuccess an EventBus message is posted, which
 * HomeworkDetailActivity listens for to reload, and then the screen closes.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.ui.activity.homework.contract.RemindHomeworkContract;
import com.company.lepayTeacher.ui.activity.homework.presenter.RemindHomeworkPresenter;
import com.company.lepayTeacher.util.NavigationUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeworkCheckActivity extends BaseActivity<RemindHomeworkPresenter> implements RemindHomeworkContract.View2 {
    @BindView(R.id.homework_check_content)
    EditText homework_check_content;
    @BindView(R.id.homework_check_count)
    TextView homework_check_count;
    @BindView(R.id.homework_check_info1)
    TextView homework_check_info1;
    @BindView(R.id.homework_check_info2)
    TextView homework_check_info2;
    @BindView(R.id.homework_check_info3)
    TextView homework_check_info3;

    /**
     * Counter colours: warningSpan marks the count once the text has hit the limit, validSpan
     * marks it below the limit, and hintSpan styles the "/max" part.
     */
    private ForegroundColorSpan warningSpan = new ForegroundColorSpan(Color.parseColor("#ffe55320"));
    private ForegroundColorSpan hintSpan = new ForegroundColorSpan(Color.parseColor("#ffa2a2a2"));
    private ForegroundColorSpan validSpan = new ForegroundColorSpan(Color.parseColor("#ff2bd16e"));
    /**
     * Character cap, enforced by the text watcher and shown in the counter.
     */
    private int maxLength = 200;
    private String homeworkId, comment;
    /**
     * Students the comment goes to; each entry's person id is sent on submit.
     */
    private ArrayList<ReadUnreadPerson.ReadPersonBean> studentList;

    @Override
    protected void initInject() {
        mPresenter = new RemindHomeworkPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Each extra is read only when it is present, so an absent one leaves its field null.
        if (getIntent().hasExtra("homeworkId")) {
            homeworkId = getIntent().getStringExtra("homeworkId");
        }
        if (getIntent().hasExtra("comment")) {
            comment = getIntent().getStringExtra("comment");
        }
        if (getIntent().hasExtra("studentIDs")) {
            studentList = getIntent().getParcelableArrayListExtra("studentIDs");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("批阅作业");
        homework_check_content.setText(comment);
    }

    @Override
    protected void initListener() {
        super.initListener();
        homework_check_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the editor itself rather than s, so the length and selection come from the
                // current Editable.
                Editable editable = homework_check_content.getText();
                int len = editable.length();

                // Over the limit, the text is cut to the first maxLength characters, so 205 pasted
                // characters keep the first 200, and the cursor is clamped to the new end.
                if (len > maxLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, maxLength);
                    // setText fires this watcher again with the shortened text, which runs the
                    // else branch once; the counter set after that call returns is the one that
                    // stays.
                    homework_check_content.setText(newStr);
                    editable = homework_check_content.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);

                    // At the cap the counter reads "200/200", with the number in the warning
                    // colour.
                    String hint = maxLength + "/" + maxLength;
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(hint);
                    stringBuilder.setSpan(warningSpan, 0, hint.indexOf('/'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(hintSpan, hint.indexOf('/'), hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    homework_check_count.setText(stringBuilder);
                } else {
                    // Below the cap, 37 characters show "37/200" with 37 in the valid colour and
                    // "/200" in the hint colour; indexOf('/') splits the two spans.
                    String hint = len + "/" + maxLength;
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(hint);

                    stringBuilder.setSpan(validSpan, 0, hint.indexOf('/'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(hintSpan, hint.indexOf('/'), hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    homework_check_count.setText(stringBuilder);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.homework_check_info1, R.id.homework_check_info2, R.id.homework_check_info3, R.id.homework_check_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three preset texts replace whatever is in the editor rather than adding to it.
            case R.id.homework_check_info1:
                homework_check_content.setText(homework_check_info1.getText());
                break;
            case R.id.homework_check_info2:
                homework_check_content.setText(homework_check_info2.getText());
                break;
            case R.id.homework_check_info3:
                homework_check_content.setText(homework_check_info3.getText());
                break;
            case R.id.homework_check_submit:
                // The text is trimmed, so whitespace-only input counts as empty and focus returns
                // to the editor.
                String comment = homework_check_content.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show("请输入评语");
                    homework_check_content.requestFocus();
                    return;
                }
                // Text rejected by NavigationUtil.containsIllegalChar stops the submit with a
                // toast.
                if (NavigationUtil.containsIllegalChar(comment)) {
                    ToastUtils.show("评语内容不能包括表情");
                    return;
                }
                // Builds the id list in studentList order for the presenter call.
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < studentList.size(); i++) {
                    String studentID = studentList.get(i).getPersonId();
                    ids.add(studentID);
                }
                // The current card id from UserStore goes with the request; the outcome returns
                // through remindSuccess or remindFailed.
                mPresenter.remind(UserStore.getInstance(this).getCurrentCardId(), homeworkId, comment, ids);
                break;
        }
    }

    @Override
    public void remindSuccess() {
        // This message string must match the case in HomeworkDetailActivity's subscriber, which
        // reloads the detail.
        EventBus.getDefault().post(new EventBusMsg("homework_check_activity_result"));

        ToastUtils.show("提交评语成功");
        finish();
    }

    /**
     * Nothing happens on failure, so the screen stays open with the typed text intact.
     */
    @Override
    public void remindFailed() {

    }

    @Override
    protected int getContentView() {
        return R.layout.homework_check_layout;
    }
}
