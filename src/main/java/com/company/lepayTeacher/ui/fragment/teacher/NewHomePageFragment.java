/*
 * Drives the teacher home screen, which has a picture banner, a grid of function icons and a list
 * of content cards. initView first fills them from HomeCache under the current card id, then
 * creates a HomePresenter with this fragment as its view, and the HomeView methods here replace
 * the cached content with fresh data. Icon taps and banner jumps both go through onIconClick,
 * which maps each code to a screen, either directly or through handleTitleClick so that H5 modules
 * open a web view instead. Retrofit calls handed to the load methods are tied either to the shared
 * progress dialog's cancel listener or to the pull-to-refresh, and the matching end callback
 * cancels or releases them. The fragment listens on EventBus while attached and reloads the cards
 * when a NoticeDetail event arrives.
 */
package com.company.lepayTeacher.ui.fragment.teacher;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.cache.HomeCache;
import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.NoticeDetail;
import com.company.lepayTeacher.model.entity.PrintIdentityEntity;
import com.company.lepayTeacher.model.entity.Reading;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.util.BannerImageLoader;
import com.company.lepayTeacher.contract.HomePagePresenter;
import com.company.lepayTeacher.presenter.HomePresenter;
import com.company.lepayTeacher.ui.activity.EducationInformationActivity;
import com.company.lepayTeacher.ui.activity.OffCampusApply.OffCampusApplyHomeActivity;
import com.company.lepayTeacher.ui.activity.StudentStyleActivity;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.TeacherAttendanceActivity;
import com.company.lepayTeacher.ui.activity.WebViewWithCommentActivity;
import com.company.lepayTeacher.ui.activity.accidents.AccidentListActivity;
import com.company.lepayTeacher.ui.activity.achievement.AchievementListActivity;
import com.company.lepayTeacher.ui.activity.applyForVisitors.applyForVisitorsMainactivity;
import com.company.lepayTeacher.ui.activity.attendance.AttendanceStatisticsActivity;
import com.company.lepayTeacher.ui.activity.attendanceV2.employee.EmployeeAttendanceDepartmentListActivity;
import com.company.lepayTeacher.ui.activity.attendanceV2.student.StudentAttendanceClassListActivity;
import com.company.lepayTeacher.ui.activity.campusRecharge.activity.CampusRechargeActivity;
import com.company.lepayTeacher.ui.activity.childSpecialApply.SpecialHomeActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationHomeActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticeListActivity;
import com.company.lepayTeacher.ui.activity.classbrand.EAttendanceStatisticsActivity;
import com.company.lepayTeacher.ui.activity.cookbook.CoolBookActivity;
import com.company.lepayTeacher.ui.activity.customModule.CustomModuleActivity;
import com.company.lepayTeacher.ui.activity.dailyRecord.DailyRecordStudentListActivity;
import com.company.lepayTeacher.ui.activity.detention.DetentionListActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationMainActivity;
import com.company.lepayTeacher.ui.activity.functionV2.FunctionApplyListActivity;
import com.company.lepayTeacher.ui.activity.generalAttendance.gAttendanceStatisticsActivity;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAHomeActivity;
import com.company.lepayTeacher.ui.activity.gradeScoring.GradeScoreIndexH5;
import com.company.lepayTeacher.ui.activity.homework.HomeworkListActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformActivity;
import com.company.lepayTeacher.ui.activity.lockers.LockersMainActivity;
import com.company.lepayTeacher.ui.activity.modularh5.MaterialClaimH5Activity;
import com.company.lepayTeacher.ui.activity.modularh5.MaterialPurchaseH5Activity;
import com.company.lepayTeacher.ui.activity.modularh5.TeacherEvaluationH5Activity;
import com.company.lepayTeacher.ui.activity.notice.NoticeActivity;
import com.company.lepayTeacher.ui.activity.notice.NoticeDetailActivity;
import com.company.lepayTeacher.ui.activity.opinion.OpinionsActivity;
import com.company.lepayTeacher.ui.activity.outTraining.OutTrainingListActivity;
import com.company.lepayTeacher.ui.activity.payroll.PayrollListActivity;
import com.company.lepayTeacher.ui.activity.print.PrintApproveRecyclerActivity;
import com.company.lepayTeacher.ui.activity.print.PrintManagerActivity;
import com.company.lepayTeacher.ui.activity.print.PrintReportActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEHomeActivity;
import com.company.lepayTeacher.ui.activity.quality.QualityEvaluationH5Activity;
import com.company.lepayTeacher.ui.activity.questionnaire.questionnaireMainActivity;
import com.company.lepayTeacher.ui.activity.reading.ReadingH5Activity;
import com.company.lepayTeacher.ui.activity.release.notice.ShoolNoticeDetailH5;
import com.company.lepayTeacher.ui.activity.remoteDoor.RemoteDoorListActivity;
import com.company.lepayTeacher.ui.activity.repair.RepairReportActivity;
import com.company.lepayTeacher.ui.activity.schedule.ScheduleActivity;
import com.company.lepayTeacher.ui.activity.schoolStatistics.schoolStatisticsMainActivity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.ListOfMedicalExaminationsActivity;
import com.company.lepayTeacher.ui.activity.studentHonour.studentHonourHomeActivity;
import com.company.lepayTeacher.ui.activity.studentInfo.StudentInfoListActivity;
import com.company.lepayTeacher.ui.activity.studentLeave.LeaveListActivity;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.StudentPhotoAlbumListActivity;
import com.company.lepayTeacher.ui.activity.studentfeedback.StudentFeedbackActivity;
import com.company.lepayTeacher.ui.activity.teacherLeave.TeacherLeaveListActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumHomeActivity;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.temperatureMeasurementActivity;
import com.company.lepayTeacher.ui.activity.vanlonH5.vanlonH5Activity;
import com.company.lepayTeacher.ui.adapter.HomePageIconAdapter;
import com.company.lepayTeacher.ui.adapter.HomepageCardAdapter;
import com.company.lepayTeacher.ui.base.BaseActivity;
import com.company.lepayTeacher.ui.contract.HomeView;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.SpaceItemDecoration;
import com.company.lepayTeacher.util.DateUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 新首页
 */
