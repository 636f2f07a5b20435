package com.company.lepayTeacher.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    private SchoolServerStub server;
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @After
    public void tearDown() {
        server.clear();
    }

    private static String ok(String detail) {
        return "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":" + detail + "}";
    }

    /** Clicks the home module the server lists under code and opens the screen it starts. */
    private Activity openFromHome(String code, String name) throws Exception {
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/home/new-navigation", ok("[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        ((View) AppHost.findText(main.getWindow().getDecorView(), name).getParent()).performClick();
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the module opens a screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, next).setup().get();
        AppHost.idle();
        return a;
    }

    private static void assertShows(Activity a, String text) {
        assertNotNull("the screen shows " + text, AppHost.findText(a.getWindow().getDecorView(), text));
    }

    private void assertSent(String path, String... parts) {
        SchoolServerStub.Request r = server.last(path);
        assertNotNull("asked " + path, r);
        for (String p : parts) {
            assertTrue(r.body, r.body.contains(p));
        }
    }

    @Test
    public void studentEntryAttendanceShowsTheDefaultClassCounts() throws Exception {
        server.serve("teacher/entry/index", ok("[{\"classId\":5,\"className\":\"三年二班\",\"totalCount\":40,\"clockPersonCount\":37,"
                + "\"noClockPersonCount\":3,\"normalPersonCount\":35,\"abnormalPersonCount\":2,\"isSetDefault\":1}]"));
        Activity a = openFromHome("b10", "学生考勤");
        assertShows(a, "37 人");
        assertShows(a, "2 次");
        assertSent("teacher/entry/index", "date=" + today, "personId=11");
    }

    @Test
    public void staffAttendanceAsksForSignBackThenShowsTheClassCounts() throws Exception {
        server.serve("teacher/class-attend/show-sign-back", ok("{\"showSignBack\":true}"));
        server.serve("teacher/class-attend/index", ok("[{\"classId\":6,\"className\":\"初一\",\"clockPersonCount\":12,"
                + "\"noClockPersonCount\":4,\"normalPersonCount\":11,\"abnormalPersonCount\":1,\"isSetDefault\":1}]"));
        Activity a = openFromHome("b16", "员工考勤");
        assertShows(a, "已签到");
        assertShows(a, "11 人");
        assertSent("teacher/class-attend/index", "attendType=1", "date=" + today, "personId=11");
    }

    @Test
    public void generalAttendanceShowsTheServersTitles() throws Exception {
        server.serve("teacher/person-attend/index", ok("[{\"classId\":7,\"className\":\"二班\",\"isSetDefault\":1,\"totalCount\":30,"
                + "\"hasAttend\":28,\"notHasAttend\":2,\"titleShow\":[{\"title\":\"已到校\",\"count\":\"28\",\"unit\":\"人\"},"
                + "{\"title\":\"未到校\",\"count\":\"2\",\"unit\":\"人\"}]}]"));
        Activity a = openFromHome("b46", "通用考勤");
        assertShows(a, "已到校");
        assertShows(a, "28人");
        assertSent("teacher/person-attend/index", "attendType=1", "date=" + today, "personId=11");
    }

    @Test
    public void attendanceV2ListsClassesAndDepartmentsOfTheDay() throws Exception {
        server.serve("teacher/attendance/classes-daily-survey", ok("[{\"classId\":3,\"className\":\"一年一班\",\"totalNumber\":45,"
                + "\"dueNumber\":45,\"actualNumber\":44}]"));
        Activity a = openFromHome("b55", "学生考勤统计");
        assertShows(a, "一年一班(45)");
        assertSent("teacher/attendance/classes-daily-survey", "personId=11", "day=" + today, "page=1");

        server.serve("teacher/attendance/departments-daily-survey", ok("[{\"departmentId\":2,\"departmentName\":\"教务处\",\"totalNumber\":9,"
                + "\"dueNumber\":9,\"actualNumber\":8}]"));
        a = openFromHome("b56", "员工考勤统计");
        assertShows(a, "教务处(9)");
        assertSent("teacher/attendance/departments-daily-survey", "personId=11", "day=" + today);
    }

    @Test
    public void teacherAttendanceCalendarListsTheDaysRecords() throws Exception {
        server.serve("teacher/class-card-sign/attend-list", ok("[{\"type\":1,\"status\":1,\"place\":\"东门闸机\",\"time\":\"07:50\"}]"));
        Activity a = openFromHome("b35", "教师考勤");
        assertShows(a, "东门闸机");
        assertSent("teacher/class-card-sign/attend-list", "personId=11", "date=" + today);
    }

    @Test
    public void schoolStatisticsLoadsTheClassesThenTheirAttendList() throws Exception {
        server.serve("teacher/common/class-list", ok("[{\"classId\":9,\"className\":\"高一3班\"}]"));
        server.serve("teacher/bluetooth/attend-statistics", ok("{\"inSchool\":30,\"outSchool\":12}"));
        server.serve("teacher/bluetooth/student-attend-list", ok("[{\"name\":\"李雷\",\"inResidence\":1,\"datetime\":\"07:40\",\"personId\":\"21\"}]"));
        Activity a = openFromHome("b47", "到校统计");
        assertShows(a, "42");
        assertShows(a, "李雷(住读)");
        assertSent("teacher/bluetooth/student-attend-list", "personId=11", "classId=9");
    }

    @Test
    public void temperatureChecksListTheDaysMeasurements() throws Exception {
        server.serve("teacher/temperature/list", ok("[{\"temperature\":36.6,\"measuringTime\":\"08:10\",\"portrait\":\"\",\"measuringPic\":\"\"}]"));
        Activity a = openFromHome("b41", "体温检测");
        assertShows(a, "测量时间: 08:10");
        assertSent("teacher/temperature/list", "personId=11", "date=" + today);
    }
}
