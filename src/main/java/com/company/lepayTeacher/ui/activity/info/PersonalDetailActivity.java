/*
 * Shows one contact's profile and lets the user edit a remark, mark the contact as common, chat
 * with them or call them. The contact's id, an entry type and an optional display name arrive as
 * intent extras in initBundle. initData then asks the presenter to load the detail, and the
 * presenter answers through view callbacks such as showPersonalDetail or showEmptyState.
 * showPersonalDetail stores the loaded base info in baseInfo, which the checkbox, chat and call
 * branches of onViewClicked read, so those actions only show a toast before a successful load. The
 * common-contact checkbox keeps generalStatus current through onCheckedChanged, and its click
 * handler sends that value to the presenter.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PersonalInfoContract;
import com.company.lepayTeacher.presenter.PersonalInfoPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.PersonalDetail;
import com.company.lepayTeacher.model.entity.PersonalDetailBaseInfo;
import com.company.lepayTeacher.ui.activity.teacher.EditContactActivity;
import com.company.lepayTeacher.ui.adapter.PersonalDetailAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PersonalDetailActivity extends BaseBackActivity<PersonalInfoPresenter> implements CompoundButton.OnCheckedChangeListener,
        PersonalInfoContract.PersonalInfoView {

    /**
     * Also used as an intent extra key: on the way in it carries the contact's user id, and on the
     * way out it carries the base info handed to EditContactActivity.
     */
    public static final String TAG = PersonalDetailActivity.class.getSimpleName();
    @BindView(R.id.image_bg)
    CircleImageView imageBg;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.layout_remarks)
    RelativeLayout layoutRemarks;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.cb_common_contact)
    CheckBox cbCommonContact;
    @BindView(R.id.layout_general)
    RelativeLayout layoutGeneral;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_send_msg)
    TextView textSendMsg;
    @BindView(R.id.text_call)
    TextView textCall;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.layout_personal_detail)
    LinearLayout layoutPersonalDetail;

    /**
     * Id of the contact to load and to chat with; when it is empty, initData shows the empty
     * layout instead of loading.
     */
    private String userId;

    /**
     * Display name supplied by the caller; if it is empty it is filled from the loaded real name,
     * and the chat code falls back to userId when it is still empty.
     */
    private String userName;

    private PersonalDetailAdapter adapter;

    /**
     * Holds teacher entries followed by child entries in one adapter list, so it is typed Object;
     * the same list is cleared and refilled on each load.
     */
    private List<Object> detailItems;

    /**
     * Read from the "type" extra, default 0; a value of 1 makes the send-message button finish
     * this screen instead of opening a new chat.
     */
    private int entryType = 0;
    private PersonalDetailBaseInfo baseInfo;
    private boolean isGeneral;
    /**
     * Status sent when the checkbox is clicked: it starts from the server's isGeneral value, then
     * onCheckedChanged sets it to 1 when checked and 2 when unchecked.
     */
    private int generalStatus;


    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        detailItems = new ArrayList<Object>();
        // nextInt(12) yields an index from 0 to 11 into ColorPalette.lightColorDrawables, giving a
        // random header background on each creation.
        Drawable drawable = ColorPalette.lightColorDrawables[new Random().nextInt(12)];
        imageBg.setImageDrawable(drawable);
        adapter = new PersonalDetailAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Tapping the error or empty layout shows the loading state and retries the same load
        // through initData.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        // Because the listener is registered here, later setChecked calls in showPersonalDetail
        // also reach onCheckedChanged whenever they change the state.
        cbCommonContact.setOnCheckedChangeListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_remarks, R.id.cb_common_contact, R.id.text_send_msg, R.id.text_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_remarks:
                // ClickThrottle drops a click that follows the previous one too closely, so one
                // tap opens the editor only once.
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(TAG, baseInfo);
                // Request code 1 is matched in onActivityResult, which reloads the detail when the
                // editor returns RESULT_OK.
                navigateTo(EditContactActivity.class.getName(), intent, 1);
                break;
            case R.id.cb_common_contact:
                // By the time this click runs, the CheckBox has already toggled and
                // onCheckedChanged has updated generalStatus, so the new state is what gets saved,
                // keyed by the contact's mobile number.
                if (null != baseInfo && !TextUtils.isEmpty(baseInfo.getMobile())) {
                    mPresenter.savePersonalInfo(baseInfo.getMobile(), generalStatus);
                } else {
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
                }
                break;
            case R.id.text_send_msg:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                if (baseInfo == null) {
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
                    return;
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        // Entry type 1 only closes this screen, returning to whatever screen
                        // opened it.
                        if (entryType == 1) {
                            finish();
                        } else {
                            // Updates the chat library's cached name and portrait for this user
                            // before the chat opens, falling back to userId for the name and to a
                            // fixed default image when no portrait is set.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, TextUtils.isEmpty(userName) ? userId : userName, Uri.parse(TextUtils.isEmpty(baseInfo.getPortrait()) ? "http://portrait-cdn.example/default_portrait.png" : baseInfo.getPortrait())));
                            RongIM.getInstance().startPrivateChat(this, userId, TextUtils.isEmpty(userName) ? userId : userName);
                        }
                    } else {
                        ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
                    }
                }
                break;
            case R.id.text_call:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                if (baseInfo == null) {
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
                } else {
                    // Dials the raw mobile number held in baseInfo, not the masked text shown on
                    // screen.
                    if (!TextUtils.isEmpty(baseInfo.getMobile())) {
                        dialPhone(baseInfo.getMobile());
                    } else {
                        ToastHelper.getInstance(this).showBottomToast(getString(R.string.no_user_info));
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.loadPersonalDetail(userId);
        } else {
            layoutPersonalDetail.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_detail;
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        // Extras are read from the activity's intent, not from the bundle argument; missing extras
        // leave userId and userName null and entryType at 0.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra(TAG);
            entryType = getIntent().getIntExtra("type", 0);
            userName = getIntent().getStringExtra("userName");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new PersonalInfoPresenter(this);
    }

    @Override
    public void showPersonalDetail(PersonalDetail detail) {
        // A null detail is handled like an empty result: the content is hidden and the clickable
        // empty layout is shown.
        if (null != detail) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            layoutPersonalDetail.setVisibility(View.VISIBLE);
            // When the detail has no base info, baseInfo keeps its previous value, so the header
            // and actions stay as they were while the list below is still refreshed.
            if (null != detail.getAppInfo()) {
                baseInfo = detail.getAppInfo();
                if (TextUtils.isEmpty(userName)) {
                    userName = baseInfo.getRealName();
                }
                // With no portrait URL, the name is drawn as text in tvHead instead of an image.
                if (!TextUtils.isEmpty(baseInfo.getPortrait())) {
                    Glide.with(this).asBitmap().load(baseInfo.getPortrait()).into(imageHead);
                } else {
                    tvHead.setText(userName);
                }
                if (!TextUtils.isEmpty(userName)) {
                    tvUserName.setVisibility(View.VISIBLE);
                    tvUserName.setText(userName);
                } else {
                    tvUserName.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(baseInfo.getMobile())) {
                    tvUserMobile.setVisibility(View.VISIBLE);
                    // Only the masked form is displayed; the full number stays in baseInfo for
                    // dialing and saving.
                    tvUserMobile.setText(DateUtils2.maskPhone(baseInfo.getMobile()));
                } else {
                    tvUserMobile.setVisibility(View.GONE);
                }
                // Values other than 0 and 1 leave isGeneral at its previous value.
                generalStatus = baseInfo.getIsGeneral();
                if (generalStatus == 0) {
                    isGeneral = false;
                } else if (generalStatus == 1) {
                    isGeneral = true;
                }
                // setChecked fires onCheckedChanged only if the state actually changes; when it
                // does, generalStatus is rewritten to 1 or 2 immediately, and otherwise it keeps
                // the server value.
                cbCommonContact.setChecked(isGeneral);
                tvRemarksName.setText(baseInfo.getMark());
            }
            // Teacher entries go first, then child entries; a null list adds nothing, so both null
            // gives an empty adapter.
            detailItems.clear();
            if (null != detail.getTeacher()) {
                detailItems.addAll(detail.getTeacher());
            }
            if (null != detail.getChild()) {
                detailItems.addAll(detail.getChild());
            }
            adapter.setData(detailItems);
        } else {
            layoutPersonalDetail.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showEmptyState() {
        layoutPersonalDetail.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void disableCommonContact() {
        cbCommonContact.setEnabled(false);
    }

    @Override
    public void showCommonContactToast() {
        if (cbCommonContact.isChecked()) {
            ToastHelper.getInstance(this).showBottomToast("");
        } else {
            ToastHelper.getInstance(this).showBottomToast("");
        }
    }

    @Override
    public void showSetCommonContactFailed() {
        ToastHelper.getInstance(this).showBottomToast("设置常用联系人失败");
    }

    @Override
    public void enableCommonContact() {
        cbCommonContact.setEnabled(true);
    }

    @Override
    public void onRemarkSaved() {

    }

    /**
     * On Android 6.0 and later, CALL_PHONE must be granted at runtime. If it is missing, a request
     * with code 100 is made and no call happens now; onRequestPermissionsResult places the call
     * once the permission is granted. Earlier versions call straight away.
     */
    private void dialPhone(final String phone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                startDialIntent(phone);
            }
        } else {
            startDialIntent(phone);
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the
     * CALL_PHONE permission is needed.
     */
    private void startDialIntent(final String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // The number is read again from baseInfo, because the one passed to dialPhone is
                // not kept.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意使用call
                    startDialIntent(baseInfo.getMobile());
                } else {//用户不同意
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Runs for user toggles and for programmatic setChecked changes alike; it only records the
     * status, and the save happens in onViewClicked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            generalStatus = 1;//常用
        } else {
            generalStatus = 2;//不常用
        }
    }
}
