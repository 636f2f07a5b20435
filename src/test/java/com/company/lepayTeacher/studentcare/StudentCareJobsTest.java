package com.company.lepayTeacher.studentcare;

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
public class StudentCareJobsTest {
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
    public void dailyRecordLoadsTheClassesThenTheirStudents() throws Exception {
        server.serve("teacher/common/class-list", ok("[{\"classId\":9,\"className\":\"小一班\"}]"));
        server.serve("teacher/child-activity/get-types", ok("[{\"templateId\":\"t1\",\"activityName\":\"午睡\",\"isWrited\":0}]"));
        server.serve("teacher/child-activity/get-persons", ok("[{\"personId\":31,\"pic\":\"\",\"personName\":\"豆豆\",\"className\":\"小一班\"}]"));
        Activity a = openFromHome("b60", "日常记录");
        assertShows(a, "豆豆");
        assertSent("teacher/common/class-list", "personId=11");
        assertSent("teacher/child-activity/get-types", "classId=9");
        assertSent("teacher/child-activity/get-persons", "personId=11", "t1");
    }

    @Test
    public void physicalExamListsTheStudentsLatestExam() throws Exception {
        server.serve("teacher/body-examination/list", ok("[{\"portrait\":\"\",\"personName\":\"刘洋\",\"sex\":1,\"gradeType\":1,"
                + "\"gradeName\":\"一年级\",\"className\":\"1班\",\"latestExamineTime\":\"2024-02-20\",\"personId\":\"41\"}]"));
        server.serve("teacher/common/grade-class-tree", ok("[]"));
        Activity a = openFromHome("b61", "体检数据");
        assertShows(a, "刘洋");
        assertShows(a, "2024-02-20");
        assertSent("teacher/body-examination/list", "\"personId\":\"11\"", "\"page\":1");
    }

    @Test
    public void accidentsLoadTheTypesThenListTheReports() throws Exception {
        server.serve("teacher/accident/get-all-types", ok("[{\"category\":1,\"types\":[{\"id\":1,\"isOpenedDesc\":0,\"name\":\"摔伤\"}]}]"));
        server.serve("teacher/accident/records-list", ok("[{\"recordId\":\"5\",\"type\":\"摔伤\",\"happenedTime\":1700000000,"
                + "\"participants\":\"赵一\",\"addr\":\"操场\",\"activity\":\"体育课\"}]"));
        Activity a = openFromHome("b62", "意外事故");
        assertShows(a, "赵一");
        assertSent("teacher/accident/get-all-types", "personId=11");
        assertSent("teacher/accident/records-list", "\"personId\":\"11\"");
    }
}
