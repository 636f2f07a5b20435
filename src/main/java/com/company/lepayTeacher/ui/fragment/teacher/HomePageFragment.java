/*
 * Runs the teacher home page: a title bar with a card-switch button, an ad banner, a paged grid of
 * function icons with page dots, and pull-to-refresh. HomePresenter does the loading and reports
 * back through the HomeView methods here. Those methods record pending calls, tie the shared
 * progress dialog's cancel action to a call, and fill the banner and icon pages. An icon tap runs
 * through onItemClick, which checks the title's status, maps its code to an action number, and
 * hands off to openMainTitle. openMainTitle opens an H5 page when one is set and otherwise runs
 * the action, which may start one of three authorization requests that decide which screen opens.
 * The mainTitles list, the ad lists and the single progressDialog are shared by all of these
 * paths.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.HomePagePresenter;
import com.company.lepayTeacher.presenter.HomePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.cache.HomeCache;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.FunctionRoomAuth;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.PrintIdentityEntity;
import com.company.lepayTeacher.model.entity.Reading;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.util.BannerImageLoader;
import com.company.lepayTeacher.ui.activity.attendance.AttendanceStatisticsActivity;
import com.company.lepayTeacher.ui.activity.card.CardBillActivity;
import com.company.lepayTeacher.ui.activity.classbrand.EAttendanceStatisticsActivity;
import com.company.lepayTeacher.ui.activity.detention.DetentionListActivity;
import com.company.lepayTeacher.ui.activity.functionroom.FunctionRoomListActivity;
import com.company.lepayTeacher.ui.activity.gradeScoring.GradeScoreIndexH5;
import com.company.lepayTeacher.ui.activity.homework.HomeworkListActivity;
import com.company.lepayTeacher.ui.activity.lockers.LockersMainActivity;
import com.company.lepayTeacher.ui.activity.modularh5.MaterialClaimH5Activity;
import com.company.lepayTeacher.ui.activity.modularh5.MaterialPurchaseH5Activity;
import com.company.lepayTeacher.ui.activity.modularh5.TeacherEvaluationH5Activity;
import com.company.lepayTeacher.ui.activity.opinion.OpinionsActivity;
import com.company.lepayTeacher.ui.activity.outTraining.OutTrainingListActivity;
import com.company.lepayTeacher.ui.activity.print.PrintApproveRecyclerActivity;
import com.company.lepayTeacher.ui.activity.print.PrintManagerActivity;
import com.company.lepayTeacher.ui.activity.print.PrintReportActivity;
import com.company.lepayTeacher.ui.activity.quality.QualityEvaluationH5Activity;
import com.company.lepayTeacher.ui.activity.reading.ReadingH5Activity;
import com.company.lepayTeacher.ui.activity.repair.RepairReportActivity;
import com.company.lepayTeacher.ui.activity.schedule.ScheduleActivity;
import com.company.lepayTeacher.ui.activity.studentLeave.LeaveListActivity;
import com.company.lepayTeacher.ui.activity.teacherLeave.TeacherLeaveListActivity;
import com.company.lepayTeacher.ui.adapter.MainTitleAdapter;
import com.company.lepayTeacher.ui.adapter.ViewPagerAdapter;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.ui.contract.HomeView;
import com.company.lepayTeacher.ui.base.BaseActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * Serves as the HomeView that HomePresenter calls back, and as the item-click listener for every
 * MainTitleAdapter page built in showTitles.
 */
