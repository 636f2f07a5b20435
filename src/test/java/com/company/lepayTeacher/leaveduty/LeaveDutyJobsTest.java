/*
 * Robolectric tests cover the delay-service, student-leave, teacher-leave, outside-training and
 * detention screens, each run against a SchoolServerStub that answers per request path. Each test
 * serves its answers, opens a module or an activity, drives it through the AppHost helpers, and
 * then checks the sent requests with assertSent or last and the shown text, toasts, dialogs and
 * finishing state. pickHour and collect set a time-picker dialog's wheels as a finger would, and
 * pickTimesAndReason uses them to fill a leave form. rows, loadPageTwo, assertPageOneOnce and
 * tapPopup serve the last test, which checks that four long lists reload from page 1 after a tab
 * switch or an action. setUp starts a stub and logs in before every test, and tearDown clears that
 * stub afterwards.
 */
package com.company.lepayTeacher.leaveduty;

import static com.company.lepayTeacher.AppHost.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ScheduleOrderInfo;
import com.company.lepayTeacher.ui.activity.delay.DelayDetailsListActivity;
import com.company.lepayTeacher.ui.activity.delay.DelayStudentsListActivity;
import com.company.lepayTeacher.ui.activity.detention.DetentionListActivity;
import com.company.lepayTeacher.ui.activity.teacherLeave.TeacherLeavePersonAddActivity;
import com.company.lepayTeacher.ui.widget.LoadingDialog;
import com.google.gson.Gson;

