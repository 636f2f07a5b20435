/*
 * Lets the user edit the remark on a contact and save it to the server. The contact arrives as a
 * serialized PersonalDetailBaseInfo extra read in initBundle. initWidget fills the EditText from
 * the contact's mark and closes the screen if the contact is missing. The toolbar's right button
 * sends the text through updateRemark, keyed by the contact's mobile number. The delete icon shows
 * only while the field has text, kept in sync by the TextWatcher callbacks, and on a successful
 * save the activity sets RESULT_OK, posts an EventBusMsg and finishes.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.PersonalDetailBaseInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.info.PersonalDetailActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EditContactActivity extends BaseBackActivity implements TextWatcher {
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Read from the intent extra keyed by PersonalDetailActivity.TAG. It is null when the extra is
     * absent, and then both initWidget and onClickRight close the screen.
     */
    private PersonalDetailBaseInfo baseInfo;
    private ProgressDialog progressDialog;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (getIntent() != null) {
            baseInfo = (PersonalDetailBaseInfo) getIntent().getSerializableExtra(PersonalDetailActivity.TAG);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText(R.string.save);
        // Made non-cancelable so a back press does not dismiss it while the request is running.
        progressDialog = ProgressDialog.create(this);
        progressDialog.setCancelable(false);

        // Without contact data there is nothing to edit, so the screen closes before any view is
        // filled.
        if (baseInfo == null) {
            ToastHelper.getInstance(this).showBottomToast("");
            finish();
            return;
        }

        if (TextUtils.isEmpty(baseInfo.getMark())) {
            editRemark.setText("");
            ivDelete.setVisibility(View.GONE);
        } else {
            editRemark.setText(baseInfo.getMark());
            ivDelete.setVisibility(View.VISIBLE);
        }
        editRemark.addTextChangedListener(this);
        // Places the cursor after any existing text so the user can append to it.
        editRemark.setSelection(editRemark.getText().length());
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (baseInfo != null)
            saveRemark(baseInfo);
        else {
            ToastHelper.getInstance(this).showBottomToast("");
            finish();
        }
    }

    private void saveRemark(final PersonalDetailBaseInfo baseInfo) {
        // Text rejected by NavigationUtil.containsIllegalChar is never sent, and the toast says
        // emoji are not allowed in remarks.
        if (NavigationUtil.containsIllegalChar(editRemark.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("备注不能包括表情哦！！");
        } else {
            Call<Result<Object>> call = RetrofitClients.authService.updateRemark(baseInfo.getMobile(), editRemark.getText().toString());
            // The dialog is tied to this call through CallCancelListener before it is shown.
            progressDialog.setMessage("");
            progressDialog.setOnCancelListener(new CallCancelListener(call));
            progressDialog.show();
            call.enqueue(new ErrorCallback<Result<Object>>(this) {
                @Override
                public boolean onResultSuccess(int resultCode, Headers response, Result<Object> result) {
                    Toast.makeText(EditContactActivity.this, "修改备注成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new EventBusMsg("EditContactActivity", true));
                    finish();
                    return false;
                }

                @Override
                public boolean handleTokenExpired(int httpCode, Headers headers, Result.Error error) {
                    Toast.makeText(EditContactActivity.this, "", Toast.LENGTH_SHORT).show();
                    return super.handleTokenExpired(httpCode, headers, error);
                }

                @Override
                public void onUnhandled() {
                    if (progressDialog.isShowing()) {
                        progressDialog.setOnCancelListener(null);
                        progressDialog.dismiss();
                    }
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_contact;
    }

    @Override
    protected void initInject() {
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        editRemark.setText("");
        ivDelete.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the EditText itself rather than the CharSequence argument, and both already hold
        // the new text at this point. The icon's visibility follows emptiness so it appears only
        // when there is something to clear.
        if (TextUtils.isEmpty(editRemark.getText().toString())) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
