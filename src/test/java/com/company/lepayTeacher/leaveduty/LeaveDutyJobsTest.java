package com.company.lepayTeacher.leaveduty;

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
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class LeaveDutyJobsTest {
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
    @Config(qualifiers = "h1000dp")
    public void studentLeaveLoadsTheAuthThenListsTheRequestsToExamine() throws Exception {
        server.serve("teacher/student-leave/auth", ok("{\"isApprove\":1}"));
        server.serve("teacher/student-leave/examine-list", ok("[{\"recordId\":4,\"status\":1,\"applyType\":1,\"applyTime\":\"2024-03-01 08:00\","
                + "\"typeName\":\"病假\",\"studentName\":\"韩梅梅\",\"className\":\"三年二班\",\"reason\":\"发烧\",\"inResidence\":0}]"));
        Activity a = openFromHome("b25", "学生请假");
        assertShows(a, "三年二班 韩梅梅[病假]");
        assertShows(a, "发烧");
        assertSent("teacher/student-leave/auth", "personId=11");
        assertSent("teacher/student-leave/examine-list", "\"personId\":\"11\"", "\"page\":1");
    }

    @Test
    public void teacherLeaveListsTheApplications() throws Exception {
        server.serve("teacher/new-leave/apply-list", ok("[{\"leaveId\":8,\"status\":1,\"applyPersonName\":\"张老师\",\"applyTime\":\"2024-03-02\","
                + "\"typeName\":\"事假\",\"reason\":\"家中有事\"}]"));
        Activity a = openFromHome("b03", "教师请假");
        assertShows(a, "家中有事");
        assertSent("teacher/new-leave/apply-list", "personId=11", "page=1");
    }

    @Test
    public void outTrainingListsTheRecords() throws Exception {
        server.serve("teacher/out-train-records/list", ok("[{\"id\":2,\"type\":1,\"organizer\":\"教育局\",\"trainPlace\":\"市教研中心\","
                + "\"trainLevel\":1,\"trainTopic\":\"课堂管理培训\",\"startTime\":\"2024-04-01\"}]"));
        Activity a = openFromHome("b26", "外训审批");
        assertShows(a, "课堂管理培训");
        assertShows(a, "市教研中心");
        assertSent("teacher/out-train-records/list", "personId=11", "page=1");
    }

    @Test
    public void detentionListsTheOpenDetentions() throws Exception {
        server.serve("teacher/detention/list", ok("[{\"id\":3,\"time\":\"2024-05-06\",\"startTime\":\"16:30\",\"endTime\":\"17:00\","
                + "\"title\":\"李老师\",\"remark\":\"补作业\",\"students\":\"王小明\"}]"));
        Activity a = openFromHome("b27", "学生留堂");
        assertShows(a, "补作业");
        assertShows(a, "王小明");
        assertSent("teacher/detention/list", "personId=11", "status=1", "page=1");
    }
}
