/*
 * Robolectric tests that drive the teacher app's teaching screens against a stubbed school server:
 * homework, class scoring, exam grades, questionnaires, student feedback and the schedule. Each
 * test first registers canned responses on the stub by endpoint path, then opens a module and
 * follows each started screen with startNext while clicking and typing. It then checks toasts,
 * shown text and the request bodies the stub recorded. A path is served again before the action
 * that triggers its next request, so later requests get the new response. setUp assigns the stub
 * and logs in the sample user before every test.
 */
package com.company.lepayTeacher.teaching;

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
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.Subject;
import com.company.lepayTeacher.ui.activity.GradeActivity;
import com.company.lepayTeacher.ui.activity.gradeScoring.GradeScoreDetailRecyclerActivity;
import com.company.lepayTeacher.ui.activity.gradeScoring.GradeScoreIndexH5;
import com.company.lepayTeacher.ui.activity.homework.HomeworkCheckActivity;
import com.company.lepayTeacher.ui.activity.homework.HomeworkEditActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;
import com.company.lepayTeacher.ui.activity.studentfeedback.StudentFeedbackActivity;
import com.company.lepayTeacher.ui.activity.teacher.PushMessageClickHandler;
import com.company.lepayTeacher.ui.util.MediaUploader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class TeachingJobsTest {
    /**
     * Stub that every test serves responses on and reads sent requests from; it is reassigned in
     * setUp, so no test sees another's responses through this field.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        // The server must exist before login, since every later screen loads its data through it.
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @Test
    public void homeworkIsListedAndANewOneIsSentToTheChosenClass() throws Exception {
        // Canned responses for the list, the class and subject options of the release screen, and
        // the submission itself.
        server.serve("teacher/homework/list", ok("[{\"id\":\"h1\",\"title\":\"背诵古诗\",\"className\":\"一班\",\"subjectName\":\"语文\"}]"));
        server.serve("teacher/homework/release-show", ok("{\"className\":[{\"classId\":\"31\",\"className\":\"一班\"}],\"subject\":[{\"subject_id\":\"2\",\"name\":\"语文\"}]}"));
        server.serve("teacher/homework/new-apply", ok("\"\""));
        Activity list = openModule("b02", "作业");
        text(list, "背诵古诗");
        // The list request carries personId=11, the id the same sample login yields in the
        // schedule test too.
        assertTrue(sent("teacher/homework/list").contains("personId=11"));

        // Robolectric binds no service by itself: hand the edit screen the audio player's binder
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(list, PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(null));
        click(list.findViewById(R.id.base_recycler_release));
        Activity edit = startNext(list);
        type(edit, R.id.edit_reason, "read chapter 3");
        // Submitting with only a description must stop at the class check: a toast and no
        // new-apply request at all.
        click(edit.findViewById(R.id.homework_edit_submit));
        assertEquals("请选择发布班级", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/homework/new-apply"));

        click(edit.findViewById(R.id.select_class));
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        // A TypeToken is needed because Gson cannot recover the element type of a generic
        // ArrayList from the class alone.
        ArrayList<ClassName> classes = new Gson().fromJson("[{\"classId\":\"31\",\"className\":\"一班\",\"isChecked\":true}]", new TypeToken<ArrayList<ClassName>>() { }.getType());
        // The chosen classes come back under the extra key "ChooseClassCheckActivity", which is
        // where the edit screen reads them from.
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("ChooseClassCheckActivity", classes));
        click(edit.findViewById(R.id.select_course));
        chooser = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("typeCourse", new Gson().fromJson("{\"subject_id\":\"2\",\"name\":\"语文\"}", Subject.class)));
        click(edit.findViewById(R.id.homework_edit_submit));
        // Idling lets the queued network call finish before the recorded body is read.
        AppHost.idle();
        String body = sent("teacher/homework/new-apply");
        // The body must carry the class id as a one-element array, the subject id as a string and
        // the typed description.
        assertTrue(body, body.contains("\"classId\":[\"31\"]") && body.contains("\"subjectId\":\"2\"") && body.contains("read chapter 3"));

        // Detail with read counts for two classes; 一班 has one unread student, which gives the
        // reminder something to send.
        server.serve("teacher/homework/detail", ok("{\"subjectName\":\"语文\",\"description\":\"背诵静夜思\",\"homeworkPic\":[],\"videos\":[],\"voices\":[],\"readShow\":["
                + "{\"classesName\":\"一班\",\"hasRead\":2,\"notRead\":1,\"classId\":\"31\"},{\"classesName\":\"二班\",\"hasRead\":5,\"notRead\":0,\"classId\":\"32\"}]}"));
        server.serve("teacher/homework/read-show", ok("{\"readPerson\":[{\"personId\":\"51\",\"studentName\":\"小明\"},{\"personId\":\"52\",\"studentName\":\"小红\"}],\"unReadPerson\":[{\"personId\":\"53\",\"studentName\":\"小刚\"}]}"));
        server.serve("teacher/homework/send-remind-sms", ok("\"\""));
        click(text(list, "背诵古诗"));
        Activity detail = startNext(list);
        // Once the detail has loaded, the progress animation must no longer be visible.
        assertFalse(detail.findViewById(R.id.animProgress).isShown());
        text(detail, "未读");
        click(text(detail, "一班"));
        Activity records = startNext(detail);
        // The records screen must not show any "登录" text.
        assertNull(AppHost.findText(AppHost.root(records), "登录"));
        // Switching to the unread tab exposes the one-tap reminder for 小刚.
        click(records.findViewById(R.id.tv_unread));
        click(text(records, "一键提醒"));
        // The reminder names both the homework from the list row (h1) and the tapped class (31).
        AppHost.assertSent("teacher/homework/send-remind-sms", "homeworkId=h1", "classId=31");
        assertEquals("提醒已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubmissionWhoseDetailCameBackEmptyCanStillBeMarked() throws Exception {
        server.serve("teacher/homework/list", ok("[{\"id\":\"h1\",\"title\":\"背诵古诗\",\"className\":\"一班\",\"subjectName\":\"语文\"}]"));
        server.serve("teacher/homework/detail", ok("{\"subjectName\":\"语文\",\"description\":\"背诵静夜思\",\"homeworkPic\":[],\"videos\":[],\"voices\":[],"
                + "\"readShow\":[{\"classesName\":\"一班\",\"hasRead\":1,\"notRead\":0,\"classId\":\"31\"}]}"));
        server.serve("teacher/homework/read-show", ok("{\"readPerson\":[{\"personId\":\"51\",\"studentName\":\"小明\"}],\"unReadPerson\":[]}"));
        // The body "null" parses to no detail object, which is the empty case this test exercises.
        server.serve("teacher/homework/submit-detail", ok("null"));
        Activity list = openModule("b02", "作业");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(list, PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(null));
        click(text(list, "背诵古诗"));
        Activity detail = startNext(list);
        click(text(detail, "一班"));
        Activity records = startNext(detail);
        click(text(records, "小明"));
        Activity submission = startNext(records);
        // The detail request carries 51, the personId of the tapped student 小明.
        assertTrue(sent("teacher/homework/submit-detail").contains("51"));
        click(submission.findViewById(R.id.homeworksubmitdetail_check));
        Intent check = AppHost.next(submission);
        assertEquals(HomeworkCheckActivity.class.getName(), check.getComponent().getClassName());
        // The homework id reaches the check screen although the submission detail itself was
        // empty.
        assertEquals("h1", check.getStringExtra("homeworkId"));
    }

    @Test
    public void anEditedHomeworkOpensTheTappedImageAndLeavesOutAClearedVoice() throws Exception {
        server.serve("teacher/homework/list", ok("[{\"id\":\"h1\",\"title\":\"背诵古诗\",\"className\":\"一班\",\"subjectName\":\"语文\"}]"));
        server.serve("teacher/homework/detail", ok("{\"subjectName\":\"语文\",\"className\":\"一班\",\"description\":\"背诵静夜思\",\"homeworkPic\":[\"http://127.0.0.1/p1.png\"],"
                + "\"videos\":[{\"url\":\"http://127.0.0.1/v1.mp4\",\"time\":5,\"hash\":\"v1\",\"cover\":\"http://127.0.0.1/c1.png\"},{\"url\":\"http://127.0.0.1/v2.mp4\",\"time\":5,\"hash\":\"v2\",\"cover\":\"http://127.0.0.1/c2.png\"}],"
                + "\"voices\":[{\"url\":\"http://127.0.0.1/a1.mp4\",\"time\":3,\"hash\":\"a1\"}],\"readShow\":[{\"classesName\":\"一班\",\"hasRead\":1,\"notRead\":0,\"classId\":\"31\"}]}"));
        server.serve("teacher/homework/release-show", ok("{\"className\":[{\"classId\":\"31\",\"className\":\"一班\"}],\"subject\":[{\"subject_id\":\"2\",\"name\":\"语文\"}]}"));
        Activity list = openModule("b02", "作业");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(list, PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(null));
        click(text(list, "背诵古诗"));
        Activity detail = startNext(list);
        click(detail.findViewById(R.id.homeworkdetail_edit));
        HomeworkEditActivity edit = (HomeworkEditActivity) startNext(detail);
        // an uploaded picture lands after the two videos (the upload itself needs the cloud)
        edit.onResult(new ArrayList<>(Collections.singletonList(new LocalMedia("http://127.0.0.1/p2.png", 0L, "p2.png", "image/png"))));
        AppHost.idle();
        RecyclerView media = edit.findViewById(R.id.homework_addlist);
        // Adapter position 3 is the fourth tile, which the comment above places as the new p2
        // after the videos.
        click(media.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.homework_file_item_temp));
        Intent viewer = AppHost.next(edit);
        // The viewer gets a list of image URLs plus an index; reading the list at that index
        // checks that the tile's adapter position was turned into the right image index.
        assertEquals("http://127.0.0.1/p2.png", viewer.getStringArrayListExtra("images").get(viewer.getIntExtra("position", -1)));

        // a first submit that the server refuses, then the voice cleared and the homework sent again
        server.serve("teacher/homework/new-apply", "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        click(edit.findViewById(R.id.homework_edit_submit));
        AppHost.idle();
        // The refused submit still sent the existing voice (hash a1) and the id h1 of the homework
        // being edited.
        AppHost.assertSent("teacher/homework/new-apply", "\"hash\":\"a1\"", "\"homeworkId\":\"h1\"");
        server.serve("teacher/homework/new-apply", ok("\"\""));
        // Clearing the audio must leave the voice out of the next body, which then sends an empty
        // voices array.
        click(edit.findViewById(R.id.audio_clear));
        click(edit.findViewById(R.id.homework_edit_submit));
        AppHost.idle();
        AppHost.assertSent("teacher/homework/new-apply", "\"voices\":[]");
    }

    @Test
    public void classScoringShowsTheItemsAndSubmitsTheScores() throws Exception {
        // The class scoring module opens as a web page activity, not a native list.
        Activity index = openModule("b15", "班级评分");
        assertEquals(GradeScoreIndexH5.class, index.getClass());
        server.serve("teacher/new-class-score/detail", ok("[{\"typeName\":\"纪律\",\"hasSecondType\":true,\"secondTypes\":[{\"canScore\":true,\"score\":8,\"totalScore\":10,\"typeId\":5,\"classId\":31,\"typeName\":\"课堂纪律\",\"pic\":[]}]}]"));
        server.serve("teacher/new-class-score/mark", ok("\"\""));
        // the index page's script opens a class with goWebPage(classId, date, title)
        Intent open = new Intent(index, GradeScoreDetailRecyclerActivity.class).putExtra("classId", 31).putExtra("date", "2024-05-06").putExtra("title", "一班");
        // The detail screen is built from that intent and taken through setup so it loads its
        // items itself.
        Activity detail = Robolectric.buildActivity(GradeScoreDetailRecyclerActivity.class, open).setup().get();
        AppHost.idle();
        text(detail, "纪律");
        assertTrue(sent("teacher/new-class-score/detail").contains("31"));
        click(text(detail, "提交"));
        AppHost.idle();
        String body = sent("teacher/new-class-score/mark");
        // The mark body carries the class 31, the chosen date and the type id 5 of the scored
        // item.
        assertTrue(body, body.contains("31") && body.contains("2024-05-06") && body.contains("5"));
    }

    @Test
    public void examGradesOpenedByTheirPushListTheResultsOfTheChosenSemester() throws Exception {
        server.serve("semesterExamList", ok("{\"exam\":[{\"id\":\"1\",\"name\":\"期中\"}],\"semester\":[{\"id\":\"2\",\"name\":\"上学期\"},{\"id\":\"4\",\"name\":\"下学期\"}]}"));
        server.serve("result_list", ok("[{\"id\":\"g1\",\"exam\":\"期中考试\",\"type\":\"数学\"},{\"id\":\"g2\",\"exam\":\"期末考试\",\"type\":\"语文\"}]"));
        // A bare activity stands in for the conversation screen the push was tapped from.
        Activity conversation = Robolectric.buildActivity(Activity.class).setup().get();
        // A push of type 7 with jump set must be reported as handled and start the grades screen.
        assertTrue(new PushMessageClickHandler(conversation).onMessageClick(conversation, null, AppHost.push("{\"type\":7,\"jump\":true,\"personId\":11}")));
        Activity grades = startNext(conversation);
        assertEquals(GradeActivity.class, grades.getClass());
        // The toolbar must sit at the very top of the grades window.
        assertEquals(0, grades.findViewById(R.id.toolbar).getTop());
        text(grades, "成绩");
        text(grades, "期末考试");
        // The student id in the results request comes from the push's personId 11.
        assertTrue(sent("result_list").contains("student_id=11"));

        click(grades.findViewById(R.id.ll_grade_session));
        // The semester chooser is a popup window, so it is fetched from the application shadow,
        // not from the activity.
        PopupWindow semesters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(AppHost.findText(semesters.getContentView(), "下学期"));
        AppHost.idle();
        // Choosing 下学期 sends a new results request with its id 4 as semester_id.
        assertTrue(sent("result_list").contains("semester_id=4"));
    }

    @Test
    public void questionnaireIsAnsweredWithAValidPhoneNumber() throws Exception {
        server.serve("teacher/questionnaires/list", ok("[{\"questionnairesId\":\"q8\",\"title\":\"家访调查\",\"count\":\"1\",\"endTime\":1893456000,\"md5\":\"m\"}]"));
        server.serve("teacher/questionnaires/detail", ok("[{\"questionId\":1,\"questionCnt\":\"联系电话\",\"questionType\":3}]"));
        server.serve("teacher/questionnaires/answer", ok("{}"));
        Activity list = openModule("b36", "问卷调查");
        click(text(list, "家访调查"));
        AppHost.idle();
        Activity detail = startNext(list);
        // Questions are shown with a number prefix, so the first one reads "1、联系电话".
        text(detail, "1、联系电话");
        assertTrue(sent("teacher/questionnaires/detail").contains("questionnairesId=q8"));

        EditText phone = detail.findViewById(R.id.questionnaire_detail_edittext_edittext);
        phone.requestFocus();
        phone.setText("139");
        click(detail.findViewById(R.id.questionnairedetailactivity_submit));
        // A three-digit number is rejected with a toast, and no answer request goes out.
        assertEquals("手机号码输入不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/questionnaires/answer"));
        phone.requestFocus();
        phone.setText("13912345678");
        click(detail.findViewById(R.id.questionnairedetailactivity_submit));
        AppHost.idle();
        String body = sent("teacher/questionnaires/answer");
        // The answer body carries the questionnaire id q8 and the accepted number.
        assertTrue(body, body.contains("q8") && body.contains("13912345678"));
    }

    @Test
    public void studentFeedbackIsShownAndAnswered() throws Exception {
        server.serve("teacher/feedback/list", ok("{\"dataList\":[{\"id\":\"f1\",\"studentName\":\"小明\",\"className\":\"一班\",\"content\":\"作业太多\",\"status\":0}]}"));
        // An empty pics string gives the detail no pictures to show.
        server.serve("teacher/feedback/detail", ok("{\"studentName\":\"小明\",\"gradeName\":\"一年级\",\"className\":\"一班\",\"content\":\"作业太多\",\"createTime\":1714900000,\"pics\":\"\"}"));
        server.serve("teacher/feedback/reply", ok("{}"));
        Activity list = openModule("b63", "学生反馈");
        text(list, "作业太多");
        click(list.findViewById(R.id.slide_layout));
        AppHost.idle();
        Activity detail = startNext(list);
        // The detail header joins name, grade and class as "name-gradeclass".
        text(detail, "小明-一年级一班");
        assertTrue(sent("teacher/feedback/detail").contains("f1"));

        click(detail.findViewById(R.id.tvReplay));
        Activity reply = startNext(detail);
        // Submitting an empty reply only shows a toast.
        click(reply.findViewById(R.id.tv_submit));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        type(reply, R.id.id_editor_detail, "will reduce");
        click(reply.findViewById(R.id.tv_submit));
        AppHost.idle();
        String body = sent("teacher/feedback/reply");
        // The reply is keyed by recordId, the id f1 of the opened record.
        assertTrue(body, body.contains("\"recordId\":\"f1\"") && body.contains("will reduce"));
    }

    @Test
    public void feedbackReloadsItsFirstPageAndFilterAndAFailedUploadDoesNotStopTheNext() throws Exception {
        server.serve("teacher/feedback/list", ok(feedback(1, 20)));
        server.serve("teacher/feedback/detail", ok("{\"studentName\":\"小明\",\"content\":\"反馈1\",\"createTime\":1714900000,\"pics\":\"\"}"));
        // The home screen is built with one module entry, so the tap below starts the feedback
        // screen through the real module routing.
        Activity main = AppHost.home("[{\"id\":1,\"name\":\"学生反馈\",\"code\":\"b63\",\"status\":1,\"isH5\":0}]");
        click(text(main, "学生反馈"));
        // A controller, not a plain activity, is kept so the test can drive the screen's lifecycle
        // later.
        ActivityController<StudentFeedbackActivity> screen = Robolectric.buildActivity(StudentFeedbackActivity.class, AppHost.next(main)).setup();
        Activity list = screen.get();
        AppHost.idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows 21 to 25 are served before scrolling, so reaching row 20 loads a second page of
        // five.
        server.serve("teacher/feedback/list", ok(feedback(21, 25)));
        rows.smoothScrollToPosition(20);
        AppHost.idle();
        AppHost.assertSent("teacher/feedback/list", "\"page\":2");
        // a record opened and closed reloads page 1 in place of the pages shown
        server.serve("teacher/feedback/list", ok(feedback(1, 20)));
        click(list.findViewById(R.id.slide_layout));
        startNext(list);
        // Stopping and restarting the list after the record has been opened makes it reload.
        screen.pause().stop().restart().resume();
        AppHost.idle();
        AppHost.assertSent("teacher/feedback/list", "\"page\":1");
        // Only page 1 comes back: 20 rows plus the footer make 21 items, and rows 21 to 25 are
        // gone.
        assertEquals("20 rows and the footer", 21, rows.getAdapter().getItemCount());

        // 通过, then 全部: the filter reopens on 全部 and keeps filtering by any status
        for (int status : new int[]{R.id.leave_filter_pass, R.id.leave_filter_all, 0 /* 确定 as it reopens */}) {
            click(text(list, "筛选"));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            if (status != 0) {
                click(popup.findViewById(status));
            }
            click(popup.findViewById(R.id.leave_filter_ok));
        }
        // The final request filters with status -1, the any-status value that 全部 stands for.
        AppHost.assertSent("teacher/feedback/list", "\"status\":-1");

        // homework attachments: a failed upload leaves the next upload's cancel signal clear
        server.serve("common/qi-niu/upload-attachment", ok("{\"token\":\"no-cloud-token\"}"));
        server.serve("teacher/homework/list", ok("[]"));
        server.serve("teacher/homework/release-show", ok("{\"className\":[],\"subject\":[]}"));
        Activity homework = openModule("b02", "作业");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(homework, PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(null));
        click(homework.findViewById(R.id.base_recycler_release));
        Activity edit = startNext(homework);
        // The flag is static, hence read with getBoolean(null) after making it accessible.
        java.lang.reflect.Field cancelled = MediaUploader.class.getDeclaredField("uploadCancelled");
        cancelled.setAccessible(true);
        // Two uploads in a row: the second proves the first failure did not leave the flag set.
        for (int upload = 1; upload <= 2; upload++) {
            click(edit.findViewById(R.id.homework_file_item_temp));
            // The attachment dialog offers kinds of media; 图片 starts the picture selector for a
            // result.
            click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片"));
            Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
            File picture = new File(edit.getCacheDir(), "attachment" + upload + ".jpg");
            // A real three-byte file is written so the returned URI points at something that
            // exists.
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            // The selector's own result request is answered with the file, then the selector's
            // result is passed back to the edit screen.
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // Qiniu reads the signal only after looking up its upload host, which can't be reached here
            assertFalse("the upload starts uncancelled", cancelled.getBoolean(null));
            AppHost.idle();
            // Each pass ends in the failure toast, as no cloud is reachable.
            assertEquals("上传失败,请重试", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFeedbackRowShowingAReplyShowsNoStateOnceTheReloadedRecordIsOfStatusTwo() throws Exception {
        server.serve("teacher/feedback/list", ok("{\"dataList\":[{\"id\":\"f1\",\"studentName\":\"小明\",\"content\":\"作业太多\",\"status\":1}]}"));
        Activity list = openModule("b63", "学生反馈");
        // Status 1 shows the reply icon on the row.
        assertNotNull("a replied record shows the reply icon", ((ImageView) list.findViewById(R.id.tv_state)).getDrawable());
        server.serve("teacher/feedback/list", ok("{\"dataList\":[{\"id\":\"f2\",\"studentName\":\"小红\",\"content\":\"食堂太挤\",\"status\":2}]}"));
        click(text(list, "筛选"));
        // Confirming the filter without changing it reloads the list, which now returns one status
        // 2 record.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.leave_filter_ok));
        AppHost.idle();
        text(list, "食堂太挤");
        // The row bound to the status 2 record must have no icon left over from the earlier status
        // 1 record.
        assertNull(((ImageView) list.findViewById(R.id.tv_state)).getDrawable());
    }

    private static String feedback(int from, int to) {
        // Builds one feedback page from row numbers from to to, each row's id, name and content
        // using its number; feedback(1, 20) gives the 20 rows counted above.
        return "{\"dataList\":" + AppHost.rows(from, to, "{\"id\":\"f%1$d\",\"studentName\":\"学生%1$d\",\"content\":\"反馈%1$d\",\"status\":0}") + "}";
    }

    @Test
    public void scheduleListsTheWeeksLessonsAndShowsTheSignInRecord() throws Exception {
        server.serve("teacher/schedule/list", ok("{\"currentWeek\":3,\"totalWeek\":20,\"list\":[{\"sectionName\":\"第一节\",\"time\":\"08:00\",\"schedule\":[{\"courseId\":4,\"classroomId\":101,\"timeId\":1,\"date\":\"2024-05-06\",\"courseName\":\"数学\",\"classroomName\":\"101室\"}]}]}"));
        server.serve("teacher/schedule/sign-record", ok("{\"signNum\":20,\"unSignNum\":1,\"list\":[{\"studentName\":\"小红\",\"status\":0}]}"));
        Activity schedule = openModule("b29", "课程表");
        // A lesson cell shows course, classroom and date joined by two spaces.
        click(text(schedule, "数学  101室  2024-05-06"));
        AppHost.idle();
        String body = sent("teacher/schedule/sign-record");
        // The sign-in request carries the teacher's personId and the lesson's classroom, course
        // and time ids.
        assertTrue(body, body.contains("personId=11") && body.contains("classroomId=101") && body.contains("courseId=4") && body.contains("timeId=1"));
        Dialog record = ShadowDialog.getLatestDialog();
        // The dialog shows the signed and unsigned counts, then each listed student, with status 0
        // shown as 未签到.
        assertNotNull(AppHost.findText(record.getWindow().getDecorView(), "已签到 20 人，未签到 1 人\n小红  未签到"));
    }
}
