/*
 * Shows the signed-in teacher's profile header and a menu whose entries each open another screen.
 * onResume reads the user from UserStore and fills in the portrait, real name and masked phone.
 * onViewClicked maps each clicked view ID to an activity launched through the host BaseActivity,
 * and the help center opens as a web page.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.UserCardsActivity;
import com.company.lepayTeacher.ui.activity.WebViewActivity;
import com.company.lepayTeacher.ui.activity.info.PersonalInfoActivity;
import com.company.lepayTeacher.ui.activity.message.NewNotificationMainActivity;
import com.company.lepayTeacher.ui.activity.notifySetting.NotifySettingActivity;
import com.company.lepayTeacher.ui.activity.suggest.AppSuggestActivity;
import com.company.lepayTeacher.ui.activity.teacher.SetTeacherAct;
import com.company.lepayTeacher.ui.activity.teacherScore.teacherScoreHomeActivity;
import com.company.lepayTeacher.ui.activity.wristbands.WristBandsMyPurchaseRecyclerActivity;
import com.company.lepayTeacher.ui.activity.zxing.ZXingResultActivity;
import com.company.lepayTeacher.ui.base.BaseActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.util.DateUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_notice_count)
    TextView tvNoticeCount;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header on every resume, so it shows the stored user each time the fragment
        // comes back; nothing changes while UserStore has no user.
        if (UserStore.getInstance(getActivity()).getUser() != null) {
            updateUserInfo(UserStore.getInstance(getActivity()).getUser());
        }
    }

    /**
     * ButterKnife binds eleven view IDs to this handler, and the switch has a case for each of
     * them.
     */
    @OnClick({R.id.iv_notice_qcode, R.id.iv_head, R.id.iv_setting, R.id.rl_notice_message, R.id.layout_name_phone, R.id.layout_help_center, R.id.layout_app_lxd, R.id.layout_notify_setting, R.id.layout_app_suggest, R.id.layout_shopping_card,R.id.layout_my_card})
    public void onViewClicked(View view) {
        // Drops the click when ClickThrottle reports a repeat within 300.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }
        switch (view.getId()) {
            // Every launch casts the host to BaseActivity, so this fragment must sit in a
            // BaseActivity, or the click throws ClassCastException.
            case R.id.rl_notice_message: {
                ((BaseActivity) getActivity()).launchActivity(NewNotificationMainActivity.class.getName(), new Intent());
                break;
            }
            case R.id.layout_notify_setting: {
                ((BaseActivity) getActivity()).launchActivity(NotifySettingActivity.class.getName(), new Intent());
                break;
            }
            // The name and phone row and the portrait both open the personal info screen.
            case R.id.layout_name_phone:
            case R.id.iv_head: {
                ((BaseActivity) getActivity()).launchActivity(PersonalInfoActivity.class.getName(), new Intent());
                break;
            }
            case R.id.layout_help_center: {
                openHelpCenter();
                break;
            }
            case R.id.iv_notice_qcode: {
                ((BaseActivity) getActivity()).launchActivity(ZXingResultActivity.class.getName(), new Intent());
                break;
            }
            case R.id.iv_setting: {
                ((BaseActivity) getActivity()).launchActivity(SetTeacherAct.class.getName(), new Intent());
                break;
            }
            case R.id.layout_shopping_card: {
                ((BaseActivity) getActivity()).launchActivity(WristBandsMyPurchaseRecyclerActivity.class.getName(), new Intent());
                break;
            }
            case R.id.layout_app_suggest: {
                ((BaseActivity) getActivity()).launchActivity(AppSuggestActivity.class.getName(), new Intent());
                break;
            }
            case R.id.layout_app_lxd: {
                ((BaseActivity) getActivity()).launchActivity(teacherScoreHomeActivity.class.getName(), new Intent());
                break;
            }
            case R.id.layout_my_card: {
                ((BaseActivity) getActivity()).launchActivity(UserCardsActivity.class.getName(), new Intent());
                break;
            }
        }
    }

    /**
     * WebViewActivity receives the title, a flag to show it, and the help page URL as extras under
     * EXTRAS_ keys.
     */
    private void openHelpCenter() {
        Intent intent = new Intent();
        intent.putExtra("EXTRAS_TITLE", getResources().getString(R.string.setting_help_center));
        intent.putExtra("EXTRAS_IS_SHOW_TITLE", true);
        intent.putExtra("EXTRAS_URL", "https://api.school-app.example/index.php/" + "web/help/index");
        ((BaseActivity) getActivity()).launchActivity(WebViewActivity.class.getName(), intent);
    }

    /**
     * The portrait URL is read again from UserStore rather than from the user argument; from
     * onResume both are the same stored user. Glide shows the default portrait drawable if loading
     * fails, and skips the fade-in.
     */
    private void updateUserInfo(User user) {
        // Each view is null-checked, so a field that is not bound is skipped.
        if (ivHead != null) {
            Glide.with(getActivity()).asBitmap()
                    .load(UserStore.getInstance(getActivity()).getUser().getPortrait())
                    .apply(new RequestOptions().error(R.drawable.mine_default_portrait).dontAnimate())
                    .into(ivHead);
        }
        if (tvName != null) {
            // An empty name or username shows as blank text; a non-empty username is displayed
            // through DateUtils2.maskPhone.
            tvName.setText(TextUtils.isEmpty(user.getReal_name()) ? "" : user.getReal_name());
        }
        if (tvPhone != null) {
            tvPhone.setText(TextUtils.isEmpty(user.getUsername()) ? "" : DateUtils2.maskPhone(user.getUsername()));
        }
    }
}
