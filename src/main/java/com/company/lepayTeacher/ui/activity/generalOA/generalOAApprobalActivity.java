/*
 * Reuses the off-campus approval screen but swaps its submit presenter for one that forwards the
 * choice, comment and pictures to the general OA form presenter. That presenter reports back to
 * this class through showSubmitSuccess and showSubmitError.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

import android.app.Activity;
import android.os.Bundle;

import com.company.lepayTeacher.ui.activity.OffCampusApply.OffCampusApprobalActivity;
import com.company.lepayTeacher.ui.activity.OffCampusApply.presenter.SpecialApplySubmitPresenter;
import com.company.lepayTeacher.ui.activity.generalOA.contract.SubmitFormContract;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.SubmitFormPresenterImpl;

import java.util.List;

/**
 * *************
 *
 * @desc 通用OA 审批：选择审批结果，填写意见，附加图片；同离校申请的审批，结果交给通用OA
 * **************
 */
public class generalOAApprobalActivity extends OffCampusApprobalActivity implements SubmitFormContract.SubmitFormView {

    private final SubmitFormPresenterImpl submitForm = new SubmitFormPresenterImpl();

    @Override
    protected void initInject() {
        // The form presenter is attached before the submit presenter is built, so its callbacks
        // already have a view when a submit arrives.
        submitForm.attachView(this);
        // The chosen result (1 passes, 3 refuses) goes to the general OA as 3 (passed) or 4 (turned back).
        mPresenter = new SpecialApplySubmitPresenter() {
            @Override
            public void submitApply(Activity activity, String personId, String recordId, String status, String info, List<String> pics) {
                // Any status other than "1", null included, is sent as "4".
                submitForm.submitForm(activity, personId, recordId, "1".equals(status) ? "3" : "4", info, pics);
            }
        };
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The general OA detail hands the record id on as an int.
        bundle.putLong("recordId", bundle.getInt("recordId", -1));
        // A missing int recordId is stored as -1L before the parent's initBundle runs.
        return super.initBundle(bundle);
    }

    @Override
    public void showSubmitSuccess() {
        hideLoading();
        onSubmitSuccess();
    }

    @Override
    public void showSubmitError() {
        hideLoading();
    }
}