public class NewHomePageFragment extends BaseFragment implements HomePageIconAdapter.OnIconClickListener, HomepageCardAdapter.OnItemClickListener, HomeView {

    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Created in initView, after the cache has been shown, with this fragment as its view. Every
     * user, card, print, leave, reading, switch and unbind request goes through it.
     */
    private HomePagePresenter presenter;
    /**
     * Carousel of ad pictures. ivBanner is the static image shown in its place. Every code path
     * that changes one of the two also changes the other, so exactly one of them is visible.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.recycler_view_icon)
    RecyclerView recyclerViewIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Placeholder text shown when the icon list is empty, or when the cache has no title list at
     * all.
     */
    @BindView(R.id.tv_title_nav)
    TextView tv_title_nav;
    /**
     * Bar showing the current card's name and school, with the tap target for switching cards.
     */
    @BindView(R.id.layout_child)
    LinearLayout layoutChild;
    @BindView(R.id.tv_change_student)
    TextView tvChildName;
    @BindView(R.id.tv_school_name)
    TextView tvChildSchool;
    /**
     * Expand control under the icon grid. It is visible only when there are more than eight icons.
     */
    @BindView(R.id.layout_expand)
    FrameLayout layoutExpand;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;

    /**
     * A single dialog serves every blocking request. Each load swaps in a cancel listener for its
     * own call, and the end callbacks clear it, so the dialog can only cancel the call registered
     * last.
     */
    private ProgressDialog progressDialog;
    /**
     * Show-all state pushed to iconAdapter on each tap of the expand control.
     */
    private boolean expanded;
    /**
     * Endless bobbing animation on the expand arrow. It is started in initView and cancelled in
     * onDestroy.
     */
    private ObjectAnimator expandAnimator;

    private HomepageCardAdapter cardAdapter;
    private HomePageIconAdapter iconAdapter;


    /**
     * User request started by a pull-to-refresh. It is kept so that setLoadingState or
     * setEmptyState can cancel it and clear it when the refresh ends.
     */
    private Call<Result<User>> userCall;
    /**
     * Card request started by a refresh, kept for setRefreshing(true) to cancel and clear.
     */
    private Call<Result<List<HomepageCard>>> cardsCall;

