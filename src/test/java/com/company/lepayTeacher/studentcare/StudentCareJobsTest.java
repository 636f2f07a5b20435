/*
 * Runs the teacher app's daily-record, physical-exam and accident-report screens end to end under
 * Robolectric, against a stubbed school server. Each test first registers canned JSON for each
 * request path with server.serve. It then opens a module, taps and types through the screens with
 * the AppHost helpers, and checks the bodies the app sent with assertSent. Calling serve again for
 * a path before the next action changes what that path answers, which is how paging, searching and
 * failures get their own data. A fresh stub and login come before every test, and the stub is
 * emptied after it.
 */
package com.company.lepayTeacher.studentcare;

import static com.company.lepayTeacher.AppHost.assertSent;
import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static com.company.lepayTeacher.AppHost.startNext;
import static com.company.lepayTeacher.AppHost.text;
import static com.company.lepayTeacher.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class StudentCareJobsTest {
    /**
     * Set anew in setUp for every test; all serve, requests and clear calls below go to this
     * instance.
     */
    private SchoolServerStub server;
    /**
     * JUnit builds a new instance per test, so this is the day the test runs, in the same
     * yyyy-MM-dd form the daily-record detail request carries as its date.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    @Before
    public void setUp() throws Exception {
        // The stub must exist before the login so that every later serve call registers on the
        // server the app talks to.
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @After
    public void tearDown() {
        // Empties the stub so no response or recorded request from this test can satisfy an
        // assertSent in the next one.
        server.clear();
    }

    @Test
    public void dailyRecordOfAStudentIsFilledInAndSaved() throws Exception {
        // The class 9, template t1 and person 31 served here are the ids the assertSent calls
        // below expect to find in the app's later requests.
        server.serve("teacher/common/class-list", ok("[{\"classId\":9,\"className\":\"小一班\"}]"));
        server.serve("teacher/child-activity/get-types", ok("[{\"templateId\":\"t1\",\"activityName\":\"午睡\",\"isWrited\":0}]"));
        server.serve("teacher/child-activity/get-persons", ok("[{\"personId\":31,\"pic\":\"\",\"personName\":\"豆豆\",\"className\":\"小一班\"}]"));
        // startTime is epoch seconds held in a string; the remark 吃完了 comes back on the detail
        // screen prefixed as 备注：吃完了, which the detail check looks for.
        server.serve("teacher/child-activity/get-today-activities", ok("{\"birthday\":\"3岁\",\"sex\":1,\"healthStatus\":{\"health\":1},"
                + "\"activities\":[{\"activityId\":\"a1\",\"activityName\":\"早餐\",\"startTime\":\"1700000000\",\"isAllow\":1,\"remark\":\"吃完了\"}]}"));
        // Every option starts unselected, yet the create body below is expected to hold statusName
        // 好, the first option of the status group the test never touches, alongside the tapped
        // typeName 小睡.
        server.serve("teacher/child-activity/get-template-detail", ok("{\"activityName\":\"午睡\",\"controls\":["
                + "{\"key\":\"typeName\",\"arr\":[{\"name\":\"午睡\",\"isSelected\":0},{\"name\":\"小睡\",\"isSelected\":0}]},"
                + "{\"key\":\"statusName\",\"arr\":[{\"name\":\"好\",\"isSelected\":0},{\"name\":\"差\",\"isSelected\":0}]},"
                + "{\"key\":\"temperature\",\"value\":\"\"},{\"key\":\"remark\",\"value\":\"\"}]}"));
        server.serve("teacher/child-activity/create", ok("\"ok\""));
        // personId=11 in the requests below is the logged-in sample user's id, the same one the
        // other modules send.
        Activity a = openModule("b60", "日常记录");
        assertSent("teacher/common/class-list", "personId=11");
        assertSent("teacher/child-activity/get-types", "classId=9");
        // The person request carries the template id t1 taken from the get-types answer, so it
        // depends on the type list having arrived first.
        assertSent("teacher/child-activity/get-persons", "personId=11", "t1");

        click(text(a, "豆豆"));
        Activity detail = startNext(a);
        text(detail, "备注：吃完了");
        // The child's day is asked for by the tapped child's id 31 and today's date as formatted
        // in the field above.
        assertSent("teacher/child-activity/get-today-activities", "selectedPersonId=31", "date=" + today);
        click(detail.findViewById(R.id.base_recycler_release));
        Activity types = startNext(detail);
        click(text(types, "午睡"));
        Activity form = startNext(types);
        assertSent("teacher/child-activity/get-template-detail", "templateId=t1");
        click(text(form, "小睡"));
        // A form row holds every kind of control, so these ids repeat; shownEdit takes the visible
        // field, and setText fills it directly.
        shownEdit(form, R.id.daily_form_temperature_edit).setText("36.5");
        shownEdit(form, R.id.daily_form_remark_edit).setText("睡得好");
        click(text(form, "提交"));
        // Lets the queued submit request run before its body is checked.
        AppHost.idle();
        // The body is JSON, so each value is matched with its quotes; selectedPersonIds holds 31
        // as a string although get-persons served it as a number.
        assertSent("teacher/child-activity/create", "\"typeName\":\"小睡\"", "\"statusName\":\"好\"", "\"temperature\":\"36.5\"",
                "\"remark\":\"睡得好\"", "\"templateId\":\"t1\"", "\"selectedPersonIds\":[\"31\"]");
    }

    /** The shown one of the views with this id: a form row holds every kind of control and shows one. */
    private static EditText shownEdit(Activity a, int id) {
        // getTouchables lists focusable views such as EditTexts, and isShown also needs every
        // ancestor visible, so a same-id field inside a hidden control group is passed over.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == id && v.isShown()) {
                // The first shown view with the id is cast without a check, so a non-EditText
                // match fails with ClassCastException rather than the message below.
                return (EditText) v;
            }
        }
        throw new AssertionError("no shown field");
    }

    @Test
    public void physicalExamOfAStudentIsShownAndARecordAdded() throws Exception {
        // personId is a quoted string here; latestExamineTime 2024-02-20 is the date the list is
        // then expected to show.
        server.serve("teacher/body-examination/list", ok("[{\"portrait\":\"\",\"personName\":\"刘洋\",\"sex\":1,\"gradeType\":1,"
                + "\"gradeName\":\"一年级\",\"className\":\"1班\",\"latestExamineTime\":\"2024-02-20\",\"personId\":\"41\"}]"));
        server.serve("teacher/common/grade-class-tree", ok("[]"));
        server.serve("common/body-examination/quotas", ok("[{\"label\":\"身高\",\"key\":\"height\",\"unit\":\"cm\",\"valueType\":\"float\"}]"));
        // One evaluation, 1, on the only date, is what the data screen is expected to render as
        // 体格发育正常.
        server.serve("teacher/body-examination/person-survey", ok("{\"evaluates\":[{\"date\":\"2024-02-20\",\"evaluate\":1}],"
                + "\"quotaValues\":{\"dates\":[\"2024-02-20\"],\"values\":[\"120\"]}}"));
        // height comes back empty, so the add form offers one input under the key height, and the
        // 121 typed into it is saved under that same key.
        server.serve("teacher/body-examination/personal-detail", ok("{\"quotas\":[{\"key\":\"height\",\"value\":\"\",\"label\":\"身高\",\"unit\":\"cm\",\"valueType\":\"float\"}]}"));
        server.serve("teacher/body-examination/save-personal", ok("{}"));
        Activity a = openModule("b61", "体检数据");
        text(a, "2024-02-20");
        // The exam list is asked for with a JSON body, so ids and page appear quoted, unlike the
        // key=value daily-record requests.
        assertSent("teacher/body-examination/list", "\"personId\":\"11\"", "\"page\":1");

        click(text(a, "刘洋"));
        Activity data = startNext(a);
        text(data, "体格发育正常");
        // The survey request names the student from the list row, 41, and the one quota key served
        // by quotas.
        assertSent("teacher/body-examination/person-survey", "studentId=41", "quota=height");
        click(text(data, "添加"));
        Activity add = startNext(data);
        type(add, R.id.et_iare_key, "121");
        click(text(add, "确定"));
        AppHost.idle();
        // quotas is a map from quota key to the typed value, not the list shape the detail answer
        // used.
        assertSent("teacher/body-examination/save-personal", "\"studentId\":\"41\"", "\"quotas\":{\"height\":\"121\"}");
    }

    @Test
    public void examCountSpansPagesAndDailyRecordsKeepTheirClassTypeAndPhotoPaths() throws Exception {
        // A full first page of 20 rows, students 1 to 20, is what makes the list ask for more when
        // it reaches its end.
        server.serve("teacher/body-examination/list", ok(students(1, 20)));
        server.serve("teacher/common/grade-class-tree", ok("[]"));
        Activity exams = openModule("b61", "体检数据");
        // Served before the scroll so the page-2 request gets students 21 to 27, seven rows; index
        // 19 is the last row of page one.
        server.serve("teacher/body-examination/list", ok(students(21, 27)));
        ((RecyclerView) exams.findViewById(R.id.rv_alome)).smoothScrollToPosition(19);
        AppHost.idle();
        assertSent("teacher/body-examination/list", "\"page\":2");
        // 20 + 7 = 27: the total label counts both pages, not only the last page's 7.
        text(exams, "共27条");

        // Two classes, so the wheel can move to index 1, 小二班.
        server.serve("teacher/common/class-list", ok("[{\"classId\":9,\"className\":\"小一班\"},{\"classId\":10,\"className\":\"小二班\"}]"));
        server.serve("teacher/child-activity/get-types", ok("[{\"templateId\":\"t1\",\"activityName\":\"午睡\",\"isWrited\":0}]"));
        server.serve("teacher/child-activity/get-persons", ok("[{\"personId\":31,\"pic\":\"\",\"personName\":\"豆豆\",\"className\":\"小一班\"}]"));
        Activity daily = openModule("b60", "日常记录");
        // 小二班 has no record types: 确定 asks for one instead of loading 小二班 with 小一班's 午睡
        server.serve("teacher/child-activity/get-types", ok("[]"));
        click(text(daily, "筛选"));
        // The filter opens in a PopupWindow, reached through the application shadow rather than
        // the activity's view tree.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.daily_filter_by_class_name));
        AppHost.idle();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.wheelview)).setCurrentIndex(1, false);
        click(wheel.findViewById(R.id.txt_ok));
        click(popup.findViewById(R.id.leave_filter_ok));
        // The toast, together with a get-persons request still naming class 9, shows that
        // confirming kept the old class instead of loading class 10 with the old type.
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        assertSent("teacher/child-activity/get-persons", "classId=9");
        // Cancel closes the popup so the daily list can be tapped for the edit flow below.
        click(popup.findViewById(R.id.leave_filter_cancel));

        // editing a record with two photos, one deleted: the kept one is saved by its stored path
        server.serve("teacher/child-activity/get-today-activities", ok("{\"healthStatus\":{\"health\":1},\"activities\":[{\"activityId\":\"a1\",\"activityName\":\"午睡\",\"startTime\":\"1700000000\",\"isAllow\":1}]}"));
        // The record has two stored images and preselected options; the update body below must
        // carry b.jpg exactly as stored, with no new upload path.
        server.serve("teacher/child-activity/get-activity-detail", ok("{\"activityName\":\"午睡\",\"controls\":[{\"key\":\"pic\",\"imgs\":[\"a.jpg\",\"b.jpg\"]},"
                + "{\"key\":\"typeName\",\"arr\":[{\"name\":\"午睡\",\"isSelected\":1}]},{\"key\":\"statusName\",\"arr\":[{\"name\":\"好\",\"isSelected\":1}]},"
                + "{\"key\":\"temperature\",\"value\":\"36.5\"}]}"));
        server.serve("teacher/child-activity/update", ok("\"ok\""));
        click(text(daily, "豆豆"));
        Activity detail = startNext(daily);
        click(detail.findViewById(R.id.daily_detail_item_bottom_edit));
        Activity form = startNext(detail);
        // findViewById returns the first delete icon in tree order, the one on a.jpg, so b.jpg is
        // the picture left.
        click(form.findViewById(R.id.iv_delete));
        click(text(form, "提交"));
        AppHost.idle();
        // The update is keyed by the record id a1 from today's activities.
        assertSent("teacher/child-activity/update", "\"activityId\":\"a1\"", "\"pic\":[\"b.jpg\"]");
    }

    @Test
    public void anExamSearchAfterPagingStartsAgainAtPageOne() throws Exception {
        server.serve("teacher/body-examination/list", ok(students(1, 20)));
        server.serve("teacher/common/grade-class-tree", ok("[]"));
        Activity exams = openModule("b61", "体检数据");
        server.serve("teacher/body-examination/list", ok(students(21, 27)));
        RecyclerView rows = exams.findViewById(R.id.rv_alome);
        rows.smoothScrollToPosition(19);
        AppHost.idle();
        // The search answer holds a single student, number 5, whose personId is 105.
        server.serve("teacher/body-examination/list", ok(students(5, 5)));
        type(exams, R.id.et_alome, "学生5");
        click(exams.findViewById(R.id.iv_alome_search));
        // After two loaded pages the search must start again from page 1 and carry the typed name.
        assertSent("teacher/body-examination/list", "\"page\":1", "\"name\":\"学生5\"");
        // 1 means the 27 rows already loaded were dropped, not kept and appended to.
        assertEquals("the match alone", 1, rows.getAdapter().getItemCount());
    }

    @Test
    public void anAccidentFilterClosedByATouchOutsideIsNotApplied() throws Exception {
        server.serve("teacher/accident/get-all-types", ok("[{\"category\":1,\"types\":[{\"id\":11,\"isOpenedDesc\":0,\"name\":\"摔伤\"}]}]"));
        server.serve("teacher/accident/records-list", ok("[]"));
        Activity accidents = openModule("b62", "意外事故");
        click(text(accidents, "筛选"));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Ticks 摔伤 inside the popup, then dismiss closes it the way a touch outside does, without
        // pressing its OK.
        click(AppHost.findText(filter.getContentView(), "摔伤"));
        filter.dismiss();
        click(text(accidents, "筛选"));
        // The reopened popup's OK is pressed with no new tick, so the earlier tick must not have
        // stuck.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.leave_filter_ok));
        AppHost.idle();
        // The list request is expected with typeIds [0], not the ticked id 11.
        assertSent("teacher/accident/records-list", "\"typeIds\":[0]");
    }

    private static String students(int from, int to) {
        // %1$02d pads the row number to two digits after a literal 1, so student 5 gets personId
        // 105 and student 21 gets 121.
        return AppHost.rows(from, to, "{\"personName\":\"学生%1$d\",\"sex\":1,\"gradeType\":1,\"personId\":\"1%1$02d\"}");
    }

    @Test
    public void accidentsAreListedAndAReportAdded() throws Exception {
        // Six categories, each with one type whose id is 10 + category: category 1 has id 11,
        // category 6 has id 16.
        StringBuilder types = new StringBuilder("[");
        for (int c = 1; c <= 6; c++) {
            types.append(c > 1 ? "," : "").append("{\"category\":").append(c).append(",\"types\":[{\"id\":").append(10 + c)
                    .append(",\"isOpenedDesc\":0,\"name\":\"类").append(c).append("\"}]}");
        }
        server.serve("teacher/accident/get-all-types", ok(types + "]"));
        server.serve("teacher/common/search-student", ok("[{\"personId\":\"61\",\"name\":\"钱二\",\"className\":\"一班\"}]"));
        server.serve("teacher/common/teacher-list", ok("[{\"personId\":\"71\",\"name\":\"孙老师\",\"departmentName\":\"体育组\"}]"));
        server.serve("teacher/accident/publish", ok("\"9\""));
        server.serve("teacher/accident/records-list", ok("[{\"recordId\":\"5\",\"type\":\"摔伤\",\"happenedTime\":1700000000,"
                + "\"participants\":\"赵一\",\"addr\":\"操场\",\"activity\":\"体育课\"}]"));
        Activity a = openModule("b62", "意外事故");
        text(a, "赵一");
        assertSent("teacher/accident/get-all-types", "personId=11");
        // The records request is a JSON body, so the user id appears quoted, unlike the key=value
        // types request.
        assertSent("teacher/accident/records-list", "\"personId\":\"11\"");

        click(a.findViewById(R.id.base_recycler_release));
        Activity form = startNext(a);
        click(text(form, "添加学生"));
        Activity students = startNext(form);
        type(students, R.id.tehnologymuseum_studentsearch_searchtext, "钱");
        click(students.findViewById(R.id.tehnologymuseum_studentsearch_searchicon));
        AppHost.idle();
        // The search sends the typed text as name=钱.
        assertSent("teacher/common/search-student", "name=钱");
        click(text(students, "添加"));
        click(text(students, "提交"));
        AppHost.idle();
        click(text(form, "责任人"));
        Activity teachers = startNext(form);
        click(teachers.findViewById(R.id.tehnologymuseum_studentsearch_searchicon));
        AppHost.idle();
        click(text(teachers, "添加"));
        click(text(teachers, "提交"));
        AppHost.idle();
        click(text(form, "发生时间"));
        // The time field is confirmed twice: a second dialog follows once the first one's positive
        // button is pressed.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Each label opens a list dialog whose first entry is taken; the last pick is expected in
        // the publish body as category 6, id 16.
        for (String label : new String[]{"伤害类型", "发生地点", "发生活动", "涉及人员", "处理方式", "处理结果"}) {
            click(text(form, label));
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        }
        text(form, "钱二");
        text(form, "孙老师");
        click(text(form, "提交"));
        AppHost.idle();
        // The chosen teacher 71 and student 61 were served as strings but are expected as numbers
        // in the publish body.
        assertSent("teacher/accident/publish", "\"principalIds\":[71]", "\"participantIds\":[61]", "{\"category\":6,\"id\":16,");
    }

    @Test
    public void anExamPageThatFailedIsAskedForAgainAtTheNextScrollToTheEnd() throws Exception {
        String path = "teacher/body-examination/list";
        server.serve(path, ok(students(1, 20)));
        server.serve("teacher/common/grade-class-tree", ok("[]"));
        Activity exams = openModule("b61", "体检数据");
        RecyclerView list = exams.findViewById(R.id.rv_alome);
        // A failure envelope with success false, passed raw rather than through ok, answers the
        // first page-2 request.
        server.serve(path, "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        list.smoothScrollToPosition(19);
        AppHost.idle();
        server.serve(path, ok(students(21, 27)));
        // Scrolling back to the top and down again reaches the end a second time, and page 2 must
        // be asked for again because the failed answer was not counted as loaded.
        list.smoothScrollToPosition(0);
        AppHost.idle();
        list.smoothScrollToPosition(19);
        AppHost.idle();
        // 1 + 1 + 1 = 3 list requests: page 1, the failed page 2 and the retried page 2.
        assertEquals("page 1, the failed page 2 and page 2 again", 3, server.requests().stream().filter(r -> r.path.equals(path)).count());
        assertSent(path, "\"page\":2");
        // 20 + 7 = 27 rows: the retry appended page 2 once and did not repeat page one.
        assertEquals("both pages shown", 27, list.getAdapter().getItemCount());
    }
}