public class HomePageFragment extends Fragment implements MainTitleAdapter.MainTitleClickListener, HomeView {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set only by loadUser when the load is a pull refresh; setEmptyState cancels and clears it.
     */
    private Call<Result<User>> userCall;
    /**
     * Set only by loadHomepageCards when the load is a pull refresh; setRefreshing cancels and
     * clears it.
     */
    private Call<Result<List<HomepageCard>>> homepageCardCall;
    private HomePagePresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * One dialog shared by the first load, card switching, the reading report and the three
     * authorization requests, so each request rebinds or clears its cancel listener and message
     * before use.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_notice_count)
    TextView tvNoticeCount;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;

    @BindView(R.id.ll_icon_nav_dot)
    protected LinearLayout ll_icon_nav_dot;
    @BindView(R.id.vp_icon_nav)
    protected ViewPager vp_icon_nav;
    @BindView(R.id.tv_title_nav)
    protected TextView tv_title_nav;
    /**
     * Null until the first showAds call. It then holds every ad received, including ads without a
     * picture, and initBanner reads it to pick between the banner and the placeholder image.
     */
    List<Ad> ads;
    List<MainTitleModel> cachedMainTitles;
    /**
     * picUrls and bannerAds are filled in the same loop, so index i of each refers to the same ad
     * and a banner position can index bannerAds directly.
     */
    private List<String> picUrls = new ArrayList<>();
    private List<Ad> bannerAds = new ArrayList<>();
    private boolean isPending = false;
    private HomeCache homeDataStore = null;

    /**
     * pageSize is the number of icons per ViewPager page. pageCount is derived from it in
     * showTitles, and currentPage is the index of the highlighted dot.
     */
    private int pageCount, pageSize = 8, currentPage = 0;
    private Call<Result<LeaveAuth>> leaveAuthCall = null;
    /**
     * Holds this fragment's own copy of the latest titles, and the banner's jump type 3 searches
     * it for a matching code.
     */
    List<MainTitleModel> mainTitles = new ArrayList<>();

    private Call<Result<PrintIdentityEntity>> printIdentityCall = null;
    private Call<Result<FunctionRoomAuth>> functionRoomAuthCall = null;

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    private BluetoothAdapter bluetoothAdapter = null;
    private BSBandSDKManager bandSdkManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding has to happen before initTitleBar and initData, because both read views injected
        // here, and those fields are null until the bind.
        unbinder = ButterKnife.bind(this, view);

        initTitleBar();
        initData();
        return view;
    }

    /**
     * Hides the card-switch button when there is no user, the card list is null, or there is at
     * most one card. For example, a user with two cards sees the switch icon, and one with a
     * single card sees no button.
     */
    private void initTitleBar() {
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(R.string.teacher_homePage);
        ivTitleRight.setVisibility(View.VISIBLE);
        if (UserStore.getInstance(getActivity()).getUser() == null
                || UserStore.getInstance(getActivity()).getUser().getCards() == null
                || UserStore.getInstance(getActivity()).getUser().getCards().size() <= 1) {
            ivBack.setVisibility(View.GONE);
        } else {
            //将返回键/角色切换按钮切换成角色切换按钮
            ivBack.setImageResource(R.drawable.homepage_exchang);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The progress dialog and the cache are created before the presenter's first load, because the
     * view callbacks that load can trigger (loadUser, showTitles, showAds) use both of them.
     */
    private void initData() {
        bandSdkManager = BSBandSDKManager.getInstance();
        progressDialog = ProgressDialog.create(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        homeDataStore = new HomeCache(getActivity());
        presenter = new HomePresenter(getActivity(), this);
        // This is the initial load. The swipe listener below passes (true, false) for a pull
        // refresh instead.
        presenter.loadUser(false, true);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reapplies the banner or placeholder choice from the ads kept by the
                // last showAds before the new load starts.
                initBanner();
                presenter.loadUser(true, false);
            }
        });
        srl.setColorSchemeResources(R.color.red_light,
                R.color.green_light, R.color.blue_light,
                R.color.orange_light);
        // At this point ads is still null, so the placeholder image is shown until showAds
        // delivers pictures.
        initBanner();
    }

    /**
     * Picks the banner or the placeholder from the stored ads, then configures the image loader,
     * the page transition and a 3000 ms auto-flip delay. It also installs a click listener that
     * replaces any listener set by an earlier call.
     */
    private void initBanner() {
        if (ads != null && ads.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.g);
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is used as an index into bannerAds, the ads from showAds that have a
                // picture.
                Ad ad = bannerAds.get(position);
                // Jump types 1 and 2 open the web view with its title bar hidden. Type 3 treats
                // jumpTo as a function code. Any other type does nothing.
                Intent intent = new Intent();
                if (ad.getJumpType() == 1 || ad.getJumpType() == 2) {
                    intent.putExtra("EXTRAS_IS_SHOW_TITLE", false);
                    intent.putExtra("EXTRAS_TITLE", ad.getTitle());
                    intent.putExtra("EXTRAS_URL", ad.getJumpTo());
                    ((BaseActivity)getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.WebViewActivity", intent);
                } else if (ad.getJumpType() == 3) {
                    // Takes the first title whose code equals jumpTo and routes it through
                    // onItemClick, so the status, H5 and action rules apply exactly as for an icon
                    // tap. If no title matches, the click is ignored.
                    for (int j = 0; j < mainTitles.size(); j ++) {
                        if (mainTitles.get(j).getCode().equals(ad.getJumpTo())) {
                            onItemClick(mainTitles.get(j));
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化导航栏的小圆点
     */
    private void initNavDots() {
        // The pager has just received a new adapter that starts on page 0, so the dot tracking
        // restarts there too.
        currentPage = 0;
        if (ll_icon_nav_dot != null) {
            ll_icon_nav_dot.removeAllViews();
        }

        // With zero or one page no dots are drawn, because the removal above has already emptied
        // the container.
        if (pageCount <= 1) {
            return;
        }

        // Adds one dot view per page, so the dot indexes match the pager positions.
        for (int i = 0; i < pageCount; i++) {
            ll_icon_nav_dot.addView(LayoutInflater.from(getActivity()).inflate(R.layout.view_main_title_dot, null));
        }
        try {
            // Highlights the dot of the first page. A failure here is only logged.
            ll_icon_nav_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        } catch (Exception e) {
            e.printStackTrace();
        }

        vp_icon_nav.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears the dot of the previous page before marking the new one, then records the
                // new position. Moving from page 0 to page 2, for example, turns dot 0 to normal
                // and dot 2 to selected.
                ll_icon_nav_dot.getChildAt(currentPage).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                ll_icon_nav_dot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onItemClick(final MainTitleModel mainTitle) {
        // Any status other than 1 blocks the tap. The title's own notice is shown when present,
        // and the generic not-open message otherwise.
        int status = mainTitle.getStatus();
        if (status != 1) {
            if (!TextUtils.isEmpty(mainTitle.getNotice())) {
                ToastHelper.getInstance(getActivity()).showBottomToast(mainTitle.getNotice());
            } else {
                ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
            }
            return;
        }
        String code = mainTitle.getCode();
        // Stays -1 for any code not listed below, which leads to the default branch, where only an
        // H5 title can open.
        int action = -1;
        // The code must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (code) {
            case "b01":
                action = 2;
                break;
            case "b02":
                // 作业管理
                action = 5;
                break;
            case "b03":
                action = 3;
                break;
            case "b04":
                action = 4;
                break;
            case "b06":
                // 通知
                action = 1;
                break;
            case "b07":
                action = 0;
                break;
            case "b09":
                action = 6;
                break;
            case "b10":
                action = 7;
                break;
            case "b11":
                action = 8;
                break;
            case "b12":
                action = 9;
                break;
            case "b13":
                action = 10;
                break;
            case "b15":
                action = 13;
                break;
            case "b16":
                action = 11;
                break;
            case "b18":
                action = 12;
                break;
            case "b19":
                action = 15;
                break;
            case "b20":
                action = 14;
                break;
            case "b21":
                action = 16;
                break;
            case "b22":
                action = 17;
                break;
            case "b24":
                action = 18;
                break;
            case "b25":
                action = 19;
                break;
            case "b26":
                action = 20;
                break;
            case "b27":
                action = 21;
                break;
            case "b28":
                action = 22;
                break;
            case "b29":
                action = 23;
                break;
            case "b30":
                action = 24;
                break;
        }
        // Cases 8 and 12 pass no action, so only an H5 URL can open them. Case 10 skips
        // openMainTitle altogether, so the print request runs even for a title flagged as H5.
        switch (action) {
            case 0:
                // Each action runs only when openMainTitle finds that the title is not H5. Many of
                // them pass the title's name as the "title" extra.
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.CardDetailActivity", intent);
                    }
                });
                break;
            case 1:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.TeacherNotificationActivity", intent);
                    }
                });
                break;
            case 2:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.StudentStyleActivity", intent);
                    }
                });
                break;
            case 3:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        ((BaseActivity)getActivity()).launchActivity(TeacherLeaveListActivity.class.getName(), new Intent());
                    }
                });
                break;
            case 4:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        // The function-room screen opens only after the authorization request
                        // succeeds with a result.
                        requestFunctionRoomAuth(getActivity());
                    }
                });
                break;
            case 5:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        ((BaseActivity)getActivity()).launchActivity(HomeworkListActivity.class.getName(), new Intent());
                    }
                });
                break;
            case 6:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        ((BaseActivity)getActivity()).launchActivity(OpinionsActivity.class.getName(), new Intent());
                    }
                });
                break;
            case 7:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity(AttendanceStatisticsActivity.class.getName(), intent);
                    }
                });
                break;
            case 8:
                openMainTitle(mainTitle, null);
                break;
            case 9:
                // 宿舍报修
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        ((BaseActivity)getActivity()).launchActivity(RepairReportActivity.class.getName(), new Intent());
                    }
                });
                break;
            case 10:
                // Runs directly, without the H5 or null-action checks, and the server's identity
                // value then chooses among the three print screens.
                requestPrintIdentity(getActivity());
                break;
            case 11:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity(EAttendanceStatisticsActivity.class.getName(), intent);
                    }
                });
                break;
            case 12:
                openMainTitle(mainTitle, null);
                break;
            case 13:
                //成绩录入
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        ((BaseActivity)getActivity()).launchActivity(GradeScoreIndexH5.class.getName(), new Intent());
                    }
                });
                break;
            case 14:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        ((BaseActivity)getActivity()).launchActivity(LockersMainActivity.class.getName(), new Intent());
                    }
                });
                break;
            case 15:
                //教工评价
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // Passes the whole title model under "notice" rather than just its name.
                        intent.putExtra("notice", mainTitle);
                        ((BaseActivity)getActivity()).launchActivity(TeacherEvaluationH5Activity.class.getName(), intent);
                    }
                });
                break;
            case 16:
                //材料领用
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("notice", mainTitle);
                        ((BaseActivity)getActivity()).launchActivity(MaterialClaimH5Activity.class.getName(), intent);
                    }
                });
                break;
            case 17:
                //材料采购
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("notice", mainTitle);
                        ((BaseActivity)getActivity()).launchActivity(MaterialPurchaseH5Activity.class.getName(), intent);
                    }
                });
                break;
            case 18:
                //质检评分
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("notice", mainTitle);
                        ((BaseActivity)getActivity()).launchActivity(QualityEvaluationH5Activity.class.getName(), intent);
                    }
                });
                break;
            case 19:
                //请假签批
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        // The leave list opens only after the leave authorization request returns
                        // a result.
                        requestLeaveAuth(getActivity());
                    }
                });
                break;
            case 20:
                //外出操练
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity(OutTrainingListActivity.class.getName(), intent);
                    }
                });
                break;
            case 21:
                //留校查堂
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity(DetentionListActivity.class.getName(), intent);
                    }
                });
                break;
            case 22:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        ((BaseActivity)getActivity()).launchActivity(CardBillActivity.class.getName(), intent);
                    }
                });
                break;
            case 23:
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", mainTitle.getName());
                        // Passes the current card id as personId, so the schedule follows
                        // whichever card is active.
                        intent.putExtra("personId", UserStore.getInstance(getContext()).getCurrentCardId());
                        ((BaseActivity)getActivity()).launchActivity(ScheduleActivity.class.getName(), intent);
                    }
                });
                break;
            case 24:
                //阅读报告
                openMainTitle(mainTitle, new ClickAction() {
                    @Override
                    public void run() {
                        // The presenter fetches the report for the current card. The dialog is
                        // bound through loadReading, and the result arrives in showReading.
                        presenter.loadReading(UserStore.getInstance(getContext()).getCurrentCardId());
                    }
                });
                break;
            default:
                // Covers action -1 and any unmatched number: the title opens only if it is H5, and
                // otherwise the not-open message is shown.
                openMainTitle(mainTitle, null);
        }
    }

    @OnClick(R.id.iv_title_right)
    public void onViewClicked() {
        ((BaseActivity)getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.message.NotificationMainActivity", new Intent());
    }

    @OnClick(R.id.iv_back)
    public void onViewChangeCard(View view) {
        // The button that triggers this is visible only when the user has more than one card, as
        // set by initTitleBar and showUser.
        showCardPopup(view);
    }

    /**
     * Builds a vertical list with one row and one divider per card, marks the current card with a
     * trailing icon, and shows the list as a dropdown under the tapped button.
     */
    private void showCardPopup(View v) {
        final PopupWindow popWindow = new PopupWindow(getActivity());
        LinearLayout ll = new LinearLayout(getActivity());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(DensityUtil.dp2px(getActivity(), getResources().getDimension(R.dimen.popup_window_width)), LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(layoutParams);
        ll.setBackground(getResources().getDrawable(R.drawable.personal_card_box));
        ll.setOrientation(LinearLayout.VERTICAL);
        // Assumes a stored user. That holds when the call comes from the button, since the button
        // is hidden when there is no user.
        List<Card> carsList = UserStore.getInstance(getActivity()).getUser().getCards();
        if (carsList == null) {
            carsList = new ArrayList<>();
        }
        Drawable drawableUnselected = getResources().getDrawable(R.drawable.homepage_peoples);
        drawableUnselected.setBounds(0, 0, drawableUnselected.getMinimumWidth(), drawableUnselected.getMinimumHeight());
        Drawable drawableSelected = getResources().getDrawable(R.drawable.lepay_icon_change_nav_add);
        drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(R.drawable.homepage_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        LinearLayoutCompat.LayoutParams textViewLayoutParams
                = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getActivity(), 38f));
        LinearLayoutCompat.LayoutParams viewLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 1f));
        for (int i = 0; i < carsList.size(); i++) {
            Card card = carsList.get(i);
            TextView textView = new TextView(getActivity());
            textView.setText(card.getName());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setBackgroundColor(0xffff00);
            textView.setCompoundDrawablePadding(DensityUtil.dp2px(getActivity(), 8f));
            // Only the row whose index equals the stored card index gets the right-hand marker.
            // For example, with three cards and index 1, only the second row has it.
            if (i == UserStore.getInstance(getActivity()).getCardIndex()) {
                textView.setCompoundDrawables(drawableUnselected, null, drawable, null);
            } else {
                textView.setCompoundDrawables(drawableUnselected, null, null, null);
            }
            textView.setPadding(DensityUtil.dp2px(getActivity(), 8f), 0,
                    DensityUtil.dp2px(getActivity(), 8f), 0);
            textView.setWidth((int) getResources().getDimension(R.dimen.popup_window_width));
            // The loop index is copied into a final local so the click listener can capture it.
            final int position = i;
            textView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Replaces the dialog message with a fixed text for the switch. setEmptyState
                    // later resets it to the standard loading text.
                    progressDialog.setMessage("切换中...");
                    // The presenter switches by list index, so the row order here has to match the
                    // order of the stored card list.
                    presenter.switchPerson(position);
                    popWindow.dismiss();
                }
            });
            ll.addView(textView, textViewLayoutParams);
            View view = new View(getActivity());
            view.setBackgroundColor(getResources().getColor(R.color.color_divider));
            ll.addView(view, viewLayoutParams);
        }

        popWindow.setContentView(ll);

        //设置各个参数
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable with a background drawable lets a tap outside the
        // popup or a back press close it.
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // The negative 5 dp y-offset pulls the popup up slightly so it overlaps the bottom of the
        // anchor button.
        popWindow.showAsDropDown(v, 0, DensityUtil.dp2px(getActivity(), -5f));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popWindow.dismiss();
            }
        });
    }


    /**
     * Cancels any leave-auth call still in flight and shows a non-cancelable dialog, then requests
     * authorization for the current card. A non-null detail opens the leave list with it as the
     * "auth" extra; otherwise a fixed toast is shown. Dismissal happens in onUnhandled and
     * onCancelled. The success path does not dismiss the dialog itself, but onPause closes it when
     * the launched screen covers this one.
     */
    public void requestLeaveAuth(final Activity activity) {
        // Keeps at most one leave-auth request tracked, so repeated taps do not stack callbacks.
        if (leaveAuthCall != null) {
            if (!leaveAuthCall.isCanceled()) {
                leaveAuthCall.cancel();
            }
            leaveAuthCall = null;
        }
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Keyed by the current card id, so after a card switch the authorization reflects the new
        // card.
        leaveAuthCall = RetrofitClients.authService.getLeaveAuth(UserStore.getInstance(activity).getCurrentCardId());
        leaveAuthCall.enqueue(new ErrorCallback<Result<LeaveAuth>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<LeaveAuth> result) {
                LeaveAuth leaveAuth = result.getDetail();
                if (leaveAuth != null) {
                    Intent intent = new Intent();
                    intent.putExtra("auth", leaveAuth);
                    ((BaseActivity)activity).launchActivity(LeaveListActivity.class.getName(), intent);
                } else {
                    ToastHelper.getInstance(getActivity()).showBottomToast("暂无权限");
                }
                // Returns the parent's result so that ErrorCallback's own success handling still
                // runs.
                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                progressDialog.dismiss();
            }

            @Override
            public boolean onCancelled() {
                progressDialog.dismiss();
                return super.onCancelled();
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                return false;
            }
        });
    }

    /**
     * A deferred native action. openMainTitle runs it only when the title is not H5.
     */
    private interface ClickAction {
        void run();
    }

    /**
     * An H5 flag of 1 wins over any action. An empty URL gives the not-open message, and a
     * non-empty one opens the web view with its title bar shown, unlike banner links. A non-H5
     * title runs the action, or shows the not-open message when the action is null.
     */
    private void openMainTitle(MainTitleModel mainTitle, ClickAction clickAction) {
        if (mainTitle.getIsH5() == 1) {
            if (TextUtils.isEmpty(mainTitle.getH5url())) {
                ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
            } else {
                Intent intent = new Intent();
                intent.putExtra("EXTRAS_TITLE", mainTitle.getName());
                intent.putExtra("EXTRAS_URL", mainTitle.getH5url());
                intent.putExtra("EXTRAS_IS_SHOW_TITLE", true);
                ((BaseActivity)getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.WebViewActivity", intent);
            }
        } else if (clickAction != null) {
            clickAction.run();
        } else {
            ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
        }
    }

    @Override
    public void showTitles(List<MainTitleModel> mainTitles) {
        // Clears first so that a shorter new list leaves no stale entries for the banner's code
        // lookup.
        this.mainTitles.clear();
        if (mainTitles != null && mainTitles.size() != 0) {
            tv_title_nav.setVisibility(View.GONE);
            this.mainTitles.addAll(mainTitles);
        } else {
            // An empty or null list shows the placeholder text in place of the icons.
            tv_title_nav.setVisibility(View.VISIBLE);
        }
        //获取页数
        double count = 1.0 * (mainTitles != null ? mainTitles.size() : 0) / pageSize;
        // The page count rounds up. For example, 17 titles / 8 = 2.125 gives 3 pages, the last
        // holding one icon. Zero titles give 0 pages, no grid and no dots.
        pageCount = (int) Math.ceil(count);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //页卡
        List<View> views = new ArrayList<>();
        View gridView;
        MainTitleAdapter mainTitleAdapter;
        for (int i = 0; i < pageCount; i++) {
            gridView = inflater.inflate(R.layout.view_main_title_gridview, vp_icon_nav, false);
            // Every page adapter gets the full list passed in, its own page index and the page
            // size, and reports clicks back to onItemClick.
            mainTitleAdapter = new MainTitleAdapter(getActivity(), mainTitles, i, pageSize);
            mainTitleAdapter.setOnItemClickListener(this);
            ((GridView) gridView).setAdapter(mainTitleAdapter);

            views.add(gridView);
        }

        //设置ViewPager适配器
        vp_icon_nav.setAdapter(new ViewPagerAdapter(views));
        // Must run after the new adapter is set, because it resets currentPage and redraws the
        // dots for the new pageCount.
        initNavDots();

        // The cache is updated only after the pages are built. When a cached list exists, it is
        // saved first, and then the cached titles are replaced with the new list.
        if (cachedMainTitles != null) {
            homeDataStore.saveTitles(cachedMainTitles);
        }
        homeDataStore.replaceTitles(mainTitles);
    }

    /**
     * Opens the reading report page at the redirect URL returned for the current card, passed as
     * "url".
     */
    @Override
    public void showReading(Reading body) {
        ((BaseActivity)getActivity()).launchActivity(ReadingH5Activity.class.getName(),
                new Intent().putExtra("url", body.getRedirectUrl()));
    }

    @Override
    public void loadReading(Call<Result<Reading>> call) {
        // Cancelling the dialog cancels the reading request. showEmpty removes this
        // binding again.
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Only switches the banner area to the placeholder image. The progress dialog is not touched.
     */
    @Override
    public void showLoading() {
        banner.setVisibility(View.GONE);
        ivBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // The cancel listener is cleared before dismissing, so the finished call is no longer
        // referenced by the dialog.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showError(Object reason) {

    }

    @Override
    public void showResult(Object body) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the injected view fields, so they cannot be used after this point.
        unbinder.unbind();
    }

    /**
     * Uses the same cancel-then-show pattern as requestLeaveAuth. Identity 0 opens the report
     * screen, 1 opens the approval list, and any other value opens the manager screen. A null
     * detail opens nothing and shows no toast, unlike the other two authorization requests.
     */
    public void requestPrintIdentity(final Activity activity) {
        if (printIdentityCall != null) {
            if (!printIdentityCall.isCanceled()) {
                printIdentityCall.cancel();
            }
            printIdentityCall = null;
        }
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        printIdentityCall = RetrofitClients.authService.getPrintIdentity(UserStore.getInstance(activity).getCurrentCardId());
        printIdentityCall.enqueue(new ErrorCallback<Result<PrintIdentityEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<PrintIdentityEntity> result) {
                PrintIdentityEntity printIdentity = result.getDetail();
                if (printIdentity != null) {
                    if (printIdentity.getIdentity() == 0) {
                        ((BaseActivity)getActivity()).launchActivity(PrintReportActivity.class.getName(), new Intent());
                    } else if (printIdentity.getIdentity() == 1) {
                        ((BaseActivity)getActivity()).launchActivity(PrintApproveRecyclerActivity.class.getName(), new Intent());
                    } else {
                        ((BaseActivity)getActivity()).launchActivity(PrintManagerActivity.class.getName(), new Intent());
                    }
                }
                // Returns the parent's result so that ErrorCallback's own success handling still
                // runs.
                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                progressDialog.dismiss();
            }

            @Override
            public boolean onCancelled() {
                progressDialog.dismiss();
                return super.onCancelled();
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                return false;
            }
        });
    }

    /**
     * Uses the same cancel-then-show pattern as requestLeaveAuth. A non-null authorization opens
     * the function-room list with it as the "auth" extra; otherwise a fixed toast is shown.
     */
    public void requestFunctionRoomAuth(final Activity activity) {
        if (functionRoomAuthCall != null) {
            if (!functionRoomAuthCall.isCanceled()) {
                functionRoomAuthCall.cancel();
            }
            functionRoomAuthCall = null;
        }
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Keyed by the current card id, like the other authorization requests.
        functionRoomAuthCall = RetrofitClients.authService.getFunctionRoomAuth(UserStore.getInstance(activity).getCurrentCardId());
        functionRoomAuthCall.enqueue(new ErrorCallback<Result<FunctionRoomAuth>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<FunctionRoomAuth> result) {
                FunctionRoomAuth authentication = result.getDetail();
                if (authentication != null) {
                    Intent intent = new Intent();
                    intent.putExtra("auth", authentication);
                    ((BaseActivity)activity).launchActivity(FunctionRoomListActivity.class.getName(), intent);
                } else {
                    ToastHelper.getInstance(getActivity()).showBottomToast("无权查看");
                }
                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                progressDialog.dismiss();
            }

            @Override
            public boolean onCancelled() {
                progressDialog.dismiss();
                return super.onCancelled();
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the shared dialog when this fragment pauses, for example when a launched screen
        // covers it. This is also the only place that closes the dialog after an authorization
        // request succeeds. The cancel listener is left in place.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLeaveAuth(LeaveAuth object) {

    }

    @Override
    public void loadLeaveAuth(Call<Result<LeaveAuth>> call) {

    }

    @Override
    public void showPrintIdentity(PrintIdentityEntity object) {

    }

    @Override
    public void loadPrintIdentity(Call<Result<PrintIdentityEntity>> call) {

    }

    @Override
    public void setRefreshing(boolean pullRefresh) {
        // For a pull refresh, cancels the homepage-card call if it is still pending, forgets it
        // and stops the swipe spinner. For other loads, it unbinds the dialog's cancel action and
        // closes the dialog.
        if (pullRefresh) {
            if (homepageCardCall != null) {
                if (!homepageCardCall.isCanceled()) {
                    homepageCardCall.cancel();
                }
            }
            homepageCardCall = null;
            srl.setRefreshing(false);
        } else {
            progressDialog.setOnCancelListener(null);
            progressDialog.dismiss();
        }
    }

    @Override
    public void setEmptyState(boolean pullRefresh, boolean pullToRefresh) {
        // Same split as setRefreshing, but for the user call. The non-pull branch also restores
        // the standard loading message, undoing the text set while switching cards.
        if (pullRefresh) {
            if (userCall != null) {
                if (!userCall.isCanceled()) {
                    userCall.cancel();
                }
            }
            userCall = null;
            srl.setRefreshing(false);
        } else {
            progressDialog.setOnCancelListener(null);
            progressDialog.setMessage(getResources().getString(R.string.common_loading));
            progressDialog.dismiss();
        }
    }

    @Override
    public void setLoadingState(boolean pullRefresh, boolean pullToRefresh) {

    }

    @Override
    public void loadUser(Call<Result<User>> call, boolean pullToRefresh) {
        // A pull refresh only remembers the call so setEmptyState can cancel it, because the swipe
        // spinner already shows progress. Other loads bind the dialog's cancel action to the call.
        if (pullToRefresh) {
            userCall = call;
        } else {
            progressDialog.setOnCancelListener(new CallCancelListener(call));
            // The dialog is dismissed and shown again so it restarts with the new cancel binding,
            // even if a previous load left it open.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
    }

    /**
     * The card-switch button is shown only when the user has more than one card, the same rule
     * initTitleBar uses. A null card list also hides it.
     */
    @Override
    public void showUser(User user) {
        // A null user leaves the button exactly as it was.
        if (user == null) {
            return;
        }
        if (user.getCards() != null && user.getCards().size() > 1) {
            //将返回键/角色切换按钮切换成角色切换按钮
            ivBack.setImageResource(R.drawable.homepage_exchang);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadHomepageCards(Call<Result<List<HomepageCard>>> call, boolean pullToRefresh) {
        // Mirrors loadUser. A pull refresh records the call for setRefreshing; otherwise the
        // dialog's cancel action is bound to the call. It does not dismiss first, so an
        // already-showing dialog just gets the new binding.
        if (pullToRefresh) {
            homepageCardCall = call;
        } else {
            progressDialog.setOnCancelListener(new CallCancelListener(call));
            progressDialog.show();
        }
    }

    @Override
    public void showHomepageCards(List<HomepageCard> cards) {

    }

    @Override
    public void showAds(List<Ad> list) {
        // The list must be non-null, since the loop below iterates it directly. For example, three
        // ads whose middle picture is empty give picUrls of size 2 and bannerAds of [first,
        // third], so banner position 1 opens the third ad.
        picUrls.clear();
        bannerAds.clear();
        // Ads with an empty picture are left out of the image list and bannerAds, but the cache
        // still keeps every ad.
        for (Ad ad: list) {
            if (!TextUtils.isEmpty(ad.getPic())) {
                picUrls.add(ad.getPic());
                bannerAds.add(ad);
            }
        }
        // The banner is shown and started only when at least one ad has a picture. Otherwise the
        // placeholder stays.
        if (picUrls != null && picUrls.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
            banner.setImages(picUrls);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        }

        // On the first call ads is null, so a new list is created and nothing is cleared. On later
        // calls the previous ads are removed from the cache before being replaced.
        if (ads != null) {
            homeDataStore.clearAds(ads);
        } else {
            ads = new ArrayList<>();
        }
        ads.clear();
        ads.addAll(list);
        // The full incoming list is saved, including ads whose picture is empty.
        homeDataStore.saveAds(list);
    }

    @Override
    public void hideContent() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void refreshHome() {

    }

    @Override
    public void showOffline() {

    }

    @Override
    public void showTimeout() {

    }
}
