/*
 * Robolectric tests drive the museum screens end to end against a stub school server, and each
 * test registers canned responses with server.serve before the action that asks for them. Screens
 * open from the home module through AppHost or are built directly, then receive clicks, synthetic
 * touches and typed text. The tests then check the requests the screens sent, the toasts, the
 * dialogs and whether a screen is finishing. setUp gives every test a fresh stub and the sample
 * login, and request bodies are expected to carry that user's personId 11. Some tests re-serve an
 * endpoint midway so the next call gets a different answer.
 */
package com.company.lepayTeacher.technologymuseum;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.sent;
import static com.company.lepayTeacher.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumAnswerActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumDetailActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumEditActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class TechnologyMuseumJobsTest {
    /**
     * Replaced by setUp before each test, so canned responses and recorded requests never carry
     * over between tests.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** The museum opened from home, for a user the server lets publish and, if examiner, audit. */
    private Activity home(boolean examiner) throws Exception {
        // Both endpoints are served before the module opens, because the home screen loads them
        // while starting; the single activity with id 7 is what later detail, comment and answer
        // requests are checked against.
        server.serve("teacher/dstm-activity/type-list", ok("[{\"typeId\":3,\"typeName\":\"科普\",\"activity\":"
                + "[{\"activityId\":7,\"name\":\"火箭模型\",\"personName\":\"李老师\",\"readNum\":\"12\",\"commentNum\":\"3\"}]}]"));
        server.serve("teacher/dstm-activity/auth", ok("{\"isPublisher\":true,\"isExaminer\":" + examiner + "}"));
        return AppHost.openModule("b40", "数字科技馆");
    }

    /** A finger's touch on the stars, at the given number of the five. */
    private static void touchStars(View stars, int of5) {
        // Guards the arithmetic below: on a hidden or unlaid view the width is 0, x would be -1,
        // and the touch would land outside the stars.
        assertTrue("the stars can be touched", stars.isShown() && stars.getWidth() > 0 && stars.getHeight() > 0);
        // Aims one pixel short of the end of the chosen star, so the touch stays inside it rather
        // than on the boundary with the next; for a 500-pixel bar and 4 stars, x = 500 * 4 / 5 - 1
        // = 399.
        float x = stars.getWidth() * of5 / 5f - 1f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and position, so the bar sees a tap and not a drag.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5f, 0));
    }

    @Test
    public void museumOpensFromHomeListsTheActivitiesAndOpensOne() throws Exception {
        Activity home = home(false);
        assertEquals(technologyMuseumHomeActivity.class, home.getClass());
        // The list request must name the logged-in user, whose personId is 11.
        assertTrue(server.last("teacher/dstm-activity/type-list").body.contains("personId=11"));
        text(home, "李老师 创建");
        // Visibility follows the auth answer from home(): isPublisher true shows the release
        // button, and isExaminer false hides the audit entry.
        assertEquals("a publisher may release", View.VISIBLE, home.findViewById(R.id.base_recycler_release).getVisibility());
        assertEquals("a non-examiner has no audit list", View.GONE, home.findViewById(R.id.technologymuseum_home_auditlist).getVisibility());

        server.serve("teacher/dstm-activity/detail", ok("{\"status\":1,\"activityId\":\"7\",\"name\":\"火箭模型\",\"leaderNames\":[\"王老师\"],\"participant\":true,\"comment\":\"\","
                + "\"contents\":[{\"type\":1,\"commentCounts\":2,\"content\":[{\"title\":\"用橡皮筋做动力\",\"images\":[]}],"
                + "\"answers\":[{\"name\":\"张三\",\"content\":\"可以用气球\",\"likeNum\":1,\"id\":\"91\",\"images\":[]}]}]}"));
        server.serve("teacher/dstm-activity/comment-list", ok("[{\"name\":\"张三\",\"content\":\"可以用气球\",\"likeNum\":1,\"id\":\"91\",\"images\":[]},"
                + "{\"name\":\"李四\",\"content\":\"用弹簧\",\"likeNum\":0,\"id\":\"92\",\"images\":[]}]"));
        server.serve("teacher/dstm-activity/thumb", ok("null"));
        // The row title comes from the type-list response; startNext returns the screen the click
        // launched, so the detail responses must be served first.
        click(text(home, "火箭模型"));
        Activity detail = AppHost.startNext(home);
        assertEquals(technologyMuseumDetailActivity.class, detail.getClass());
        assertTrue(sent("teacher/dstm-activity/detail").contains("activityId=7"));
        text(detail, "用橡皮筋做动力");
        text(detail, "可以用气球");

        // The link text is built from commentCounts (2) in the detail response, so changing that
        // count changes the label this click looks for.
        click(text(detail, "查看全部2条回答＞"));
        // Advances the main looper clock by a second so work the panel posts with a delay has run
        // before its rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.idle();
        assertTrue(sent("teacher/dstm-activity/comment-list").contains("activityId=7"));
        View panel = detail.findViewById(R.id.technologymuseum_detail_fragment);
        assertTrue(AppHost.findText(panel, "用弹簧").isShown());
        // The first up icon in the panel belongs to the first answer in comment-list, whose id is
        // 91, which is why the thumb request must carry commentId=91.
        click(panel.findViewById(R.id.technologymuseum_answer_upicon));
        AppHost.idle();
        assertTrue(sent("teacher/dstm-activity/thumb").contains("commentId=91"));
        click(text(detail, "关闭"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        server.serve("teacher/dstm-activity/answer", ok("null"));
        click(detail.findViewById(R.id.technologymuseum_detail_answer));
        Activity answer = AppHost.startNext(detail);
        assertEquals(technologyMuseumAnswerActivity.class, answer.getClass());
        AppHost.type(answer, R.id.tehnologymuseum_answer_edittext, "用气球做动力");
        // Clearing the log means the answer request read below and the detail request asserted
        // afterwards can only come from this submit, not from the screen's first load.
        server.requests().clear();
        click(text(answer, "提交"));
        AppHost.idle();
        String body = server.last("teacher/dstm-activity/answer").body;
        // The body mixes types: activityId goes as the number 7, while type and personId go as
        // strings, and the test pins those exact forms.
        assertTrue(body, body.contains("\"activityId\":7") && body.contains("\"type\":\"1\"") && body.contains("用气球做动力")
                && body.contains("\"personId\":\"11\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        // A new detail request after the clear shows the detail screen reloaded once the answer
        // screen finished.
        assertNotNull("the detail reloads after the answer", server.last("teacher/dstm-activity/detail"));

        server.serve("teacher/dstm-activity/comment-student-list", ok("[{\"personId\":21,\"name\":\"张三\",\"className\":\"三年级1班\",\"averageScore\":3.5,\"score\":0,\"commentCount\":\"2\"},"
                + "{\"personId\":22,\"name\":\"李四\",\"className\":\"三年级2班\",\"averageScore\":0,\"score\":0,\"commentCount\":\"0\"}]"));
        server.serve("teacher/dstm-activity/score-apply", ok("null"));
        RecyclerView content = detail.findViewById(R.id.technologymuseum_detail_list);
        // RecyclerView binds only rows near the viewport, so the list is scrolled to its last row
        // first; otherwise the evaluate button may not exist when it is looked up by id.
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(detail.findViewById(R.id.technologymuseum_detail_evaluatestudent));
        Activity evaluate = AppHost.startNext(detail);
        assertTrue(sent("teacher/dstm-activity/comment-student-list").contains("activityId=7"));
        RecyclerView students = evaluate.findViewById(R.id.base_recyclerView);
        // Adapter position 1 is the second student (personId 22, score 0); touching 4 of the 5
        // stars must send that person with score 4.0.
        touchStars(students.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tehnologymuseum_evaluate_studentitem_ratingstarview), 4);
        click(text(evaluate, "提交"));
        AppHost.idle();
        String scores = sent("teacher/dstm-activity/score-apply");
        assertTrue("4 of 5 stars for 李四: " + scores, scores.contains("{\"commentPersonId\":22,\"score\":4.0}"));
        assertTrue(evaluate.isFinishing());
        // EventBus.getDefault() is a process-wide singleton, so the detail screen is taken off it
        // here and does not outlive this test.
        EventBus.getDefault().unregister(detail);
    }

    @Test
    public void aLeaderReopeningAnEvaluatedActivityReadsTheCommentsLengthUnderIt() throws Exception {
        Activity home = home(false);
        // status 1 with leader true and a saved score and comment is the already-evaluated case
        // whose comment box is checked below.
        server.serve("teacher/dstm-activity/detail", ok("{\"status\":1,\"activityId\":\"7\",\"name\":\"火箭模型\",\"leaderNames\":[\"王老师\"],"
                + "\"leader\":true,\"score\":4,\"comment\":\"步骤清楚\",\"contents\":[]}"));
        click(text(home, "火箭模型"));
        Activity detail = AppHost.startNext(home);
        View box = detail.findViewById(R.id.technologymuseum_detail_evaluate);
        assertEquals("步骤清楚", ((EditText) box.findViewById(R.id.edit_box_reason)).getText().toString());
        TextView count = box.findViewById(R.id.tv_box_count);
        // The counter is the saved comment's length over the box limit: 步骤清楚 has 4 characters,
        // giving "4/200".
        assertEquals("4/200", count.getText().toString());
        assertEquals("the box spans the list, so its count has room under the comment",
                detail.findViewById(R.id.technologymuseum_detail_list).getWidth(), box.getWidth());
    }

    @Test
    public void anArchiveWhoseAnswerCannotBeReadLetsGoOfTheScreen() throws Exception {
        Activity home = home(false);
        server.serve("teacher/dstm-activity/detail", ok("{\"status\":3,\"activityId\":\"7\",\"name\":\"火箭模型\",\"leaderNames\":[\"王老师\"],"
                + "\"leader\":true,\"comment\":\"\",\"contents\":[]}"));
        // The file endpoint answers with an HTML error page instead of JSON, so the download
        // request fails after it is sent.
        server.serve("teacher/dstm-activity/file", "<html>502 Bad Gateway</html>");
        click(text(home, "火箭模型"));
        Activity detail = AppHost.startNext(home);
        click(detail.findViewById(R.id.technologymuseum_detail_buttom_file));
        // Confirms the dialog the file button raises; the request goes out only after this
        // positive button.
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        assertTrue(sent("teacher/dstm-activity/file").contains("activityId=7"));
        // Even with the failed response, the loading dialog raised for the request must be
        // dismissed and not left over the screen.
        assertTrue("the loading dialog is gone", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyAnswerIsNotSentAndAServerErrorKeepsTheScreen() {
        // The answer screen is built directly with the two extras it reads, activity_id and type,
        // without going through home and detail.
        Intent extras = new Intent().putExtra("activity_id", 7).putExtra("type", 1);
        Activity answer = Robolectric.buildActivity(technologyMuseumAnswerActivity.class, extras).setup().get();
        click(text(answer, "提交"));
        AppHost.idle();
        // An empty answer is stopped on the device with a toast, and no answer request reaches the
        // server.
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/dstm-activity/answer"));

        // Served without ok(), this is a failure envelope; its description is what the screen must
        // show, and the screen must stay open so the text can be resent.
        server.serve("teacher/dstm-activity/answer", "{\"code\":3,\"success\":false,\"description\":\"活动已结束\",\"detail\":null}");
        AppHost.type(answer, R.id.tehnologymuseum_answer_edittext, "迟到的回答");
        click(text(answer, "提交"));
        AppHost.idle();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(!answer.isFinishing());
    }

    @Test
    public void aDraftOpensInTheEditorAndTheChangedActivityIsSubmitted() throws Exception {
        server.serve("teacher/dstm-activity/draft-list", ok("[{\"activityId\":8,\"name\":\"水火箭\",\"typeName\":\"科普\",\"publishTime\":\"2024-05-01\"}]"));
        server.serve("teacher/dstm-activity/types", ok("[{\"typeId\":3,\"typeName\":\"科普\"}]"));
        server.serve("teacher/dstm-activity/apply-detail", ok("{\"activityId\":8,\"name\":\"水火箭\",\"typeId\":3,\"typeName\":\"科普\","
                + "\"leaders\":[{\"personId\":\"11\",\"name\":\"王老师\"}],\"groupType\":1,\"groups\":[],"
                + "\"contents\":[{\"type\":1,\"content\":[{\"title\":\"制作步骤\",\"images\":[],\"files\":[]}]}]}"));
        server.serve("teacher/dstm-activity/apply", ok("null"));
        Activity home = home(false);
        click(home.findViewById(R.id.technologymuseum_home_drafts));
        Activity drafts = AppHost.startNext(home);
        // The draft list request must carry the user's id 11.
        assertTrue(sent("teacher/dstm-activity/draft-list").contains("11"));

        click(text(drafts, "水火箭"));
        Activity edit = AppHost.startNext(drafts);
        assertTrue(sent("teacher/dstm-activity/apply-detail").contains("activityId=8"));
        EditText name = edit.findViewById(R.id.technologymuseum_edit_title_activityname);
        assertEquals("水火箭", name.getText().toString());
        text(edit, "王老师");
        // The name is changed after the draft loaded, so the submitted title proves the form reads
        // the field at submit time rather than keeping the loaded value.
        name.setText("水火箭比赛");
        RecyclerView form = edit.findViewById(R.id.technologymuseum_editlist);
        // The submit button sits in the footer row, the last adapter item, which must be scrolled
        // into view to be bound.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(edit.findViewById(R.id.technologymuseum_editdetail_footer_submit));
        AppHost.idle();
        String body = sent("teacher/dstm-activity/apply");
        // The leader arrives from apply-detail as the string "11" but must be sent as the number
        // 11; saveType 1 and the untouched section title come through as well.
        assertTrue(body, body.contains("\"title\":\"水火箭比赛\"") && body.contains("\"activityId\":8") && body.contains("\"typeId\":3")
                && body.contains("\"saveType\":1") && body.contains("\"leaders\":[11]") && body.contains("制作步骤"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aSubmitRetriedFromTheErrorLayoutSendsEachLeaderGroupAndSectionOnce() throws Exception {
        server.serve("teacher/dstm-activity/draft-list", ok("[{\"activityId\":8,\"name\":\"水火箭\",\"typeName\":\"科普\",\"publishTime\":\"2024-05-01\"}]"));
        server.serve("teacher/dstm-activity/types", ok("[{\"typeId\":3,\"typeName\":\"科普\"}]"));
        server.serve("teacher/dstm-activity/apply-detail", ok("{\"activityId\":8,\"name\":\"水火箭\",\"typeId\":3,\"typeName\":\"科普\","
                + "\"leaders\":[{\"personId\":\"11\",\"name\":\"王老师\"}],\"groupType\":2,\"groups\":[{\"id\":\"4\",\"name\":\"三年级\"}],"
                + "\"contents\":[{\"type\":1,\"content\":[{\"title\":\"制作步骤\",\"images\":[],\"files\":[]}]}]}"));
        // The first submit gets a failure envelope, whose description becomes the toast checked
        // below.
        server.serve("teacher/dstm-activity/apply", "{\"code\":3,\"success\":false,\"description\":\"保存失败\",\"detail\":null}");
        Activity home = home(false);
        click(home.findViewById(R.id.technologymuseum_home_drafts));
        Activity drafts = AppHost.startNext(home);
        click(text(drafts, "水火箭"));
        Activity edit = AppHost.startNext(drafts);
        RecyclerView form = edit.findViewById(R.id.technologymuseum_editlist);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(edit.findViewById(R.id.technologymuseum_editdetail_footer_submit));
        AppHost.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        server.serve("teacher/dstm-activity/apply", ok("null"));
        // Tapping the error layout reloads the draft while apply now succeeds; the reload must
        // rebuild the form and not append to the rows already present.
        click(edit.findViewById(R.id.technologymuseum_emptylayout));
        AppHost.idle();
        // One content section in apply-detail gives three adapter items, title, that section and
        // the footer; a reload that duplicated rows would give more.
        assertEquals("title, one content row, footer", 3, form.getAdapter().getItemCount());
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(edit.findViewById(R.id.technologymuseum_editdetail_footer_submit));
        AppHost.idle();
        String body = sent("teacher/dstm-activity/apply");
        assertTrue(body, body.contains("\"leaders\":[11]") && body.contains("\"groups\":[\"4\"]")
                && body.indexOf("制作步骤") == body.lastIndexOf("制作步骤"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aNewActivityWithoutNameOrLeaderIsNotSent() throws Exception {
        server.serve("teacher/dstm-activity/types", ok("[{\"typeId\":3,\"typeName\":\"科普\"}]"));
        Activity home = home(false);
        click(home.findViewById(R.id.base_recycler_release));
        Activity edit = AppHost.startNext(home);
        assertEquals(technologyMuseumEditActivity.class, edit.getClass());
        // With no name typed, 存草稿 stops at the first check and toasts for the name.
        click(text(edit, "存草稿"));
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());

        AppHost.type(edit, R.id.technologymuseum_edit_title_activityname, "水火箭");
        click(edit.findViewById(R.id.technologymuseum_edit_title_activitytype));
        // Picks the wheel's current entry, the only type served, which then shows as 科普 on the
        // form.
        AppHost.confirmWheel();
        text(edit, "科普");
        click(text(edit, "存草稿"));
        // With a name and type but no leader, the next check toasts, and after idling no apply
        // request has been sent.
        assertEquals("请选择活动负责教师", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        assertNull(server.last("teacher/dstm-activity/apply"));
    }

    @Test
    public void theAuditListShowsTheServersEntriesAndDeletesTheChosenOne() throws Exception {
        server.serve("teacher/dstm-activity/examine-list", ok("[{\"activityId\":9,\"name\":\"太阳能小车\",\"personName\":\"赵老师\","
                + "\"typeName\":\"科普\",\"status\":1,\"readNum\":\"0\",\"commentNum\":\"0\",\"publishTime\":\"2024-05-02\"}]"));
        server.serve("teacher/dstm-activity/delete", ok("null"));
        Activity home = home(true);
        View button = home.findViewById(R.id.technologymuseum_home_auditlist);
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y position at fixed x 5: the finger goes down at 10, moves
        // to 50, returns to 10 and lifts there, a drag that ends where it began.
        for (float[] touch : new float[][] {{MotionEvent.ACTION_DOWN, 10f}, {MotionEvent.ACTION_MOVE, 50f},
                {MotionEvent.ACTION_MOVE, 10f}, {MotionEvent.ACTION_UP, 10f}}) {
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) touch[0], 5f, touch[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Such a drag must not be taken as a click, so no screen is started; the plain tap that
        // follows does open the audit list.
        assertNull("a drag that rests before the finger lifts opens nothing", shadowOf(home).getNextStartedActivity());
        AppHost.tap(button);
        Activity audit = AppHost.startNext(home);
        String list = sent("teacher/dstm-activity/examine-list");
        // The audit list asks for entries with status=0 for the user 11.
        assertTrue(list, list.contains("status=0") && list.contains("11"));

        View row = text(audit, "太阳能小车");
        // Climbs from the title text to the row view that is a direct child of the RecyclerView,
        // because the long-click is dispatched on that row view and not on the text inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        String delete = sent("teacher/dstm-activity/delete");
        assertTrue(delete, delete.contains("activityId=9") && delete.contains("personId=11"));
        // After the confirmed delete, the deleted entry's row must be gone from the audit screen.
        assertNull(AppHost.findText(AppHost.root(audit), "太阳能小车"));
    }
}
