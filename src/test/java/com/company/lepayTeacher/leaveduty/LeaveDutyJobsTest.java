package com.company.lepayTeacher.leaveduty;

import static com.company.lepayTeacher.AppHost.assertSent;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.model.entity.ScheduleOrderInfo;
import com.company.lepayTeacher.ui.activity.delay.DelayDetailsListActivity;
import com.company.lepayTeacher.ui.activity.delay.DelayStudentsListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        server.clear();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void delayServiceListsTheStudentsAndOpensAStudentsPickups() throws Exception {
        server.serve("teacher/delay-service/student-list", AppHost.ok("{\"total\":30,\"attend\":2,\"courseName\":\"书法社\",\"classroom\":\"302教室\","
                + "\"teacherName\":\"王老师\",\"students\":[{\"studentId\":21,\"name\":\"李雷\",\"status\":1}]}"));
        server.serve("teacher/delay-service/receive-list", AppHost.ok("[{\"title\":\"爸爸已接走\",\"time\":\"17:05\"}]"));
        ScheduleOrderInfo order = new Gson().fromJson("{\"courseId\":3,\"classroomId\":4,\"timeId\":5,\"date\":\"2024-05-06\"}", ScheduleOrderInfo.class);
        Activity list = Robolectric.buildActivity(DelayStudentsListActivity.class, new Intent().putExtra("data", order)).setup().get();
        AppHost.idle();
        AppHost.text(list, "书法社");
        AppHost.text(list, "家长已到：2人");
        assertSent("teacher/delay-service/student-list", "personId=11", "courseId=3", "classroomId=4", "timeId=5", "date=2024-05-06");
        AppHost.click(AppHost.text(list, "李雷"));
        Activity details = AppHost.startNext(list);
        assertEquals(DelayDetailsListActivity.class, details.getClass());
        AppHost.text(details, "爸爸已接走");
        assertSent("teacher/delay-service/receive-list", "personId=11", "studentId=21", "date=2024-05-06");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void studentLeaveLoadsTheAuthThenListsTheRequestsToExamine() throws Exception {
        server.serve("teacher/student-leave/auth", AppHost.ok("{\"isApprove\":1}"));
        server.serve("teacher/student-leave/examine-list", AppHost.ok("[{\"recordId\":4,\"status\":1,\"applyType\":1,\"applyTime\":\"2024-03-01 08:00\","
                + "\"typeName\":\"病假\",\"studentName\":\"韩梅梅\",\"className\":\"三年二班\",\"reason\":\"发烧\",\"inResidence\":0}]"));
        Activity a = AppHost.openModule("b25", "学生请假");
        AppHost.text(a, "三年二班 韩梅梅[病假]");
        AppHost.text(a, "发烧");
        assertSent("teacher/student-leave/auth", "personId=11");
        assertSent("teacher/student-leave/examine-list", "\"personId\":\"11\"", "\"page\":1");
    }

    @Test
    public void teacherLeaveListsTheApplications() throws Exception {
        server.serve("teacher/new-leave/apply-list", AppHost.ok("[{\"leaveId\":8,\"status\":1,\"applyPersonName\":\"张老师\",\"applyTime\":\"2024-03-02\","
                + "\"typeName\":\"事假\",\"reason\":\"家中有事\"}]"));
        Activity a = AppHost.openModule("b03", "教师请假");
        AppHost.text(a, "家中有事");
        assertSent("teacher/new-leave/apply-list", "personId=11", "page=1");
    }

    @Test
    public void outTrainingListsTheRecords() throws Exception {
        server.serve("teacher/out-train-records/list", AppHost.ok("[{\"id\":2,\"type\":1,\"organizer\":\"教育局\",\"trainPlace\":\"市教研中心\","
                + "\"trainLevel\":1,\"trainTopic\":\"课堂管理培训\",\"startTime\":\"2024-04-01\"}]"));
        Activity a = AppHost.openModule("b26", "外训审批");
        AppHost.text(a, "课堂管理培训");
        AppHost.text(a, "市教研中心");
        assertSent("teacher/out-train-records/list", "personId=11", "page=1");
    }

    @Test
    public void detentionListsTheOpenDetentions() throws Exception {
        server.serve("teacher/detention/list", AppHost.ok("[{\"id\":3,\"time\":\"2024-05-06\",\"startTime\":\"16:30\",\"endTime\":\"17:00\","
                + "\"title\":\"李老师\",\"remark\":\"补作业\",\"students\":\"王小明\"}]"));
        Activity a = AppHost.openModule("b27", "学生留堂");
        AppHost.text(a, "补作业");
        AppHost.text(a, "王小明");
        assertSent("teacher/detention/list", "personId=11", "status=1", "page=1");
    }
}
