/*
 * Shows a QR code for storing items in a locker. initData asks ServiceTextPresenter for the
 * current card's service text. showQrCode draws that text as a QR image, and showQrError reports a
 * failure with a bottom toast. The refresh icon runs initData again.
 */
package com.company.lepayTeacher.ui.activity.lockers;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.LockersSaveContract;
import com.company.lepayTeacher.presenter.ServiceTextPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.BarcodeUtil;
import com.google.zxing.WriterException;

public class LockersSaveActivity extends BaseBackActivity<ServiceTextPresenter> implements LockersSaveContract.LockersSaveView {
    @BindView(R.id.iv_qe_code)
    ImageView ivQeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lockers_save;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("存件");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
    }

    @Override
    protected void initInject() {
        mPresenter = new ServiceTextPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no card id nothing is requested and the QR image stays as it was.
        if (UserStore.getInstance(this).getCurrentCardId() != null)
            mPresenter.loadServiceText(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void showQrCode(String serviceText) {
        try {
            // The code is drawn with a side of 150 dp, converted to pixels for the screen's
            // density.
            ivQeCode.setImageBitmap(
                    BarcodeUtil.createQrCode(serviceText, DensityUtil.dp2px(this, 150.0F)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQrError() {
        ToastHelper.getInstance(this).showBottomToast(getString(R.string.lockers_qr_code_fail));
    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Taps that ClickThrottle reports as repeats are ignored, on top of the binding's own
        // debouncing, so a burst of taps sends one request.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        initData();
    }
}
