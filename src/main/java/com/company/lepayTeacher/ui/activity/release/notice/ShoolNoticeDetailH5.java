package com.company.lepayTeacher.ui.activity.release.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.company.lepayTeacher.base.BaseH5Activity;
import com.company.lepayTeacher.contract.H5View;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.presenter.ClassNoticePresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;

/**
 * School notice detail shown as a web page; a notice the teacher may edit offers an edit button
 * that opens ModifySchoolNotifyH5. A successful edit is passed back with RESULT_OK.
 */
public class ShoolNoticeDetailH5 extends BaseH5Activity<ClassNoticePresenter> implements H5View {

    private static final int REQUEST_MODIFY = 1001;

    Notice notice = null;

    private String title;

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            notice = (Notice) intent.getSerializableExtra("notice");
            title = intent.getStringExtra("title");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new ClassNoticePresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "公告" : title);
        if (notice == null) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            finish();
            return;
        }
        if (Boolean.TRUE.equals(notice.getCanEdit())) {
            mToolbar.setRightShowType(1);
            mToolbar.setNormalRightText("编辑");
        } else {
            mToolbar.setRightShowType(2);
            mToolbar.setNormalRightText("");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (notice != null && !TextUtils.isEmpty(notice.getDetail_url())) {
            webView.loadUrl(notice.getDetail_url());
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (notice != null && Boolean.TRUE.equals(notice.getCanEdit())) {
            Intent intent = new Intent(this, ModifySchoolNotifyH5.class);
            intent.putExtra("notice", notice);
            startActivityForResult(intent, REQUEST_MODIFY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
