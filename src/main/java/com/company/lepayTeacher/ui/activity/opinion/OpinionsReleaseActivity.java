/*
 * Loads the school's opinion types on create and keeps them for the type picker. When the title's
 * commit button is pressed, it checks the form and sends it through OpinionsInfoPresenter.
 * ButterKnife binds the views and click handlers right after setContentView, which has to come
 * before initTitleBar and TextCounter use those views. Presenter callbacks open and close the
 * progress dialog; showOpinionError closes the screen with RESULT_OK, and that makes the list
 * screen reload.
 */
package com.company.lepayTeacher.ui.activity.opinion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.OpinionsInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.OpinionsInfoPresenter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.contract.OpinionsView;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 发布改善意见: the opinion text, its type from the school's list and whether it is anonymous.
 */
public class OpinionsReleaseActivity extends BasicActivity implements OpinionsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.edit_repair_reason)
    EditText editReason;
    @BindView(R.id.tv_repair_count)
    TextView tvCount;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.layout_suggest_type)
    RelativeLayout layoutSuggestType;
    @BindView(R.id.tv_suggest_type)
    EditText tvSuggestType;

    private OpinionsInfoPresenter presenter;
    /**
     * Null until showOpinionsInfo runs; until then the type dialog only shows a toast.
     */
    private List<OpinionsInfo> suggestTypes;
    /**
     * -1 until a type is picked; submitting is refused while it stays so.
     */
    private int selectedTypeId = -1;
    /**
     * The text limit passed to TextCounter, which shows the count in tvCount.
     */
    private int maxLength = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinions_release);
        ButterKnife.bind(this);

        initTitleBar();
        TextCounter.bindTextCounter(maxLength, tvCount, editReason);
        presenter = new OpinionsInfoPresenter(this, this);
        // The school id used here is also the one sent with the opinion on submit.
        presenter.loadOpinionInfo(getSchoolId());
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getString(R.string.opinion));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(getString(R.string.commit));
    }

    private int getSchoolId() {
        String schoolId = UserStore.getInstance(this).getCurrentSchoolId();
        // An empty id or one with non-digit characters becomes 0; for example, 12 gives 12 and -5
        // gives 0.
        return TextUtils.isEmpty(schoolId) || !TextUtils.isDigitsOnly(schoolId) ? 0 : Integer.parseInt(schoolId);
    }

    @OnClick({R.id.back_content, R.id.tv_title_right, R.id.layout_suggest_type, R.id.layout_checkBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                finish();
                break;
            case R.id.tv_title_right:
                submit();
                break;
            case R.id.layout_suggest_type:
                showTypeDialog();
                break;
            case R.id.layout_checkBox:
                // Tapping anywhere in the row flips the checkbox, so the whole row acts as its hit
                // area.
                checkbox.setChecked(!checkbox.isChecked());
                break;
        }
    }

    private void submit() {
        // A quick second tap on the commit button is dropped, so one opinion is not sent twice.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        // Trimming makes input that is only spaces count as empty.
        String content = editReason.getText().toString().trim();
        // The checks run in order (type, then empty text, then the character check), and the first
        // one that fails shows its toast and stops.
        if (selectedTypeId == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择意见类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.getInstance(this).showBottomToast("请输入意见内容");
            return;
        }
        if (NavigationUtil.containsIllegalChar(content)) {
            ToastHelper.getInstance(this).showBottomToast("意见内容不能包括表情哦！！");
            return;
        }
        // Anonymity is sent as 1 when the box is checked and 0 otherwise.
        presenter.submitOpinion(getSchoolId(), content, selectedTypeId, checkbox.isChecked() ? 1 : 0);
    }

    private void showTypeDialog() {
        if (suggestTypes == null || suggestTypes.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("没有可供选择的意见类型");
            return;
        }
        List<CharSequence> labels = new ArrayList<>();
        int defaultIndex = -1;
        for (int i = 0; i < suggestTypes.size(); i++) {
            labels.add(suggestTypes.get(i).getLabel());
            // Preselects the type picked before; while selectedTypeId is still -1 no id matches
            // and -1 is passed to showAt.
            if (suggestTypes.get(i).getId() == selectedTypeId) {
                defaultIndex = i;
            }
        }
        WheelDialog dialog = new WheelDialog(this)
                .build()
                .setCanceledOnTouchOutside(true);
        dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos, CharSequence text) {
                if (pos >= 0 && pos < suggestTypes.size()) {
                    // The type's id is stored for submit, while only its label is shown in the
                    // field.
                    selectedTypeId = suggestTypes.get(pos).getId();
                    tvSuggestType.setText(text);
                }
            }
        });
        dialog.setEntries(labels);
        dialog.showAt(defaultIndex);
    }

    @Override
    public void loadOpinionsInfo(Call<Result<List<OpinionsInfo>>> call) {
        showProgress(getString(R.string.common_loading), call);
    }

    @Override
    public void showOpinionsInfo(List<OpinionsInfo> list) {
        // Stored as it arrives; an empty or null list keeps the type dialog from opening.
        suggestTypes = list;
    }

    @Override
    public void submitOpinion(Call<Result<String>> call) {
        showProgress(getString(R.string.common_loading), call);
    }

    /**
     * Receives the server's answer to a successful release, then closes with RESULT_OK.
     */
    @Override
    public void showOpinionError(String error) {
        // Ignores the message and always reports success, then sets RESULT_OK so the list screen
        // refreshes.
        ToastHelper.getInstance(this).showBottomToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs after every request, whatever its outcome.
     */
    @Override
    public void showLoading() {
        // Both status callbacks only close the progress dialog.
        dismissProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }
}
