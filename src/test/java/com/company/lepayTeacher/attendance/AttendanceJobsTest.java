/*
 * Robolectric tests for the attendance screens. Each test registers canned JSON answers on a stub
 * school server by request path and opens a home module by code and title as the sample user. It
 * then checks the texts shown and the query parameters sent as it taps through day switches,
 * sign-in and sign-back tabs, type filters and detail lists. setUp starts the server and logs in
 * before every test, and tearDown clears the server after each one. The today and yesterday fields
 * use the same yyyy-MM-dd form as the date parameters the screens send, so they can be matched as
 * plain text.
 */
package com.company.lepayTeacher.attendance;

import static com.company.lepayTeacher.AppHost.assertSent;
import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static com.company.lepayTeacher.AppHost.startNext;
import static com.company.lepayTeacher.AppHost.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    private SchoolServerStub server;
    /**
     * Formatted once per test instance in the device's default time zone, with Locale.CHINA fixing
     * the digits, so it equals the date parameter a screen sends when it opens on the current day.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * The current time minus 86,400,000 ms (24 hours), in the same format; for example, at 10:00
     * on day D this gives day D-1.
     */
    private final String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));

    @Before
    public void setUp() throws Exception {
        // A fresh stub for every test; serve, last and clear all go through this field.
        server = AppHost.startServer(null);
        // Every first request asserted below carries personId=11, the sample user's id.
        AppHost.loginAsSampleUser();
    }

    @After
    public void tearDown() {
        server.clear();
    }

    @Test
    public void studentEntryAttendanceShowsTheDefaultClassCounts() throws Exception {
        // One class with isSetDefault 1; the screen is expected to show clockPersonCount 37 as "37
        // 人" and abnormalPersonCount 2 as "2 次".
        server.serve("teacher/entry/index", ok("[{\"classId\":5,\"className\":\"三年二班\",\"totalCount\":40,\"clockPersonCount\":37,"
                + "\"noClockPersonCount\":3,\"normalPersonCount\":35,\"abnormalPersonCount\":2,\"isSetDefault\":1}]"));
        Activity a = openModule("b10", "学生考勤");
        text(a, "37 人");
        text(a, "2 次");
        // The first load asks for today's date.
        assertSent("teacher/entry/index", "date=" + today, "personId=11");

        // 前一天 steps back one day; idle lets the reload run before the date=yesterday check.
        click(text(a, "前一天"));
        AppHost.idle();
        assertSent("teacher/entry/index", "date=" + yesterday);
        // The class was served with isSetDefault 1, so tapping its default icon sends default=0.
        click(a.findViewById(R.id.set_default_img));
        AppHost.idle();
        assertSent("teacher/entry/set-default", "classId=5", "default=0");
        // The abnormal tile opens a detail list with type=1, and the day chosen above (yesterday)
        // carries into that request.
        click(text(a, "异常刷卡"));
        assertListOnly(startNext(a));
        assertSent("teacher/entry/detail", "classId=5", "date=" + yesterday, "type=1");
    }

    @Test
    public void staffAttendanceAsksForSignBackThenShowsTheClassCounts() throws Exception {
        // With showSignBack true the screen offers the sign-back tab, and its first load uses
        // attendType=1.
        server.serve("teacher/class-attend/show-sign-back", ok("{\"showSignBack\":true}"));
        server.serve("teacher/class-attend/index", ok("[{\"classId\":6,\"className\":\"初一\",\"clockPersonCount\":12,"
                + "\"noClockPersonCount\":4,\"normalPersonCount\":11,\"abnormalPersonCount\":1,\"isSetDefault\":1}]"));
        Activity a = openModule("b16", "员工考勤");
        text(a, "已签到");
        // normalPersonCount 11 is shown as "11 人" under the 已签到 heading.
        text(a, "11 人");
        assertSent("teacher/class-attend/index", "attendType=1", "date=" + today, "personId=11");

        // The 签退 tab reloads with attendType=2, and the heading changes to 未签退.
        click(text(a, "签退"));
        AppHost.idle();
        assertSent("teacher/class-attend/index", "attendType=2");
        text(a, "未签退");
        // The student-count card opens the detail for class 6, keeping attendType=2 and sending
        // type=1.
        click(a.findViewById(R.id.signback_card_student_num_layout));
        assertListOnly(startNext(a));
        assertSent("teacher/class-attend/detail", "classId=6", "attendType=2", "type=1");
    }

    @Test
    public void generalAttendanceShowsTheServersTitles() throws Exception {
        // Each titleShow entry is rendered as its title plus count and unit with no space, so the
        // count 28 with unit 人 reads "28人".
        server.serve("teacher/person-attend/index", ok("[{\"classId\":7,\"className\":\"二班\",\"isSetDefault\":1,\"totalCount\":30,"
                + "\"hasAttend\":28,\"notHasAttend\":2,\"titleShow\":[{\"title\":\"已到校\",\"count\":\"28\",\"unit\":\"人\"},"
                + "{\"title\":\"未到校\",\"count\":\"2\",\"unit\":\"人\"}]}]"));
        Activity a = openModule("b46", "通用考勤");
        text(a, "已到校");
        text(a, "28人");
        assertSent("teacher/person-attend/index", "attendType=1", "date=" + today, "personId=11");

        click(text(a, "签退"));
        AppHost.idle();
        assertSent("teacher/person-attend/index", "attendType=2");
        // Served after the tab switch but before the tap, so the detail screen gets these two
        // rows.
        server.serve("teacher/person-attend/detail", ok("[{\"name\":\"王五\",\"inResidence\":1,\"time\":1700010000},"
                + "{\"name\":\"赵六\",\"inResidence\":0,\"time\":1700013600}]"));
        // The 未到校 tile opens the detail with type=0, while the attendType=2 chosen above is kept.
        click(text(a, "未到校"));
        Activity detail = startNext(a);
        assertSent("teacher/person-attend/detail", "classId=7", "attendType=2", "type=0");
        // Under attendType 2, each row reads 签退时间, two spaces, then its epoch-second time as
        // HH:mm; clock converts the same way in the same zone.
        text(detail, "签退时间  " + clock(1700010000L));
        text(detail, "签退时间  " + clock(1700013600L));
        assertListOnly(detail);
    }

    @Test
    public void attendanceV2ListsClassesAndDepartmentsOfTheDay() throws Exception {
        // Each row title is className with totalNumber in brackets, giving "一年一班(45)".
        server.serve("teacher/attendance/classes-daily-survey", ok("[{\"classId\":3,\"className\":\"一年一班\",\"totalNumber\":45,"
                + "\"dueNumber\":45,\"actualNumber\":44}]"));
        Activity a = openModule("b55", "学生考勤统计");
        text(a, "一年一班(45)");
        // The first load asks for page 1 of today.
        assertSent("teacher/attendance/classes-daily-survey", "personId=11", "day=" + today, "page=1");
        click(text(a, "前一天"));
        AppHost.idle();
        assertSent("teacher/attendance/classes-daily-survey", "day=" + yesterday, "page=1");
        // 后一天 returns to today, and each day change asks for page 1 again.
        click(text(a, "后一天"));
        AppHost.idle();
        assertSent("teacher/attendance/classes-daily-survey", "day=" + today, "page=1");
        server.serve("teacher/attendance/class-students", ok("[{\"personId\":\"88\",\"personName\":\"张三\",\"hasLeave\":0,\"status\":1},"
                + "{\"personId\":\"89\",\"personName\":\"李四\",\"hasLeave\":1,\"status\":0}]"));
        click(text(a, "一年一班(45)"));
        Activity students = startNext(a);
        assertSent("teacher/attendance/class-students", "classId=3", "day=" + today);
        // Choosing the filter's first entry reloads the class list with hasLeave=-1 and labels it
        // 全部.
        chooseFirstType(students);
        assertSent("teacher/attendance/class-students", "classId=3", "hasLeave=-1");
        // Tapping a student opens the daily record, sending that row's personId 88 as
        // viewedPersonId and the list's day.
        click(text(students, "张三"));
        startNext(students);
        assertSent("teacher/attendance/person-daily", "viewedPersonId=88", "day=" + today);

        server.serve("teacher/attendance/departments-daily-survey", ok("[{\"departmentId\":2,\"departmentName\":\"教务处\",\"totalNumber\":9,"
                + "\"dueNumber\":9,\"actualNumber\":8}]"));
        // A second module in the same test; a now points at the department survey screen.
        a = openModule("b56", "员工考勤统计");
        text(a, "教务处(9)");
        assertSent("teacher/attendance/departments-daily-survey", "personId=11", "day=" + today);
        click(text(a, "前一天"));
        AppHost.idle();
        assertSent("teacher/attendance/departments-daily-survey", "day=" + yesterday);
        server.serve("teacher/attendance/department-staff-daily", ok("[{\"personId\":\"90\",\"personName\":\"钱七\",\"hasLeave\":0,\"status\":1},"
                + "{\"personId\":\"91\",\"personName\":\"孙八\",\"hasLeave\":0,\"status\":0}]"));
        click(text(a, "教务处(9)"));
        Activity staff = startNext(a);
        text(staff, "钱七");
        chooseFirstType(staff);
        // The department list's first filter entry also sends hasLeave=-1.
        assertSent("teacher/attendance/department-staff-daily", "departmentId=2", "hasLeave=-1");
    }

    @Test
    public void teacherAttendanceCalendarListsTheDaysRecords() throws Exception {
        // The calendar opens on today and lists that day's records by place.
        server.serve("teacher/class-card-sign/attend-list", ok("[{\"type\":1,\"status\":1,\"place\":\"东门闸机\",\"time\":\"07:50\"}]"));
        Activity a = openModule("b35", "教师考勤");
        text(a, "东门闸机");
        assertSent("teacher/class-card-sign/attend-list", "personId=11", "date=" + today);
        server.serve("teacher/class-card-sign/more", ok("[{\"type\":2,\"status\":1,\"place\":\"西门闸机\",\"time\":\"17:20\"},"
                + "{\"type\":1,\"status\":0,\"place\":\"北门闸机\",\"time\":\"07:20\"}]"));
        // 查看更多 opens the full list of the day from the more endpoint, which is served just before
        // the tap.
        click(text(a, "查看更多"));
        Activity more = startNext(a);
        text(more, "西门闸机");
        assertListOnly(more);
        assertSent("teacher/class-card-sign/more", "personId=11", "date=" + today);
    }

    @Test
    public void schoolStatisticsLoadsTheClassesThenTheirAttendList() throws Exception {
        // The class list gives one class; its id 9 is the classId of the student-list requests.
        server.serve("teacher/common/class-list", ok("[{\"classId\":9,\"className\":\"高一3班\"}]"));
        server.serve("teacher/bluetooth/attend-statistics", ok("{\"inSchool\":30,\"outSchool\":12}"));
        server.serve("teacher/bluetooth/student-attend-list", ok("[{\"name\":\"李雷\",\"inResidence\":1,\"datetime\":\"07:40\",\"personId\":\"21\"}]"));
        Activity a = openModule("b47", "到校统计");
        // 42 is inSchool 30 plus outSchool 12, the total the screen shows.
        text(a, "42");
        // inResidence 1 is expected to add (住读) after the name.
        text(a, "李雷(住读)");
        assertSent("teacher/bluetooth/student-attend-list", "personId=11", "classId=9", "isInSchool=1");
        // The 离校 tab reloads the same class with isInSchool=0.
        click(text(a, "离校"));
        AppHost.idle();
        assertSent("teacher/bluetooth/student-attend-list", "classId=9", "isInSchool=0");
    }

    /** A teacher without classes: the list comes without detail, the screen shows no data and its class selector opens nothing. */
    @Test
    public void schoolStatisticsWithoutClassesShowsNoData() throws Exception {
        server.serve("teacher/common/class-list", ok("null"));
        Activity a = openModule("b47", "到校统计");
        // The selector is tapped first so the assertion holds after a tap on a screen that has no
        // classes.
        click(a.findViewById(R.id.schoolstatisticsmain_class));
        assertEquals(EmptyLayout.NODATA, ((EmptyLayout) a.findViewById(R.id.schoolstatisticsmain_class_emptyLayout)).getErrorState());
    }

    @Test
    public void temperatureChecksListTheDaysMeasurements() throws Exception {
        // One measurement; the screen shows its time after the label 测量时间: .
        server.serve("teacher/temperature/list", ok("[{\"temperature\":36.6,\"measuringTime\":\"08:10\",\"portrait\":\"\",\"measuringPic\":\"\"}]"));
        Activity a = openModule("b41", "体温检测");
        text(a, "测量时间: 08:10");
        assertSent("teacher/temperature/list", "personId=11", "date=" + today);
        server.serve("teacher/temperature/class-list", ok("[{\"classId\":12,\"className\":\"二年级1班\",\"normal\":30,\"abnormal\":1,"
                + "\"hasMeasure\":31,\"notMeasure\":2,\"isDefault\":1}]"));
        // 更多 opens the class summary served just above, which shows hasMeasure 31 as "31 人".
        click(text(a, "更多"));
        Activity classes = startNext(a);
        text(classes, "31 人");
        server.serve("teacher/temperature/student-list", ok("[{\"personId\":\"21\",\"name\":\"张三\"}]"));
        // The 异常 tile opens that class's student list, which the test expects to be asked for with
        // status=4 and today's date.
        click(text(classes, "异常"));
        Activity students = startNext(classes);
        assertSent("teacher/temperature/student-list", "classId=12", "status=4", "date=" + today);

        // A pull to refresh, then a tap on a row before the refreshed list has come.
        server.serve("teacher/temperature/student-list", ok("[{\"personId\":\"22\",\"name\":\"李四\"}]"));
        // Answers for the refreshed list and for the row detail, both registered before anything
        // is pulled or tapped.
        server.serve("teacher/temperature/appoint-student-list", ok("[{\"temperature\":37.8,\"measuringTime\":\"09:30\"}]"));
        RecyclerRefreshLayout pull = students.findViewById(R.id.base_refreshLayout);
        // The pull is simulated by setting the spinner and calling onRefresh directly; the new
        // list arrives only when idle runs.
        pull.setRefreshing(true);
        pull.onRefresh();
        ((RecyclerView) students.findViewById(R.id.base_recyclerView)).getChildAt(0).performClick();
        AppHost.idle();
        assertSent("teacher/temperature/appoint-student-list", "studentId=21");
        text(students, "李四");
        // Once the refresh has landed, the spinner must be off.
        assertFalse(pull.isRefreshing());
    }

    /** Opens the type filter, lets its wheel draw on the screen, and confirms its first entry. */
    private static void chooseFirstType(Activity list) {
        click(list.findViewById(R.id.bt_repair_report_screen_type_layout));
        AppHost.idle();
        // The filter shows its wheel in a dialog, so the latest dialog's decor view is the wheel.
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(wheel.isShown());
        // Drawing into a bitmap of the view's own size runs the wheel's draw code; createBitmap
        // rejects a zero width or height, so this also needs the dialog to have been laid out.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.confirmWheel();
        // After confirming, the filter label reads 全部.
        text(list, "全部");
    }

    /** A detail list shows its rows only: no release button or tab bar that its screen never uses. */
    private static void assertListOnly(Activity list) {
        // Both views exist in the shared list layout; the detail screens are expected to hide
        // them.
        assertFalse(list.findViewById(R.id.base_recycler_release).isShown());
        assertFalse(list.findViewById(R.id.tabLayout).isShown());
    }

    private static String clock(long seconds) {
        // The server sends epoch seconds, so multiplying by 1000 gives the milliseconds Date
        // needs; for example, 1700010000 becomes 1700010000000 ms, formatted as HH:mm in the
        // default zone.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
