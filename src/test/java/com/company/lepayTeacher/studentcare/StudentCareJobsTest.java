package com.company.lepayTeacher.studentcare;

import static com.company.lepayTeacher.AppHost.assertSent;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static com.company.lepayTeacher.AppHost.text;

import android.app.Activity;

import com.company.lepayTeacher.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void dailyRecordLoadsTheClassesThenTheirStudents() throws Exception {
        server.serve("teacher/common/class-list", ok("[{\"classId\":9,\"className\":\"小一班\"}]"));
        server.serve("teacher/child-activity/get-types", ok("[{\"templateId\":\"t1\",\"activityName\":\"午睡\",\"isWrited\":0}]"));
        server.serve("teacher/child-activity/get-persons", ok("[{\"personId\":31,\"pic\":\"\",\"personName\":\"豆豆\",\"className\":\"小一班\"}]"));
        Activity a = openModule("b60", "日常记录");
        text(a, "豆豆");
        assertSent("teacher/common/class-list", "personId=11");
        assertSent("teacher/child-activity/get-types", "classId=9");
        assertSent("teacher/child-activity/get-persons", "personId=11", "t1");
    }

    @Test
    public void physicalExamListsTheStudentsLatestExam() throws Exception {
        server.serve("teacher/body-examination/list", ok("[{\"portrait\":\"\",\"personName\":\"刘洋\",\"sex\":1,\"gradeType\":1,"
                + "\"gradeName\":\"一年级\",\"className\":\"1班\",\"latestExamineTime\":\"2024-02-20\",\"personId\":\"41\"}]"));
        server.serve("teacher/common/grade-class-tree", ok("[]"));
        Activity a = openModule("b61", "体检数据");
        text(a, "刘洋");
        text(a, "2024-02-20");
        assertSent("teacher/body-examination/list", "\"personId\":\"11\"", "\"page\":1");
    }

    @Test
    public void accidentsLoadTheTypesThenListTheReports() throws Exception {
        server.serve("teacher/accident/get-all-types", ok("[{\"category\":1,\"types\":[{\"id\":1,\"isOpenedDesc\":0,\"name\":\"摔伤\"}]}]"));
        server.serve("teacher/accident/records-list", ok("[{\"recordId\":\"5\",\"type\":\"摔伤\",\"happenedTime\":1700000000,"
                + "\"participants\":\"赵一\",\"addr\":\"操场\",\"activity\":\"体育课\"}]"));
        Activity a = openModule("b62", "意外事故");
        text(a, "赵一");
        assertSent("teacher/accident/get-all-types", "personId=11");
        assertSent("teacher/accident/records-list", "\"personId\":\"11\"");
    }
}
