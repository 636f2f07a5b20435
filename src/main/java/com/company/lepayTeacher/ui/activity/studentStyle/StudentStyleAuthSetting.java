/*
 * Lets the user pick, for each of four actions (view, comment, share, like), either an
 * unrestricted or a restricted option, and returns the choice as a StyleAuth. The incoming
 * StyleAuth comes from the intent's "data" extra in initBundle. initData checks the matching radio
 * buttons, and the toolbar's right action writes 0 or 1 back into the same object and finishes
 * with RESULT_OK. Each action has a pair of radio buttons, each inside a clickable row.
 * onViewClicked toggles a button, onCheckedChanged reacts only to a button becoming checked, and
 * selectOption keeps the pair exclusive by unchecking the partner and disabling the chosen side.
 */
package com.company.lepayTeacher.ui.activity.studentStyle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.StyleAuth;

public class StudentStyleAuthSetting extends BaseBackActivity<DefaultPresenter> implements CompoundButton.OnCheckedChangeListener, PageViewContract {

    @BindView(R.id.layout_view_no_limit)
    LinearLayout layoutViewNoLimit;
    @BindView(R.id.layout_view_limit)
    LinearLayout layoutViewLimit;
    @BindView(R.id.layout_comment_no_limit)
    LinearLayout layoutCommentNoLimit;
    @BindView(R.id.layout_comment_limit)
    LinearLayout layoutCommentLimit;
    @BindView(R.id.layout_share_no_limit)
    LinearLayout layoutShareNoLimit;
    @BindView(R.id.layout_share_limit)
    LinearLayout layoutShareLimit;
    @BindView(R.id.layout_like_no_limit)
    LinearLayout layoutLikeNoLimit;
    @BindView(R.id.layout_like_limit)
    LinearLayout layoutLikeLimit;
    @BindView(R.id.rb_view_no_limit)
    RadioButton rbViewNoLimit;
    @BindView(R.id.rb_view_limit)
    RadioButton rbViewLimit;
    @BindView(R.id.rb_comment_no_limit)
    RadioButton rbCommentNoLimit;
    @BindView(R.id.rb_comment_limit)
    RadioButton rbCommentLimit;
    @BindView(R.id.rb_share_no_limit)
    RadioButton rbShareNoLimit;
    @BindView(R.id.rb_share_limit)
    RadioButton rbShareLimit;
    @BindView(R.id.rb_like_no_limit)
    RadioButton rbLikeNoLimit;
    @BindView(R.id.rb_like_limit)
    RadioButton rbLikeLimit;

    /**
     * Shared by initBundle, initData and onClickRight; the object read at start is modified and
     * sent back rather than replaced.
     */
    private StyleAuth styleAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Read from the launching intent, not from the bundle argument; it stays null when the
        // extra is absent.
        styleAuth = getIntent().getParcelableExtra("data");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_style_auth_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("权限设置");
        // The right toolbar text becomes the confirm label; tapping it runs onClickRight.
        mToolbar.setNormalRightText(R.string.confirm);
        mToolbar.showRightNav(1);
        // All eight buttons report to onCheckedChanged, which is what keeps each pair exclusive.
        rbViewLimit.setOnCheckedChangeListener(this);
        rbViewNoLimit.setOnCheckedChangeListener(this);
        rbCommentLimit.setOnCheckedChangeListener(this);
        rbCommentNoLimit.setOnCheckedChangeListener(this);
        rbShareLimit.setOnCheckedChangeListener(this);
        rbShareNoLimit.setOnCheckedChangeListener(this);
        rbLikeLimit.setOnCheckedChangeListener(this);
        rbLikeNoLimit.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Value 1 maps to the restricted button and 0 to the unrestricted one. For example,
        // viewAuth 1 checks rbViewLimit and unchecks rbViewNoLimit. A value other than 0 or 1
        // leaves both buttons of that pair unchecked.
        if (styleAuth != null) {
            rbViewLimit.setChecked(styleAuth.getViewAuth() == 1);
            rbViewNoLimit.setChecked(styleAuth.getViewAuth() == 0);
            rbCommentLimit.setChecked(styleAuth.getCommentAuth() == 1);
            rbCommentNoLimit.setChecked(styleAuth.getCommentAuth() == 0);
            rbShareLimit.setChecked(styleAuth.getForwardAuth() == 1);
            rbShareNoLimit.setChecked(styleAuth.getForwardAuth() == 0);
            rbLikeLimit.setChecked(styleAuth.getThumbAuth()==1);
            rbLikeNoLimit.setChecked(styleAuth.getThumbAuth()==0);
        } else {
            // Defaults when no StyleAuth was passed: view, share and like restricted, comment
            // unrestricted.
            rbViewLimit.setChecked(true);
            rbCommentNoLimit.setChecked(true);
            rbShareLimit.setChecked(true);
            rbLikeLimit.setChecked(true);
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // 0 means unrestricted, 1 means restricted
        styleAuth.setViewAuth(!rbViewNoLimit.isChecked() ? 1 : 0);
        // A pair is stored as 1 whenever its unrestricted button is not checked. For example, a
        // pair with neither button checked also saves as 1.
        styleAuth.setCommentAuth(!rbCommentNoLimit.isChecked() ? 1 : 0);
        styleAuth.setForwardAuth(!rbShareNoLimit.isChecked() ? 1 : 0);
        styleAuth.setThumbAuth(!rbLikeNoLimit.isChecked()?1:0);
        // The modified object goes back under the same "data" key it arrived with.
        setResult(RESULT_OK, new Intent().putExtra("data", styleAuth));
        navigateFinish(this);
    }

