/*
 * Robolectric tests that run the app's approval screens against a stub school server: the general
 * OA list, its application form and its examine screen, the special-matters and off-campus lists,
 * and the custom module's two entries. Each test first registers canned replies per path with
 * serve. It then opens a screen through AppHost, acts on it, and checks both what the stub
 * received, through last or sent, and what the screen or Robolectric's shadows show. Replies must
 * be served before the screen that asks for them opens, because these screens request their data
 * as they start.
 */
package com.company.lepayTeacher.oaapprovals;

import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.OffCampusApply.OffCampusAddDetailActivity;
import com.company.lepayTeacher.ui.activity.childSpecialApply.ChildSpecialApprobalActivity;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAAddDetailActivity;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class OaapprovalsJobsTest {
    /**
     * A fresh stub for each test. last returns the newest request to a path, or null when none
     * came, which the tests use to prove a request was not sent.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        // Started anew before each test, so requests left by one test never reach another test's
        // checks.
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** The list row holding the text. */
    private static View row(Activity a, String text) {
        View v = AppHost.text(a, text);
        // Climbs from the text's view until its parent is the RecyclerView, so the result is the
        // list's direct child for that item, which the tests click or long-press; the text must
        // sit inside a RecyclerView item.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void generalOaListsMyApplicationsAndDeletesOne() throws Exception {
        // One record, id 31, answers the list. The delete reply is served as well, because the
        // row's removal is checked after the delete.
        server.serve("teacher/general-oa/apply-list", ok("[{\"recordId\":31,\"processName\":\"用车申请\",\"applyDate\":\"05-01\",\"applyName\":\"王老师\",\"status\":1}]"));
        server.serve("teacher/general-oa/delete", ok("{}"));
        Activity home = openModule("b39", "通用OA");
        // Opening the module requests the list at once; its body must name personId=11, the person
        // id these tests expect after the sample login.
        assertTrue(server.last("teacher/general-oa/apply-list").body.contains("personId=11"));
        // A long press opens a confirmation dialog, and only its positive button sends the delete.
        row(home, "用车申请").performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the delete and its reply run, so the request and the list's refresh exist before
        // the checks.
        AppHost.idle();
        // The delete must name the record's id 31, taken from the list row.
        assertTrue(server.last("teacher/general-oa/delete").body.contains("31"));
        assertNull("the deleted application leaves the list", AppHost.findText(home.getWindow().getDecorView(), "用车申请"));
    }

    @Test
    public void aGeneralOaApplicationGoesOutWithTheChosenApprover() throws Exception {
        // An empty list is served so the home opens with no records.
        server.serve("teacher/general-oa/apply-list", ok("[]"));
        server.serve("teacher/general-oa/process-list", ok("[{\"processId\":5,\"name\":\"用车申请\",\"remark\":\"外出用车\",\"md5\":\"m5\"}]"));
        server.serve("teacher/common/teacher-list", ok("[{\"personId\":\"21\",\"name\":\"张主任\"},{\"personId\":\"22\",\"name\":\"李老师\"}]"));
        server.serve("teacher/general-oa/process-detail", ok("{\"processId\":5,\"md5\":\"m5\",\"hasRule\":false,"
                + "\"contents\":[{\"questionId\":1,\"questionCnt\":\"事由\",\"questionType\":1,\"isMust\":true}]}"));
        server.serve("teacher/general-oa/apply", ok("null"));
        Activity home = openModule("b39", "通用OA");
        // The home's 提交 entry opens the process list; picking process 5 opens its form, whose
        // detail request must name processId=5.
        AppHost.click(AppHost.text(home, "提交"));
        Activity processes = AppHost.startNext(home);
        AppHost.click(AppHost.text(processes, "用车申请"));
        Activity form = AppHost.startNext(processes);
        assertTrue(server.last("teacher/general-oa/process-detail").body.contains("processId=5"));
        // Used as an assertion: the one question shows numbered and with its required mark, since
        // isMust is true.
        AppHost.text(form, "1、事由(必填)");

        AppHost.click(AppHost.text(form, "审批人"));
        Activity approvers = AppHost.startNext(form);
        // The picker takes only one person. The second tap shows a toast and the first choice
        // stays, so id 21 is the approver that gets sent.
        AppHost.click(AppHost.text(approvers, "张主任"));
        AppHost.click(AppHost.text(approvers, "李老师"));
        assertEquals("只能选择1名人员", ShadowToast.getTextOfLatestToast());
        AppHost.click(AppHost.text(approvers, "提交"));
        AppHost.idle();
        // The chosen approver's name now shows on the form, with a trailing space.
        AppHost.text(form, "张主任 ");
        // The answer field is focused before the text is typed, as a tap on it would do.
        form.findViewById(R.id.questionnaire_detail_edittext_edittext).requestFocus();
        AppHost.type(form, R.id.questionnaire_detail_edittext_edittext, "去教育局开会");
        AppHost.click(form.findViewById(R.id.addoa_submit));
        AppHost.idle();
        String body = AppHost.sent("teacher/general-oa/apply");
        // In the body, processId goes as the string "5" and the approver as the number 21, even
        // though the teacher list gave "21"; the answer is keyed by questionId 1.
        assertTrue(body, body.contains("\"processId\":\"5\"") && body.contains("\"examinePersonId\":21")
                && body.contains("{\"questionId\":1,\"answer\":\"去教育局开会\"}"));
        assertTrue(form.isFinishing());
        // After the send the form finishes, and the OA home, not the process list, comes to the
        // front.
        AppHost.assertBroughtToFront(form, generalOAHomeActivity.class);
    }

    @Test
    public void aGeneralOaRecordToExamineIsPassedFromItsDetail() throws Exception {
        server.serve("teacher/common/teacher-list", ok("[]"));
        server.serve("teacher/general-oa/detail", ok("{\"processId\":5,\"md5\":\"m5\",\"status\":\"1\",\"canExamine\":true,\"contents\":[]}"));
        server.serve("teacher/general-oa/examine", ok("{}"));
        // Opened straight from an intent with type 1 and recordId 31. The detail reply sets
        // canExamine, so the 审批 action shows.
        Activity detail = Robolectric.buildActivity(generalOAAddDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("recordId", 31)).setup().get();
        AppHost.idle();
        AppHost.click(AppHost.text(detail, "审批"));
        Activity approve = AppHost.startNext(detail);
        AppHost.click(approve.findViewById(R.id.generaloaapprobal_chooselayout));
        // Confirming the wheel unchanged keeps its first choice, which must read 通过.
        AppHost.confirmWheel();
        assertEquals("通过", ((TextView) approve.findViewById(R.id.generaloaapprobal_statuschoose)).getText().toString());
        AppHost.type(approve, R.id.generaloaapprobal_info, "同意");
        AppHost.click(approve.findViewById(R.id.generaloaapprobal_submit));
        AppHost.idle();
        String body = server.last("teacher/general-oa/examine").body;
        // In this flow a pass goes as status "3", with the record id as the string "31".
        assertTrue(body, body.contains("\"recordId\":\"31\"") && body.contains("\"status\":\"3\"") && body.contains("同意"));
        assertTrue(approve.isFinishing());
    }

    /** A teacher list that fails to come leaves no loading dialog over the form. */
    @Test
    public void aGeneralOaFormWhoseTeacherListFailsDropsItsLoadingDialog() {
        // An HTML error page answers in place of the JSON teacher list.
        server.serve("teacher/common/teacher-list", "<html>502 Bad Gateway</html>");
        Robolectric.buildActivity(generalOAAddDetailActivity.class, new Intent().putExtra("type", 1).putExtra("recordId", 31)).setup();
        AppHost.idle();
        // The newest dialog is the form's loading dialog; it must be hidden once the bad reply has
        // been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void childSpecialListOpensAndApprovalSendsTheChoice() throws Exception {
        server.serve("teacher/special-matters/view-list", ok("[{\"id\":41,\"title\":\"因病缓考\",\"applyTime\":\"05-01\",\"applyPerson\":\"张三\",\"status\":1}]"));
        Activity home = openModule("b52", "特殊事项");
        // As in the OA list, the request must carry personId=11.
        assertTrue(server.last("teacher/special-matters/view-list").body.contains("personId=11"));
        assertNotNull(row(home, "因病缓考"));

        server.serve("teacher/special-matters/examine", ok("{}"));
        // recordId goes as a long, 41L; the examine screen is built directly rather than opened
        // from the list.
        Activity approve = Robolectric.buildActivity(ChildSpecialApprobalActivity.class, new Intent().putExtra("recordId", 41L)).setup().get();
        // Submitting before a type is chosen only shows a toast. The idle after it proves that no
        // examine request follows.
        AppHost.click(approve.findViewById(R.id.generaloaapprobal_submit));
        assertEquals("请选择一个审批类型", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        assertNull(server.last("teacher/special-matters/examine"));

        AppHost.click(approve.findViewById(R.id.generaloaapprobal_chooselayout));
        AppHost.confirmWheel();
        String chosen = ((TextView) approve.findViewById(R.id.generaloaapprobal_statuschoose)).getText().toString();
        ((TextView) approve.findViewById(R.id.generaloaapprobal_info)).setText("同意缓考");
        AppHost.idle();
        AppHost.click(approve.findViewById(R.id.generaloaapprobal_submit));
        AppHost.idle();
        String body = server.last("teacher/special-matters/examine").body;
        // The wheel's first choice may be either option, so the expected result follows it. 通过
        // maps to examineResult "1" and the other choice to "3", unlike the general OA examine,
        // where a pass is status "3".
        assertTrue(body, body.contains("\"applyId\":\"41\"") && body.contains("同意缓考")
                && body.contains("\"examineResult\":\"" + ("通过".equals(chosen) ? "1" : "3") + "\""));
        assertTrue(approve.isFinishing());
    }

    @Test
    public void offCampusListOpensTheChosenApplication() throws Exception {
        server.serve("teacher/outside-matters/view-list", ok("[{\"id\":51,\"title\":\"外出就医\",\"applyTime\":\"05-01\",\"applyPerson\":\"李四\",\"status\":1}]"));
        Activity home = openModule("b53", "离校申请");
        assertTrue(server.last("teacher/outside-matters/view-list").body.contains("personId=11"));
        AppHost.click(row(home, "外出就医"));
        // The row click starts the off-campus detail with the record id as a long extra, 51, read
        // with 0 as its default.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OffCampusAddDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51L, next.getLongExtra("recordId", 0));
    }

    @Test
    public void customModuleOpensTheServersPageOrTheOaHome() throws Exception {
        // The stub returns a page address as a JSON string. The module asks for it as it opens,
        // naming serverCode=doofenScore.
        server.serve("common/common/get-server-url", ok("\"http://example.invalid/score\""));
        Activity module = openModule("b100", "自定义");
        assertTrue(server.last("common/common/get-server-url").body.contains("serverCode=doofenScore"));
        // The scores entry opens the web view with the fetched address in EXTRAS_URL.
        AppHost.click(module.findViewById(R.id.ll_cml_enter_test_scores));
        Intent web = shadowOf(module).getNextStartedActivity();
        assertEquals("com.company.lepayTeacher.ui.activity.WebViewActivity", web.getComponent().getClassName());
        assertEquals("http://example.invalid/score", web.getStringExtra("EXTRAS_URL"));
        AppHost.idle();
        // The pictures-results entry opens the OA home instead.
        AppHost.click(module.findViewById(R.id.ll_cml_upload_pictures_results));
        assertEquals(generalOAHomeActivity.class.getName(), shadowOf(module).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customModuleWithoutAnAddressShowsTheErrorAndAsksAgain() throws Exception {
        // A failure envelope: code 1, success false, and a description that the module shows as a
        // toast.
        server.serve("common/common/get-server-url", "{\"code\":1,\"success\":false,\"description\":\"未配置\",\"detail\":null}");
        Activity module = openModule("b100", "自定义");
        assertEquals("未配置", ShadowToast.getTextOfLatestToast());
        // Cleared so that the last check below sees only what the click caused.
        server.requests().clear();
        AppHost.click(module.findViewById(R.id.ll_cml_enter_test_scores));
        AppHost.idle();
        // Without an address the click opens nothing and asks the server for the address again.
        assertNull("no page opens without an address", shadowOf(module).getNextStartedActivity());
        assertNotNull("the address is asked for again", server.last("common/common/get-server-url"));
    }
}
