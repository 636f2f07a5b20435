/*
 * These Robolectric tests drive the function room, classroom request and remote door screens
 * against a SchoolServerStub. Each test registers canned responses per path with serve, then opens
 * a screen through openModule or Robolectric.buildActivity with intent extras. It clicks through
 * views and checks what the stub recorded, the latest toast and the next started intent. setUp
 * gives every test a new stub and a logged-in sample user, and several tests expect that user as
 * personId=11 in request bodies. The helpers assertWordPlate and count inspect views for the
 * tests.
 */
package com.company.lepayTeacher.functionrooms;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static com.company.lepayTeacher.AppHost.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ClassRoomItem;
import com.company.lepayTeacher.model.entity.FunctionRoomAuth;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2ListModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedModel;
import com.company.lepayTeacher.ui.activity.functionV2.FunctionApplyDetailActivity;
import com.company.lepayTeacher.ui.activity.functionV2.FunctionApplyFormActivity;
import com.company.lepayTeacher.ui.activity.functionV2.FunctionPersonInvitationActivity;
import com.company.lepayTeacher.ui.activity.functionroom.FunctionRoomDetailActivity;
import com.company.lepayTeacher.ui.activity.functionroom.FunctionRoomListActivity;
import com.company.lepayTeacher.ui.activity.teacher.ClassroomDealActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class FunctionroomsJobsTest {
    /**
     * A new stub is made for each test in setUp. Tests register responses with serve and read
     * requests back with last, assertSent or requests.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from its own stub and then logs in the sample
        // user.
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /**
     * Every path the module reaches is served before the module opens: auth, the three tab lists,
     * the detail and the cancel. The final counts show that after a cancel each tab holds its row
     * exactly once.
     */
    @Test
    public void functionRoomModuleListsEachTabAndACancelReloadsThem() throws Exception {
        // Both auth flags are true, and the test goes on to click the approval tab "我的审批".
        server.serve("teacher/func-room/auth", ok("{\"examine\":true,\"visit\":true}"));
        server.serve("teacher/func-room/apply-list", ok("[{\"id\":3,\"funcRoomName\":\"物理实验室\",\"place\":\"二楼\",\"applyTime\":\"2024-05-01\",\"status\":0}]"));
        server.serve("teacher/func-room/examine-list", ok("[{\"id\":4,\"funcRoomName\":\"化学实验室\",\"applyPerson\":\"王老师\",\"status\":1}]"));
        server.serve("teacher/func-room/view-list", ok("[{\"id\":5,\"funcRoomName\":\"音乐室\",\"applyPerson\":\"李老师\",\"status\":2}]"));
        server.serve("teacher/func-room/apply-detail", ok("{\"id\":3,\"funcRoomName\":\"物理实验室\",\"place\":\"二楼\",\"reason\":\"物理实验课\","
                + "\"useDate\":\"2024-05-02\",\"useStartTime\":\"08:00\",\"useEndTime\":\"09:00\",\"status\":0,\"examines\":[{\"name\":\"校长\",\"chatId\":\"c9\",\"personId\":9,\"mobile\":\"13800000009\"}]}"));
        // The cancel endpoint answers with an empty JSON string as its data.
        server.serve("teacher/func-room/cancel-apply", ok("\"\""));
        Activity list = openModule("b04", "功能室");
        // The first list request goes out when the module opens and carries the logged-in user's
        // id.
        assertTrue(server.last("teacher/func-room/apply-list").body.contains("personId=11"));
        click(AppHost.text(list, "我的审批"));
        // idle runs queued main-looper work, so the examine-list response is bound before the
        // applicant row is looked up.
        AppHost.idle();
        AppHost.text(list, "申请人：王老师");

        click(AppHost.text(list, "我的申请"));
        // The badge is found through the title's parent, so it must be a sibling view in the same
        // row layout.
        assertWordPlate(((View) AppHost.text(list, "物理实验室").getParent()).findViewById(R.id.apply_status_img));
        click(AppHost.text(list, "物理实验室"));
        // startNext returns the activity that the row click launched.
        Activity detail = AppHost.startNext(list);
        AppHost.text(detail, "物理实验课");
        AppHost.text(detail, "使用日期");
        // The detail request uses the clicked row's id 3 as applyId, plus role=1.
        AppHost.assertSent("teacher/func-room/apply-detail", "applyId=3", "role=1");
        // The permission is granted before the call click, and the dialled number must be the
        // mobile from the detail's first examines entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.gemeraloa_approvadetail_item_call));
        assertEquals("the examiner is dialled", "tel:13800000009", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.btn_cancel));
        // The cancel confirmation is a DialogFragment tagged "Alert". Its delete text view is the
        // confirm action clicked next.
        android.app.Dialog confirm = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) detail)
                .getSupportFragmentManager().findFragmentByTag("Alert")).getDialog();
        click(confirm.findViewById(R.id.dialog_fragment_alert_delete_tx));
        AppHost.idle();
        AppHost.assertSent("teacher/func-room/cancel-apply", "applyId=3");
        assertEquals("取消申请成功", ShadowToast.getTextOfLatestToast());
        // count walks the whole view tree of the list activity, so a reload that appended rows
        // instead of replacing them would give 2 here.
        assertEquals("the reload replaces my list", 1, count(root(list), "物理实验室"));
        assertEquals(1, count(root(list), "化学实验室"));
        assertEquals("the copied tab loads its own list", 1, count(root(list), "音乐室"));
    }

    /** The invited row of an application whose detail has not come opens nothing yet. */
    @Test
    public void theInvitedRowBeforeTheDetailHasComeOpensNothing() {
        // Only id 3 is set, and no apply-detail response is served in this test, so the screen has
        // nothing but the list item to work from.
        FunctionV2ListModel item = new Gson().fromJson("{\"id\":3}", FunctionV2ListModel.class);
        Activity detail = Robolectric.buildActivity(FunctionApplyDetailActivity.class,
                new Intent().putExtra("item", item).putExtra("role", 1)).setup().get();
        click(detail.findViewById(R.id.csi_invitation));
        // A null next intent means the invitation click started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** A status badge is a plate that reads its status, not a bare dot. */
    private static void assertWordPlate(View badge) {
        // The badge must be an ImageView; any other view type fails with a ClassCastException
        // instead of an assertion message.
        android.graphics.drawable.Drawable art = ((android.widget.ImageView) badge).getDrawable();
        // A visible drawable that is wider than tall passes. A round or square dot has equal width
        // and height and fails.
        assertTrue("the status badge reads its word", badge.isShown() && art.getIntrinsicWidth() > art.getIntrinsicHeight());
    }

    /**
     * Counts, depth-first, every TextView whose text equals the given string exactly, including
     * the root itself. A layout holding two matching TextViews, one of them nested a level deeper,
     * returns 2.
     */
    private static int count(View v, String text) {
        // contentEquals compares the CharSequence from getText by content, so styled or spanned
        // text still matches plain text.
        int n = v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                n += count(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }

    @Test
    public void applicationFormSendsTheReason() {
        // This test builds the form from an existing apply detail (id 9, room 5, a 08:00–09:00
        // slot), so no time picking is needed before sending.
        server.serve("teacher/func-room/apply", ok("\"\""));
        FunctionV2ApplyDetailModel detail = new Gson().fromJson("{\"id\":9,\"funcRoomId\":5,\"funcRoomName\":\"物理实验室\",\"place\":\"二楼\","
                + "\"useDate\":\"2099-01-01\",\"useStartTime\":\"08:00\",\"useEndTime\":\"09:00\"}", FunctionV2ApplyDetailModel.class);
        Activity form = Robolectric.buildActivity(FunctionApplyFormActivity.class,
                new Intent().putExtra("apply_detail", detail)).setup().get();
        ((EditText) form.findViewById(R.id.edit_reason)).setText("物理实验课");
        AppHost.click(form.findViewById(R.id.tv_next));
        AppHost.idle();
        String body = server.last("teacher/func-room/apply").body;
        // funcRoomId is expected as the quoted string "5", although the detail model was parsed
        // from the number 5.
        assertTrue(body, body.contains("物理实验课") && body.contains("\"funcRoomId\":\"5\"") && body.contains("08:00"));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applicationFormChecksReasonAndLength() {
        FunctionV2RoomModel room = new FunctionV2RoomModel();
        room.setFuncRoomId(5);
        room.setFuncRoomName("物理实验室");
        // curTime is one hour ahead of now and is passed to the form as its starting time.
        long start = System.currentTimeMillis() + 3600_000L;
        Activity form = Robolectric.buildActivity(FunctionApplyFormActivity.class, new Intent()
                .putExtra("detail", new FunctionV2UsedModel()).putExtra("item", room).putExtra("funcRoomId", 5)
                .putExtra("date", "2099-01-01").putExtra("curTime", start)).setup().get();
        // The first click has an empty reason, so the reason check answers before any time check.
        AppHost.click(form.findViewById(R.id.tv_next));
        assertEquals("请输入申请原因", ShadowToast.getTextOfLatestToast());
        // Queued main-looper work runs before the second click, so the first toast is settled
        // before the next one is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.edit_reason)).setText("物理实验课");
        AppHost.click(form.findViewById(R.id.tv_next));
        // With a reason given, the next check rejects the range against a five-minute minimum.
        assertEquals("a new application starts with no time range", "最小时间为5分钟", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        // last gives null here because no request to the apply path was ever recorded.
        assertNull(server.last("teacher/func-room/apply"));
    }

    @Test
    public void aFormThatInvitesNobodySendsNoParticipants() throws Exception {
        server.serve("teacher/common/department-person", ok("[{\"id\":1,\"name\":\"语文组\",\"persons\":[{\"id\":31,\"name\":\"王老师\"},{\"id\":32,\"name\":\"李老师\"}]}]"));
        server.serve("teacher/func-room/apply", ok("\"\""));
        FunctionV2RoomModel room = new FunctionV2RoomModel();
        room.setFuncRoomId(5);
        androidx.fragment.app.FragmentActivity form = Robolectric.buildActivity(FunctionApplyFormActivity.class, new Intent()
                .putExtra("detail", new FunctionV2UsedModel()).putExtra("item", room).putExtra("funcRoomId", 5)
                .putExtra("date", "2099-01-01").putExtra("curTime", System.currentTimeMillis() + 3600_000L)).setup().get();
        // The invitation row opens the person picker. Choosing "yes", toggling a group and then
        // the "none" toggle must end in nobody invited.
        click(form.findViewById(R.id.csi_invitation));
        Activity pick = AppHost.startNext(form);
        click(pick.findViewById(R.id.invitation_yes_layout));
        click(pick.findViewById(R.id.group_item_toggle));
        click(pick.findViewById(R.id.invitation_none_toggle));
        click(AppHost.text(pick, "确定"));
        // After confirming, the form's invitation row reads "不邀请任何人".
        AppHost.text(form, "不邀请任何人");

        // The end-time picker is opened and confirmed so that the new form gets a time range.
        // Without one the send is refused, as the previous test shows.
        click(form.findViewById(R.id.csi_end_time));
        AppHost.idle();
        // The picker is the DialogFragment tagged "time_all". Its positive button accepts whatever
        // time it shows.
        click(((android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("time_all")).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        ((EditText) form.findViewById(R.id.edit_reason)).setText("教研活动");
        click(form.findViewById(R.id.tv_next));
        AppHost.idle();
        // The request must still carry the sharePersons key, as an empty array.
        AppHost.assertSent("teacher/func-room/apply", "教研活动", "\"sharePersons\":[]");
    }

    @Test
    public void aDepartmentWithoutTeachersListsAndTogglesBesideTheOthers() throws Exception {
        // The second department has no persons field at all, unlike the first with one teacher.
        server.serve("teacher/common/department-person", ok("[{\"id\":1,\"name\":\"语文组\",\"persons\":[{\"id\":31,\"name\":\"王老师\"}]},"
                + "{\"id\":2,\"name\":\"新教研组\"}]"));
        Activity pick = Robolectric.buildActivity(FunctionPersonInvitationActivity.class).setup().get();
        AppHost.idle();
        click(((View) AppHost.text(pick, "新教研组").getParent()).findViewById(R.id.group_item_toggle));
        click(((View) AppHost.text(pick, "语文组").getParent()).findViewById(R.id.group_item_toggle));
        // Toggling the empty department adds nobody and the other adds its one teacher, so the
        // picker reports one selected.
        AppHost.text(pick, "已选择：1");
    }

    @Test
    public void legacyRoomListShowsRequestsAndOpensOne() {
        server.serve("teacher/classroom/all-list", ok("[{\"id\":21,\"applyPerson\":\"李老师\",\"classroomName\":\"音乐室\",\"applyTime\":\"05-01\",\"status\":1,\"reason\":\"合唱排练\"}]"));
        Activity list = Robolectric.buildActivity(FunctionRoomListActivity.class,
                new Intent().putExtra("auth", new FunctionRoomAuth())).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/classroom/all-list").body.contains("personId=11"));
        View reason = AppHost.findText(root(list), "合唱排练");
        assertNotNull("the request from the server shows", reason);
        // The classroom name is shown in square brackets.
        assertNotNull(AppHost.findText(root(list), "[音乐室]"));
        assertWordPlate(list.findViewById(R.id.tv_state));
        AppHost.click(reason);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FunctionRoomDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing recordId extra fail against the row's id 21.
        assertEquals(21, next.getIntExtra("recordId", 0));
        server.serve("teacher/classroom/detail", ok("{\"classroomName\":\"音乐室\",\"reason\":\"合唱排练\",\"status\":3,"
                + "\"examinePerson\":[{\"examinePerson\":\"张主任\",\"examineStatus\":1,\"mobile\":\"13800000008\"}]}"));
        // The detail activity is built from the very intent the list produced, so it reads the
        // same recordId.
        Activity detail = Robolectric.buildActivity(FunctionRoomDetailActivity.class, next).setup().get();
        AppHost.idle();
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        // The detail lists one examinePerson, and the list shows two steps, the applicant's and
        // that examiner's.
        assertEquals("the applicant's step and the examiner's show", 2, steps.getChildCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The call view is taken from the second child, the examiner's step.
        click(steps.getChildAt(1).findViewById(R.id.leave_approve_contacts_call));
        assertEquals("the examiner is dialled", "tel:13800000008", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** The audit screen loads the request it is given; given none, it has no id to load or send and closes. */
    @Test
    public void theAuditScreenLoadsItsRequestOrClosesWithoutOne() {
        server.serve("teacher/classroom/apply-detail", ok("{\"reason\":\"合唱排练\",\"applyPerson\":\"李老师\"}"));
        // The id is a JSON string, "21", and the request is expected to carry it as applyId=21.
        ClassRoomItem item = new Gson().fromJson("{\"id\":\"21\",\"status\":1}", ClassRoomItem.class);
        Activity a = Robolectric.buildActivity(ClassroomDealActivity.class, new Intent().putExtra("data", item)).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/classroom/apply-detail").body.contains("applyId=21"));
        assertNotNull(AppHost.findText(root(a), "合唱排练"));

        // An intent with no "data" extra leaves the screen with nothing to load, and it is already
        // finishing once setup returns.
        assertTrue(Robolectric.buildActivity(ClassroomDealActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void remoteDoorListsDoorsAndOpensTheChosenOne() throws Exception {
        // devSn is the value the open request must echo after the door is confirmed.
        server.serve("teacher/remote-open-door/devices-list", ok("[{\"devName\":\"东门\",\"buildName\":\"教学楼\",\"placeName\":\"一楼\",\"devSn\":\"SN42\"}]"));
        server.serve("teacher/remote-open-door/open", ok("\"\""));
        Activity list = openModule("b57", "远程开门");
        View door = AppHost.findText(root(list), "东门");
        assertNotNull("the door from the server shows", door);
        // Clicking a door opens an "Alert" confirmation instead of sending at once.
        click(door);
        AppHost.idle();
        android.app.Dialog confirm = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) list)
                .getSupportFragmentManager().findFragmentByTag("Alert")).getDialog();
        AppHost.click(confirm.findViewById(R.id.dialog_fragment_alert_delete_tx));
        AppHost.idle();
        String body = server.last("teacher/remote-open-door/open").body;
        assertTrue(body, body.contains("devSn=SN42") && body.contains("personId=11"));
        assertEquals("远程开门成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLegacyRoomPageThatFailedIsAskedForAgainAtTheNextScrollToTheEnd() throws Exception {
        String path = "teacher/classroom/all-list";
        // %1$d appears twice, so each generated row has matching id and reason numbers.
        String row = "{\"id\":%1$d,\"applyPerson\":\"李老师\",\"classroomName\":\"音乐室\",\"applyTime\":\"05-01\",\"status\":1,\"reason\":\"事由%1$d\"}";
        // The first page is served with rows 1 to 20.
        server.serve(path, ok(AppHost.rows(1, 20, row)));
        Activity a = Robolectric.buildActivity(FunctionRoomListActivity.class,
                new Intent().putExtra("auth", new FunctionRoomAuth())).setup().get();
        AppHost.idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // This failure envelope (success false, code 1) is served for the next request, the page 2
        // fetched at the end of the list.
        server.serve(path, "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        list.smoothScrollToPosition(20);
        AppHost.idle();
        server.serve(path, ok(AppHost.rows(21, 25, row)));
        // The list scrolls back to the top and then to the end again, so the end is reached a
        // second time and the failed page is asked for again.
        list.smoothScrollToPosition(0);
        AppHost.idle();
        list.smoothScrollToPosition(20);
        AppHost.idle();
        // Three requests to the list path: page 1, the failed page 2 and the retried page 2.
        assertEquals("page 1, the failed page 2 and page 2 again", 3, server.requests().stream().filter(r -> r.path.equals(path)).count());
        // The trailing "&" keeps this from matching page numbers such as 20.
        assertTrue(server.last(path).body, server.last(path).body.contains("page=2&"));
        // Rows 1 to 25 from both pages plus one footer item make 26.
        assertEquals("both pages and the footer", 26, list.getAdapter().getItemCount());
    }
}
