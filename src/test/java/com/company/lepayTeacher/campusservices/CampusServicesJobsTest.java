package com.company.lepayTeacher.campusservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class CampusServicesJobsTest {
    private static final String OK = "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":";
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** Opens the home, where the server lists one module, and clicks it. */
    private Activity openModule(String code, String name) throws Exception {
        server.serve("teacher/account/info", OK + "{\"id\":\"7\",\"real_name\":\"王老师\",\"cards\":[{\"schoolId\":\"1\",\"id\":\"11\",\"name\":\"王老师\"}]}}");
        server.serve("teacher/home/new-navigation", OK + "[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        click(text(main, name));
        AppHost.idle();
        return startNext(main);
    }

    private Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        Activity a = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppHost.idle();
        return a;
    }

    private static View text(Activity a, String text) {
        View v = AppHost.findText(a.getWindow().getDecorView(), text);
        assertNotNull("shows " + text, v);
        return v;
    }

    /** Clicks the view or the nearest parent that takes clicks, then lets the click's posts run. */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sent(String path) throws Exception {
        SchoolServerStub.Request r = server.last(path);
        assertNotNull("nothing sent to " + path, r);
        return URLDecoder.decode(r.body, "UTF-8");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void repairListShowsReportsAndPublishSendsTheReport() throws Exception {
        server.serve("teacher/repair/show", OK + "[{\"id\":4,\"typeName\":\"水电\"}]}");
        server.serve("teacher/repair/new-list", OK + "[{\"id\":9,\"typeName\":\"水电\",\"description\":\"灯坏了\",\"status\":0,\"createTime\":\"2024-05-01\"}]}");
        Activity list = openModule("b12", "报修");
        assertEquals("com.company.lepayTeacher.ui.activity.repair.RepairReportActivity", list.getClass().getName());
        assertTrue(sent("teacher/repair/new-list").contains("personId=11"));
        text(list, "灯坏了  2024-05-01");

        click(list.findViewById(R.id.base_recycler_release));
        Activity publish = startNext(list);
        server.serve("teacher/repair/new-apply", OK + "\"\"}");
        type(publish, R.id.tv_course_name, "Room 204");
        type(publish, R.id.edit_reason, "Lamp broken");
        click(text(publish, "提交"));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/repair/new-apply"));

        click(publish.findViewById(R.id.select_class));
        AppHost.idle();
        Dialog wheel = ShadowDialog.getLatestDialog();
        click(wheel.findViewById(R.id.txt_ok));
        click(text(publish, "提交"));
        AppHost.idle();
        String body = sent("teacher/repair/new-apply");
        assertTrue(body, body.contains("\"typeId\":4") && body.contains("Room 204") && body.contains("Lamp broken"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void printReporterSeesApplicationsAndApplies() throws Exception {
        server.serve("teacher/print/identity", OK + "{\"identity\":0}}");
        server.serve("teacher/print/list-of-auditor", OK + "[{\"id\":3,\"status\":0,\"paperNum\":5,\"applyDate\":\"2024-05-02\",\"applyPerson\":{\"name\":\"张三\"}}]}");
        Activity report = openModule("b13", "打印复印");
        assertEquals("com.company.lepayTeacher.ui.activity.print.PrintReportActivity", report.getClass().getName());
        text(report, "张三  申请5张");

        click(text(report, "申请"));
        Activity apply = startNext(report);
        click(apply.findViewById(R.id.print_apply_commit));
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.print_apply_content, "exam papers");
        click(apply.findViewById(R.id.print_apply_commit));
        assertEquals("请输入纸张数量", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/print/apply"));

        server.serve("teacher/print/apply", "{\"code\":1,\"success\":false,\"description\":\"纸张不足\",\"detail\":null}");
        type(apply, R.id.print_apply_pager_num, "30");
        AppHost.idle();
        click(apply.findViewById(R.id.print_apply_commit));
        AppHost.idle();
        String body = sent("teacher/print/apply");
        assertTrue(body, body.contains("paperNum=30") && body.contains("reason=exam papers") && body.contains("personId=11"));
        assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
        assertTrue("a refused application keeps the form", !apply.isFinishing());
    }

    @Test
    public void payrollListOpensTheSalaryDetail() throws Exception {
        server.serve("teacher/salary/list", OK + "[{\"salaryId\":7,\"title\":\"五月工资\",\"total\":5200.5}]}");
        server.serve("teacher/salary/detail", OK + "{\"title\":\"五月工资\",\"total\":5200,\"remark\":\"含绩效\"}}");
        Activity list = openModule("b32", "工资条");
        text(list, "5200.5元");
        assertTrue(sent("teacher/salary/list").contains("personId=11"));
        click(text(list, "五月工资"));
        AppHost.idle();
        Activity detail = startNext(list);
        text(detail, "含绩效");
        assertTrue(sent("teacher/salary/detail").contains("salaryId=7"));
    }

    @Test
    public void lockersShowTheAccessRecords() throws Exception {
        server.serve("teacher/lockers/record", OK + "[{\"lockerNameNumber\":\"A区12号\",\"type\":1,\"mark\":\"免费\",\"time\":\"2024-05-03 08:00\"}]}");
        Activity lockers = openModule("b20", "储物柜");
        text(lockers, "A区12号");
        text(lockers, "2024-05-03 08:00");
        assertTrue(sent("teacher/lockers/record").contains("personId=11"));
    }

    @Test
    public void visitorApplicationIsShownAndApproved() throws Exception {
        server.serve("teacher/visit-records/list", OK + "[{\"recordId\":5,\"visitorName\":\"李四\",\"visitorTel\":\"13900000000\",\"visitTime\":\"2024-05-04\",\"createTime\":\"2024-05-03\",\"status\":0}]}");
        server.serve("teacher/visit-records/detail", OK + "{\"recordId\":5,\"teacherName\":\"王老师\",\"visitorName\":\"李四\",\"visitReason\":\"家长会\",\"status\":0,\"visitType\":1,\"source\":1}}");
        server.serve("teacher/visit-records/examine", OK + "{\"status\":1}}");
        Activity list = openModule("b34", "访客");
        click(text(list, "李四"));
        AppHost.idle();
        Activity detail = startNext(list);
        text(detail, "家长会");
        assertTrue(sent("teacher/visit-records/detail").contains("recordId=5"));

        click(detail.findViewById(R.id.visitorsdetail_submit_agree));
        AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        AppHost.idle();
        String body = sent("teacher/visit-records/examine");
        assertTrue(body, body.contains("recordId=5") && body.contains("status=1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void opinionIsListedAndAnswered() throws Exception {
        server.serve("teacher/opinion/list", OK + "[{\"id\":21,\"quizPerson\":\"赵六\",\"label\":\"食堂\",\"question\":\"饭菜太咸\",\"status\":1,\"isAnswerPerson\":true}]}");
        server.serve("teacher/opinion/answer", OK + "\"\"}");
        Activity list = openModule("b09", "改进意见");
        text(list, "饭菜太咸");
        click(list.findViewById(R.id.tv_reply));
        AppHost.idle();
        Activity reply = startNext(list);
        text(reply, "饭菜太咸");
        click(reply.findViewById(R.id.btn_commit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/opinion/answer"));
        type(reply, R.id.edit_reason, "will fix");
        click(reply.findViewById(R.id.btn_commit));
        AppHost.idle();
        String body = sent("teacher/opinion/answer");
        assertTrue(body, body.contains("21") && body.contains("will fix"));
    }
}