    /**
     * Created in initView before loadCachedData runs, because that method reads every list through
     * it.
     */
    private HomeCache cacheStore = null;
    /**
     * Only loadCachedData assigns this field, so it always holds the cached cards, never the ones
     * from the network.
     */
    private List<HomepageCard> cards; // 首页卡片列表
    /**
     * Cached title list. Only loadCachedData assigns it, and showTitles checks it before storing
     * new titles.
     */
    private List<MainTitleModel> mainTitles;
    /**
     * Cached ads. Only loadCachedData assigns this field. initBanner reads it, not adList, to
     * choose between the banner and the static image.
     */
    private List<Ad> ads;
    /**
     * Picture URLs handed to the banner. Entry i is the picture of adList entry i.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Ads that have a non-empty picture, in banner order. A banner tap at position i therefore
     * acts on adList.get(i).
     */
    private List<Ad> adList = new ArrayList<>();
    /**
     * Copy of the icons currently shown. Banner ads with jump type 3 search it by code.
     */
    private List<MainTitleModel> titleList = new ArrayList<>();
    /**
     * Current card id, used as the cache key. While it is empty, loadCachedData returns without
     * touching any view.
     */
    private String userId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_page;
    }

    @Override
    protected void initData() {
        // The cache lookups in loadCachedData are keyed by this id, so switching cards changes
        // which cached lists are found.
        userId = UserStore.getInstance(getActivity()).getCurrentCardId();
    }

    @Override
    protected void initView(View view) {
        progressDialog = ProgressDialog.create(getActivity());
        progressDialog.setCancelable(false);
        // Sets the default loading message. setLoadingState and setEmptyState restore it after
        // showChildPicker replaces it with the switching text.
        progressDialog.setMessage(getResources().getString(R.string.common_loading));

        cacheStore = new HomeCache(getActivity());

        // icon列表
        iconAdapter = new HomePageIconAdapter(getActivity());
        // Four columns. With the 2 * 4 threshold used for layoutExpand, two full rows fit before
        // the expand control appears.
        recyclerViewIcon.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewIcon.setAdapter(iconAdapter);
        recyclerViewIcon.addItemDecoration(new SpaceItemDecoration(20));
        // With nested scrolling off, the grid scrolls with the outer page instead of handling
        // scroll gestures itself. The card list below is set up the same way.
        recyclerViewIcon.setNestedScrollingEnabled(false);
        iconAdapter.setOnIconClickListener(this);

        // 首页卡片列表
        cardAdapter = new HomepageCardAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not change the list's own size, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(this);


        // Shows cached data before the presenter exists and before any request is made. Later
        // network results overwrite the lists and the cache.
        loadCachedData();

        // Must come after loadCachedData and before the refresh listener, which calls presenter on
        // each pull.
        presenter = new HomePresenter(getActivity(), this);

        // 下拉刷新
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reruns initBanner first, which restores the click listener that acts
                // on adList, then asks for the user again with the flags (true, false).
                initBanner();
                presenter.loadUser(true, false);
            }
        });
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light,
                R.color.blue_light, R.color.orange_light);


        ivExpand.setImageResource(R.drawable.home_icon_backgrand_down);
        // translationY runs through -5, 0, 10, 0 and back to -5 pixels in 1000 ms. Because the
        // first and last values are the same, the infinite repeat has no jump.
        expandAnimator = ObjectAnimator.ofFloat(ivExpand, "translationY",
                -5, 0, 10, 0, -5);
        expandAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        expandAnimator.setDuration(1000);
        expandAnimator.start();

        // Runs after loadCachedData, so its listener, which acts on adList, replaces the cache
        // listener that only shows a toast. Visibility is chosen again from the cached ads field.
        initBanner();

        super.initView(view);

    }

    @Override
    protected void loadData() {
        super.loadData();

        // Starts the user request with the flags (false, true). The refresh listener uses (true,
        // false).
        presenter.loadUser(false, true);
        // The child bar is shown here if there is at least one card, but showUser needs more than
        // one. A null card list hides it.
        if (UserStore.getInstance(getContext()).getUser().getCards() != null
                && UserStore.getInstance(getContext()).getUser().getCards().size() > 0) {
            layoutChild.setVisibility(View.VISIBLE);
        } else {
            layoutChild.setVisibility(View.GONE);
        }
        // Name and school are written at once from UserStore's current card, before any user
        // result. showUser writes them again when it runs.
        tvChildName.setText(UserStore.getInstance(getContext()).getCurrentCard().getName());
        tvChildSchool.setText(UserStore.getInstance(getContext()).getCurrentCard().getSchoolName());
    }

    /**
     * Sets visibility from the cached ads field, then the loader, animation, a 3000 ms interval
     * and the click listener that acts on adList. It sets no images and does not start the banner,
     * because showAds and loadCachedData do that.
     */
    private void initBanner() {
        if (ads != null && ads.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        }
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.g);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions index adList, which holds only the ads with a picture, as the banner
                // shows them.
                Ad ad = adList.get(position);
                Intent intent = new Intent();
                // Jump types 1 and 2 are treated alike. Both open WebViewActivity by class name
                // with the ad title, jumpTo as the URL, and no title bar. Any type other than 1, 2
                // or 3 does nothing on tap.
                if (ad.getJumpType() == 1 || ad.getJumpType() == 2) {
                    intent.putExtra("EXTRAS_IS_SHOW_TITLE", false);
                    intent.putExtra("EXTRAS_TITLE", ad.getTitle());
                    intent.putExtra("EXTRAS_URL", ad.getJumpTo());
                    ((BaseActivity) getActivity()).launchActivity("com.company.lepayTeacher.ui.activity.WebViewActivity", intent);
                } else if (ad.getJumpType() == 3) {
                    // Type 3 treats jumpTo as an icon code. The first titleList entry with that
                    // code goes through onIconClick, so status, notice and isH5 checks apply as
                    // for a tap. For example, jumpTo "b02" on an active entry reaches the b02
                    // case. If no code matches, nothing happens.
                    for (int i = 0; i < titleList.size(); i++) {
                        if (titleList.get(i).getCode().equals(ad.getJumpTo())) {
                            onIconClick(titleList.get(i));
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks status before dispatching on code. Codes wrapped in handleTitleClick open the H5 URL
     * when isH5 is 1 and run their callback otherwise. The other codes launch their screen or send
     * their request without looking at isH5. Codes not listed fall to default, which still honours
     * isH5 and otherwise shows the "not open" string.
     */
    @Override
    public void onIconClick(final MainTitleModel model) {
        // Any status other than 1 stops here. It shows the model's own notice text, or the generic
        // "not open" resource when that text is null or empty.
        if (model.getStatus() != 1) {
            if (!TextUtils.isEmpty(model.getNotice())) {
                ToastHelper.getInstance(getActivity()).showBottomToast(model.getNotice());
            } else {
                ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
            }
            return;
        }
        // A switch on a String compares with equals, and a null code throws NullPointerException
        // here.
        switch (model.getCode()) {
            // b07 and b28 both reach CampusRechargeActivity with the icon name as "title". Here
            // the class is given by its name as a string, and there by class reference.
            case "b07":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        ((BaseActivity) getActivity()).launchActivity(
                                "com.company.lepayTeacher.ui.activity.campusRecharge.activity.CampusRechargeActivity", intent);
                    }
                });
                break;
            case "b06": // 班级公告
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        // context and the two-argument launchActivity used here are not declared
                        // in this class, so they are inherited from BaseFragment.
                        Intent intent = new Intent(context, ClassNoticeListActivity.class);
                        intent.putExtra("title", model.getName());
                        launchActivity(intent, getActivity());
                    }
                });
                break;
            case "b10": // 学生考勤
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        if (model.getCode().equals("b46")) {
                            intent.putExtra("functionType", "b46");
                        } else {
                            intent.putExtra("functionType", "b10");
                        }
                        ((BaseActivity) getActivity()).launchActivity(AttendanceStatisticsActivity.class.getName(), intent);
                    }
                });
                break;
            case "b16": // 员工考勤
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        ((BaseActivity) getActivity()).launchActivity(EAttendanceStatisticsActivity.class.getName(), intent);
                    }
                });
                break;
            // b46 bypasses handleTitleClick, so it opens gAttendanceStatisticsActivity even when
            // isH5 is 1.
            case "b46":
                ((BaseActivity) getActivity()).launchActivity(gAttendanceStatisticsActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            case "b01": // 学生作风
                // A variable declared directly in a switch body is in scope for the rest of the
                // switch. That is why b14 below has to use a different name.
                Intent intent = new Intent();
                intent.putExtra("title", model.getName());
                ((BaseActivity) getActivity()).launchActivity(StudentStyleActivity.class.getName(), intent);
                break;
            case "b02": // 作业
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(HomeworkListActivity.class.getName(), new Intent());
                    }
                });
                break;
            case "b09":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(OpinionsActivity.class.getName(), new Intent());
                    }
                });
                break;
            case "b03": // 教师请假
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(TeacherLeaveListActivity.class.getName(), new Intent());
                    }
                });
                break;
            case "b12": // 教师报修
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(RepairReportActivity.class.getName(), new Intent());
                    }
                });
                break;
            case "b13":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        // b13 opens no screen directly. It asks for the print identity of the
                        // current card. On this side, loadPrintIdentity shows the dialog for the
                        // call and showPrintIdentity picks the screen from the result.
                        presenter.loadPrintIdentity(UserStore.getInstance(getContext()).getCurrentCardId());
                    }
                });
                break;
            case "b14":
                // b14 skips handleTitleClick. It puts the name and h5url under the web view extra
                // keys together with the model itself, but it opens CoolBookActivity.
                Intent intent2 = new Intent();
                intent2.putExtra("EXTRAS_TITLE", model.getName());
                intent2.putExtra("EXTRAS_URL", model.getH5url());
                intent2.putExtra("EXTRAS_IS_SHOW_TITLE", true);
                intent2.putExtra("model",model);
                ((BaseActivity) getActivity()).launchActivity(
                        CoolBookActivity.class.getName(), intent2);
                break;
            case "b15": // 成绩录入即成绩计分
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(GradeScoreIndexH5.class.getName(), new Intent());
                    }
                });
                break;
            case "b20":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(LockersMainActivity.class.getName(), new Intent());
                    }
                });
                break;
            case "b19":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // b19, b21, b22 and b24 pass the whole model under "notice". putExtra only
                        // accepts it as a Serializable or Parcelable value, which constrains
                        // MainTitleModel.
                        intent.putExtra("notice", model);
                        ((BaseActivity) getActivity()).launchActivity(TeacherEvaluationH5Activity.class.getName(), intent);
                    }
                });
                break;
            case "b21":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("notice", model);
                        ((BaseActivity) getActivity()).launchActivity(MaterialClaimH5Activity.class.getName(), intent);
                    }
                });
                break;
            case "b22":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("notice", model);
                        ((BaseActivity) getActivity()).launchActivity(MaterialPurchaseH5Activity.class.getName(), intent);
                    }
                });
                break;
            case "b24":
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("notice", model);
                        ((BaseActivity) getActivity()).launchActivity(QualityEvaluationH5Activity.class.getName(), intent);
                    }
                });
                break;
            case "b25": {
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        // b25 asks for leave authority. loadLeaveAuth shows the dialog, and
                        // showLeaveAuth opens the list or shows a no-permission toast.
                        presenter.loadLeaveAuth(UserStore.getInstance(getContext()).getCurrentCardId());
                    }
                });
                break;
            }
            case "b26"://外训审批
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        ((BaseActivity) getActivity()).launchActivity(OutTrainingListActivity.class.getName(), intent);
                    }
                });
                break;
            case "b27"://学生留堂
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        ((BaseActivity) getActivity()).launchActivity(DetentionListActivity.class.getName(), intent);
                    }
                });
                break;
            case "b28"://校园充值
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        ((BaseActivity) getActivity()).launchActivity(CampusRechargeActivity.class.getName(), intent);
                    }
                });
                break;
            case "b29": {
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("title", model.getName());
                        // Only b29 and b47 pass the current card id as "personId".
                        intent.putExtra("personId", UserStore.getInstance(getContext()).getCurrentCardId());
                        ((BaseActivity) getActivity()).launchActivity(ScheduleActivity.class.getName(), intent);
                    }
                });
                break;
            }
            case "b30": {
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        // b30 requests a reading link. showReading later opens ReadingH5Activity
                        // with its redirect URL.
                        presenter.loadReading(UserStore.getInstance(getContext()).getCurrentCardId());
                    }
                });
                break;
            }
            case "b32": {
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).launchActivity(PayrollListActivity.class.getName(), new Intent());
                    }
                });
                break;
            }
            // The direct cases from here to b63 launch without handleTitleClick, so for them a set
            // isH5 flag or h5url is not used.
            case "b33": {
                ((BaseActivity) getActivity()).launchActivity(PEHomeActivity.class.getName(),
                        new Intent());
                break;
            }
            case "b34": {
                ((BaseActivity) getActivity()).launchActivity(applyForVisitorsMainactivity.class.getName(),
                        new Intent());
                break;
            }
            case "b35": {
                ((BaseActivity) getActivity()).launchActivity(TeacherAttendanceActivity.class.getName(),
                        new Intent());
                break;
            }
            case "b36": {
                ((BaseActivity) getActivity()).launchActivity(questionnaireMainActivity.class.getName(),
                        new Intent());
                break;
            }
            case "b37":{
                ((BaseActivity) getActivity()).launchActivity(studentHonourHomeActivity.class.getName(),
                        new Intent());
                break;
            }
            case "b38":{
                ((BaseActivity) getActivity()).launchActivity(classEvaluationHomeActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b39":{
                ((BaseActivity) getActivity()).launchActivity(generalOAHomeActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b40":{
                ((BaseActivity) getActivity()).launchActivity(technologyMuseumHomeActivity.class.getName(),
                        new Intent());
                break;
            }
            case "b41":{
                ((BaseActivity) getActivity()).launchActivity(temperatureMeasurementActivity.class.getName(),
                        new Intent());
                break;
            }
            // b42 is matched but does nothing, not even the "not open" toast that default would
            // show.
            case "b42":{
                break;
            }
            case "b43":{
                ((BaseActivity) getActivity()).launchActivity(vanlonH5Activity.class.getName(),
                        new Intent().putExtra("notice", model));
                break;
            }
            case "b44":{
                // b44 opens no screen. It shows the BaseFragment loading view with a fixed text
                // and asks the presenter to unbind.
                showLoading("加载中...");
                presenter.requestUnbind();
                break;
            }
            case "b47":{
                handleTitleClick(model, new ActionCallback() {
                    @Override
                    public void run() {
                        Intent intent1 = new Intent();
                        intent1.putExtra("title", model.getName());
                        intent1.putExtra("personId", UserStore.getInstance(getContext()).getCurrentCardId());
                        ((BaseActivity) getActivity()).launchActivity(schoolStatisticsMainActivity.class.getName(), intent1);
                    }
                });
                break;
            }
            case "b49":{
                ((BaseActivity) getActivity()).launchActivity(educationEvaluationMainActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b50":{
                ((BaseActivity) getActivity()).launchActivity(teacherPlatformActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b51": {
                ((BaseActivity) getActivity()).launchActivity(AchievementListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b52": {
                ((BaseActivity) getActivity()).launchActivity(SpecialHomeActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b53": {
                ((BaseActivity) getActivity()).launchActivity(OffCampusApplyHomeActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b55": {
                ((BaseActivity) getActivity()).launchActivity(StudentAttendanceClassListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b56": {
                ((BaseActivity) getActivity()).launchActivity(EmployeeAttendanceDepartmentListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b04": {
                ((BaseActivity) getActivity()).launchActivity(FunctionApplyListActivity.class.getName(),
                        new Intent());
                break;
            }
            case "b100": {
                ((BaseActivity) getActivity()).launchActivity(CustomModuleActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b57": {
                ((BaseActivity) getActivity()).launchActivity(RemoteDoorListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b58":{
                ((BaseActivity) getActivity()).launchActivity(StudentInfoListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b59":{
                ((BaseActivity) getActivity()).launchActivity(StudentPhotoAlbumListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b61":{
                ((BaseActivity) getActivity()).launchActivity(ListOfMedicalExaminationsActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b60":{
                ((BaseActivity) getActivity()).launchActivity(DailyRecordStudentListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b62":{
                ((BaseActivity) getActivity()).launchActivity(AccidentListActivity.class.getName(),
                        new Intent().putExtra("title", model.getName()));
                break;
            }
            case "b63":{
                // b63 starts StudentFeedbackActivity with an explicit intent through the fragment
                // itself, not through BaseActivity.launchActivity.
                startActivity(new Intent(getActivity(), StudentFeedbackActivity.class));
                break;
            }
            case "b54":{
                // A null or empty h5url, or a URL that no activity accepts, shows the "not open"
                // toast.
                if (TextUtils.isEmpty(model.h5url)) {
                    ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
                    break;
                }
                // An implicit VIEW intent marked BROWSABLE is resolved by the system, so whichever
                // installed app handles the URL's scheme opens it outside this app.
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse( model.h5url);
                intent1.setData(uri);
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
                }
                break;
            }
            default:
                // A null callback means a non-H5 module with an unknown code only gets the "not
                // open" toast.
                handleTitleClick(model, null);
                break;
        }
    }

    /**
     * Wraps the tapped card in a Notice for the detail screens. createTime is multiplied by 1000L,
     * so it is read as seconds. Because the factor is a long, the product is long and does not
     * overflow int: 1,700,000,000 becomes 1,700,000,000,000.
     */
    @Override
    public void onItemClick(View view, HomepageCard item) {
        Notice notice = new Notice(String.valueOf(item.getId()), item.getType(),
                item.getTitle(), item.getIntro(), item.getFormatClicksNum(), item.getImg(),
                DateUtils2.formatDateTime(item.getCreateTime() * 1000L), item.getUrl());
        notice.setContentType(item.getContentType());
        notice.setCanEdit(item.getCanEdit());
        notice.setContent(item.getContent());
        notice.setPics(item.getPics());
        notice.setGroupType(item.getGroupType());
        notice.setJobIds(item.getJobIds());
        notice.setJobNames(item.getJobNames());

        // Only card types 1 and 2 act. For any other type the Notice is built and dropped. The
        // same listener serves a card's body and its tv_more view, and the two are told apart by
        // view id.
        switch (item.getType()) {
            case 1:
                // Type 1: "more" opens the education information list. The body opens
                // WebViewWithCommentActivity with the id, the Notice and the card URL.
                if (view.getId() == R.id.tv_more) {
                    ((BaseActivity) getActivity()).launchActivity(EducationInformationActivity.class.getName(), new Intent());
                } else {
                    Intent intent = new Intent(getActivity(), WebViewWithCommentActivity.class);
                    intent.putExtra("noticeId", "" + item.getId());
                    intent.putExtra("title", getString(R.string.education_information));
                    intent.putExtra("notice", notice);
                    intent.putExtra("url", item.getUrl());
                    startActivity(intent);
                }
                break;
            case 2:
                // Type 2: "more" opens NoticeActivity with notice type 2.
                if (view.getId() == R.id.tv_more) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_NOTICE_TYPE", 2);
                    ((BaseActivity) getActivity()).launchActivity(NoticeActivity.class.getName(), intent);
                } else {
                    // Any contentType other than 4 opens ShoolNoticeDetailH5. Type 4 first copies
                    // audience, group, class and category fields into the Notice and opens
                    // NoticeDetailActivity. Both are started with request code 1001.
                    if(notice.getContentType()!=4){
                        Intent intent = new Intent(getActivity(), ShoolNoticeDetailH5.class);
                        intent.putExtra("notice", notice);
                        intent.putExtra("title", getString(R.string.public_announcement));
                        startActivityForResult(intent, 1001);
                    }else {
                        notice.setCrowd(item.getCrowd());
                        notice.setGroupId(item.getGroupId());
                        notice.setGroupName(item.getGroupName());
                        notice.setPersonCount(item.getPersonCount());
                        notice.setClassIds(item.getClassIds());
                        notice.setClassNames(item.getClassNames());
                        notice.setCategoryName(item.getCategoryName());
                        notice.setCategoryId(item.getCategoryId());
                        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                        intent.putExtra("notice", notice);
                        intent.putExtra("title", getString(R.string.public_announcement));
                        startActivityForResult(intent, 1001);
                    }
                }
                break;
        }
    }

    @OnClick({
            R.id.layout_expand,
            R.id.tv_change_student,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_expand:
                // The arrow image follows iconAdapter.isShowAll() after the set, so the adapter's
                // state, not this flag, decides which arrow is drawn.
                expanded = !expanded;
                iconAdapter.setShowAll(expanded);
                if (iconAdapter.isShowAll()) {
                    ivExpand.setImageResource(R.drawable.home_icon_backgrand_up);
                } else {
                    ivExpand.setImageResource(R.drawable.home_icon_backgrand_down);
                }
                break;
            case R.id.tv_change_student:
                // Passes tvChildName so the picker can preselect the name shown now and write the
                // chosen one back.
                showChildPicker(tvChildName);
                break;

            default:
                break;
        }
    }

    /**
     * Name and school are read from UserStore's current card, not from the user argument. The
     * argument only decides whether the bar is visible.
     */
    @Override
    public void showUser(User user) {
        tvChildName.setText(UserStore.getInstance(getActivity()).getCurrentCard().getName());
        tvChildSchool.setText(UserStore.getInstance(getActivity()).getCurrentCard().getSchoolName());
        layoutChild.setVisibility(user.getCards() != null && user.getCards().size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A refresh call is only stored for later cancelling, because the swipe spinner is already
     * showing. Any other call becomes the dialog's cancel target, and an open dialog is dismissed
     * and shown again.
     */
    @Override
    public void loadUser(Call<Result<User>> call, boolean isRefreshAction) {

        if (isRefreshAction) {
            userCall = call;
        } else {
            progressDialog.setOnCancelListener(new CallCancelListener(call));
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
    }

    /**
     * Ends a user load. For a refresh it cancels userCall if it is still running, drops it and
     * stops the spinner. Otherwise it clears the cancel listener, restores the default loading
     * message and dismisses the dialog. The success flag does not change the path.
     */
    @Override
    public void setLoadingState(boolean isRefresh, boolean success) {

        if (isRefresh) {
            //取消请求
            if (userCall != null) {
                if (!userCall.isCanceled()) {
                    userCall.cancel();
                }
                userCall = null;
            }
            //隐藏刷新圈
            srl.setRefreshing(false);
        } else {
            progressDialog.setOnCancelListener(null);
            progressDialog.setMessage(getResources().getString(R.string.common_loading));
            progressDialog.dismiss();
        }
    }

    /**
     * Runs the same steps as setLoadingState. An empty result ends the refresh or the dialog in
     * the same way.
     */
    @Override
    public void setEmptyState(boolean isRefresh, boolean success) {
        if (isRefresh) {
            //取消请求
            if (userCall != null) {
                if (!userCall.isCanceled()) {
                    userCall.cancel();
                }
                userCall = null;
            }
            //隐藏刷新圈
            srl.setRefreshing(false);
        } else {
            progressDialog.setOnCancelListener(null);
            progressDialog.setMessage(getResources().getString(R.string.common_loading));
            progressDialog.dismiss();
        }
    }


    @Override
    public void showHomepageCards(List<HomepageCard> cards) {
        Log.e("NoticeDetail", "NoticeDetail========="+"onUpdateNoticeOk"+"=======" + cards.size());
        // An empty result changes nothing, so cached or earlier cards stay on screen. A non-empty
        // one is written to the cache, shown, and sectioned.
        if (cards.size() > 0) {
            if (this.cards != null) {
                // clearCards runs only when cards were found in the cache at start-up.
                cacheStore.clearCards(cards);
            }
            cacheStore.saveCards(cards);
            cardAdapter.setCards(cards);
            // Sections are numbered on the list the adapter returns after setCards, which is the
            // list it renders.
            assignSections(cardAdapter.getCards());
        }
    }

    /**
     * Like loadUser, except that a non-refresh call shows the dialog without first dismissing an
     * open one.
     */
    @Override
    public void loadHomepageCards(Call<Result<List<HomepageCard>>> call, boolean isRefreshAction) {
        if (isRefreshAction) {
            cardsCall = call;
        } else {
            progressDialog.setOnCancelListener(new CallCancelListener(call));
            progressDialog.show();
        }
    }

    /**
     * processing true takes the refresh path, which cancels and drops cardsCall and stops the
     * spinner. false clears the dialog's cancel listener and dismisses it.
     */
    @Override
    public void setRefreshing(boolean processing) {
        if (processing) {
            //取消请求
            if (cardsCall != null) {
                if (!cardsCall.isCanceled()) {
                    cardsCall.cancel();
                }
                cardsCall = null;
            }
            //隐藏刷新圈
            srl.setRefreshing(false);
        } else {
            progressDialog.setOnCancelListener(null);
            progressDialog.dismiss();
        }
    }

    @Override
    public void showAds(List<Ad> ads) {
        // Ads without a picture are skipped, so adList holds the ads shown, in banner order.
        picUrls.clear();
        adList.clear();
        for (int i = 0; i < ads.size(); i++) {
            if (!TextUtils.isEmpty(ads.get(i).getPic())) {
                picUrls.add(ads.get(i).getPic());
                adList.add(ads.get(i));
            }
        }

        // picUrls is created with the field and never reassigned, so only the size decides. For
        // example, with three ads where the second has an empty pic, two images are shown and a
        // tap at position 1 opens the third ad.
        if (this.picUrls != null && this.picUrls.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
            banner.setImages(picUrls);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        }
        // this.ads still holds the list loaded from cache, because showAds never assigns it. The
        // cache's clearAds therefore gets that cached list before saveAds stores the new one.
        if (this.ads != null) {
            cacheStore.clearAds(this.ads);
        }
        cacheStore.saveAds(ads);
    }

    /**
     * Hides the banner and shows the static image while content loads.
     */
    @Override
    public void showLoading() {
        banner.setVisibility(View.GONE);
        ivBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitles(List<MainTitleModel> list) {
        titleList.clear();
        // An empty list clears the icons and shows the text placeholder.
        iconAdapter.setItems(list);
        if (list.size() == 0) {
            tv_title_nav.setVisibility(View.VISIBLE);
        } else {
            tv_title_nav.setVisibility(View.GONE);
            titleList.addAll(list);
        }
        // More than 2 * 4 = 8 icons, the two full rows of the four-column grid, shows the expand
        // control. Exactly 8 hides it.
        layoutExpand.setVisibility(list.size() > 2 * 4 ? View.VISIBLE : View.GONE);

        // saveTitles runs with the cached list only when the cache had titles, and replaceTitles
        // then stores the new list.
        if (mainTitles != null) {
            cacheStore.saveTitles(mainTitles);
        }
        cacheStore.replaceTitles(list);
    }

    /**
     * Opens ReadingH5Activity with the reading's redirect URL under "url".
     */
    @Override
    public void showReading(Reading reading) {
        ((BaseActivity) getActivity()).launchActivity(
                ReadingH5Activity.class.getName(), new Intent().putExtra("url", reading.getRedirectUrl()));
    }

    /**
     * Ties the reading call to the dialog. The message left by the previous request is kept.
     */
    @Override
    public void loadReading(Call<Result<Reading>> call) {
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Clears the dialog's cancel listener and dismisses it.
     */
    @Override
    public void showEmpty() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dialog still open when the fragment pauses is dismissed. The cancel listener stays set
        // until the next end callback clears it.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Identity 0 opens PrintReportActivity and 1 opens PrintApproveRecyclerActivity. Any other
     * value, for example 2 or -1, opens PrintManagerActivity. A null entity does nothing.
     */
    @Override
    public void showPrintIdentity(PrintIdentityEntity entity) {
        if (entity != null) {
            if (entity.getIdentity() == 0) {
                ((BaseActivity) getActivity()).launchActivity(
                        PrintReportActivity.class.getName(), new Intent());
            } else if (entity.getIdentity() == 1) {
                ((BaseActivity) getActivity()).launchActivity(
                        PrintApproveRecyclerActivity.class.getName(), new Intent());
            } else {
                ((BaseActivity) getActivity()).launchActivity(
                        PrintManagerActivity.class.getName(), new Intent());
            }
        }

    }

    /**
     * Resets the message, then ties the print identity call to the dialog.
     */
    @Override
    public void loadPrintIdentity(Call<Result<PrintIdentityEntity>> call) {
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Only ends the dialog: it clears its cancel listener and dismisses it.
     */
    @Override
    public void refreshHome() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showLeaveAuth(LeaveAuth auth) {
        // A null auth shows a fixed no-permission toast. Otherwise the auth object goes to
        // LeaveListActivity under "auth".
        if (auth != null) {
            Intent intent = new Intent();
            intent.putExtra("auth", auth);
            ((BaseActivity) getActivity()).launchActivity(LeaveListActivity.class.getName(), intent);
        } else {
            ToastHelper.getInstance(getActivity()).showBottomToast("暂无权限");
        }
    }

    @Override
    public void loadLeaveAuth(Call<Result<LeaveAuth>> call) {
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Ends the dialog in the same way as refreshHome and showEmpty.
     */
    @Override
    public void showTimeout() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    public void hideLoadingView() {

    }

    @Override
    public void showResult(Object result) {
        // Round-trips result through Gson to read "telephone" and "serverTime" as strings and
        // store them as the service contact. A missing key makes get return null, and getAsString
        // then throws.
        if (result != null) {
            String json = new Gson().toJson(result);
            JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
            String telephone = jsonObject.get("telephone").getAsString();
            String serverTime = jsonObject.get("serverTime").getAsString();
            UserStore.getInstance(getActivity()).saveServiceContact(telephone, serverTime);
            Logger.logInfo("服务电话时间储存 : "+telephone + "    " + serverTime);
        }
        Logger.logError("服务电话时间未储存");
    }

    /**
     * Serialises message to JSON and opens WebViewActivity at its "url" string, with a fixed title
     * and the title bar shown.
     */
    @Override
    public void showError(Object message) {
        String json = new Gson().toJson(message);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        String url = jsonObject.get("url").getAsString();
        Intent i = new Intent();
        i.putExtra("EXTRAS_TITLE", "网阅系统");
        i.putExtra("EXTRAS_URL", url);
        i.putExtra("EXTRAS_IS_SHOW_TITLE", true);
        ((BaseActivity) getActivity()).launchActivity(
                "com.company.lepayTeacher.ui.activity.WebViewActivity", i);
    }

    @Override
    public void showOffline() {
        // Shows a fixed "function unavailable" toast through the BaseFragment helper.
        showToast("功能暂无法使用");
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void hideContent() {
        // Delegates to BaseFragment's hideLoading.
        hideLoading();
    }

    /**
     * 加载缓存
     */
    private void loadCachedData() {
        // Without a card id, no cache lookup runs, and the lists and views keep their current
        // state.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // 加载首页卡片数据
        cards = cacheStore.findCards(userId);
        if (cards != null && cards.size() > 0) {
            // Cached cards are shown and sectioned the same way as network cards in
            // showHomepageCards.
            cardAdapter.setCards(cards);
            assignSections(cardAdapter.getCards());
        }

        // 加载主按钮列表
        mainTitles = cacheStore.findTitles(userId);
        titleList.clear();
        // A null title list and an empty one both show the placeholder. Only a non-empty list
        // fills titleList and the adapter and sets the expand control's visibility.
        if (mainTitles != null) {
            if (mainTitles.size() == 0) {
                tv_title_nav.setVisibility(View.VISIBLE);
            } else {
                tv_title_nav.setVisibility(View.GONE);
                titleList.addAll(mainTitles);
                iconAdapter.setItems(mainTitles);
                layoutExpand.setVisibility(mainTitles.size() > 2 * 4 ? View.VISIBLE : View.GONE);
            }
        } else {
            tv_title_nav.setVisibility(View.VISIBLE);
        }

        // 加载广告图片列表
        ads = cacheStore.findAds(userId);
        // Ads without a picture are filtered in the same way as in showAds, so positions in adList
        // line up with the banner.
        if (ads != null) {
            picUrls.clear();
            adList.clear();
            for (int i = 0; i < ads.size(); i++) {
                if (!TextUtils.isEmpty(ads.get(i).getPic())) {
                    picUrls.add(ads.get(i).getPic());
                    adList.add(ads.get(i));
                }
            }

            // The toast-only listener set below is temporary. initBanner runs right after in
            // initView, and again on each refresh, and replaces it with the listener that acts on
            // adList.
            if (picUrls != null && picUrls.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                ivBanner.setVisibility(View.GONE);
                //设置图片加载器
                banner.setImageLoader(new BannerImageLoader());
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.g);
                //设置轮播间隔时间
                banner.setDelayTime(3000);
                //缓存数据下点击只提示网络异常
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ToastHelper.getInstance(getActivity()).showBottomToast("网络开小差");
                    }
                });
                banner.setImages(picUrls);
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
                ivBanner.setVisibility(View.VISIBLE);
            }
        } else {
            banner.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示子女选择框
     */
    private void showChildPicker(final TextView textView) {

        // Names are listed in card order, so which is both the wheel index and the card index
        // passed to switchPerson. A null card list gives an empty wheel.
        User localUser = UserStore.getInstance(getActivity()).getUser();
        List<Card> cards = localUser.getCards();
        if (cards == null) {
            cards = new ArrayList<>();
        }

        List<CharSequence> names = new ArrayList<>();
        for (Card card : cards) {
            names.add(card.getName());
        }

        final WheelDialog selectDialog = new WheelDialog(getContext()).build().setCanceledOnTouchOutside(true);
        selectDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int which, CharSequence text) {
                // Picks outside the name list are ignored. A valid pick updates the label at once,
                // sets the switching text as the dialog message for the coming request, and
                // switches by index.
                if (which >= 0 && which < names.size()) {
                    textView.setText(names.get(which));
                    progressDialog.setMessage("切换中...");
                    presenter.switchPerson(which);
                }
            }
        });
        selectDialog.setEntries(names);
        // Preselects the entry whose name equals the current label. If none matches, -1 is passed
        // to showAt as is. With duplicate names the first match wins.
        int selectedIndex = -1;
        for (int i = 0; i < names.size(); i++) {
            if (TextUtils.equals(textView.getText().toString(), names.get(i))) {
                selectedIndex = i;
                break;
            }
        }

        selectDialog.showAt(selectedIndex);
    }

    /**
     * 分配段号：顶部标题变化时段号加一
     */
    private void assignSections(List<HomepageCard> cards) {
        // Numbers runs of consecutive cards that share a top title, starting at 1. For example,
        // titles A, A, B, A give sections 1, 1, 2, 3, because a title that comes back later starts
        // a new section. A first card whose top title is empty keeps section 0.
        String preTitle = "";
        int section = 0;
        for (int i = 0; i < cards.size(); i++) {
            HomepageCard card = cards.get(i);
            String title = card.getTopTitle();
            if (!preTitle.equals(title)) {
                section++;
            }
            card.setSection(section);
            preTitle = title;
        }
    }

    /**
     * 功能入口点击：H5 模块打开网页，否则执行回调，无回调时提示未开放
     */
    private void handleTitleClick(MainTitleModel model, ActionCallback callback) {
        // isH5 equal to 1 takes priority over the callback. A non-empty h5url opens
        // WebViewActivity with a title bar, an empty one shows "not open", and the callback never
        // runs.
        if (model.getIsH5() == 1) { // H5 模块
            if (TextUtils.isEmpty(model.getH5url())) {
                ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
            } else {
                Intent intent = new Intent();
                intent.putExtra("EXTRAS_TITLE", model.getName());
                intent.putExtra("EXTRAS_URL", model.getH5url());
                intent.putExtra("EXTRAS_IS_SHOW_TITLE", true);
                ((BaseActivity) getActivity()).launchActivity(
                        "com.company.lepayTeacher.ui.activity.WebViewActivity", intent);
            }
        } else {
            if (callback != null) {
                callback.run();
            } else {
                ToastHelper.getInstance(getActivity()).showBottomToast(getResources().getString(R.string.common_no_open));
            }
        }
    }

    /**
     * Deferred launch passed to handleTitleClick. It runs only for modules whose isH5 is not 1.
     */
    private interface ActionCallback {
        void run();
    }

    /**
     * The EventBus registration here is paired with the unregister in onDetach, so events arrive
     * only while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("NoticeDetail", "NoticeDetail========="+"onAttach"+"=======");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("NoticeDetail", "NoticeDetail========="+"onDetach"+"=======");
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any NoticeDetail posted on the default bus reloads the cards with the flag true on the main
     * thread. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeDetail event) {
        Log.e("NoticeDetail", "NoticeDetail========="+"onEventMainThread"+"=======");
        presenter.loadHomepageCards(true);
    }

    /**
     * Sets the global AppController.debugEnabledDefault to false and cancels the endless arrow
     * animation, which would otherwise keep repeating.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AppController.debugEnabledDefault = false;
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
    }
}
