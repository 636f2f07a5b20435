/*
 * Drives the teacher app's screens end to end under Robolectric against a local stub server:
 * launch, privacy and update dialogs, login and password reset, the home tab's banner, cards and
 * module grid, the style feed's paging, the mine tab and push-message routing. Each test starts
 * the stub in setUp, overrides chosen endpoints with serve, drives views through AppHost helpers
 * and then checks both the next started Intent and the requests the stub recorded with last or
 * assertSent. The private helpers at the end locate the style tab's views and check that a style
 * reload replaced the list rather than appending to it.
 */
package com.company.lepayTeacher.ui.activity;

import static com.company.lepayTeacher.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.ui.activity.achievement.AchieveDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyDetailActivity;
import com.company.lepayTeacher.ui.activity.suggest.AppSuggestActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumHomeActivity;
import com.company.lepayTeacher.ui.activity.teacher.PushMessageClickHandler;
import com.company.lepayTeacher.ui.adapter.style.NewStyleListAdapter;
import com.company.lepayTeacher.ui.fragment.teacher.NewHomePageFragment;
import com.company.lepayTeacher.ui.fragment.teacher.StudentStyleNewFragment;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.wheelview.WheelView;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.session.UserStore;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


import schoolserver.SchoolServerStub;

/**
 * Robolectric runs each test on the JVM with simulated Android classes, so dialogs, toasts and
 * started activities are read back through its shadows instead of a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh for every test in setUp and cleared in tearDown; tests replace single endpoint
     * answers with serve and read what the app sent with last or AppHost.assertSent.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        // Every endpoint a test does not serve itself answers from the sample directory.
        server = AppHost.startServer(new File("stubs/server/sample"));
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with startServer in setUp, so each test runs against its own server state.
        server.clear();
    }

    /**
     * With nothing stored yet, the launch must show the privacy dialog before anything else;
     * agreeing records acceptance in UserStore, moves on to GuideActivity and leaves a recorded
     * version/upgrade request.
     */
    @Test
    public void firstStartAsksForPrivacyThenShowsTheGuide() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the privacy dialog shows first", dialog != null && dialog.isShowing());
        AppHost.click(AppHost.findText(dialog.getWindow().getDecorView(), "同意"));
        assertEquals(GuideActivity.class.getName(), next(launch).getComponent().getClassName());
        assertTrue(UserStore.getInstance(launch).isPrivacyAccepted());
        assertNotNull("the update check asked the server", server.last("version/upgrade"));
    }

    @Test
    public void returningUserGoesToLoginOrHome() throws Exception {
        // Marking privacy as accepted and the user as not new makes LaunchActivity skip both the
        // dialog and the guide; with no session stored it goes to LoginActivity.
        UserStore store = UserStore.getInstance(RuntimeEnvironment.getApplication());
        store.setPrivacyStatus(true);
        store.markNotFirstLogin();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(launch).getComponent().getClassName());

        // The second launch has a session and a non-forced upgrade answer, so an update dialog
        // appears whose tv_content holds the served versionName 2.1.0; ignoring it continues to
        // MainActivity.
        AppHost.loginAsSampleUser();
        server.serve("version/upgrade", AppHost.ok("{\"versionName\":\"2.1.0\",\"size\":\"12\",\"updateContent\":\"修复若干问题\",\"force\":false}"));
        // The storage permission is granted before the second launch, so the update flow runs with
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppHost.idle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue("the update dialog shows", update != null && update.isShowing());
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("2.1.0"));
        AppHost.click(AppHost.findText(update.getWindow().getDecorView(), "忽略"));
        assertEquals(MainActivity.class.getName(), next(launch).getComponent().getClassName());
    }

    @Test
    public void loginSendsTheEnteredAccountAndOpensHome() {
        UserStore.getInstance(RuntimeEnvironment.getApplication()).setPrivacyStatus(true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("secret12");
        AppHost.click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        SchoolServerStub.Request sent = server.last("teachers/login");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("13800000000"));
        assertTrue(UserStore.getInstance(login).isLoggedIn());
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreen() throws Exception {
        UserStore.getInstance(RuntimeEnvironment.getApplication()).setPrivacyStatus(true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.click(AppHost.text(login, "忘记密码"));
        Activity reset = AppHost.startNext(login);
        assertTrue(reset instanceof ResetPwdActivity);
        // serve returns the stub, so both endpoints are set in one chained statement before the
        // first click.
        server.serve("site/send-code", AppHost.ok("\"\"")).serve("password/find", AppHost.ok("\"\""));
        AppHost.type(reset, R.id.etPhone, "13800000000");
        AppHost.click(AppHost.text(reset, "获取验证码"));
        AppHost.idle();
        AppHost.assertSent("site/send-code", "mobile=13800000000", "type=2");
        AppHost.type(reset, R.id.etVerifyCode, "2468");
        AppHost.type(reset, R.id.etPwd1, "newpass1");
        AppHost.type(reset, R.id.etPwd2, "newpass1");
        AppHost.click(AppHost.text(reset, "确定"));
        AppHost.idle();
        AppHost.assertSent("password/find", "username=13800000000", "code=2468", "newPassword=newpass1");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void homeShowsTheServersModulesAndOpensOne() throws Exception {
        AppHost.loginAsSampleUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        assertNotNull(server.last("teacher/home/new-navigation"));
        View homework = AppHost.findText(main.getWindow().getDecorView(), "作业");
        assertNotNull("the home shows the module the server listed", homework);
        AppHost.click(((View) homework.getParent()));
        Intent next = next(main);
        assertEquals("com.company.lepayTeacher.ui.activity.homework.HomeworkListActivity", next.getComponent().getClassName());
    }

    @Test
    public void homeCardsOpenTheirDetailOrListAndMoreModulesUnfold() throws Exception {
        AppHost.loginAsSampleUser();
        server.serve("teacher/home/index", AppHost.ok("["
                + "{\"id\":1,\"type\":1,\"showStyle\":1,\"topTitle\":\"教育资讯\",\"title\":\"资讯一\",\"intro\":\"简介\",\"createTime\":1700000000},"
                + "{\"id\":4,\"type\":2,\"showStyle\":1,\"topTitle\":\"学校公告\",\"title\":\"开学通知\",\"intro\":\"九月一日开学\",\"createTime\":1700000000,\"contentType\":4}]"));
        StringBuilder modules = new StringBuilder("[");
        // Builds nine modules with a comma before every entry but the first; for example i = 3
        // yields id 3, name 模块3 and code b93.
        for (int i = 1; i <= 9; i++) {
            modules.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"模块").append(i)
                    .append("\",\"code\":\"b9").append(i).append("\",\"status\":1,\"isH5\":0}");
        }
        server.serve("teacher/home/new-navigation", AppHost.ok(modules.append("]").toString()));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        AppHost.click(AppHost.text(main, "开学通知"));
        Intent notice = next(main);
        assertEquals(p("notice.NoticeDetailActivity"), notice.getComponent().getClassName());
        assertEquals("开学通知", ((com.company.lepayTeacher.model.entity.Notice) notice.getSerializableExtra("notice")).getTitle());
        AppHost.idle();
        // tv_more is looked up inside the card header that holds the 教育资讯 title, so the button of
        // that card is clicked and not one from another card.
        View more = ((View) AppHost.text(main, "教育资讯").getParent()).findViewById(R.id.tv_more);
        AppHost.click(more);
        assertEquals(EducationInformationActivity.class.getName(), next(main).getComponent().getClassName());

        // The grid starts folded, so the ninth module is absent until iv_expand is clicked;
        // AppHost.text is called afterwards only for its presence check.
        assertEquals(null, AppHost.findText(AppHost.root(main), "模块9"));
        AppHost.click(main.findViewById(R.id.iv_expand));
        AppHost.idle();
        AppHost.text(main, "模块9");
    }

    @Test
    public void theStyleTabShowsTheFeedAndAPublisherCanAdd() throws Exception {
        AppHost.loginAsSampleUser();
        server.serve("teacher/student-style/list", AppHost.ok("[{\"styleId\":5,\"publisherName\":\"李老师\",\"publishTime\":\"2024-05-01\",\"desc\":\"春季运动会\"}]"));
        server.serve("teacher/student-style/publish-auth", AppHost.ok("{\"publishAuth\":true}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        AppHost.click(main.findViewById(R.id.rb_style));
        AppHost.idle();
        AppHost.text(main, "春季运动会");
        // The 全校 text sits two levels below the FamiliarToolbar, so two getParent calls reach the
        // toolbar that owns the arrow.
        ImageView arrow = ((FamiliarToolbar) AppHost.text(main, "全校").getParent().getParent()).getBaseTopArrow();
        assertTrue("the title shows its arrow", arrow.isShown());
        assertEquals(R.drawable.teacher_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        AppHost.assertSent("teacher/student-style/list", "personId=11", "page=1");
        AppHost.click(main.findViewById(R.id.iv_add));
        assertEquals(p("studentStyle.StudentStyleAddActivity"), next(main).getComponent().getClassName());
    }

    @Test
    public void theBannerModulesAndStyleListFollowTheServersLatestAnswer() throws Exception {
        AppHost.loginAsSampleUser();
        server.serve("teacher/home/new-banner", AppHost.ok("[{\"title\":\"甲\",\"pic\":\"\",\"jumpType\":1,\"jumpTo\":\"http://a\"},"
                + "{\"title\":\"乙\",\"pic\":\"b.png\",\"jumpType\":1,\"jumpTo\":\"http://b\"},{\"title\":\"丙\",\"pic\":\"c.png\",\"jumpType\":1,\"jumpTo\":\"http://c\"}]"));
        server.serve("teacher/account/info", AppHost.ok("{\"token\":\"tok1\",\"id\":\"7\",\"real_name\":\"王老师\",\"cards\":["
                + "{\"schoolId\":\"1\",\"id\":\"11\",\"name\":\"王老师\",\"schoolName\":\"一中\"},{\"schoolId\":\"2\",\"id\":\"12\",\"name\":\"王二\",\"schoolName\":\"二中\"}]}"));
        server.serve("teacher/student-style/list", AppHost.ok(styles("旧", 20)));
        server.serve("teacher/student-style/publish-auth", AppHost.ok("{\"publishAuth\":true}"));
        server.serve("teacher/student-style/get-class", AppHost.ok("[{\"classId\":\"31\",\"className\":\"一班\"}]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        // the banner skips 甲, which has no picture: its first page is 乙
        AppHost.click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        assertEquals("http://b", next(main).getStringExtra("EXTRAS_URL"));
        // another card whose school lists no module
        server.serve("teacher/home/new-navigation", AppHost.ok("[]"));
        // The card wheel lists both served cards; index 1 is the card with id 12, and its empty
        // navigation answer must leave no 作业 module on the home tab.
        AppHost.click(main.findViewById(R.id.tv_change_student));
        AppHost.idle();
        Dialog cards = ShadowDialog.getLatestDialog();
        ((WheelView) cards.findViewById(R.id.wheelview)).setCurrentIndex(1);
        AppHost.click(cards.findViewById(R.id.txt_ok));
        AppHost.idle();
        AppHost.assertSent("teacher/home/new-navigation", "personId=12");
        assertEquals(null, AppHost.findText(AppHost.root(main), "作业"));

        AppHost.click(main.findViewById(R.id.rb_style));
        AppHost.idle();
        // Before the class filter the list holds 20 rows plus a second page of 5, 25 in all; the
        // filtered reload must bring it back to exactly 20.
        nextStylePage(main);
        server.serve("teacher/student-style/list", AppHost.ok(styles("一班", 20)));
        AppHost.click(AppHost.text(main, "全校"));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一班"));
        assertOnlyStyles(main, "一班", 20);
        // An error envelope with success false is served raw, not through AppHost.ok, so the next
        // page load fails and the error layout appears.
        server.serve("teacher/student-style/list", "{\"code\":1,\"success\":false,\"description\":\"出错了\",\"detail\":null}");
        ((RecyclerView) style(main, R.id.recycler_view)).smoothScrollToPosition(20);
        AppHost.idle();
        server.serve("teacher/student-style/list", AppHost.ok(styles("重试", 20)));
        // The retry reloads from page 1, so assertOnlyStyles expects page=1 and the 20 rows served
        // just before.
        AppHost.click(style(main, R.id.error_layout));
        assertOnlyStyles(main, "重试", 20);
        nextStylePage(main);
        server.serve("teacher/student-style/list", AppHost.ok(styles("新发", 1)));
        // The StudentStyle bus event with true makes the tab reload; after 25 rows the list must
        // hold only the single new row.
        EventBus.getDefault().post(new EventBusMsg("StudentStyle", true));
        assertOnlyStyles(main, "新发", 1);
    }

    /**
     * The template uses %1$d twice, so each row's styleId and the number after its desc match;
     * with start 1 and count 20 the first row's desc is name followed by 1, which assertOnlyStyles
     * looks for.
     */
    private static String styles(String name, int count) {
        return AppHost.rows(1, count, "{\"styleId\":%1$d,\"publisherName\":\"李老师\",\"desc\":\"" + name + "%1$d\"}");
    }

    /** Scrolls the style list to its end, so its next page of 5 loads. */
    private void nextStylePage(Activity main) throws Exception {
        // The 5-row answer is served before the scroll, so the page the scroll triggers has 5
        // rows.
        server.serve("teacher/student-style/list", AppHost.ok(styles("下页", 5)));
        RecyclerView list = (RecyclerView) style(main, R.id.recycler_view);
        // Scrolling to the last item is what starts the load of the next page; the recorded
        // request must then carry page=2.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        AppHost.assertSent("teacher/student-style/list", "page=2");
    }

    /** The style tab's view with this id (the home tab has views with the same ids). */
    private static View style(Activity main, int id) {
        // The home tab has views with the same ids, so lookups go through the fragment's own view;
        // the tab must have been opened with rb_style first, or the AssertionError is thrown.
        for (androidx.fragment.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentStyleNewFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError("no style tab");
    }

    /**
     * Checks one reload: a page=1 request went out, the first row shows name plus 1 after
     * scrolling back to the top, and the adapter holds exactly count items, so earlier pages were
     * dropped and not kept with the new ones.
     */
    private static void assertOnlyStyles(Activity main, String name, int count) throws Exception {
        AppHost.idle();
        AppHost.assertSent("teacher/student-style/list", "page=1");
        RecyclerView list = (RecyclerView) style(main, R.id.recycler_view);
        list.scrollToPosition(0);
        AppHost.idle();
        AppHost.text(main, name + 1);
        assertEquals(count, ((NewStyleListAdapter) list.getAdapter()).getStyleItems().size());
    }

    @Test
    public void homeOpensEachModuleByItsCodeAndRefusesClosedOnes() throws Exception {
        AppHost.loginAsSampleUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        // Activities already queued by building MainActivity are dropped, so each
        // getNextStartedActivity below returns only what one icon click started.
        shadowOf(main).clearNextStartedActivities();
        NewHomePageFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomePageFragment) home = (NewHomePageFragment) f;
        }
        String p = "com.company.lepayTeacher.ui.activity.";
        String[][] modules = {
                {"b01", p + "StudentStyleActivity"}, {"b03", p + "teacherLeave.TeacherLeaveListActivity"},
                {"b04", p + "functionV2.FunctionApplyListActivity"}, {"b09", p + "OpinionsActivity"},
                {"b12", p + "repair.RepairReportActivity"}, {"b20", p + "lockers.LockersMainActivity"},
                {"b26", p + "outTraining.OutTrainingListActivity"}, {"b27", p + "detention.DetentionListActivity"},
                {"b32", p + "payroll.PayrollListActivity"}, {"b33", p + "process_evaluation.PEHomeActivity"},
                {"b35", p + "TeacherAttendance.TeacherAttendanceActivity"}, {"b38", p + "classEvaluation.classEvaluationHomeActivity"},
                {"b39", p + "generalOA.generalOAHomeActivity"}, {"b40", p + "technologyMuseum.technologyMuseumHomeActivity"},
                {"b49", p + "educationEvaluation.educationEvaluationMainActivity"}, {"b50", p + "ljl_TeacherPlatform.teacherPlatformActivity"},
                {"b52", p + "specialApply.SpecialHomeActivity"}, {"b57", p + "remoteDoor.RemoteDoorListActivity"},
                {"b60", p + "dailyRecord.DailyRecordStudentListActivity"}, {"b62", p + "accidents.AccidentListActivity"},
        };
        for (String[] m : modules) {
            // The code is passed in two argument positions; the later call differs by giving 0 and
            // a message in the last two arguments.
            home.onIconClick(new MainTitleModel(null, 1, m[0], "", 0, "", m[0], "1", "11", 1, ""));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull(m[0] + " opened nothing", next);
            // Only the part from the last dot is compared, for example .PEHomeActivity, so the
            // package the activity lives in is not checked.
            assertTrue(m[0] + " opened " + next.getComponent().getClassName(),
                    next.getComponent().getClassName().endsWith(m[1].substring(m[1].lastIndexOf('.'))));
        }
        home.onIconClick(new MainTitleModel(null, 1, "作业", "", 0, "", "b02", "1", "11", 0, "暂未开放"));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anExternalLinkModuleWithoutItsAddressIsNotOpen() throws Exception {
        AppHost.loginAsSampleUser();
        Activity main = AppHost.home("[{\"id\":1,\"name\":\"外链\",\"code\":\"b54\",\"status\":1,\"isH5\":0}]");
        shadowOf(main).clearNextStartedActivities();
        AppHost.click(AppHost.text(main, "外链"));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginRefusesAnEmptyPasswordAndShowsTheServersError() {
        UserStore.getInstance(RuntimeEnvironment.getApplication()).setPrivacyStatus(true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000000");
        AppHost.click(login.findViewById(R.id.btn_login));
        AppHost.idle();
        assertEquals(null, server.last("teachers/login"));

        server.serve("teachers/login", "{\"code\":1,\"success\":false,\"description\":\"密码错误\",\"detail\":null}");
        ((EditText) login.findViewById(R.id.etPwd)).setText("wrong123");
        AppHost.click(login.findViewById(R.id.btn_login));
        AppHost.idle();
        assertNotNull(server.last("teachers/login"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineTabRowsOpenTheirScreens() throws Exception {
        AppHost.loginAsSampleUser();
        Activity main = AppHost.mine();
        AppHost.text(main, "王老师");
        shadowOf(main).clearNextStartedActivities();
        // Queued starts were cleared just before, so each row's Intent is read from the shadow
        // right after its click.
        AppHost.click(main.findViewById(R.id.iv_setting));
        AppHost.idle();
        assertEquals(p("teacher.SetTeacherAct"), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppHost.click(main.findViewById(R.id.layout_my_card));
        Activity cards = AppHost.startNext(main);
        assertTrue(cards instanceof UserCardsActivity);
        AppHost.click(cards.findViewById(R.id.iv_title_right));
        assertEquals(p("BindChildsActivity"), next(cards).getComponent().getClassName());
        AppHost.click(main.findViewById(R.id.layout_notify_setting));
        AppHost.idle();
        assertEquals(p("notifySetting.NotifySettingActivity"), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppHost.click(main.findViewById(R.id.layout_help_center));
        AppHost.idle();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(p("WebViewActivity"), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("EXTRAS_URL").endsWith("web/help/index"));
    }

    @Test
    public void moreInfoRowsNameTheirFieldsAndTheSexIsSaved() throws Exception {
        AppHost.loginAsSampleUser();
        server.serve("common/common/set-sex", AppHost.ok("\"\""));
        Activity info = AppHost.openMineRow(R.id.iv_head);
        AppHost.click(AppHost.text(info, "更多"));
        Activity more = AppHost.startNext(info);
        AppHost.text(more, "出生日期");
        AppHost.text(more, "身份证号");
        assertEquals("addr", ((TextView) ((View) AppHost.text(more, "家庭住址").getParent()).findViewById(R.id.info_address_tx)).getText().toString());
        AppHost.click(AppHost.text(more, "性别"));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        AppHost.idle();
        AppHost.assertSent("common/common/set-sex", "sex=2", "personId=11");
        AppHost.text(more, "女");
    }

    @Test
    public void pushMessagesOpenTheScreenOfTheirType() throws Exception {
        AppHost.loginAsSampleUser();
        Activity conversation = Robolectric.buildActivity(Activity.class).setup().get();
        PushMessageClickHandler handler = new PushMessageClickHandler(conversation);
        // A plain Activity stands in for the conversation screen; the handler only needs a context
        // to start from and to show its dialog on.
        assertTrue(handler.onMessageClick(conversation, null, AppHost.push("{\"type\":4,\"jump\":true,\"personId\":11}")));
        assertEquals(p("homework.HomeworkListActivity"), shadowOf(conversation).getNextStartedActivity().getComponent().getClassName());
        handler.onMessageClick(conversation, null, AppHost.push("{\"type\":16,\"jump\":true,\"personId\":11}"));
        assertEquals(p("repair.RepairReportActivity"), shadowOf(conversation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(handler.onMessageClick(conversation, null, AppHost.push("{\"type\":5,\"personId\":11,\"jump\":true}")));
        assertEquals(TeacherNotificationActivity.class.getName(), next(conversation).getComponent().getClassName());
        assertTrue(handler.onMessageClick(conversation, null, AppHost.push("{\"type\":21,\"personId\":11,\"jump\":true}")));
        assertEquals(AppSuggestActivity.class.getName(), next(conversation).getComponent().getClassName());
        assertTrue(handler.onMessageClick(conversation, null, AppHost.push("{\"type\":41,\"personId\":11,\"jump\":true}")));
        assertEquals(technologyMuseumHomeActivity.class.getName(), next(conversation).getComponent().getClassName());
        handler.onMessageClick(conversation, null, AppHost.push("{\"type\":49,\"personId\":11,\"jump\":true,\"resourceId\":71}"));
        Intent achievement = next(conversation);
        assertEquals(AchieveDetailActivity.class.getName(), achievement.getComponent().getClassName());
        assertEquals(71L, achievement.getLongExtra("resourceId", 0));
        handler.onMessageClick(conversation, null, AppHost.push("{\"type\":50,\"personId\":11,\"jump\":true,\"resourceId\":72}"));
        Intent dream = next(conversation);
        assertEquals(DreamDoorApplyDetailActivity.class.getName(), dream.getComponent().getClassName());
        assertEquals(72L, dream.getLongExtra("resourceId", 0));
        // another card than the current one: asks first, opens nothing yet
        handler.onMessageClick(conversation, null, AppHost.push("{\"type\":4,\"jump\":true,\"personId\":12}"));
        assertEquals(null, shadowOf(conversation).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // no jump flag: not handled
        assertEquals(false, handler.onMessageClick(conversation, null, AppHost.push("{\"type\":4}")));
    }

    @Test
    public void theHomeBuiltAgainAfterARotationShowsOnePage() throws Exception {
        AppHost.loginAsSampleUser();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idle();
        screen.recreate();
        AppHost.idle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void aChatMessageWithAPlainTextExtraIsLeftToTheChat() throws Exception {
        AppHost.loginAsSampleUser();
        Activity conversation = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(false, new PushMessageClickHandler(conversation).onMessageClick(conversation, null, AppHost.push("明天见")));
        assertEquals(null, shadowOf(conversation).getNextStartedActivity());
    }

    /**
     * Builds the full class name of an activity below the ui.activity package, for example p of
     * notice.NoticeDetailActivity.
     */
    private static String p(String name) {
        return "com.company.lepayTeacher.ui.activity." + name;
    }
}
