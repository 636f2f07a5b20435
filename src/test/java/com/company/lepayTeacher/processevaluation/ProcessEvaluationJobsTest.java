/*
 * Robolectric tests for the process-evaluation module, each driving its screens against the stub
 * school server. They cover appraising a student or a group with reason, points and voice, random
 * choice, group edits, classification and point management, the class report with its statistics,
 * ranking, chart and ranges, and record lists with paging. openHome serves one class and one
 * student and opens the module. manage picks an entry from the home's popup menu. appraisal and
 * groupAppraisal register the audio service's binder before building an appraisal screen, so its
 * bind to that service is answered. Each test serves its replies first, then acts, then checks
 * request bodies and views.
 */
package com.company.lepayTeacher.processevaluation;

import static com.company.lepayTeacher.AppHost.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEAppraiseActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PECustomTimeActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEStudentDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEGroupNameLabelsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEHomeActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEPointsManageActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEPointsManageAddActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PERankClassifyManageActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeModifyGroupActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupAppraiseActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupDetailsActivity;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.elvorix.charts.BarChart.LBarChartView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class ProcessEvaluationJobsTest {
    /**
     * A fresh stub per test, started in setUp; last returns null for a path no request reached.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** The home's b33 module on the server's first class, whose one student is 张小明. */
    private Activity openHome() throws Exception {
        // The one class, id 7, is the one the home opens on, so later requests are checked for
        // classId=7.
        server.serve("teacher/student-evaluation/get-class", ok("[{\"classId\":\"7\",\"className\":\"三年级1班\"}]"));
        // commentType 1 with a single student, id s1, whose appraisal the tests open.
        server.serve("teacher/student-evaluation/student-list",
                ok("{\"commentType\":1,\"allowCustomize\":true,\"list\":[{\"name\":\"张小明\",\"studentId\":\"s1\"}]}"));
        Activity home = AppHost.openModule("b33", "过程性评价");
        // Module b33 must land on the evaluation home, and its student-list request must name the
        // first class.
        assertEquals(PEHomeActivity.class, home.getClass());
        assertTrue(AppHost.sent("teacher/student-evaluation/student-list").contains("classId=7"));
        return home;
    }

    /** Picks an entry of the home's manage menu and builds the screen it opens. */
    private static Activity manage(Activity home, String entry) throws Exception {
        // The manage button shows a PopupWindow whose content is a ListView; the entry is clicked
        // by its text, and the screen that click starts is built and returned.
        AppHost.click(home.findViewById(R.id.pe_home_change_manage));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        AppHost.click(AppHost.findText(list, entry));
        return AppHost.startNext(home);
    }

    /**
     * One quota holding one point, pointId 4, with a default score of 2 and a maximum of 5, no
     * extra labels, and commentType 2.
     */
    private static final String APPRAISAL = "{\"commentType\":2,\"extraLabel\":[],\"points\":[{\"name\":\"纪律\",\"count\":1,"
            + "\"list\":[{\"pointId\":4,\"name\":\"守时\",\"defaultScore\":2,\"maxScore\":5}]}]}";

    private Activity openAppraisal() throws Exception {
        // Served before the home opens, so tapping the student finds the page ready; the screen
        // returned belongs to student s1.
        server.serve("teacher/student-evaluation/evaluate-page", ok(APPRAISAL));
        Activity home = openHome();
        AppHost.click(AppHost.text(home, "张小明"));
        return appraisal(home);
    }

    /** Builds the appraisal screen home started. */
    private Activity appraisal(Activity home) throws Exception {
        // next gives the intent home started without building it, so the screen is built here from
        // that intent after its class is checked.
        Intent appraise = AppHost.next(home);
        assertEquals(PEAppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        // The host hands the screen its own audio service's binder when it binds to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(new Intent()));
        // setup runs the screen's lifecycle, and the idle lets its page request and reply finish
        // before the request is checked for "s1".
        Activity screen = Robolectric.buildActivity(PEAppraiseActivity.class, appraise).setup().get();
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/student-evaluation/evaluate-page").contains("\"s1\""));
        return screen;
    }

    @Test
    public void appraisalOfAStudentSendsTheReasonAndPoints() throws Exception {
        server.serve("teacher/student-evaluation/evaluate", ok("\"ok\""));
        Activity screen = openAppraisal();
        // The "+" in the points list raises 守时 by one, from its default of 2.
        AppHost.click(AppHost.findText(screen.findViewById(R.id.recycler_view), "+"));
        AppHost.type(screen, R.id.edit_reason, "上课认真");
        AppHost.click(screen.findViewById(R.id.btn_modify));
        AppHost.idle();
        String sent = AppHost.sent("teacher/student-evaluation/evaluate");
        assertTrue(sent, sent.contains("上课认真") && sent.contains("\"s1\"") && sent.contains("\"pointId\":4"));
        // The raised score is sent as a float, 3.0.
        assertTrue("守时 raised from 2 to 3: " + sent, sent.contains("\"score\":3.0"));
        assertTrue("the screen closes once sent", screen.isFinishing());
    }

    @Test
    public void appraisalWithAnEmojiIsRefused() throws Exception {
        Activity screen = openAppraisal();
        // A character followed by a surrogate pair that the screen treats as an emoji. The send is
        // refused with a toast, and no evaluate request reaches the stub.
        AppHost.type(screen, R.id.edit_reason, "好\uD83D\uDE00");
        AppHost.click(screen.findViewById(R.id.btn_modify));
        AppHost.idle();
        assertEquals("填写内容不能包括表情哦！！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/student-evaluation/evaluate"));
    }

    @Test
    public void appraisalWhoseVoiceFailsToUploadIsNotSentUntilTheVoiceIsCleared() throws Exception {
        // Only the token step is served; the helper shows the appraisal held back while the voice
        // is attached and sent once it is cleared.
        server.serve("common/qi-niu/upload-attachment", ok("{\"token\":\"t\"}"));
        Activity screen = openAppraisal();
        recordAVoiceThatFailsToUploadThenClearIt(screen);
        assertNotNull("the appraisal goes without it", server.last("teacher/student-evaluation/evaluate"));
    }

    /** Records a voice by touch and submits: the upload fails (no qiniu here), nothing is sent and no dialog stays up; then clears the voice and submits again. */
    private void recordAVoiceThatFailsToUploadThenClearIt(Activity screen) throws Exception {
        // Granting the microphone first lets the touch start a recording instead of asking for
        // permission, the path another test takes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View record = screen.findViewById(R.id.audio_record);
        // Down and up share one event time. The 1.1-second real sleep between them makes the hold
        // last over a second.
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0));
        AppHost.click(screen.findViewById(R.id.btn_modify));
        AppHost.idle();
        assertNotNull("the voice's upload is asked for", server.last("common/qi-niu/upload-attachment"));
        assertNull("the appraisal is not sent without its voice", server.last("teacher/student-evaluation/evaluate"));
        // Every dialog shown so far, loading dialogs included, must be hidden after the failed
        // upload.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue("no loading dialog stays up", !dialog.isShowing());
        }
        // The screen stays open so the voice can be cleared and the appraisal resent.
        assertTrue(!screen.isFinishing());

        // The evaluate reply is served only now, and the requests are cleared, so the checks that
        // follow see just the resubmission.
        server.serve("teacher/student-evaluation/evaluate", ok("\"ok\""));
        server.requests().clear();
        // Clearing the voice lets the second submit go without any upload.
        AppHost.click(screen.findViewById(R.id.audio_clear));
        AppHost.click(screen.findViewById(R.id.btn_modify));
        AppHost.idle();
        assertNull("a cleared voice is not uploaded", server.last("common/qi-niu/upload-attachment"));
    }

    /** The same for a group's appraisal, opened from the home's group view. */
    @Test
    public void groupAppraisalWhoseVoiceFailsToUploadIsNotSentUntilTheVoiceIsCleared() throws Exception {
        // One group, id 5, under commentType 1.
        server.serve("teacher/student-evaluation/group", ok("{\"commentType\":1,\"list\":[{\"name\":\"第一组\",\"count\":1,\"groupId\":5}]}"));
        server.serve("teacher/student-evaluation/evaluate-page", ok(APPRAISAL));
        server.serve("common/qi-niu/upload-attachment", ok("{\"token\":\"t\"}"));
        Activity home = openHome();
        // The group radio switches the home to groups, and the idle lets the group list arrive.
        AppHost.click(home.findViewById(R.id.pe_radio_group));
        AppHost.idle();
        Activity screen = groupAppraisal(home);
        recordAVoiceThatFailsToUploadThenClearIt(screen);
        String sent = AppHost.sent("teacher/student-evaluation/evaluate");
        // A group's appraisal sends the group id 5 inside studentIds.
        assertTrue("the group's appraisal goes without it: " + sent, sent.contains("\"studentIds\":[5]"));
    }

    /** Opens the first group's appraisal from the home's group view. */
    private Activity groupAppraisal(Activity home) throws Exception {
        // Tapping the group starts its appraisal. The binder is registered before each build so
        // that this screen's bind finds it, as in appraisal.
        AppHost.click(AppHost.text(home, "第一组"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(new Intent()));
        Activity screen = Robolectric.buildActivity(PEGroupAppraiseActivity.class, AppHost.next(home)).setup().get();
        AppHost.idle();
        return screen;
    }

    private static int emptyState(Activity screen) {
        // Reads which state the empty layout shows, for comparison with EmptyLayout.NODATA.
        return ((EmptyLayout) screen.findViewById(R.id.no_data_layout)).getErrorState();
    }

    /**
     * With no points from the server, or an empty list, a student's or a group's appraisal shows the empty state;
     * a group's microphone request that the system breaks off is taken as not granted.
     */
    @Test
    public void appraisalWithoutPointsShowsTheEmptyState() throws Exception {
        // The first reply has no points key at all and the second has an empty points array; both
        // must give NODATA.
        server.serve("teacher/student-evaluation/evaluate-page", ok("{\"commentType\":2,\"extraLabel\":[]}"));
        Activity home = openHome();
        AppHost.click(AppHost.text(home, "张小明"));
        assertEquals(EmptyLayout.NODATA, emptyState(appraisal(home)));
        server.serve("teacher/student-evaluation/evaluate-page", ok("{\"commentType\":2,\"extraLabel\":[],\"points\":[]}"));
        AppHost.click(AppHost.text(home, "张小明"));
        assertEquals(EmptyLayout.NODATA, emptyState(appraisal(home)));

        server.serve("teacher/student-evaluation/group", ok("{\"commentType\":1,\"list\":[{\"name\":\"第一组\",\"count\":1,\"groupId\":5}]}"));
        AppHost.click(home.findViewById(R.id.pe_radio_group));
        AppHost.idle();
        // The first group screen is kept for the permission step below. The second build, after a
        // no-points reply, must also show the empty state.
        Activity group = groupAppraisal(home);
        assertEquals(EmptyLayout.NODATA, emptyState(group));
        server.serve("teacher/student-evaluation/evaluate-page", ok("{\"commentType\":2,\"extraLabel\":[]}"));
        assertEquals(EmptyLayout.NODATA, emptyState(groupAppraisal(home)));

        long now = SystemClock.uptimeMillis();
        // The microphone is not granted in this test, so the touch asks for it with request code
        // 1001.
        group.findViewById(R.id.audio_record).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        assertEquals(1001, shadowOf(group).getLastRequestedPermission().requestCode);
        // Empty permission and result arrays, as when the system breaks the request off. The
        // screen must take that as refused and stay open.
        group.onRequestPermissionsResult(1001, new String[0], new int[0]);
        assertTrue(!group.isFinishing());
    }

    @Test
    public void randomChoiceOpensTheAppraisalOfThePickedStudent() throws Exception {
        Activity home = openHome();
        // The dialog's OK picks from the class. With one student the pick lists only s1, and the
        // action reads 评价学生(1).
        AppHost.click(home.findViewById(R.id.evaluation_random));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.click(dialog.findViewById(R.id.random_choice_ok_btn));
        AppHost.idle();
        assertNotNull(AppHost.findText(dialog.findViewById(R.id.random_choice_recycler), "张小明"));
        AppHost.click(AppHost.findText(dialog.getWindow().getDecorView(), "评价学生(1)"));
        Intent appraise = AppHost.next(home);
        assertEquals(PEAppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        // The picked students go to the appraisal as a parcelable list extra named "result".
        ArrayList<PEHomeDetails.ListBean> picked = appraise.getParcelableArrayListExtra("result");
        assertEquals("s1", picked.get(0).getStudentId());
    }

    /** In group mode a group's edit shows its members; a new name is saved with them. */
    @Test
    public void groupRenameSendsTheNameAndMembers() throws Exception {
        server.serve("teacher/student-evaluation/group", ok("{\"commentType\":1,\"list\":[{\"name\":\"第一组\",\"count\":1,\"groupId\":5}]}"));
        // The reply marks s1 selected and s2 not; only selected people may show in the editor.
        server.serve("teacher/student-evaluation/un-group-person", ok("[{\"select\":true,\"personId\":\"s1\",\"name\":\"张小明\"},"
                + "{\"select\":false,\"personId\":\"s2\",\"name\":\"李小红\"}]"));
        server.serve("teacher/student-evaluation/add-group", ok("null"));
        Activity home = openHome();
        AppHost.click(home.findViewById(R.id.pe_radio_group));
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/student-evaluation/group").contains("classId=7"));
        // 编辑 on the group row opens the editor, whose member request must name groupId=5.
        AppHost.click(AppHost.text(home, "编辑"));
        Activity edit = AppHost.startNext(home);
        assertEquals(PeModifyGroupActivity.class, edit.getClass());
        assertTrue(AppHost.sent("teacher/student-evaluation/un-group-person").contains("groupId=5"));
        AppHost.text(edit, "张小明");
        assertNull("only the group's members show", AppHost.findText(AppHost.root(edit), "李小红"));

        AppHost.click(edit.findViewById(R.id.pe_group_name));
        Intent nameIntent = AppHost.next(edit);
        // The name screen is built from the intent the editor started. Its result is then handed
        // back with receiveResult, since built activities do not pass results to one another on
        // their own here.
        Activity name = Robolectric.buildActivity(PEGroupNameLabelsActivity.class, nameIntent).setup().get();
        AppHost.type(name, R.id.channel_rank_classify, "星星组");
        AppHost.click(name.findViewById(R.id.pe_points_save));
        assertTrue(name.isFinishing());
        shadowOf(edit).receiveResult(nameIntent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppHost.idle();
        String sent = AppHost.sent("teacher/student-evaluation/add-group");
        // Saved with the new name, the member ids as strings, and the group id as "5".
        assertTrue(sent, sent.contains("星星组") && sent.contains("\"studentIds\":[\"s1\"]") && sent.contains("\"groupId\":\"5\""));
    }

    @Test
    public void evaluationClassifyListShowsTheServersAndAddsOne() throws Exception {
        // Five classifications, the fifth being 阅读 with quotaId 8.
        server.serve("teacher/student-evaluation/quota-list", ok("[{\"quotaId\":\"3\",\"name\":\"学习习惯\",\"count\":\"2\"},"
                + "{\"quotaId\":\"4\",\"name\":\"礼仪\",\"count\":\"1\"},{\"quotaId\":\"5\",\"name\":\"体育\",\"count\":\"1\"},"
                + "{\"quotaId\":\"6\",\"name\":\"艺术\",\"count\":\"1\"},{\"quotaId\":\"8\",\"name\":\"阅读\",\"count\":\"3\"}]"));
        server.serve("teacher/student-evaluation/save-quota", ok("\"ok\""));
        Activity quota = manage(openHome(), "评价分类管理");
        assertEquals(PERankClassifyManageActivity.class, quota.getClass());
        assertTrue(AppHost.sent("teacher/student-evaluation/quota-list").contains("classId=7"));
        AppHost.text(quota, "学习习惯");
        // 新增 opens a dialog with an edit field. Its OK sends save-quota with the name and classId
        // as form fields.
        AppHost.click(AppHost.text(quota, "新增"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.dialog_edit)).setText("劳动");
        AppHost.click(dialog.findViewById(R.id.dialog_choice_ok_btn));
        AppHost.idle();
        String sent = AppHost.sent("teacher/student-evaluation/save-quota");
        assertTrue(sent, sent.contains("name=劳动") && sent.contains("classId=7"));

        // The list fills the screen below the bar, so the fifth classification shows and opens its points.
        AppHost.click(AppHost.text(quota, "阅读"));
        Activity points = AppHost.startNext(quota);
        assertEquals(PEPointsManageActivity.class, points.getClass());
        // Opening a classification asks for its points by quotaId=8.
        assertTrue(AppHost.sent("teacher/student-evaluation/point-list").contains("quotaId=8"));
    }

    @Test
    public void evaluationPointsShowTheServersAndAnEditIsSaved() throws Exception {
        // One editable point, pointId 4 in quota 3, with a maximum of 5 and a default of 2.
        server.serve("teacher/student-evaluation/point-list", ok("{\"list\":[{\"pointId\":4,\"canEdit\":true,\"name\":\"守时\",\"quotaName\":\"学习习惯\","
                + "\"quotaId\":\"3\",\"maxScore\":5,\"defaultScore\":2}]}"));
        server.serve("teacher/student-evaluation/save-point", ok("\"ok\""));
        Activity points = manage(openHome(), "评价要点管理");
        assertEquals(PEPointsManageActivity.class, points.getClass());
        assertTrue(AppHost.sent("teacher/student-evaluation/point-list").contains("classId=7"));
        // The first call asserts that the point shows; the click then opens its edit screen.
        AppHost.text(points, "守时");
        AppHost.click(AppHost.text(points, "守时"));
        Activity add = AppHost.startNext(points);
        assertEquals(PEPointsManageAddActivity.class, add.getClass());
        ((LabelEditLayout) add.findViewById(R.id.pe_points_name)).getLabelValueTx().setText("准时到校");
        AppHost.click(add.findViewById(R.id.pe_points_save));
        AppHost.idle();
        String sent = AppHost.sent("teacher/student-evaluation/save-point");
        // The save keeps the point's id and quota from the list record alongside the new name.
        assertTrue(sent, sent.contains("name=准时到校") && sent.contains("pointId=4") && sent.contains("quotaId=3"));
    }
    @Test
    public void evaluationPointDeleteIsSentAfterConfirming() throws Exception {
        server.serve("teacher/student-evaluation/point-list", ok("{\"list\":[{\"pointId\":4,\"canEdit\":true,\"name\":\"守时\",\"quotaName\":\"学习习惯\","
                + "\"quotaId\":\"3\",\"maxScore\":5,\"defaultScore\":2}]}"));
        server.serve("teacher/student-evaluation/delete-point", ok("\"ok\""));
        Activity points = manage(openHome(), "评价要点管理");
        // 删除 opens a confirmation dialog, and only its 确定 sends the delete with the point id and
        // class.
        AppHost.click(AppHost.text(points, "删除"));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppHost.idle();
        String sent = AppHost.sent("teacher/student-evaluation/delete-point");
        assertTrue(sent, sent.contains("pointId=4") && sent.contains("classId=7"));
    }

    /**
     * One deletable record, id 9, with one point changed by "+2" given as a string, and no
     * pictures.
     */
    private static final String RECORDS = "{\"commentType\":2,\"list\":[{\"recordId\":9,\"briefIntro\":\"张小明\",\"createTime\":\"2024-03-04 08:00\","
            + "\"canDelete\":true,\"comment\":\"上课认真\",\"pics\":[],\"points\":[{\"name\":\"守时\",\"changeScore\":\"+2\"}]}]}";

    /** The manage menu's class report: its statistics and records, the ranking and the histogram. */
    private Activity openClassReport(String topPoint) throws Exception {
        // Two range buttons, type 1 by day and type 3 custom, with commentCycle 1.
        server.serve("teacher/student-evaluation/statistics-button", ok("{\"commentCycle\":1,\"button\":[{\"type\":1,\"title\":\"按日\"},"
                + "{\"type\":3,\"title\":\"自定义\"}]}"));
        // evaluateStudentCount 12 of totalPersonCount 40 shows as 12/40. topPoint is spliced in
        // raw, so callers pass a JSON array.
        server.serve("teacher/student-evaluation/class-statistics", ok("{\"commentType\":2,\"startDate\":\"2024-03-04\",\"endDate\":\"2024-03-04\","
                + "\"increaseTotal\":6,\"reduceTotal\":2,\"average\":3.5,\"totalPersonCount\":40,\"evaluateStudentCount\":12,\"topStudents\":[],\"topPoint\":" + topPoint + "}"));
        server.serve("teacher/student-evaluation/score-record-list", ok(RECORDS));
        // The ranking, semester id 3 and two histogram bars of 12 and 8 back the report's other
        // tabs.
        server.serve("teacher/student-evaluation/cumulative", ok("{\"commentType\":2,\"list\":[{\"totalScore\":9,\"name\":\"李小红\"}]}"));
        server.serve("teacher/student-evaluation/semester-list", ok("[{\"semesterId\":\"3\",\"name\":\"2024春\"}]"));
        server.serve("teacher/student-evaluation/histogram-statistics", ok("[{\"title\":\"3月\",\"score\":12},{\"title\":\"4月\",\"score\":8}]"));
        Activity report = manage(openHome(), "班级报表");
        assertEquals(PEDetailsActivity.class, report.getClass());
        return report;
    }

    @Test
    public void classReportShowsTheServersStatisticsRecordsRankingAndBars() throws Exception {
        Activity report = openClassReport("[]");
        assertTrue(AppHost.sent("teacher/student-evaluation/class-statistics").contains("classId=7"));
        AppHost.text(report, "12/40");
        // The record row joins create time and brief intro with a space; clicking it must not
        // fail.
        AppHost.click(AppHost.text(report, "2024-03-04 08:00 张小明"));
        AppHost.click(AppHost.text(report, "累计排行"));
        AppHost.idle();
        AppHost.text(report, "李小红");
        // The chart tab asks for the semester's bars, and the chart must be shown with a non-zero
        // height.
        AppHost.click(AppHost.text(report, "柱状图"));
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/student-evaluation/histogram-statistics").contains("semesterId=3"));
        LBarChartView bars = report.findViewById(R.id.frameNewBase);
        assertTrue("the chart has room", bars.isShown() && bars.getHeight() > 0);
        // The scores arrive as ints and the chart holds them as doubles.
        assertEquals(Arrays.asList(12.0, 8.0), bars.getValues());
    }

    /** A custom range picked on its own screen reloads the report's statistics for that range. */
    @Test
    public void classReportCustomRangeIsSentWithTheStatistics() throws Exception {
        Activity report = openClassReport("[]");
        // The range button shows a popup. 自定义 starts the custom-time screen, which is built here
        // from its intent.
        AppHost.click(report.findViewById(R.id.statistic_see_way));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.click(AppHost.findText(popup.getContentView(), "自定义"));
        Intent customIntent = AppHost.next(report);
        Activity custom = Robolectric.buildActivity(PECustomTimeActivity.class, customIntent).setup().get();
        AppHost.click(custom.findViewById(R.id.pe_points_save));
        // Saving with neither date chosen only shows a toast.
        assertEquals("请选择开始时间或者结束时间！", ShadowToast.getTextOfLatestToast());
        // For start and then end, the picker dialog's OK accepts its default, which the check
        // below expects to be today.
        for (int id : new int[] {R.id.start_time, R.id.end_time}) {
            AppHost.click(custom.findViewById(id));
            AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    custom.getString(android.R.string.ok)));
        }
        AppHost.click(custom.findViewById(R.id.pe_points_save));
        AppHost.idle();
        assertTrue(custom.isFinishing());
        String today = DateUtils2.formatDate(System.currentTimeMillis());
        // Both ends are sent as today's date in DateUtils2's format, and the range label then
        // reads 自定义.
        AppHost.assertSent("teacher/student-evaluation/class-statistics", "startDate=" + today, "endDate=" + today);
        assertEquals("自定义", ((TextView) report.findViewById(R.id.statistic_see_way_name)).getText().toString());
    }

    /** Picking the range already chosen keeps the day the arrows went back to. */
    @Test
    public void classReportKeepsTheDayWhenTheSameRangeIsPickedAgain() throws Exception {
        Activity report = openClassReport("[]");
        // One tap back, then the same day range picked again, then another tap back: the second
        // tap must continue from the day already reached.
        AppHost.click(report.findViewById(R.id.viewpager_attendance_slide_left));
        AppHost.click(report.findViewById(R.id.statistic_see_way));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.click(AppHost.findText(popup.getContentView(), "按日"));
        popup.dismiss();
        AppHost.click(report.findViewById(R.id.viewpager_attendance_slide_left));
        // today is parsed back from its formatted date, so it is that day's midnight. Minus 2 ×
        // 86,400,000 ms gives the date two days back, which the reload must send.
        long today = DateUtils2.parseDateWithPattern(DateUtils2.formatDate(System.currentTimeMillis()), "yyyy-MM-dd");
        AppHost.assertSent("teacher/student-evaluation/class-statistics", "startDate=" + DateUtils2.formatDate(today - 2 * 86400000L));
    }

    /**
     * The report's hottest point shows its own count as it rotates; after the group view a student's
     * score opens the appraisal, not a group's editor; a label dragged before deleting is the one removed,
     * also after another delete.
     */
    @Test
    public void hottestPointStudentScoreAndDraggedLabelKeepTheirOwnItem() throws Exception {
        Activity report = openClassReport("[{\"pointName\":\"守时\",\"count\":4},{\"pointName\":\"讲卫生\",\"count\":2}]");
        // Two hottest points with counts 4 and 2 rotate on a timer, so the loop idles up to three
        // one-second steps until the second shows.
        for (int tick = 0; tick < 3 && AppHost.findText(AppHost.root(report), "讲卫生") == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The count shown beside the second point must be its own, 2.
        AppHost.text(report, "最热评价2次");

        server.serve("teacher/student-evaluation/group", ok("{\"commentType\":1,\"list\":[{\"name\":\"第一组\",\"count\":1,\"groupId\":5}]}"));
        // Three deletable extra labels, 甲, 乙 and 丙, are added to the appraisal page.
        server.serve("teacher/student-evaluation/evaluate-page", ok(APPRAISAL.replace("\"extraLabel\":[]",
                "\"extraLabel\":[{\"label\":\"甲\",\"canDelete\":true},{\"label\":\"乙\",\"canDelete\":true},{\"label\":\"丙\",\"canDelete\":true}]")));
        server.serve("teacher/student-evaluation/delete-label", ok("\"ok\""));
        Activity home = openHome();
        // After switching to groups and back to students, the student row's label view must open a
        // student appraisal, which appraisal checks by the intent's class.
        AppHost.click(home.findViewById(R.id.pe_radio_group));
        AppHost.idle();
        AppHost.click(home.findViewById(R.id.pe_radio_student));
        AppHost.idle();
        View row = AppHost.text(home, "张小明");
        // Climbs to the RecyclerView's direct child for the student so that view's label can be
        // found.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppHost.click(row.findViewById(R.id.pe_view_label_name1));
        Activity appraisal = appraisal(home);

        AppHost.click(appraisal.findViewById(R.id.pe_appraise_label_edit_btn));
        Activity labels = AppHost.startNext(appraisal);
        RecyclerView grid = labels.findViewById(R.id.recy);
        // A finger held on 甲 turns editing on and picks it up; dropped on 乙, it puts 乙 first.
        View from = (View) AppHost.text(labels, "甲").getParent();
        View to = (View) AppHost.text(labels, "乙").getParent();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 10, from.getTop() + 10, 0));
        // The one-second idle on the main looper outlasts the long-press delay, which starts
        // editing and the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two moves and an up, all at 乙's position, drop 甲 there.
        for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, to.getLeft() + 10, to.getTop() + 10, 0));
        }
        AppHost.idle();
        assertEquals("乙", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv)).getText().toString());
        // A second delete in the same session still sends the label tapped.
        AppHost.click(AppHost.text(labels, "丙"));
        AppHost.idle();
        AppHost.click(AppHost.text(labels, "乙"));
        AppHost.idle();
        AppHost.assertSent("teacher/student-evaluation/delete-label", "label=乙");
        // Two presses on the same button are needed before the label screen finishes; the
        // appraisal then keeps only 甲.
        AppHost.click(labels.findViewById(R.id.btn_modify));
        AppHost.click(labels.findViewById(R.id.btn_modify));
        assertTrue(labels.isFinishing());
        AppHost.text(appraisal, "甲");
        assertNull("乙 is gone", AppHost.findText(AppHost.root(appraisal), "乙"));
        assertNull("丙 is gone", AppHost.findText(AppHost.root(appraisal), "丙"));
    }

    @Test
    public void studentDetailsShowTheStudentsRecords() throws Exception {
        // Only the day range is offered here.
        server.serve("teacher/student-evaluation/statistics-button", ok("{\"commentCycle\":1,\"button\":[{\"type\":1,\"title\":\"按日\"}]}"));
        server.serve("teacher/student-evaluation/student-score-record-list", ok(RECORDS));
        Activity appraisal = openAppraisal();
        // The toolbar's right title opens the student's details, whose record request must name
        // s1.
        AppHost.click(((FamiliarToolbar) appraisal.findViewById(R.id.base_toolbar)).getTvTitleRight());
        Activity details = AppHost.startNext(appraisal);
        assertEquals(PEStudentDetailsActivity.class, details.getClass());
        assertTrue(AppHost.sent("teacher/student-evaluation/student-score-record-list").contains("s1"));
        AppHost.click(AppHost.text(details, "2024-03-04 08:00 张小明"));
    }

    /** A record with a voice and no pictures opens its details; a next page that fails is asked for again. */
    @Test
    public void groupRecordsOpenAVoiceOnlyRecordAndAskAgainForAFailedPage() throws Exception {
        // A format template in which %1$d fills the record id, its brief intro and its voice file
        // name. voiceTime 65 seconds shows as 01:05.
        String record = "{\"recordId\":%1$d,\"briefIntro\":\"记录%1$d\",\"createTime\":\"2024-03-04 08:00\",\"voice\":\"v%1$d.mp3\",\"voiceTime\":65,"
                + "\"points\":[{\"name\":\"守时\",\"changeScore\":\"+2\"}]}";
        server.serve("teacher/student-evaluation/group", ok("{\"commentType\":1,\"list\":[{\"name\":\"第一组\",\"count\":1,\"groupId\":5}]}"));
        // Page one holds the rows AppHost.rows builds for 1 to 10.
        server.serve("teacher/student-evaluation/group-record-list", ok("{\"commentType\":2,\"list\":" + AppHost.rows(1, 10, record) + "}"));
        Activity home = openHome();
        AppHost.click(home.findViewById(R.id.pe_radio_group));
        AppHost.idle();
        AppHost.click(AppHost.text(home, "评价记录"));
        // Held sideways, the list of ten is taller than the screen also once the loading row has gone.
        RuntimeEnvironment.setQualifiers("+land");
        Activity records = AppHost.startNext(home);
        AppHost.click(AppHost.text(records, "2024-03-04 08:00 记录1"));
        AppHost.text(records, "01:05");

        // The next page first fails with a busy envelope. Reaching the end asks for page 2, and
        // after that failure the next scroll must ask for page 2 again, not page 3.
        server.serve("teacher/student-evaluation/group-record-list", "{\"code\":1,\"success\":false,\"description\":\"忙\",\"detail\":null}");
        scrollToEnd(records);
        AppHost.assertSent("teacher/student-evaluation/group-record-list", "page=2");
        server.serve("teacher/student-evaluation/group-record-list", ok("{\"commentType\":2,\"list\":" + AppHost.rows(11, 11, record) + "}"));
        scrollToEnd(records);
        AppHost.assertSent("teacher/student-evaluation/group-record-list", "page=2");
        RecyclerView list = records.findViewById(R.id.listview);
        // Scrolls the list to its last item so that the 11th record is laid out and can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        AppHost.text(records, "2024-03-04 08:00 记录11");
    }

    /** Scrolls the record list from its top to its end, where the next page is asked for. */
    private static void scrollToEnd(Activity a) {
        // The refresh layout's NestedScrollView child holds the record list.
        ViewGroup refresh = a.findViewById(R.id.base_refreshLayout);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof NestedScrollView) {
                NestedScrollView scroll = (NestedScrollView) refresh.getChildAt(i);
                // Going to the top first makes the jump to the end a real scroll change even when
                // the view already sits there. The end offset is the content height minus the
                // viewport height.
                scroll.scrollTo(0, 0);
                scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
            }
        }
        AppHost.idle();
    }

    @Test
    public void groupRecordsShowTheServersRecords() throws Exception {
        server.serve("teacher/student-evaluation/group", ok("{\"commentType\":1,\"list\":[{\"name\":\"第一组\",\"count\":1,\"groupId\":5}]}"));
        server.serve("teacher/student-evaluation/group-record-list", ok(RECORDS));
        Activity home = openHome();
        AppHost.click(home.findViewById(R.id.pe_radio_group));
        AppHost.idle();
        AppHost.click(AppHost.text(home, "评价记录"));
        Activity records = AppHost.startNext(home);
        // In group view the records entry opens PEGroupDetailsActivity, whose request must name
        // classId=7.
        assertEquals(PEGroupDetailsActivity.class, records.getClass());
        assertTrue(AppHost.sent("teacher/student-evaluation/group-record-list").contains("classId=7"));
        AppHost.click(AppHost.text(records, "2024-03-04 08:00 张小明"));
    }
}
