/*
 * Runs the student-info, honour, photo-album and student-style screens under Robolectric against
 * the stubbed school server, checking the request bodies the app sends. Each test serves canned
 * JSON per path, opens a module by its code or the home screen's style tab, then taps, types,
 * drags and feeds activity results back through shadows. setUp serves the upload-token path for
 * every test, so both picture-publishing flows get a token. Those flows are then expected to stop
 * at the cloud upload with the failure toast, with no publish request reaching the school server.
 * Helpers build numbered album rows, write real JPEG files for fake gallery picks, and drive touch
 * gestures that trigger paging.
 */
package com.company.lepayTeacher.studentlife;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.openModule;
import static com.company.lepayTeacher.AppHost.sent;
import static com.company.lepayTeacher.AppHost.startNext;
import static com.company.lepayTeacher.AppHost.text;
import static com.company.lepayTeacher.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.homework.ChooseClassCheckActivity;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.StudentPhotoAlbumReleasedActivity;
import com.company.lepayTeacher.ui.activity.studentStyle.StudentStyleDetailActivity;
import com.company.lepayTeacher.ui.fragment.teacher.StudentStyleNewFragment;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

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
import java.io.FileOutputStream;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class StudentLifeJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        // Served for every test because both publish flows first ask the school server for an
        // upload token.
        server.serve("common/qi-niu/upload-picture", ok("{\"token\":\"no-cloud-token\"}"));
        AppHost.loginAsSampleUser();
    }

    @Test
    public void headTeacherSeesTheClassesStudentsAndTheirDetails() throws Exception {
        server.serve("teacher/student/get-head-master-classes", ok("[{\"classId\":31,\"classFullName\":\"一年级一班\"}]"));
        server.serve("teacher/student/get-head-master-students-list", ok("[{\"studentId\":\"501\",\"studentName\":\"小刚\",\"className\":\"一班\",\"gradeName\":\"一年级\",\"inResidence\":1}]"));
        Activity list = openModule("b58", "学生信息");
        text(list, "一年级一班");
        String body = sent("teacher/student/get-head-master-students-list");
        // The body doubles as the failure message, so a miss shows what was actually sent.
        assertTrue(body, body.contains("classId=31") && body.contains("personId=11"));
        click(text(list, "小刚"));
        Activity info = startNext(list);
        text(info, "一年级");
        text(info, "一班");
    }

    @Test
    public void honourListIsShownTheExaminerApprovesOneAndAddsAnother() throws Exception {
        // isExaminer is what lets the status tap below open a wheel; the honour search test serves
        // no auth, and the same tap sends nothing there.
        server.serve("teacher/person-honor/auth", ok("{\"isExaminer\":true,\"isPublisher\":true,\"classList\":[{\"classId\":\"31\",\"className\":\"一班\"}]}"));
        server.serve("teacher/person-honor/list", ok("[{\"recordId\":\"r1\",\"studentId\":\"501\",\"studentName\":\"小华\",\"className\":\"一班\",\"title\":\"三好学生\",\"awardOrg\":\"教育局\",\"canExamine\":true,\"status\":0,\"imgs\":[]}]"));
        server.serve("teacher/person-honor/examine", ok("{}"));
        Activity home = openModule("b37", "学生荣誉");
        text(home, "三好学生");
        assertTrue(sent("teacher/person-honor/list").contains("personId=11"));

        click(home.findViewById(R.id.studenthonourhome_item_statuslayout));
        // The wheel is confirmed on its first entry, which the examine request carries as
        // status=1; the rejection test moves the wheel first to get status=0.
        AppHost.confirmWheel();
        String body = sent("teacher/person-honor/examine");
        assertTrue(body, body.contains("recordId=r1") && body.contains("studentId=501") && body.contains("status=1"));

        // One level and one type, so confirming each wheel without moving it picks L1 and type 3.
        server.serve("teacher/person-honor/apply-page", ok("{\"levelList\":[{\"levelId\":\"L1\",\"name\":\"市级\"}],\"typeList\":[{\"typeId\":3,\"name\":\"学科\"}]}"));
        server.serve("teacher/common/class-list", ok("[{\"classId\":31,\"className\":\"一班\"}]"));
        server.serve("teacher/common/student-list", ok("[{\"studentId\":\"502\",\"name\":\"小明\"}]"));
        server.serve("teacher/person-honor/apply", ok("{}"));
        click(text(home, "添加"));
        Activity add = startNext(home);
        type(add, R.id.studenthonouradd_title, "数学竞赛一等奖");
        type(add, R.id.studenthonouradd_org, "市教育局");
        click(add.findViewById(R.id.studenthonouradd_level));
        AppHost.confirmWheel();
        click(add.findViewById(R.id.studenthonouradd_type));
        AppHost.confirmWheel();
        click(add.findViewById(R.id.studenthonouradd_date));
        // The date dialog is confirmed on its default date.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // 小明 is the student the student-list path serves for class 31, the only class.
        click(text(add, "小明"));
        click(text(add, "提交"));
        AppHost.idle();
        body = sent("teacher/person-honor/apply");
        // The apply body is checked only for containing the title, level id, organisation and
        // student id, not for its shape.
        assertTrue(body, body.contains("数学竞赛一等奖") && body.contains("L1") && body.contains("市教育局") && body.contains("502"));
    }

    @Test
    public void honourSearchAsksForEveryMatchAndAStatusTapBeforeTheAuthArrivedIsIgnored() throws Exception {
        server.serve("teacher/person-honor/list", ok("[{\"recordId\":\"r3\",\"studentId\":\"503\",\"studentName\":\"小红\",\"title\":\"三好学生\",\"canExamine\":true,\"status\":0,\"imgs\":[]}]"));
        Activity home = openModule("b37", "学生荣誉");
        click(((FamiliarToolbar) home.findViewById(R.id.base_toolbar)).getTvTitleRight());
        Activity search = startNext(home);
        type(search, R.id.studenthonoursearch_searchtext, "小红");
        click(search.findViewById(R.id.studenthonoursearch_searchicon));
        String body = sent("teacher/person-honor/list");
        // pageSize=99999 asks for every match in one page instead of paging the search.
        assertTrue(body, body.contains("name=小红") && body.contains("pageSize=99999"));
        click(search.findViewById(R.id.studenthonourhome_item_statuslayout));
        // last returns null when no request was recorded for the path, so the tap made before any
        // auth answer sent nothing.
        assertNull(server.last("teacher/person-honor/examine"));
    }

    @Test
    public void aRejectedHonourReadsRejectedAndTheAlbumReloadsFromPageOneAfterAPublishOrADelete() throws Exception {
        server.serve("teacher/person-honor/auth", ok("{\"isExaminer\":true,\"isPublisher\":true,\"classList\":[{\"classId\":\"31\",\"className\":\"一班\"}]}"));
        server.serve("teacher/person-honor/list", ok("[{\"recordId\":\"r2\",\"studentId\":\"502\",\"title\":\"优秀干部\",\"canExamine\":true,\"status\":0,\"imgs\":[]}]"));
        server.serve("teacher/person-honor/examine", ok("{}"));
        Activity honours = openModule("b37", "学生荣誉");
        click(honours.findViewById(R.id.studenthonourhome_item_statuslayout));
        AppHost.idle();
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview);
        long now = SystemClock.uptimeMillis();
        // step is 40 dp in pixels: at density 1 the drag moves 40 px upward from the wheel's
        // middle, turning it off its first entry.
        float y = wheel.getHeight() / 2f, step = 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y - step, 0));
        AppHost.confirmWheel();
        // The moved choice is sent as status=0, and the row's button then reads 未通过.
        assertTrue(sent("teacher/person-honor/examine").contains("status=0"));
        assertEquals("未通过", ((TextView) honours.findViewById(R.id.studenthonourhome_item_statusbutton)).getText().toString());

        server.serve("teacher/common/class-list", ok("[{\"classId\":31,\"className\":\"一班\"}]"));
        server.serve("teacher/common/student-list", ok("[{\"studentId\":\"501\",\"name\":\"小丽\"}]"));
        server.serve("teacher/student-albums/check-publish-auth", ok("true"));
        server.serve("teacher/student-albums/del-record", ok("\"已删除\""));
        // albums(0, 20) gives records a0 to a19, a full first page.
        server.serve("teacher/student-albums/personnel-list", ok(albums(0, 20)));
        Activity list = openModule("b59", "学生相册");
        click(text(list, "小丽"));
        Activity album = startNext(list);
        RecyclerView rows = album.findViewById(R.id.rv_aspa);
        nextAlbumPage(rows);
        // Back at the top so that row 0 has a bound view holder whose delete button can be tapped.
        rows.scrollToPosition(0);
        AppHost.idle();
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ispa_delete));
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        // The confirmed delete names the first record, a0.
        assertTrue(sent("teacher/student-albums/del-record").contains("recordId=a0"));
        assertTrue(sent("teacher/student-albums/personnel-list").contains("page=1"));
        // 21 = 20 page-one records + the footer: the reload replaced the 22 items instead of
        // adding to them.
        assertEquals("20 records and the footer, once", 21, rows.getAdapter().getItemCount());

        // Loads page 2 again first, so the publish reload below also starts from 22 items.
        nextAlbumPage(rows);
        click(album.findViewById(R.id.iv_aspa));
        ((StudentPhotoAlbumReleasedActivity) startNext(album)).showResult(null);
        AppHost.idle();
        assertTrue(sent("teacher/student-albums/personnel-list").contains("page=1"));
        // showResult(null) is called directly on the publish screen, and the album is expected to
        // reload from page 1 as it does after a delete.
        assertEquals("20 records and the footer, once", 21, rows.getAdapter().getItemCount());
    }

    /** Album records from to from + n - 1, each one the teacher may delete. */
    private static String albums(int from, int n) {
        // AppHost.rows takes an inclusive range, so from + n - 1 is the last number; albums(20, 1)
        // is the single record a20.
        return AppHost.rows(from, from + n - 1, "{\"id\":\"a%1$d\",\"isAllowedDel\":1,\"publisherName\":\"王老师\",\"description\":\"动态%1$d\"}");
    }

    /** Scrolls the album to its last row, so that it loads the next page (here one more record). */
    private void nextAlbumPage(RecyclerView rows) throws Exception {
        // Page 2 answers with the one record a20.
        server.serve("teacher/student-albums/personnel-list", ok(albums(20, 1)));
        // The last adapter position is the footer after the 20 records; bringing it into view
        // triggers the next page.
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.idle();
        assertTrue(sent("teacher/student-albums/personnel-list").contains("page=2"));
        // 22 = 20 records + a20 + the footer.
        assertEquals(22, rows.getAdapter().getItemCount());
        // Restores the first page so the next reload from page 1 gets a0 to a19 again.
        server.serve("teacher/student-albums/personnel-list", ok(albums(0, 20)));
    }

    /** Takes the wheel dialog's current choice. */

    @Test
    public void photoAlbumOfAChosenStudentIsLoadedAndPublishingUploadsNewPictures() throws Exception {
        server.serve("teacher/common/class-list", ok("[{\"classId\":31,\"className\":\"一班\"}]"));
        server.serve("teacher/common/student-list", ok("[{\"studentId\":\"501\",\"name\":\"小丽\"}]"));
        server.serve("teacher/student-albums/personnel-list", ok("[{\"id\":\"p1\",\"publisherName\":\"王老师\",\"createTime\":1714900000,\"description\":\"运动会\",\"photos\":[]}]"));
        server.serve("teacher/student-albums/check-publish-auth", ok("true"));
        Activity list = openModule("b59", "学生相册");
        // The student list is asked for with the only served class, 31.
        assertTrue(sent("teacher/common/student-list").contains("classId=31"));
        click(text(list, "小丽"));
        Activity album = startNext(list);
        text(album, "王老师");
        assertTrue(sent("teacher/student-albums/personnel-list").contains("studentId=501"));

        click(album.findViewById(R.id.iv_aspa));
        Activity publish = startNext(album);
        addTwoPictures(publish, R.id.rv_aspar);
        type(publish, R.id.et_aspar, "春游");
        click(text(publish, "发布"));
        assertThePicturesStopAtTheCloudUpload();
        // No publish request was made, since the pictures never reached the cloud.
        assertNull(server.last("teacher/student-albums/publish"));
    }

    @Test
    public void aStylePublisherAddsPicturesAndAClassAndPublishingUploadsThePictures() throws Exception {
        server.serve("teacher/student-style/list", ok("[{\"styleId\":5,\"publisherName\":\"李老师\",\"desc\":\"春季运动会\"},{\"styleId\":6,\"publisherName\":\"王老师\",\"desc\":\"书法展\"}]"));
        server.serve("teacher/student-style/publish-auth", ok("{\"publishAuth\":true}"));
        server.serve("teacher/student-style/publish-class", ok("[{\"classId\":\"31\",\"className\":\"一班\",\"gradeType\":\"一年级\"},{\"classId\":\"32\",\"className\":\"二班\",\"gradeType\":\"一年级\"}]"));
        // The home screen is opened directly; student style is one of its tabs, rb_style.
        Activity main = AppHost.home(null);
        click(main.findViewById(R.id.rb_style));
        click(main.findViewById(R.id.iv_add));
        Activity add = startNext(main);
        addTwoPictures(add, R.id.recycler_view);
        RecyclerView pictures = add.findViewById(R.id.recycler_view);
        // The first grid cell is now picture a, so its delete button removes it.
        click(pictures.getChildAt(0).findViewById(R.id.iv_delete));
        AppHost.idle();
        // 2 = picture b + the add cell.
        assertEquals("one picture and the add cell", 2, pictures.getChildCount());
        click(text(add, "选择班级"));
        // The class chooser is started for a result, so it is built by hand from the captured
        // intent and its result is handed back with receiveResult.
        Intent chooser = AppHost.next(add);
        Activity classes = Robolectric.buildActivity(ChooseClassCheckActivity.class, chooser).setup().get();
        click(text(classes, "二班"));
        click(text(classes, "确定"));
        shadowOf(add).receiveResult(chooser, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        // The chosen class 二班 is shown on the form once the result arrives.
        text(add, "二班");
        click(text(add, "发布"));
        assertThePicturesStopAtTheCloudUpload();
        // The style is never applied with the school server once the upload fails.
        assertNull(server.last("teacher/student-style/apply"));
    }

    /** Taps the picture grid's add cell, chooses 从相册选择 and hands two pictures back from the gallery. */
    private static void addTwoPictures(Activity form, int grid) throws Exception {
        // Storage permission is granted up front, so the dialog check below is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = form.findViewById(grid);
        // While the grid is empty, child 0 is the add cell with the photo_temp button.
        click(pictures.getChildAt(0).findViewById(R.id.photo_temp));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the picture dialog shows", dialog != null && dialog.isShowing());
        click(AppHost.findText(dialog.getWindow().getDecorView(), "从相册选择"));
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // Two items in one ClipData are how a multi-select gallery result comes back; the label is
        // left empty.
        ClipData picked = ClipData.newRawUri("", picture(form, "a"));
        picked.addItem(new ClipData.Item(picture(form, "b")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, result);
        AppHost.idle();
        // 3 = pictures a and b + the add cell.
        assertEquals("two pictures and the add cell", 3, pictures.getChildCount());
    }

    private static Uri picture(Activity a, String name) throws Exception {
        File file = new File(a.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 60 by 40 JPEG at quality 90 is written so the app has an image file it can
            // read; the same name overwrites the earlier file.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The school server hands out the upload token; the pictures then go to Qiniu's cloud (not a stand-in: this token is refused offline). */
    private void assertThePicturesStopAtTheCloudUpload() throws Exception {
        AppHost.idle();
        // The token request carries the user id 11.
        assertTrue(sent("common/qi-niu/upload-picture").contains("personId=11"));
        // The token served in setUp is refused by the cloud, so the upload fails with this toast.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStyleOpenedToCommentStillTakesACommentAfterTheAppComesBack() throws Exception {
        server.serve("teacher/student-style/list", ok("[{\"styleId\":5,\"publisherName\":\"李老师\",\"desc\":\"春季运动会\",\"canComment\":true}]"));
        server.serve("teacher/student-style/publish-auth", ok("{\"publishAuth\":false}"));
        server.serve("teacher/student-style/detail", ok("{\"styleId\":5,\"desc\":\"春季运动会\",\"publisherName\":\"李老师\",\"canComment\":true}"));
        Activity main = AppHost.home(null);
        click(main.findViewById(R.id.rb_style));
        click(main.findViewById(R.id.iv_comment));
        // The detail screen is built by hand from the intent the comment button started.
        ActivityController<StudentStyleDetailActivity> detail = Robolectric.buildActivity(StudentStyleDetailActivity.class, AppHost.next(main)).setup();
        AppHost.idle();
        // Pausing, stopping, restarting, starting and resuming walks the path of leaving the app
        // and coming back.
        detail.pause().stop().restart().start().resume();
        // The comment box must still take focus after the return.
        assertTrue(detail.get().findViewById(R.id.et_comment_send).isFocusable());
    }

    @Test
    public void theStyleTitleWithoutClassesIsTappedAndTwoRestsAtTheEndAskForTheNextPageOnce() throws Exception {
        // 20 styles, a full first page, so reaching the end asks for page 2.
        server.serve("teacher/student-style/list", ok(AppHost.rows(1, 20, "{\"styleId\":%1$d,\"publisherName\":\"李老师\",\"desc\":\"风采%1$d\"}")));
        server.serve("teacher/student-style/publish-auth", ok("{\"publishAuth\":false}"));
        // get-class answers null, so the title tap must cope with no classes at all.
        server.serve("teacher/student-style/get-class", ok("null"));
        Activity main = AppHost.home(null);
        click(main.findViewById(R.id.rb_style));
        click(text(main, "全校"));
        RecyclerView list = null;
        // The style list lives in a fragment, so its RecyclerView is found through the fragment
        // manager.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentStyleNewFragment) list = f.getView().findViewById(R.id.recycler_view);
        }
        // Position 20 is the footer after the 20 styles.
        list.scrollToPosition(20);
        AppHost.idle();
        server.serve("teacher/student-style/list", ok(AppHost.rows(21, 25, "{\"styleId\":%1$d,\"publisherName\":\"李老师\",\"desc\":\"风采%1$d\"}")));
        // the finger comes to rest at the end twice before the next page arrives
        dragAndRest(list);
        // The second rest at the end comes before the page-2 answer has been handled; it must not
        // send page 2 a second time.
        dragAndRest(list);
        AppHost.idle();
        assertTrue(sent("teacher/student-style/list").contains("page=2"));
        // 26 = 20 + 5 styles + the footer: page 2 was added once, not twice.
        assertEquals("25 styles and the footer", 26, list.getAdapter().getItemCount());
    }

    /** A finger drags the list a little and rests before it lifts, so the list stops where it is. */
    private static void dragAndRest(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves 80 px up in 50 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 80, 0));
        // It then stays in place until 1000 ms, so the velocity at the lift is near zero and the
        // list does not fling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 80, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, x, y - 80, 0));
    }

    @Test
    public void studentStyleFeedOpensTheChosenStyle() throws Exception {
        server.serve("teacher/home/student-style-list", ok("[{\"noticeId\":\"66\",\"type\":8,\"title\":\"书法比赛\",\"intro\":\"一班获奖\",\"time\":\"1714900000\"}]"));
        server.serve("teacher/student-style/detail", ok("{\"styleId\":66,\"desc\":\"作品展示\",\"publisherName\":\"王老师\"}"));
        Activity feed = openModule("b01", "学生风采");
        text(feed, "书法比赛");
        // The feed asks for the student-style notices by type=8.
        assertTrue(sent("teacher/home/student-style-list").contains("type=8"));
        text(feed, "一班获奖");
        click(text(feed, "书法比赛"));
        Activity detail = startNext(feed);
        text(detail, "作品展示");
        // The tapped notice's id 66 becomes styleId in the detail request.
        assertTrue(sent("teacher/student-style/detail").contains("styleId=66"));
    }

    @Test
    public void aStudentStyleWithoutATimeReadsUnknownTime() throws Exception {
        server.serve("teacher/home/student-style-list", ok("[{\"noticeId\":\"67\",\"type\":8,\"title\":\"合唱比赛\",\"intro\":\"二班获奖\",\"time\":\"\"}]"));
        Activity feed = openModule("b01", "学生风采");
        text(feed, "合唱比赛");
        // An empty time string is shown as 未知时间.
        text(feed, "未知时间");
    }
}