    @OnClick({R.id.layout_view_no_limit, R.id.layout_view_limit, R.id.layout_comment_no_limit, R.id.layout_comment_limit, R.id.layout_share_no_limit, R.id.layout_share_limit, R.id.layout_like_no_limit, R.id.layout_like_limit})
    public void onViewClicked(View view) {
        // A tap on the row around a button toggles that button. selectOption disables the row of
        // the checked option, and a disabled view gets no click callback, so in practice a tap
        // only checks the unchecked side.
        switch (view.getId()) {
            case R.id.layout_view_no_limit:
                toggleRadioButton(rbViewNoLimit);
                break;
            case R.id.layout_view_limit:
                toggleRadioButton(rbViewLimit);
                break;
            case R.id.layout_comment_no_limit:
                toggleRadioButton(rbCommentNoLimit);
                break;
            case R.id.layout_comment_limit:
                toggleRadioButton(rbCommentLimit);
                break;
            case R.id.layout_share_no_limit:
                toggleRadioButton(rbShareNoLimit);
                break;
            case R.id.layout_share_limit:
                toggleRadioButton(rbShareLimit);
                break;
            case R.id.layout_like_no_limit:
                toggleRadioButton(rbLikeNoLimit);
                break;
            case R.id.layout_like_limit:
                toggleRadioButton(rbLikeLimit);
                break;
        }
    }

    private void toggleRadioButton(RadioButton radioButton) {
        radioButton.setChecked(!radioButton.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking events stop here, including the one selectOption causes on the partner, so
        // selectOption's own setChecked calls do not recurse.
        if (!isChecked)
            return;
        // Each case passes the newly checked button and its row first, then the partner and its
        // row.
        switch (buttonView.getId()) {
            case R.id.rb_view_no_limit:
                selectOption(rbViewNoLimit, rbViewLimit, layoutViewNoLimit, layoutViewLimit);
                break;
            case R.id.rb_view_limit:
                selectOption(rbViewLimit, rbViewNoLimit, layoutViewLimit, layoutViewNoLimit);
                break;
            case R.id.rb_comment_no_limit:
                selectOption(rbCommentNoLimit, rbCommentLimit, layoutCommentNoLimit, layoutCommentLimit);
                break;
            case R.id.rb_comment_limit:
                selectOption(rbCommentLimit, rbCommentNoLimit, layoutCommentLimit, layoutCommentNoLimit);
                break;
            case R.id.rb_share_no_limit:
                selectOption(rbShareNoLimit, rbShareLimit, layoutShareNoLimit, layoutShareLimit);
                break;
            case R.id.rb_share_limit:
                selectOption(rbShareLimit, rbShareNoLimit, layoutShareLimit, layoutShareNoLimit);
                break;
            case R.id.rb_like_no_limit:
                selectOption(rbLikeNoLimit, rbLikeLimit,layoutLikeNoLimit,layoutLikeLimit);
                break;
            case R.id.rb_like_limit:
                selectOption(rbLikeLimit, rbLikeNoLimit,layoutLikeLimit,layoutLikeNoLimit);
                break;
        }
    }

    // Checks one option of a pair and disables it so it cannot be toggled off again
    private void selectOption(RadioButton btnTrue, RadioButton btnFalse,LinearLayout layoutTrue,LinearLayout layoutFalse){
        // Re-checking btnTrue changes nothing when it is already checked, and unchecking btnFalse
        // fires onCheckedChanged with false, which returns at once.
        btnTrue.setChecked(true);
        btnFalse.setChecked(false);
        btnTrue.setEnabled(false);
        // Re-enabling the partner and its row lets the user switch back later; the chosen row
        // stays disabled until the partner is picked.
        btnFalse.setEnabled(true);
        layoutTrue.setEnabled(false);
        layoutFalse.setEnabled(true);
    }
}
