/*
 * Robolectric tests for the campus service modules: repair reports, print applications under three
 * identities, payroll, lockers, visitors and opinions. Each test registers canned answers on a
 * stub school server by request path, opens a module as the sample user and drives its screens. It
 * checks the toasts, the next started screens and the bodies of the requests sent, including that
 * a form refused on the device sends nothing. setUp starts the server and logs in before every
 * test. One test drives the print presenter directly, with a view that records the order of its
 * callbacks.
 */
package com.company.lepayTeacher.campusservices;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static com.company.lepayTeacher.AppHost.sent;
import static com.company.lepayTeacher.AppHost.startNext;
import static com.company.lepayTeacher.AppHost.text;
import static com.company.lepayTeacher.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PrintApplyContract2;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;
import com.company.lepayTeacher.presenter.PrintApplyPresenter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class CampusServicesJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @Test
    public void repairListShowsReportsAndPublishSendsTheReport() throws Exception {
        // The only repair type has id 4, which later appears as repairType=4 in the list filter
        // and as typeId 4 in the report body.
        server.serve("teacher/repair/show", ok("[{\"id\":4,\"typeName\":\"水电\"}]"));
        server.serve("teacher/repair/new-list", ok("[{\"id\":9,\"typeName\":\"水电\",\"description\":\"灯坏了\",\"status\":0,\"createTime\":\"2024-05-01\"}]"));
        Activity list = openModule("b12", "报修");
        // Module b12 is expected to open the repair report activity, checked by class name.
        assertEquals("com.company.lepayTeacher.ui.activity.repair.RepairReportActivity", list.getClass().getName());
        assertTrue(sent("teacher/repair/new-list").contains("personId=11"));
        // A row reads its description, two spaces, then createTime.
        text(list, "灯坏了  2024-05-01");
        // Picking 水电 in the type dialog reloads the list with that type's id and shows its name in
        // the filter label.
        click(list.findViewById(R.id.bt_repair_report_screen_type_layout));
        click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "水电"));
        assertTrue(sent("teacher/repair/new-list").contains("repairType=4"));
        assertEquals("水电", ((TextView) list.findViewById(R.id.bt_repair_report_screen_type)).getText().toString());

        // The release button opens the publish form.
        click(list.findViewById(R.id.base_recycler_release));
        Activity publish = startNext(list);
        server.serve("teacher/repair/new-apply", ok("\"\""));
        type(publish, R.id.tv_course_name, "Room 204");
        type(publish, R.id.edit_reason, "Lamp broken");
        // Submitting before a type is chosen shows 请选择类型, and server.last stays null, so no
        // request went out.
        click(text(publish, "提交"));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/repair/new-apply"));

        // The class selector opens a wheel; confirmWheel takes its first entry, here the only
        // type, id 4.
        click(publish.findViewById(R.id.select_class));
        AppHost.confirmWheel();
        click(text(publish, "提交"));
        AppHost.idle();
        String body = sent("teacher/repair/new-apply");
        // This body is JSON, so typeId appears as a JSON field and not as a form parameter.
        assertTrue(body, body.contains("\"typeId\":4") && body.contains("Room 204") && body.contains("Lamp broken"));
        // A successful report closes the form.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void repairDetailShowsTheReplyBoxOnlyToTheHandler() throws Exception {
        // A detail template whose two %b slots fill isApplyPerson and isDealPerson, so one text
        // serves both the applicant case and the handler case.
        String detail = "{\"id\":9,\"status\":0,\"typeName\":\"水电\",\"address\":\"教学楼204\",\"description\":\"灯坏了\",\"createTime\":\"2024-05-01\","
                + "\"applyPerson\":\"王老师\",\"dealPerson\":\"李师傅\",\"imgs\":[],\"isApplyPerson\":%b,\"isDealPerson\":%b}";
        server.serve("teacher/repair/show", ok("[]"));
        server.serve("teacher/repair/new-list", ok("[{\"id\":9,\"typeName\":\"水电\",\"description\":\"灯坏了\",\"status\":0,\"createTime\":\"2024-05-01\"}]"));
        // First opened as the applicant only.
        server.serve("teacher/repair/detail", ok(String.format(detail, true, false)));
        Activity list = openModule("b12", "报修");
        click(text(list, "灯坏了  2024-05-01"));
        Activity mine = startNext(list);
        text(mine, "教学楼204");
        assertTrue(sent("teacher/repair/detail").contains("id=9"));
        // The applicant's view keeps the reply box hidden.
        assertTrue("the applicant gets no reply box", !mine.findViewById(R.id.edit_repair_reason).isShown());

        // The detail is re-served as the handler before the same row is opened again from the
        // list.
        server.serve("teacher/repair/detail", ok(String.format(detail, false, true)));
        server.serve("teacher/repair/reply", ok("\"\""));
        click(text(list, "灯坏了  2024-05-01"));
        Activity handler = startNext(list);
        type(handler, R.id.edit_repair_reason, "已换灯管");
        click(text(handler, "提交"));
        AppHost.idle();
        // The handler's reply sends the record id and the typed text as dealReply.
        AppHost.assertSent("teacher/repair/reply", "id=9", "dealReply=已换灯管");
        assertTrue(handler.isFinishing());
    }

    @Test
    public void applicantCallsTheHandlerOnceThePromptGrantsTheCall() throws Exception {
        server.serve("teacher/repair/show", ok("[]"));
        server.serve("teacher/repair/new-list", ok("[{\"id\":9,\"typeName\":\"水电\",\"description\":\"灯坏了\",\"status\":2,\"createTime\":\"2024-05-01\"}]"));
        server.serve("teacher/repair/detail", ok("{\"id\":9,\"status\":2,\"applyPerson\":\"王老师\",\"applyMobile\":\"13800000001\","
                + "\"dealPerson\":\"李师傅\",\"dealMobile\":\"13800000002\",\"imgs\":[],\"isApplyPerson\":true}"));
        Activity list = openModule("b12", "报修");
        click(text(list, "灯坏了  2024-05-01"));
        Activity detail = startNext(list);
        // The second call button asks for a permission before dialling.
        click(detail.findViewById(R.id.repair_call2));
        // The last permission prompt's request code is fed back with a grant, as the system would
        // do after the user agrees.
        ShadowActivity.PermissionsRequest prompt = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The dial intent carries the handler's dealMobile, not the applicant's applyMobile.
        assertEquals("tel:13800000002", AppHost.next(detail).getDataString());
    }

    @Test
    public void printReporterSeesApplicationsAndApplies() throws Exception {
        // Identity 0 gives the reporter's screen, which lists the applier list.
        server.serve("teacher/print/identity", ok("{\"identity\":0}"));
        server.serve("teacher/print/list-of-applier", ok("[{\"id\":3,\"status\":0,\"paperNum\":5,\"applyDate\":\"2024-05-02\",\"applyPerson\":{\"name\":\"张三\"}}]"));
        Activity report = openModule("b13", "打印复印");
        assertEquals("com.company.lepayTeacher.ui.activity.print.PrintReportActivity", report.getClass().getName());
        // A row reads the applicant's name, two spaces, then 申请 with paperNum and 张.
        text(report, "张三  申请5张");

        click(text(report, "申请"));
        Activity apply = startNext(report);
        // The reason is checked before the paper count, so an empty form shows 请输入申请理由 first.
        click(apply.findViewById(R.id.print_apply_commit));
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.print_apply_content, "exam papers");
        click(apply.findViewById(R.id.print_apply_commit));
        assertEquals("请输入纸张数量", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent an apply request.
        assertNull(server.last("teacher/print/apply"));

        // A raw failure envelope with success false, written out in full instead of built with ok.
        server.serve("teacher/print/apply", "{\"code\":1,\"success\":false,\"description\":\"纸张不足\",\"detail\":null}");
        type(apply, R.id.print_apply_pager_num, "30");
        AppHost.idle();
        click(apply.findViewById(R.id.print_apply_commit));
        AppHost.idle();
        String body = sent("teacher/print/apply");
        // The apply body is form-encoded, with paperNum, reason and personId.
        assertTrue(body, body.contains("paperNum=30") && body.contains("reason=exam papers") && body.contains("personId=11"));
        // The toast is 申请失败 and not the server's description, and the form stays open for another
        // try.
        assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
        assertTrue("a refused application keeps the form", !apply.isFinishing());
    }

    @Test
    public void printApproverApprovesAnApplicationAndIsToldWhenTheRefreshFails() throws Exception {
        // Identity 1 gives the approver's screen, which lists the auditor list.
        server.serve("teacher/print/identity", ok("{\"identity\":1}"));
        server.serve("teacher/print/list-of-auditor", ok("[{\"id\":6,\"status\":0,\"paperNum\":20,\"applyDate\":\"2024-05-02\",\"applyPerson\":{\"name\":\"李四\"}}]"));
        server.serve("teacher/print/apply-detail", ok("{\"id\":6,\"status\":0,\"paperNum\":20,\"applyReason\":\"期中试卷\",\"applyDate\":\"2024-05-02\",\"applyPerson\":{\"name\":\"李四\"}}"));
        server.serve("teacher/print/examine", ok("\"\""));
        Activity approve = openModule("b13", "打印复印");
        click(text(approve, "李四  申请20张"));
        Activity detail = startNext(approve);
        text(detail, "期中试卷");
        assertTrue(sent("teacher/print/apply-detail").contains("applyId=6"));
        // The first, successful detail load must not toast a load failure.
        assertFalse("a good load shows no error", ShadowToast.showedToast("数据加载失败"));

        // The detail answer is swapped for a failure after it has loaded, so only the reload that
        // follows the approval fails.
        server.serve("teacher/print/apply-detail", "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        click(text(detail, "同意"));
        AppHost.idle();
        String body = sent("teacher/print/examine");
        // 同意 sends the examine request with status=2 for application 6.
        assertTrue(body, body.contains("applyId=6") && body.contains("status=2") && body.contains("personId=11"));
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printManagerOpensAnApplicationNobodyHasExamined() throws Exception {
        // Identity 2 gives the manager's screen; its rows read applyDate, two spaces, then
        // applyReason, and this row has no applyPerson.
        server.serve("teacher/print/identity", ok("{\"identity\":2}"));
        server.serve("teacher/print/list-of-manager", ok("[{\"id\":8,\"status\":0,\"paperNum\":10,\"applyReason\":\"月考试卷\",\"applyDate\":\"2024-05-05\"}]"));
        server.serve("teacher/print/apply-detail", ok("{\"id\":8,\"status\":0,\"paperNum\":10,\"applyReason\":\"月考试卷\",\"applyDate\":\"2024-05-05\",\"applyPerson\":{\"name\":\"王五\"}}"));
        Activity manager = openModule("b13", "打印复印");
        click(text(manager, "2024-05-05  月考试卷"));
        Activity detail = startNext(manager);
        assertTrue(sent("teacher/print/apply-detail").contains("applyId=8"));
        text(detail, "月考试卷");
    }

    @Test
    public void printApproverMessagesAnApplicantWithoutAPortrait() throws Exception {
        server.serve("teacher/print/identity", ok("{\"identity\":1}"));
        server.serve("teacher/print/list-of-auditor", ok("[{\"id\":6,\"status\":0,\"paperNum\":20,\"applyDate\":\"2024-05-02\",\"applyPerson\":{\"name\":\"李四\"}}]"));
        // The applicant has an rUserId and no portrait field.
        server.serve("teacher/print/apply-detail", ok("{\"id\":6,\"status\":0,\"paperNum\":20,\"applyReason\":\"期中试卷\",\"applyDate\":\"2024-05-02\","
                + "\"applyPerson\":{\"personId\":31,\"name\":\"李四\",\"mobile\":\"13900000000\",\"rUserId\":\"r31\"}}"));
        Activity approve = openModule("b13", "打印复印");
        click(text(approve, "李四  申请20张"));
        Activity detail = startNext(approve);
        click(detail.findViewById(R.id.approve_message));
        // The message screen is opened with a URI whose targetId query parameter is the
        // applicant's rUserId.
        assertEquals("r31", AppHost.next(detail).getData().getQueryParameter("targetId"));
    }

    @Test
    public void printApplyDetailIsToldLoadedOnlyWhenItLoads() throws Exception {
        // Collects the view callbacks in the order the presenter makes them.
        StringBuilder told = new StringBuilder();
        PrintApplyPresenter presenter = new PrintApplyPresenter();
        // Only the three result callbacks are recorded; the loading hooks do nothing.
        presenter.attachView(new PrintApplyContract2.PrintApplyDetailView() {
            @Override public void showDetail(PrintApplyDetailEntity detail) { told.append("shown "); }
            @Override public void onActionSuccess() { told.append("loaded "); }
            @Override public void onActionFailed() { told.append("failed "); }
            @Override public void showLoading(String message) { }
            @Override public void showLoading(String message, EmptyLayout emptyLayout) { }
            @Override public void hideLoading() { }
        });
        // A bare activity serves only as the context the load call takes.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        server.serve("teacher/print/apply-detail", "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        presenter.loadPrintApplyDetail(screen, 6);
        AppHost.idle();
        // A failed load calls only onActionFailed.
        assertEquals("failed ", told.toString());
        server.serve("teacher/print/apply-detail", ok("{\"id\":6,\"status\":0,\"paperNum\":20}"));
        presenter.loadPrintApplyDetail(screen, 6);
        AppHost.idle();
        // A good load calls showDetail and then onActionSuccess, after the earlier failure.
        assertEquals("failed shown loaded ", told.toString());
    }

    @Test
    public void payrollListOpensTheSalaryDetail() throws Exception {
        // The list total 5200.5 is shown as "5200.5元".
        server.serve("teacher/salary/list", ok("[{\"salaryId\":7,\"title\":\"五月工资\",\"total\":5200.5}]"));
        // The detail's total differs from the list row's, so seeing 6380.75 proves the detail
        // screen shows the detail answer.
        server.serve("teacher/salary/detail", ok("{\"title\":\"五月工资\",\"total\":6380.75,\"remark\":\"含绩效\"}"));
        Activity list = openModule("b32", "工资条");
        text(list, "5200.5元");
        assertTrue(sent("teacher/salary/list").contains("personId=11"));
        click(text(list, "五月工资"));
        // idle lets the tap's work finish before the started screen is taken.
        AppHost.idle();
        Activity detail = startNext(list);
        text(detail, "含绩效");
        text(detail, "6380.75");
        assertTrue(sent("teacher/salary/detail").contains("salaryId=7"));
    }

    @Test
    public void lockersShowTheAccessRecords() throws Exception {
        server.serve("teacher/lockers/record", ok("[{\"lockerNameNumber\":\"A区12号\",\"type\":1,\"mark\":\"免费\",\"time\":\"2024-05-03 08:00\"}]"));
        Activity lockers = openModule("b20", "储物柜");
        text(lockers, "A区12号");
        text(lockers, "2024-05-03 08:00");
        assertTrue(sent("teacher/lockers/record").contains("personId=11"));

        // The chip-no answer is the text the lockers save screen turns into its code image.
        server.serve("common/two-dimensional-code/chip-no", ok("\"LOCKER-11\""));
        click(lockers.findViewById(R.id.iv_save));
        Activity save = startNext(lockers);
        ImageView code = save.findViewById(R.id.iv_qe_code);
        assertNotNull(code.getDrawable());
        // The code image must be at least 200 dp wide, counted as 200 times the display density in
        // pixels.
        assertTrue("a scanner can read the code", code.getWidth() >= 200 * save.getResources().getDisplayMetrics().density);
        assertTrue(sent("common/two-dimensional-code/chip-no").contains("personId=11"));
    }

    @Test
    public void visitorApplicationIsShownAndApproved() throws Exception {
        server.serve("teacher/visit-records/list", ok("[{\"recordId\":5,\"visitorName\":\"李四\",\"visitorTel\":\"13900000000\",\"visitTime\":\"2024-05-04\",\"createTime\":\"2024-05-03\",\"status\":0}]"));
        server.serve("teacher/visit-records/detail", ok("{\"recordId\":5,\"teacherName\":\"王老师\",\"visitorName\":\"李四\",\"visitReason\":\"家长会\",\"status\":0,\"visitType\":1,\"source\":1}"));
        server.serve("teacher/visit-records/examine", ok("{\"status\":1}"));
        Activity list = openModule("b34", "访客");
        click(text(list, "李四"));
        AppHost.idle();
        Activity detail = startNext(list);
        text(detail, "家长会");
        assertTrue(sent("teacher/visit-records/detail").contains("recordId=5"));

        // The agree button asks for confirmation in a dialog; its 同意 button sends the examine
        // request.
        click(detail.findViewById(R.id.visitorsdetail_submit_agree));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        AppHost.idle();
        String body = sent("teacher/visit-records/examine");
        assertTrue(body, body.contains("recordId=5") && body.contains("status=1"));
        // Approval closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void opinionIsListedAndAnswered() throws Exception {
        // isAnswerPerson true is the case where the row offers the reply button tapped below.
        server.serve("teacher/opinion/list", ok("[{\"id\":21,\"quizPerson\":\"赵六\",\"label\":\"食堂\",\"question\":\"饭菜太咸\",\"status\":1,\"isAnswerPerson\":true}]"));
        server.serve("teacher/opinion/answer", ok("\"\""));
        Activity list = openModule("b09", "改进意见");
        text(list, "饭菜太咸");
        // The screen y of the 返回 text must be above the list's, so the title bar is laid out over
        // the rows.
        int[] back = new int[2], rows = new int[2];
        text(list, "返回").getLocationOnScreen(back);
        list.findViewById(R.id.recycler_view).getLocationOnScreen(rows);
        assertTrue("the title bar is on top", back[1] < rows[1]);
        click(list.findViewById(R.id.tv_reply));
        AppHost.idle();
        Activity reply = startNext(list);
        text(reply, "饭菜太咸");
        click(reply.findViewById(R.id.btn_commit));
        // An empty reply shows 请输入反馈内容 and sends nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/opinion/answer"));
        type(reply, R.id.edit_reason, "will fix");
        click(reply.findViewById(R.id.btn_commit));
        AppHost.idle();
        String body = sent("teacher/opinion/answer");
        // The answer body must name opinion 21 and the typed text.
        assertTrue(body, body.contains("21") && body.contains("will fix"));
    }

    @Test
    public void opinionsPageThatFailedIsAskedForAgain() throws Exception {
        // %1$d fills both the id and the question, so row N reads 意见N.
        String row = "{\"id\":%1$d,\"quizPerson\":\"赵六\",\"label\":\"食堂\",\"question\":\"意见%1$d\",\"status\":1}";
        // A first page built from the template for 1 through 20.
        server.serve("teacher/opinion/list", ok(AppHost.rows(1, 20, row)));
        Activity list = openModule("b09", "改进意见");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list answer becomes a failure before the scroll that asks for the next page.
        server.serve("teacher/opinion/list", "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        rows.smoothScrollToPosition(20);
        AppHost.idle();
        // Scrolling to the end asks for page 2, which fails.
        assertTrue(sent("teacher/opinion/list").contains("page=2"));

        // The next answer holds rows 21 to 25 for the retry.
        server.serve("teacher/opinion/list", ok(AppHost.rows(21, 25, row)));
        rows.smoothScrollToPosition(0);
        AppHost.idle();
        // Scrolling away and back must ask for page 2 again and not skip to page 3; row 21 then
        // shows.
        rows.smoothScrollToPosition(20);
        AppHost.idle();
        String again = sent("teacher/opinion/list");
        assertTrue(again, again.contains("page=2"));
        text(list, "意见21");
    }
}
