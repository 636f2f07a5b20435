/*
 * Bottom sheet that offers help, a payment setting and cancel. Help opens a protocol page and
 * closes the sheet. Setting asks the server for the avoid-pay-password status behind a blocking
 * spinner, then opens the settings screen with an isCheck flag. Cancel only closes the sheet.
 */
package com.company.lepayTeacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.base.BaseActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.util.NavigationUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import okhttp3.Headers;

import retrofit2.Call;

public class PaymentBottomDialogFragment extends BottomSheetDialogFragment {
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_bottom_dialog, container);
        ButterKnife.bind(this, view);
        // The spinner is built together with the view, so that a setting click can show it.
        loadingDialog = ProgressDialog.create(getActivity());
        // The spinner cannot be dismissed by the user while the status request is pending. Only
        // onFinish closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.common_loading));
        return view;
    }

    @OnClick(R.id.tv_help)
    public void OnHelp() {
        NavigationUtil.gotoProtocol(getActivity(), "使用帮助",6);
        dismiss();
    }

    @OnClick(R.id.tv_setting)
    public void OnSetting() {
        Call<Result<String>> call = RetrofitClients.authService.getAvoidPayPwdStatus();
        // The spinner is shown before the request is queued, so it covers the whole wait.
        loadingDialog.show();
        call.enqueue(new ErrorCallback<Result<String>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int error, Headers response, Result<String> result) {
                String detail = result.getDetail();
                Intent intent = new Intent();
                // Example: a missing or empty detail, or "0", gives isCheck false; "1" or any
                // other text gives true.
                if (TextUtils.isEmpty(detail) || "0".equals(detail))
                    intent.putExtra("isCheck", false);
                else
                    intent.putExtra("isCheck", true);
                ((BaseActivity) getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.AvoidPayPwdSettingActivity", intent);
                return false;
            }
            @Override
            public void onFinish() {
                // Closes the spinner and the sheet together.
                loadingDialog.dismiss();
                dismiss();
            }
        });
    }
    @OnClick(R.id.tv_cancel)
    public void OnCancel() {
        dismiss();
    }
}
