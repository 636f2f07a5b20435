/*
 * Shows a custom module menu with two entries: score entry and picture-result upload. initData
 * asks the presenter for the score page address using the fixed key in scoreKey. The presenter
 * answers through showSubmitResult, which stores the address in url. The toolbar title comes from
 * the "title" extra read in initBundle and falls back to a default when that extra is empty.
 */
package com.company.lepayTeacher.ui.activity.customModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.activity.customModule.contract.CustomModuleContract;
import com.company.lepayTeacher.ui.activity.customModule.presenter.CustomModulePresenter;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAHomeActivity;

public class CustomModuleActivity extends BaseBackActivity<CustomModulePresenter> implements CustomModuleContract.CustomModuleView {

    @BindView(R.id.ll_cml_enter_test_scores)
    LinearLayout llCmLEnterTestScores;
    @BindView(R.id.ll_cml_upload_pictures_results)
    LinearLayout llCmlUploadPicturesResults;

    private final  String scoreKey = "doofenScore";
    /**
     * Empty until showSubmitResult stores the presenter's answer; a score tap checks it to decide
     * between opening the page and asking again.
     */
    private String url = "";
    private String title = "";


    @Override
    protected void initInject() {
        mPresenter = new CustomModulePresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.custom_module_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // May be null; initWidget treats null and empty alike through TextUtils.isEmpty.
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "自定义模块" : title);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.submit(this, scoreKey);
    }


    @OnClick({R.id.ll_cml_enter_test_scores, R.id.ll_cml_upload_pictures_results})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击成绩录入
            case R.id.ll_cml_enter_test_scores:
                // If the address has not arrived yet, this tap only repeats the request and opens
                // nothing; the user must tap again once showSubmitResult has filled url.
                if(TextUtils.isEmpty(url)) mPresenter.submit(this, scoreKey);
                else{
                    Intent intentScore = new Intent();
                    intentScore.putExtra("EXTRAS_TITLE", getResources().getString(R.string.string_enter_test_scores));
                    intentScore.putExtra("EXTRAS_URL", url);
                    intentScore.putExtra("EXTRAS_IS_SHOW_TITLE", true);
                    // The target activity is named by its class name string and receives the
                    // title, the address and a show-title flag under the EXTRAS_ keys.
                    navigateTo("com.company.lepayTeacher.ui.activity.WebViewActivity", intentScore);
                }
                break;
            case R.id.ll_cml_upload_pictures_results:
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.string_upload_pictures_results));
                navigateTo(generalOAHomeActivity.class.getName(), intent);
                break;
        }
    }

    @Override
    public void showSubmitResult(String url) {
        this.url = url;
    }

    /**
     * Leaves url unchanged; if it is still empty, the next score tap retries the lookup.
     */
    @Override
    public void onSubmitFailed() {

    }
}