import org.junit.After;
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
public class LeaveDutyJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so clearing happens once per test on that test's stub.
        server.clear();
    }

    @Test
    public void delayServiceListsTheStudentsAndOpensAStudentsPickups() throws Exception {
        // The screen's count of arrived parents comes from attend (2), not from total.
        server.serve("teacher/delay-service/student-list", AppHost.ok("{\"total\":30,\"attend\":2,\"courseName\":\"书法社\",\"classroom\":\"302教室\","
                + "\"teacherName\":\"王老师\",\"students\":[{\"studentId\":21,\"name\":\"李雷\",\"status\":1}]}"));
        server.serve("teacher/delay-service/receive-list", AppHost.ok("[{\"title\":\"爸爸已接走\",\"time\":\"17:05\"}]"));
        // Parsed by Gson so that its four fields can be traced back out as request parameters.
        ScheduleOrderInfo order = new Gson().fromJson("{\"courseId\":3,\"classroomId\":4,\"timeId\":5,\"date\":\"2024-05-06\"}", ScheduleOrderInfo.class);
        Activity list = Robolectric.buildActivity(DelayStudentsListActivity.class, new Intent().putExtra("data", order)).setup().get();
        AppHost.idle();
        AppHost.text(list, "书法社");
        AppHost.text(list, "家长已到：2人");
        // Every field of the order, plus personId=11, must reach the student-list request.
        assertSent("teacher/delay-service/student-list", "personId=11", "courseId=3", "classroomId=4", "timeId=5", "date=2024-05-06");
        AppHost.click(AppHost.text(list, "李雷"));
        Activity details = AppHost.startNext(list);
        assertEquals(DelayDetailsListActivity.class, details.getClass());
        AppHost.text(details, "爸爸已接走");
        // The pickups request combines the tapped row's studentId 21 with the order's date.
        assertSent("teacher/delay-service/receive-list", "personId=11", "studentId=21", "date=2024-05-06");
    }

    /** The latest dialog's OK after setting its hour wheel (the time picker's fourth wheel), as a finger would. */
    private static void pickHour(int hour) {
        // Works on the most recent dialog, so it must be called right after a time field opens its
        // picker.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Holds five wheels; collect fills them in tree order, and a picker with more than five
        // wheels would overflow this array.
        NumberPicker[] wheels = new NumberPicker[5];
        collect(picker.getWindow().getDecorView(), wheels, new int[1]);
        // Index 3 is the fourth wheel found, which this picker uses for the hour.
        wheels[3].setValue(hour);
        AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the form's callback apply the picked time before the next field is tapped.
        AppHost.idle();
    }

    /** Picks 8 to 10 o'clock on the leave form's start and end time and gives the reason 家中有事. */
    private static void pickTimesAndReason(Activity add) {
        AppHost.click(AppHost.text(add, "开始时间"));
        // Start at 8 and end at 10, so the range is two hours and the end lies after the start.
        pickHour(8);
        AppHost.click(AppHost.text(add, "结束时间"));
        pickHour(10);
        AppHost.type(add, R.id.edit_reason, "家中有事");
    }

    private static void collect(View v, NumberPicker[] out, int[] n) {
        // The NumberPicker test comes before the ViewGroup test, so a picker's own inner views are
        // not searched and are not counted as extra wheels.
        if (v instanceof NumberPicker) {
            // n is a one-element array so that every recursive call advances the same count.
            out[n[0]++] = (NumberPicker) v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, n);
            }
        }
    }

    @Test
    public void studentLeaveIsListedOpenedAndApproved() throws Exception {
        server.serve("teacher/student-leave/auth", AppHost.ok("{\"addAuth\":true,\"examineAuth\":true,\"visitAuth\":true}"));
        server.serve("teacher/student-leave/examine-list", AppHost.ok("[{\"recordId\":4,\"status\":1,\"applyType\":1,\"applyTime\":\"2024-03-01 08:00\","
                + "\"typeName\":\"病假\",\"studentName\":\"韩梅梅\",\"className\":\"三年二班\",\"reason\":\"发烧\",\"inResidence\":0}]"));
        server.serve("teacher/student-leave/detail", AppHost.ok("{\"id\":4,\"typeName\":\"病假\",\"startTime\":1709251200,\"endTime\":1709337600,\"days\":1,"
                + "\"reason\":\"发烧\",\"pic\":[],\"diseaseSymptom\":\"\",\"className\":\"三年二班\",\"studentName\":\"韩梅梅\",\"status\":1,\"canExamine\":true}"));
        server.serve("teacher/student-leave/examine", AppHost.ok("\"\""));
        Activity list = AppHost.openModule("b25", "学生请假");
        // A row title joins the class, the student and the bracketed leave type.
        AppHost.text(list, "三年二班 韩梅梅[病假]");
        assertSent("teacher/student-leave/auth", "personId=11");
        // This list request is sent as JSON, with personId quoted and page as a number, while the
        // auth request is form-style.
        assertSent("teacher/student-leave/examine-list", "\"personId\":\"11\"", "\"page\":1");

        AppHost.click(AppHost.text(list, "发烧"));
        Activity detail = AppHost.startNext(list);
        AppHost.text(detail, "韩梅梅[走读]");
        assertSent("teacher/student-leave/detail", "recordId=4");
        AppHost.click(AppHost.text(detail, "通过"));
        // The approve confirmation is a PopupWindow, taken from the application shadow's latest
        // popup.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.click(confirm.getContentView().findViewById(R.id.leave_approve_pop_ok));
        AppHost.idle();
        assertSent("teacher/student-leave/examine", "personId=11", "recordId=4", "status=1");
        // A student-leave approval must go only to the student-leave endpoint, never to the
        // teacher-leave one.
        assertNull(server.last("teacher/new-leave/examine"));
    }

    @Test
    public void studentLeaveIsAppliedForAChosenStudent() throws Exception {
        server.serve("teacher/student-leave/auth", AppHost.ok("{\"addAuth\":true,\"examineAuth\":true}"));
        server.serve("teacher/student-leave/examine-list", AppHost.ok("[]"));
        server.serve("teacher/student-leave/class-list", AppHost.ok("[{\"classId\":\"31\",\"className\":\"三年二班\"}]"));
        server.serve("teacher/common/student-list", AppHost.ok("[{\"studentId\":\"21\",\"name\":\"李雷\"}]"));
        server.serve("teacher/student-leave/leave-type", AppHost.ok("[{\"typeId\":\"2\",\"typeName\":\"事假\"}]"));
        server.serve("teacher/student-leave/apply", AppHost.ok("\"\""));
        Activity list = AppHost.openModule("b25", "学生请假");
        AppHost.click(list.findViewById(R.id.tv_add));
        Activity add = AppHost.startNext(list);
        // With nothing chosen, the submit stops at the class check before any other field is
        // checked.
        AppHost.click(AppHost.text(add, "提交"));
        assertEquals("请选择一个班级", ShadowToast.getTextOfLatestToast());
        AppHost.idle();

        AppHost.click(AppHost.text(add, "班级"));
        // confirmWheel accepts the wheel's current choice, the only class, so the student list is
        // asked for with its classId 31.
        AppHost.confirmWheel();
        assertSent("teacher/common/student-list", "classId=31");
        AppHost.click(AppHost.text(add, "学生"));
        AppHost.confirmWheel();
        AppHost.click(AppHost.text(add, "请假类型"));
        AppHost.confirmWheel();
        pickTimesAndReason(add);
        AppHost.click(AppHost.text(add, "提交"));
        AppHost.idle();
        // The apply body must carry the chosen student id 21, the reason and 0.5.
        assertSent("teacher/student-leave/apply", "21", "家中有事", "0.5");
        // A successful submit closes the form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void teacherLeaveWaitingForMeIsApproved() throws Exception {
        server.serve("teacher/new-leave/apply-list", AppHost.ok("[{\"leaveId\":8,\"status\":1,\"applyPersonName\":\"张老师\",\"applyTime\":\"2024-03-02\","
                + "\"typeName\":\"事假\",\"reason\":\"家中有事\"}]"));
        server.serve("teacher/new-leave/examine-list", AppHost.ok("[{\"leaveId\":9,\"status\":1,\"applyPersonName\":\"李老师\",\"applyTime\":\"2024-03-03\","
                + "\"typeName\":\"病假\",\"reason\":\"看病\"}]"));
        server.serve("teacher/new-leave/detail", AppHost.ok("{\"leaveId\":9,\"typeName\":\"病假\",\"startTime\":1709251200,\"endTime\":1709337600,\"hours\":8,"
                + "\"reason\":\"看病\",\"applyPersonName\":\"李老师\",\"applyTime\":\"2024-03-03\",\"status\":1}"));
        server.serve("teacher/new-leave/examine", AppHost.ok("\"\""));
        Activity a = AppHost.openModule("b03", "教师请假");
        AppHost.text(a, "家中有事");
        // The default tab is the own-applications list, asked for page 1.
        assertSent("teacher/new-leave/apply-list", "personId=11", "page=1");

        // The approvals tab loads its own list; idling lets it arrive before its row is tapped.
        AppHost.click(AppHost.text(a, "我审批的"));
        AppHost.idle();
        AppHost.click(AppHost.text(a, "看病"));
        Activity deal = AppHost.startNext(a);
        // The served hours value of 8 is shown with one decimal.
        AppHost.text(deal, "8.0小时");
        AppHost.click(AppHost.text(deal, "通过"));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.click(confirm.getContentView().findViewById(R.id.leave_approve_pop_ok));
        AppHost.idle();
        assertSent("teacher/new-leave/examine", "personId=11", "leaveId=9", "status=1");
        // The approval screen closes itself once the examine request succeeds.
        assertTrue(deal.isFinishing());
    }

    @Test
    public void teacherLeaveIsAppliedToTheApproverPickedFromTheList() throws Exception {
        server.serve("teacher/new-leave/leave-type", AppHost.ok("[{\"typeId\":\"3\",\"typeName\":\"事假\"}]"));
        server.serve("teacher/new-leave/get-leave-hours", AppHost.ok("{\"hasRule\":1,\"hours\":2}"));
        // needSelectHandler with two candidates means the approver must be picked by hand.
        server.serve("teacher/new-leave/examine-person", AppHost.ok("{\"needSelectHandler\":true,\"examinePersonType\":1,\"copyPerson\":[],"
                + "\"examinePersonList\":[{\"personId\":\"31\",\"name\":\"张主任\"},{\"personId\":\"32\",\"name\":\"李校长\"}]}"));
        server.serve("teacher/new-leave/apply", AppHost.ok("\"\""));
        Activity list = AppHost.openModule("b03", "教师请假");
        AppHost.click(AppHost.text(list, "请假"));
        Activity add = AppHost.startNext(list);
        AppHost.click(AppHost.text(add, "请假类型"));
        AppHost.confirmWheel();
        pickTimesAndReason(add);
        AppHost.click(AppHost.text(add, "下一步"));
        Activity person = AppHost.startNext(add);
        assertSent("teacher/new-leave/examine-person", "personId=11");

        // The chooser is opened and left with its back arrow first, which must close it without a
        // choice; it is then opened again for a real choice.
        AppHost.click(person.findViewById(R.id.iv_add_approver));
        Activity chooser = AppHost.startNext(person);
        AppHost.click(chooser.findViewById(R.id.ivBack));
        assertTrue(chooser.isFinishing());
        AppHost.click(person.findViewById(R.id.iv_add_approver));
        chooser = AppHost.startNext(person);
        AppHost.click(AppHost.text(chooser, "张主任"));
        assertTrue(chooser.isFinishing());
        // Robolectric does not hand a result back on its own, so the chooser's result code and
        // intent are passed to the person screen by hand.
        shadowOf(person).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppHost.text(person, "张主任");
        AppHost.click(AppHost.text(person, "提交"));
        AppHost.idle();
        // The picked approver goes out as examinePersonId, quoted as "31".
        assertSent("teacher/new-leave/apply", "\"examinePersonId\":\"31\"", "家中有事");
    }

    @Test
    public void aTeacherLeaveOpenedForEditGoesOnWithItsHours() throws Exception {
        server.serve("teacher/new-leave/apply-list", AppHost.ok("[{\"leaveId\":8,\"status\":1,\"applyPersonName\":\"张老师\",\"typeName\":\"事假\",\"reason\":\"家中有事\"}]"));
        server.serve("teacher/new-leave/detail", AppHost.ok("{\"leaveId\":8,\"typeId\":3,\"typeName\":\"事假\",\"startTime\":1709251200,\"endTime\":1709280000,"
                + "\"hours\":8,\"reason\":\"家中有事\",\"status\":1}"));
        // canEdit true is what makes the edit button available on the detail screen.
        server.serve("teacher/new-leave/copy-and-examine", AppHost.ok("{\"canEdit\":true}"));
        server.serve("teacher/new-leave/leave-type", AppHost.ok("[{\"typeId\":\"3\",\"typeName\":\"事假\"}]"));
        Activity list = AppHost.openModule("b03", "教师请假");
        AppHost.click(AppHost.text(list, "家中有事"));
        Activity detail = AppHost.startNext(list);
        AppHost.click(AppHost.text(detail, "修改"));
        Activity edit = AppHost.startNext(detail);
        // The edit form starts from the detail's type, times and hours, so the next step goes on
        // without any field being picked again.
        AppHost.click(AppHost.text(edit, "下一步"));
        assertEquals(TeacherLeavePersonAddActivity.class, AppHost.startNext(edit).getClass());
    }

    @Test
    public void aTeacherLeaveFormClosesItsLoadingDialogWhenTheTypesFail() throws Exception {
        // A failure envelope for the type list is the one failing request in this test.
        server.serve("teacher/new-leave/leave-type", "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        Activity list = AppHost.openModule("b03", "教师请假");
        AppHost.click(AppHost.text(list, "请假"));
        AppHost.startNext(list);
        assertSent("teacher/new-leave/leave-type", "personId=11");
        // The latest dialog must be the form's LoadingDialog and must already be dismissed, so a
        // failed type list cannot leave the form covered.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse("a failed type list closes the loading dialog", loading.isShowing());
    }

    @Test
    public void aSecondDotInTheStudentLeaveDaysIsTrimmed() throws Exception {
        server.serve("teacher/student-leave/auth", AppHost.ok("{\"addAuth\":true,\"examineAuth\":true}"));
        server.serve("teacher/student-leave/examine-list", AppHost.ok("[]"));
        Activity list = AppHost.openModule("b25", "学生请假");
        AppHost.click(list.findViewById(R.id.tv_add));
        Activity add = AppHost.startNext(list);
        EditText days = add.findViewById(R.id.et_days);
        days.setText("1.5");
        // append goes through the field's input handling just as a typed key does, so the second
        // dot meets the same rule as real typing.
        days.append(".");
        assertEquals("1.", days.getText().toString());
    }

    @Test
    public void outTrainingIsListedAndANewRecordNeedsItsLevel() throws Exception {
        server.serve("teacher/out-train-records/list", AppHost.ok("[{\"id\":2,\"type\":1,\"organizer\":\"教育局\",\"trainPlace\":\"市教研中心\","
                + "\"trainLevel\":1,\"trainTopic\":\"课堂管理培训\",\"startTime\":\"2024-04-01\"}]"));
        server.serve("teacher/out-train-records/apply", AppHost.ok("\"\""));
        Activity a = AppHost.openModule("b26", "外训审批");
        AppHost.text(a, "课堂管理培训");
        assertSent("teacher/out-train-records/list", "personId=11", "page=1");

        AppHost.click(a.findViewById(R.id.iv_add));
        Activity add = AppHost.startNext(a);
        AppHost.type(add, R.id.et_topic, "班主任培训");
        AppHost.click(AppHost.text(add, "培训日期"));
        // The date dialog is accepted with its default date.
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.type(add, R.id.et_day, "2");
        AppHost.click(AppHost.text(add, "提交"));
        // The level is checked before the address and the remaining fields, so this submit stops
        // there.
        assertEquals("请选择培训等级", ShadowToast.getTextOfLatestToast());

        AppHost.click(AppHost.text(add, "培训等级"));
        // With a level chosen from the wheel, the remaining fields are filled and the submit goes
        // through.
        AppHost.confirmWheel();
        AppHost.type(add, R.id.et_address, "市教研中心");
        AppHost.type(add, R.id.et_situation, "讲座");
        AppHost.type(add, R.id.et_organizer, "教育局");
        AppHost.type(add, R.id.edit_reason, "收获很多");
        AppHost.click(AppHost.text(add, "提交"));
        AppHost.idle();
        assertSent("teacher/out-train-records/apply", "班主任培训", "市教研中心", "讲座", "收获很多");
    }

    @Test
    public void detentionIsOpenedAndFinished() throws Exception {
        server.serve("teacher/detention/list", AppHost.ok("[{\"id\":3,\"time\":\"2024-05-06\",\"startTime\":\"16:30\",\"endTime\":\"17:00\","
                + "\"title\":\"李老师\",\"remark\":\"补作业\",\"students\":\"王小明\"}]"));
        server.serve("teacher/detention/detail", AppHost.ok("{\"id\":3,\"canFinish\":true,\"className\":\"三年二班\",\"startTime\":1714984200,"
                + "\"endTime\":1714986000,\"remark\":\"补作业\",\"students\":[]}"));
        server.serve("teacher/detention/finish", AppHost.ok("\"\""));
        Activity a = AppHost.openModule("b27", "学生留堂");
        AppHost.text(a, "王小明");
        // The first tab asks for status=1, page 1.
        assertSent("teacher/detention/list", "personId=11", "status=1", "page=1");

        AppHost.click(AppHost.text(a, "补作业"));
        Activity detail = AppHost.startNext(a);
        AppHost.text(detail, "三年二班");
        assertSent("teacher/detention/detail", "id=3");
        AppHost.click(AppHost.text(detail, "结束留堂"));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The finish confirmation is a PopupWindow whose confirm view is btn_confirm.
        AppHost.click(confirm.getContentView().findViewById(R.id.btn_confirm));
        AppHost.idle();
        assertSent("teacher/detention/finish", "personId=11", "id=3");
        // After finishing, the screen must return to DetentionListActivity.
        AppHost.assertBroughtToFront(detail, DetentionListActivity.class);
    }

    /** Rows from to to of format, each numbered through %1$d. */
    private static String rows(int from, int to, String format) {
        // Wraps AppHost.rows in an ok envelope; for example rows(21, 25, f) gives five rows
        // numbered 21 to 25.
        return AppHost.ok(AppHost.rows(from, to, format));
    }

    /**
     * The list v is or is in, after a finger has scrolled it from its top to its end and page 2
     * (rows 21 to 25) has loaded below the first 20; the server then answers page 1 again.
     */
    private RecyclerView loadPageTwo(View v, String path, String format) {
        // Climbs from any row view to its RecyclerView, so v must lie inside one.
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        RecyclerView list = (RecyclerView) v;
        // Page 2 is served before scrolling, because reaching the end is what asks for it.
        server.serve(path, rows(21, 25, format));
        // Starting from the top makes the smooth scroll travel to the footer, so the end is
        // reached as a finger would reach it.
        list.scrollToPosition(0);
        AppHost.idle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        // 25 rows plus the footer make 26, which shows page 2 was appended.
        assertEquals("25 rows and the footer", 26, list.getAdapter().getItemCount());
        // From here on the stub answers with page 1, so the caller's next action must produce 20
        // rows and not 26 or 46.
        server.serve(path, rows(1, 20, format));
        return list;
    }

    /** The list's reload asked path for page 1 and shows the 20 rows of page 1 once. */
    private static void assertPageOneOnce(RecyclerView list, String path, String page) throws Exception {
        assertSent(path, page);
        // 20 rows plus the footer make 21; a list that kept page 2 would show 26, and one that
        // appended would show 46.
        assertEquals("20 rows and the footer", 21, list.getAdapter().getItemCount());
    }

    /** Taps the view with this id on the popup just shown, and lets what it sends be answered. */
    private static void tapPopup(int id) {
        // Uses the application's latest popup, so it must follow the tap that opened the popup.
        AppHost.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
        AppHost.idle();
    }

    @Test
    public void longListsReloadFromPageOneAfterATabSwitchOrAnEdit() throws Exception {
        String detentions = "teacher/detention/list";
        String detention = "{\"id\":%1$d,\"time\":\"2024-05-06\",\"title\":\"李老师\",\"remark\":\"补作业%1$d\",\"students\":\"王小明\"}";
        server.serve(detentions, rows(1, 20, detention));
        server.serve("teacher/detention/detail", AppHost.ok("{\"id\":20,\"canFinish\":true,\"className\":\"三年二班\",\"students\":[]}"));
        server.serve("teacher/detention/finish", AppHost.ok("\"\""));
        Activity a = AppHost.openModule("b27", "学生留堂");
        RecyclerView list = loadPageTwo(AppHost.text(a, "补作业1"), detentions, detention);
        // The finished tab must reload from page 1 and drop the 25 rows already shown.
        AppHost.click(AppHost.text(a, "已结束"));
        assertPageOneOnce(list, detentions, "page=1");
        loadPageTwo(list, detentions, detention);
        // Row 20 lies on page 1, so it exists after the reload that loadPageTwo serves.
        AppHost.click(AppHost.text(a, "补作业20"));
        Activity detail = AppHost.startNext(a);
        AppHost.click(AppHost.text(detail, "结束留堂"));
        // Confirming the finish must also make the list reload from page 1.
        tapPopup(R.id.btn_confirm);
        assertPageOneOnce(list, detentions, "page=1");

        String trainings = "teacher/out-train-records/list";
        String training = "{\"id\":%1$d,\"type\":0,\"trainTopic\":\"培训%1$d\",\"startTime\":\"2024-04-01\"}";
        server.serve(trainings, rows(1, 20, training));
        server.serve("teacher/out-train-records/detail", AppHost.ok("{\"canDelete\":true,\"trainTopic\":\"培训20\",\"pictures\":[]}"));
        server.serve("teacher/out-train-records/delete", AppHost.ok("\"\""));
        a = AppHost.openModule("b26", "外训审批");
        list = loadPageTwo(AppHost.text(a, "培训1"), trainings, training);
        AppHost.click(AppHost.text(a, "培训20"));
        detail = AppHost.startNext(a);
        AppHost.click(AppHost.text(detail, "删除"));
        // The delete confirmation is an androidx AlertDialog, unlike the date picker's android.app
        // one.
        AppHost.click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        assertPageOneOnce(list, trainings, "page=1");

        String leaves = "teacher/student-leave/examine-list";
        String leave = "{\"recordId\":%1$d,\"status\":1,\"applyType\":1,\"typeName\":\"病假\",\"studentName\":\"学生%1$d\",\"className\":\"三年二班\",\"reason\":\"发烧%1$d\"}";
        server.serve("teacher/student-leave/auth", AppHost.ok("{\"addAuth\":true,\"examineAuth\":true,\"visitAuth\":true}"));
        server.serve(leaves, rows(1, 20, leave));
        // The copy tab asks for all-list, so that path is served with the same rows.
        server.serve("teacher/student-leave/all-list", rows(1, 20, leave));
        server.serve("teacher/student-leave/detail", AppHost.ok("{\"id\":20,\"typeName\":\"病假\",\"pic\":[],\"diseaseSymptom\":\"\","
                + "\"studentName\":\"学生20\",\"status\":1,\"canExamine\":true}"));
        server.serve("teacher/student-leave/examine", AppHost.ok("\"\""));
        a = AppHost.openModule("b25", "学生请假");
        list = loadPageTwo(AppHost.text(a, "发烧1"), leaves, leave);
        AppHost.click(AppHost.text(a, "抄送"));
        // The copy tab's reload sends page as a JSON number, as the approval tab's does.
        assertPageOneOnce(list, "teacher/student-leave/all-list", "\"page\":1");
        loadPageTwo(list, "teacher/student-leave/all-list", leave);
        AppHost.click(AppHost.text(a, "审批"));
        assertPageOneOnce(list, leaves, "\"page\":1");
        // Page 2 is loaded again on the approval tab, so that the approval has to reset it.
        loadPageTwo(list, leaves, leave);
        AppHost.click(AppHost.text(a, "发烧20"));
        detail = AppHost.startNext(a);
        AppHost.click(AppHost.text(detail, "通过"));
        tapPopup(R.id.leave_approve_pop_ok);
        assertPageOneOnce(list, leaves, "\"page\":1");

        String teacherLeaves = "teacher/new-leave/examine-list";
        String teacherLeave = "{\"leaveId\":%1$d,\"status\":1,\"applyPersonName\":\"李老师\",\"typeName\":\"病假\",\"reason\":\"看病%1$d\"}";
        server.serve("teacher/new-leave/apply-list", AppHost.ok("[]"));
        server.serve(teacherLeaves, rows(1, 20, teacherLeave));
        server.serve("teacher/new-leave/detail", AppHost.ok("{\"leaveId\":20,\"typeName\":\"病假\",\"hours\":8,\"reason\":\"看病20\",\"status\":1}"));
        server.serve("teacher/new-leave/examine", AppHost.ok("\"\""));
        a = AppHost.openModule("b03", "教师请假");
        // The approval tab is chosen first, because its list is the one paged here.
        AppHost.click(AppHost.text(a, "我审批的"));
        AppHost.idle();
        list = loadPageTwo(AppHost.text(a, "看病1"), teacherLeaves, teacherLeave);
        AppHost.click(AppHost.text(a, "看病20"));
        detail = AppHost.startNext(a);
        AppHost.click(AppHost.text(detail, "通过"));
        tapPopup(R.id.leave_approve_pop_ok);
        // The teacher-leave list sends page form-style, as page=1.
        assertPageOneOnce(list, teacherLeaves, "page=1");
    }
}
