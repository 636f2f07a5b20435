/*
 * Reads the UserStore user once in initData to fill four text views. Tapping the sex row opens a
 * list dialog, and tapping the address row opens an input dialog. Each choice goes to a save
 * method that sends it with the current card id through the auth service and, only on success,
 * writes it into the stored user and the matching text view. Sex is kept as code 1 or 2, which
 * maps to SEXES at index code minus one.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;

import okhttp3.Headers;

/**
 * The rest of the user's profile: sex, birthday, ID card and address. Sex and address can be
 * changed here; each change is saved on the server before it is kept locally.
 */
public class PersonalMoreInfoActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.info_sex_tx)
    TextView tvSex;
    @BindView(R.id.info_birthday_tx)
    TextView tvBirthday;
    @BindView(R.id.info_idcard_tx)
    TextView tvIdCard;
    @BindView(R.id.info_address_tx)
    TextView tvAddress;

    /**
     * Display labels in code order: index 0 is code 1 and index 1 is code 2; the same array is the
     * sex dialog's item list.
     */
    private static final String[] SEXES = {"男", "女"};

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_more_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("更多信息");
    }

    @Override
    protected void initData() {
        super.initData();
        User user = UserStore.getInstance(this).getUser();
        if (user != null) {
            tvSex.setText(sexText(user.getSex()));
            // Empty or missing values are shown as blank text.
            tvBirthday.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday());
            tvIdCard.setText(TextUtils.isEmpty(user.getIDCard()) ? "" : user.getIDCard());
            tvAddress.setText(TextUtils.isEmpty(user.getAddress()) ? "" : user.getAddress());
        }
    }

    /**
     * 1 is male and 2 is female; anything else is not set.
     */
    private static String sexText(int sex) {
        // For example, sex 2 gives SEXES[1], while 0 or 3 fail the check and give an empty string,
        // so the array is never indexed out of range.
        return sex == 1 || sex == 2 ? SEXES[sex - 1] : "";
    }

    @OnClick(R.id.info_sex_layout)
    void editSex() {
        new AlertDialog.Builder(this)
                .setItems(SEXES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The clicked index is 0 or 1, so adding one gives the stored code: the
                        // second item saves 2.
                        saveSex(which + 1);
                    }
                })
                .show();
    }

    @OnClick(R.id.info_address_layout)
    void editAddress() {
        final EditText input = new EditText(this);
        // Prefilled with the address currently shown, which is blank when none is stored.
        input.setText(tvAddress.getText());
        new AlertDialog.Builder(this)
                .setTitle("地址")
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String address = input.getText().toString().trim();
                        // The dialog still closes on an empty entry; the user sees a toast and
                        // nothing is sent.
                        if (TextUtils.isEmpty(address)) {
                            ToastHelper.getInstance(PersonalMoreInfoActivity.this).showBottomToast("请输入地址");
                            return;
                        }
                        saveAddress(address);
                    }
                })
                .show();
    }

    /**
     * sex is final so the callback can store exactly the code that was sent.
     */
    private void saveSex(final int sex) {
        showLoading(getString(R.string.common_loading));
        RetrofitClients.authService.setSex(sex, UserStore.getInstance(this).getCurrentCardId())
                .enqueue(new ErrorCallback<Result<String>>(this) {
                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                        UserStore userStore = UserStore.getInstance(PersonalMoreInfoActivity.this);
                        User user = userStore.getUser();
                        // Without a stored user, only the on-screen label changes.
                        if (user != null) {
                            user.setSex(sex);
                            userStore.saveUser(user);
                        }
                        // The label changes only inside the success callback, so a failed save
                        // leaves the old value showing.
                        tvSex.setText(sexText(sex));
                        return false;
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading message shown at the start of the save.
                        hideLoading();
                    }
                });
    }

    /**
     * Follows the same steps as saveSex for the address: the server request first, then the stored
     * user and the label.
     */
    private void saveAddress(final String address) {
        showLoading(getString(R.string.common_loading));
        RetrofitClients.authService.setAddress(address, UserStore.getInstance(this).getCurrentCardId())
                .enqueue(new ErrorCallback<Result<String>>(this) {
                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                        UserStore userStore = UserStore.getInstance(PersonalMoreInfoActivity.this);
                        User user = userStore.getUser();
                        if (user != null) {
                            user.setAddress(address);
                            userStore.saveUser(user);
                        }
                        tvAddress.setText(address);
                        return false;
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }
}
