/*
 * Robolectric tests for class notices, school announcements and teacher groups, run against a stub
 * school server with a logged-in sample user. Each test registers canned answers for the paths its
 * screens call, builds or navigates to the screens, and checks recorded request bodies, toasts,
 * started activities and the rows shown. The class-notice tests share openClassNotices, which
 * serves the list, the bound-class flag and the DETAIL notice before opening the module. The
 * announcement-form tests share choosePlatform. Later tests pin cases of ordering: a tick landing
 * before a relayout, one removal made while another runs, a group list that shrank while another
 * screen was open, and a page that failed to load.
 */
package com.company.lepayTeacher.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.GroupInfoPresenter;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticeDetailActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticeListActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticeModifyActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticePublishActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticeReceiptActivity;
import com.company.lepayTeacher.ui.activity.common.group.GroupAddActivity;
import com.company.lepayTeacher.ui.activity.common.group.GroupHomeActivity;
import com.company.lepayTeacher.ui.activity.common.group.GroupInfoActivity;
import com.company.lepayTeacher.ui.activity.notice.NoticeActivity;
import com.company.lepayTeacher.ui.activity.notice.NoticeReleaseActivity;
import com.company.lepayTeacher.ui.activity.release.notify.ModifyClassNotifyH5;
import com.company.lepayTeacher.ui.activity.release.notify.ReleaseClassNotifyH5;
import com.company.lepayTeacher.ui.activity.teacher.PushMessageClickHandler;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class NoticesJobsTest {
    /**
     * One notice for one class of two students, one read and one not. Screens built from this
     * answer therefore show 1 of 2 read, unlike the list's 2 of 30, which tells which answer a
     * screen used.
     */
    private static final String DETAIL = "{\"title\":\"明天春游\",\"content\":{\"content\":\"带水\",\"pics\":[]},\"isReadingReceipt\":1,\"readPersonNum\":\"1\","
            + "\"classes\":[{\"gradeName\":\"三年\",\"className\":\"二班\",\"classId\":7,\"selectedClassPersonNum\":2,\"students\":["
            + "{\"personId\":21,\"studentName\":\"李雷\",\"hasRight\":1,\"hasRead\":1},{\"personId\":22,\"studentName\":\"韩梅梅\",\"hasRight\":1,\"hasRead\":0}]}]}";
    /**
     * Stub for the school server, replaced before each test.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /** The class-notice list opened from its home module, with one notice of the server's. */
    private Activity openClassNotices() throws Exception {
        // The list row reads 2 of 30, distinct from DETAIL's 1 of 2.
        server.serve("teacher/class-notice/lists", AppHost.ok("[{\"id\":3,\"title\":\"明天春游\",\"content\":\"带水\",\"isReadingReceipt\":1,\"readPersonNum\":\"2\",\"totalPersonNum\":\"30\"}]"));
        // A bound class is what makes the publish button visible, as the first test checks.
        server.serve("teacher/common/has-bind-class", AppHost.ok("{\"hasBindClass\":true}"));
        server.serve("teacher/class-notice/info", AppHost.ok(DETAIL));
        // The module is found by the key and title it is listed under on the home screen.
        Activity list = AppHost.openModule("b06", "班级通知");
        assertEquals(ClassNoticeListActivity.class, list.getClass());
        return list;
    }

    @Test
    public void classNoticesOpenFromTheHomeModuleAndListTheServersNotices() throws Exception {
        Activity list = openClassNotices();
        AppHost.text(list, "明天春游");
        // The read count shown comes from the list row's readPersonNum and totalPersonNum, not
        // from DETAIL.
        AppHost.text(list, "已读2人/30人");
        assertTrue(AppHost.sent("teacher/class-notice/lists").contains("personId=11"));
        assertEquals("a bound class shows the publish button", View.VISIBLE, list.findViewById(R.id.base_recycler_release).getVisibility());
    }

    @Test
    public void publishingAClassNoticeSendsItToTheChosenClass() throws Exception {
        // One class, id 7, with one student, id 21, so ticking the class selects one person.
        server.serve("teacher/class-notice/get-class-and-student", AppHost.ok("[{\"classId\":7,\"gradeId\":3,\"gradeName\":\"三年\",\"className\":\"二班\","
                + "\"students\":[{\"personId\":21,\"classId\":7,\"studentName\":\"李雷\",\"sex\":1,\"inResidence\":1}]}]"));
        server.serve("teacher/class-notice/add", AppHost.ok("null"));
        Activity list = openClassNotices();
        AppHost.click(list.findViewById(R.id.base_recycler_release));
        Activity publish = AppHost.startNext(list);
        assertEquals(ClassNoticePublishActivity.class, publish.getClass());
        AppHost.type(publish, R.id.notice_title_edit, "运动会");
        AppHost.type(publish, R.id.notice_content_edit, "穿校服");
        // Publishing before a class is chosen must stop at a toast without calling add.
        AppHost.click(publish.findViewById(R.id.btn_modify));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/class-notice/add"));

        AppHost.click(publish.findViewById(R.id.ll_choose_class));
        Activity selector = AppHost.startNext(publish);
        // The toggle is looked up from the selector's whole view tree; ticking it selects the
        // class with its students.
        AppHost.click(AppHost.root(selector).findViewById(R.id.group_item_toggle));
        // The selector's confirm returns to the publish screen, which then shows one person
        // chosen.
        AppHost.click(selector.findViewById(R.id.btn_modify));
        AppHost.text(publish, "已选1人");
        AppHost.click(publish.findViewById(R.id.btn_modify));
        AppHost.idle();
        String sent = AppHost.sent("teacher/class-notice/add");
        // The add body is JSON, with classAndStudent listing class 7 and its student 21.
        assertTrue(sent, sent.contains("\"title\":\"运动会\"") && sent.contains("\"content\":\"穿校服\"")
                && sent.contains("\"classAndStudent\":[{\"classId\":7,\"personIds\":[21]}]"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void editingAClassNoticeShowsTheServersNoticeAndSendsTheChange() throws Exception {
        server.serve("teacher/class-notice/edit", AppHost.ok("null"));
        Activity list = openClassNotices();
        // Clicking the row's content text opens the edit screen for notice 3.
        AppHost.click(AppHost.text(list, "带水"));
        Activity modify = AppHost.startNext(list);
        assertEquals(ClassNoticeModifyActivity.class, modify.getClass());
        AppHost.text(modify, "明天春游");
        // The edit screen shows DETAIL's count of 1 read of 2, so it loaded the info for id 3
        // rather than reusing the list row.
        AppHost.text(modify, "已读1人/2人");
        assertTrue(AppHost.sent("teacher/class-notice/info").contains("id=3"));
        // An empty title must be refused before edit is called.
        AppHost.type(modify, R.id.notice_title_edit, "");
        AppHost.click(modify.findViewById(R.id.btn_modify));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/class-notice/edit"));

        AppHost.type(modify, R.id.notice_title_edit, "春游改期");
        AppHost.click(modify.findViewById(R.id.btn_modify));
        AppHost.idle();
        String sent = AppHost.sent("teacher/class-notice/edit");
        // The edit body is JSON with the id, the new title and the unchanged content.
        assertTrue(sent, sent.contains("\"id\":3") && sent.contains("\"title\":\"春游改期\"") && sent.contains("\"content\":\"带水\""));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // An edit screen given no notice closes at once.
        assertTrue(Robolectric.buildActivity(ClassNoticeModifyActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void theReadCountOpensTheReceiptOfEachClass() throws Exception {
        Activity list = openClassNotices();
        AppHost.click(AppHost.text(list, "已读2人/30人"));
        Activity receipt = AppHost.startNext(list);
        assertEquals(ClassNoticeReceiptActivity.class, receipt.getClass());
        // The receipt heads the class with its grade and class names and DETAIL's count of 1 read
        // of 2.
        AppHost.text(receipt, "三年二班(已读1/2人)");
        assertTrue(AppHost.sent("teacher/class-notice/info").contains("id=3"));
    }

    /** The detail's delete sends the notice to the delete path and closes; without a notice the detail closes at once. */
    @Test
    public void theClassNoticeDetailDeletesItsNoticeAndNeedsOne() throws Exception {
        server.serve("teacher/class-notice/info", AppHost.ok(DETAIL));
        server.serve("teacher/class-notice/delete", AppHost.ok("null"));
        // Only id and title are set on the notice passed as the item extra; the rest is loaded
        // from info.
        NoticeV2 notice = new Gson().fromJson("{\"id\":3,\"title\":\"明天春游\"}", NoticeV2.class);
        Activity detail = Robolectric.buildActivity(ClassNoticeDetailActivity.class, new Intent().putExtra("item", notice)).setup().get();
        AppHost.idle();
        // The count shown comes from DETAIL, which the detail loads by the notice's id.
        AppHost.text(detail, "已读1/2人");
        AppHost.click(detail.findViewById(R.id.btn_delete));
        AppHost.idle();
        assertTrue(AppHost.sent("teacher/class-notice/delete").contains("id=3"));
        assertTrue(detail.isFinishing());

        assertTrue(Robolectric.buildActivity(ClassNoticeDetailActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void theWebNoticeEditorsOpenTheirPagesAndNeedTheNoticeToEdit() {
        Activity release = Robolectric.buildActivity(ReleaseClassNotifyH5.class, new Intent()).setup().get();
        // Only the end of the loaded URL is checked, so the host it is built on is not pinned.
        String url = shadowOf((WebView) release.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("notice-new/template/class-notice-add.html?enter=teacher"));
        assertTrue(!release.isFinishing());

        // detailId 31 must appear as the id query parameter of the edit page.
        Activity modify = Robolectric.buildActivity(ModifyClassNotifyH5.class, new Intent().putExtra("detailId", 31).putExtra("personId", "11")).setup().get();
        url = shadowOf((WebView) modify.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("notice-new/template/class-notice-edit.html?enter=teacher&id=31"));

        // Without the extras, the edit page shows a toast and closes.
        modify = Robolectric.buildActivity(ModifyClassNotifyH5.class, new Intent()).setup().get();
        assertEquals("跳转失败", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void schoolAnnouncementsOpenFromTheHomeCardAndShowTheChosenNotice() throws Exception {
        // Answers are loaded from the sample folder; the serve calls after it give the home index,
        // the notice list and the categories this test depends on.
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/home/index", AppHost.ok("[{\"type\":2,\"topTitle\":\"学校公告\",\"showStyle\":1,\"id\":8,\"title\":\"校运会通知\",\"createTime\":1700000000}]"));
        server.serve("teacher/notice/list", AppHost.ok("{\"auth\":true,\"list\":[{\"noticeId\":\"8\",\"title\":\"校运会通知\",\"intro\":\"周五\",\"contentType\":4,\"content\":\"全校参加\",\"canEdit\":false,\"time\":\"1700000000\"}]}"));
        server.serve("common/common/articles-category", AppHost.ok("[]"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        // The card's more link opens the announcement list, which must be requested with the
        // user's person id.
        AppHost.click(AppHost.text(main, "更多"));
        Activity a = AppHost.startNext(main);
        assertEquals(NoticeActivity.class, a.getClass());
        assertTrue(AppHost.sent("teacher/notice/list").contains("personId=11"));
        // Choosing a platform in the filter popup reloads the list with type=2. The ampersands on
        // both sides make it a whole field in the middle of the body.
        AppHost.click(AppHost.text(a, "全部公告"));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.click(AppHost.findText(filter.getContentView(), "平台公告"));
        AppHost.text(a, "平台公告");
        assertTrue(AppHost.sent("teacher/notice/list").contains("&type=2&"));
        View release = a.findViewById(R.id.base_recycler_release);
        // The release button is identified by its content description before it is clicked.
        assertEquals("发布", release.getContentDescription());
        AppHost.click(release);
        assertEquals(NoticeReleaseActivity.class.getName(), AppHost.next(a).getComponent().getClassName());
        // Clicking a notice's intro opens its detail, which shows the served content.
        AppHost.click(AppHost.text(a, "周五"));
        Activity detail = AppHost.startNext(a);
        AppHost.text(detail, "全校参加");
    }

    /** Picks a publishing platform in the announcement form's platform dialog and confirms it. */
    private static void choosePlatform(FragmentActivity release, int platform) {
        AppHost.click(release.findViewById(R.id.layout_platform));
        AppHost.idle();
        // The dialog is looked up by its fragment tag after an idle, once it has been shown.
        DialogFragment platforms = (DialogFragment) release.getSupportFragmentManager().findFragmentByTag("TypeDialog");
        // platform is a view id inside the dialog's layout, used to pick one option before
        // confirming.
        AppHost.click(platforms.getView().findViewById(platform));
        AppHost.click(platforms.getView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void releasingAnAnnouncementSendsTitleAndContent() throws Exception {
        server.serve("teacher/notice/apply", AppHost.ok("null"));
        FragmentActivity a = Robolectric.buildActivity(NoticeReleaseActivity.class, new Intent()).setup().get();
        AppHost.idle();
        AppHost.type(a, R.id.et_title, "期末考试安排");
        // A platform must be chosen before commit can send.
        choosePlatform(a, R.id.layout_brands);
        AppHost.type(a, R.id.edit_reason, "下周一开始");
        AppHost.click(a.findViewById(R.id.btn_commit));
        AppHost.idle();
        String sent = AppHost.sent("teacher/notice/apply");
        // Only that both texts are present is checked, not how the body encodes them.
        assertTrue(sent, sent.contains("期末考试安排") && sent.contains("下周一开始"));
    }

    @Test
    public void anAnnouncementWithoutTitleOrPlatformIsNotSent() {
        FragmentActivity a = Robolectric.buildActivity(NoticeReleaseActivity.class, new Intent()).setup().get();
        AppHost.idle();
        // The title is checked before the platform, so the first toast is for the title, and the
        // platform toast only comes once a title is typed.
        AppHost.click(a.findViewById(R.id.btn_commit));
        assertEquals("请编辑公告标题！", ShadowToast.getTextOfLatestToast());
        AppHost.type(a, R.id.et_title, "期末考试安排");
        AppHost.idle();
        AppHost.click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择发布平台！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/notice/apply"));
    }

    @Test
    public void anAnnouncementWithoutPicturesIsEditedWithANewPicture() throws Exception {
        // The served notice can be edited and has no pictures, reached from the list through its
        // detail.
        server.serve("teacher/notice/list", AppHost.ok("{\"auth\":true,\"list\":[{\"noticeId\":\"8\",\"title\":\"校运会通知\",\"intro\":\"周五\",\"contentType\":4,"
                + "\"content\":\"全校参加\",\"canEdit\":true,\"crowd\":[3],\"groupType\":1,\"groupId\":0,\"personCount\":0,\"time\":\"1700000000\"}]}"));
        server.serve("common/common/articles-category", AppHost.ok("[]"));
        // The test expects the upload that follows this answer to fail, ending with the
        // upload-failed toast checked at the end.
        server.serve("common/qi-niu/upload-picture", AppHost.ok("{\"token\":\"no-cloud-token\"}"));
        // A bare activity gives the push click handler a context to start the announcement list
        // from.
        Activity conversation = Robolectric.buildActivity(Activity.class).setup().get();
        // onMessageClick must report the push as handled and start the list for a push with type 2
        // and jump set.
        assertTrue(new PushMessageClickHandler(conversation).onMessageClick(conversation, null, AppHost.push("{\"type\":2,\"jump\":true,\"personId\":11}")));
        Activity list = AppHost.startNext(conversation);
        AppHost.click(AppHost.text(list, "周五"));
        Activity detail = AppHost.startNext(list);
        AppHost.click(AppHost.text(detail, "编辑"));
        Activity edit = AppHost.startNext(detail);
        AppHost.text(edit, "校运会通知");

        // Storage permission is granted first, so tapping the photo cell leads to its source
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first cell of the photo grid is the one tapped to add a picture.
        AppHost.click(((RecyclerView) edit.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.photo_temp));
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // The gallery request is captured so a result can be delivered back to it.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        File picture = new File(edit.getCacheDir(), "sports.jpg");
        // A real 60 by 40 JPEG is written to the cache, so the returned URI points at a file that
        // can be decoded.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.idle();
        AppHost.click(edit.findViewById(R.id.btn_commit));
        AppHost.idle();
        // The upload request carries the person id, and its failure shows as a toast.
        assertTrue(AppHost.sent("common/qi-niu/upload-picture").contains("personId=11"));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAnnouncementsClassPickerTicksAClassAndSelectsAllAroundAGradeWithoutClasses() throws Exception {
        // The first grade has null classes and the second has one class. Select-all therefore runs
        // over a grade without classes.
        server.serve("teacher/common/school-grade-class-tree", AppHost.ok("[{\"id\":1,\"name\":\"一年级\",\"classes\":null},"
                + "{\"id\":2,\"name\":\"二年级\",\"classes\":[{\"id\":21,\"name\":\"一班\"}]}]"));
        FragmentActivity release = Robolectric.buildActivity(NoticeReleaseActivity.class, new Intent()).setup().get();
        AppHost.idle();
        choosePlatform(release, R.id.layout_brands);
        AppHost.click(release.findViewById(R.id.rl_anr_select_class));
        Activity picker = AppHost.startNext(release);
        // Clicked twice: once to tick everything and once to clear it, so only the later ticks
        // remain.
        AppHost.click(picker.findViewById(R.id.ll_asc_select_all));
        AppHost.click(picker.findViewById(R.id.ll_asc_select_all));
        AppHost.click(AppHost.text(picker, "二年级"));
        AppHost.click(AppHost.text(picker, "一班"));
        AppHost.click(AppHost.text(picker, "确定"));
        // The form shows the chosen class as the grade name joined to the class name.
        AppHost.text(release, "二年级一班");
    }

    @Test
    public void untickingTheGroupTypeLeavesNothingToConfirm() {
        FragmentActivity a = Robolectric.buildActivity(NoticeReleaseActivity.class, new Intent()).setup().get();
        AppHost.idle();
        // The teacher platform is chosen so that the group type row can be opened.
        choosePlatform(a, R.id.layout_teacher);
        AppHost.click(a.findViewById(R.id.layout_grouptype));
        AppHost.idle();
        DialogFragment types = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("GroupDialog");
        // Clicking the custom option unticks it, so no option is left ticked.
        AppHost.click(types.getView().findViewById(R.id.layout_custom));
        AppHost.click(types.getView().findViewById(R.id.tv_confirm));
        // With nothing ticked, confirm shows the choose-one toast and keeps the dialog open.
        assertTrue(ShadowToast.showedToast("请选择一项！"));
        assertTrue("the picker stays open", types.getDialog().isShowing());
    }

    /** The tick lands before the list is laid out again, so it is made without AppHost.click's idle. */
    @Test
    public void aSearchResultTickedRightAfterANewSearchDoesNotCrash() {
        server.serve("teacher/person-group/school-department", AppHost.ok("[{\"departmentId\":1,\"departmentName\":\"语文组\",\"members\":["
                + "{\"name\":\"王老师\",\"personId\":3},{\"name\":\"王芳\",\"personId\":4}]}]"));
        Activity a = Robolectric.buildActivity(GroupAddActivity.class, new Intent()).setup().get();
        AppHost.idle();
        EditText search = a.findViewById(R.id.edit_search);
        // onEditorAction with the search action runs the search as the keyboard's search key does.
        search.requestFocus();
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        // The first row's checkbox is taken from the current layout.
        View box = ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.cb_child);
        // A second search is started, so the box clicked next belongs to the layout from before
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.performClick();
        AppHost.idle();
        // The list must still show a match once the tick and the new search have settled.
        AppHost.text(a, "王芳");
    }

    @Test
    public void theGroupPickerListsTheServersGroupsOrSaysItFailed() throws Exception {
        server.serve("teacher/person-group/groups", AppHost.ok("[{\"groupId\":4,\"groupName\":\"语文组\",\"memberNum\":6}]"));
        // The group home screen is built with a groupID extra.
        Activity a = Robolectric.buildActivity(GroupHomeActivity.class, new Intent().putExtra("groupID", 4)).setup().get();
        AppHost.idle();
        // Each row shows the group name with its memberNum in brackets.
        AppHost.text(a, "语文组(6人)");
        assertTrue(AppHost.sent("teacher/person-group/groups").contains("personId=11"));
        server.serve("teacher/person-group/group", AppHost.ok("{\"groupName\":\"语文组\",\"memberNum\":2,\"members\":[{\"name\":\"王老师\",\"personId\":3},{\"name\":\"李老师\",\"personId\":4}]}"));
        AppHost.click(AppHost.text(a, "语文组(6人)"));
        Activity info = AppHost.startNext(a);
        AppHost.text(info, "李老师");
        AppHost.click(AppHost.text(info, "删除分组"));
        // Deleting a group shows a dialog first rather than sending at once.
        assertTrue("deleting the group asks first", ShadowDialog.getLatestDialog().isShowing());

        // A failure envelope makes loading the group list fail.
        server.serve("teacher/person-group/groups", "{\"code\":1,\"success\":false,\"description\":\"无权限\",\"detail\":null}");
        // The controller is not kept; only the failure toast is checked.
        Robolectric.buildActivity(GroupHomeActivity.class, new Intent()).setup();
        AppHost.idle();
        assertTrue(ShadowToast.showedToast("获取分组列表失败"));
    }

    /** A reload that finds the group emptied, as after its last member is deleted, leaves no member listed. */
    @Test
    public void aGroupReloadedWithoutMembersListsNone() throws Exception {
        server.serve("teacher/person-group/group", AppHost.ok("{\"groupName\":\"语文组\",\"memberNum\":1,\"members\":[{\"name\":\"王老师\",\"personId\":3}]}"));
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupID", 4)).setup().get();
        AppHost.idle();
        AppHost.text(info, "王老师");
        server.serve("teacher/person-group/group", AppHost.ok("{\"groupName\":\"语文组\",\"memberNum\":0,\"members\":[]}"));
        // The event is addressed to the group home screen with true; the info screen then reloads
        // and gets the empty answer served just before.
        EventBus.getDefault().post(new EventBusMsg("GroupHomeActivity", true));
        AppHost.idle();
        // findText returns null when no view shows the text.
        assertNull("the deleted member is gone", AppHost.findText(AppHost.root(info), "王老师"));
    }

    /** A second member removed, as the member dialog's confirm does, before the first removal's answer, leaves the first to finish and reload. */
    @Test
    public void aMemberRemovedWhileAnotherRemovalRunsKeepsTheFirst() throws Exception {
        server.serve("teacher/person-group/group", AppHost.ok("{\"groupName\":\"语文组\",\"memberNum\":2,\"members\":[{\"name\":\"王老师\",\"personId\":3},{\"name\":\"李老师\",\"personId\":4}]}"));
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupID", 4)).setup().get();
        AppHost.idle();
        // The presenter is read by reflection from BaseActivity's mPresenter, so removeMember can
        // be called directly.
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        GroupInfoPresenter presenter = (GroupInfoPresenter) field.get(info);
        String card = UserStore.getInstance(info).getCurrentCardId();
        server.serve("teacher/person-group/del-member", AppHost.ok("null"));
        // After the first removal the group reloads with one member left.
        server.serve("teacher/person-group/group", AppHost.ok("{\"groupName\":\"语文组\",\"memberNum\":1,\"members\":[{\"name\":\"李老师\",\"personId\":4}]}"));
        presenter.removeMember(card, 4, 3, 0);
        // The loop waits until the stub has recorded the first delete, so the second call is made
        // while the first removal is still running.
        while (server.last("teacher/person-group/del-member") == null) {
            Thread.sleep(20);
        }
        // A fixed wait, so the first delete is not answered with the failure served next.
        Thread.sleep(300);
        server.serve("teacher/person-group/del-member", "{\"code\":1,\"success\":false,\"description\":\"删除失败\",\"detail\":null}");
        // The second removal is answered with the failure; the list must still show the first
        // one's reload.
        presenter.removeMember(card, 4, 4, 1);
        AppHost.idle();
        assertNull("the first removed member is gone", AppHost.findText(AppHost.root(info), "王老师"));
        AppHost.text(info, "李老师");
    }

    @Test
    public void theGroupPickerTicksAGroupAfterTheListGrewShorter() throws Exception {
        // Two groups kept in both answers; the first answer has three groups, the second only
        // these two.
        String chinese = "{\"groupId\":4,\"groupName\":\"语文组\",\"memberNum\":6}", english = "{\"groupId\":6,\"groupName\":\"英语组\",\"memberNum\":2}";
        server.serve("teacher/person-group/groups", AppHost.ok("[" + chinese + ",{\"groupId\":5,\"groupName\":\"数学组\",\"memberNum\":3}," + english + "]"));
        server.serve("teacher/person-group/group", AppHost.ok("{\"groupName\":\"数学组\",\"memberNum\":0,\"members\":[]}"));
        Activity a = Robolectric.buildActivity(GroupHomeActivity.class, new Intent()).setup().get();
        AppHost.idle();
        // The last of three groups, at position 2, is ticked.
        AppHost.click(((View) AppHost.text(a, "英语组(2人)").getParent()).findViewById(R.id.checkbox));
        AppHost.click(AppHost.text(a, "数学组(3人)"));
        Activity info = AppHost.startNext(a);
        // Once back, the list has two groups, so position 2 no longer exists.
        server.serve("teacher/person-group/groups", AppHost.ok("[" + chinese + "," + english + "]"));
        // Going back from the info screen reloads the group list with the shorter answer.
        info.onBackPressed();
        AppHost.idle();
        AppHost.click(((View) AppHost.text(a, "语文组(6人)").getParent()).findViewById(R.id.checkbox));
        AppHost.click(AppHost.text(a, "确定"));
        // Confirm returns a GroupHome under data; its id must be 4, the group ticked last, and not
        // an entry at the old position.
        assertEquals(4, ((GroupHome) shadowOf(a).getResultIntent().getParcelableExtra("data")).getGroupId());
    }

    /** A page that failed to load is not skipped: the list asks for no further page until a refresh. */
    @Test
    public void aClassNoticePageThatFailedIsNotSkipped() throws Exception {
        // Twenty rows are built from the template by AppHost.rows, so scrolling to position 20
        // reaches the end of the first page.
        server.serve("teacher/class-notice/lists", AppHost.ok(AppHost.rows(1, 20, "{\"id\":%1$d,\"title\":\"通知%1$d\"}")));
        server.serve("teacher/common/has-bind-class", AppHost.ok("{\"hasBindClass\":true}"));
        Activity list = AppHost.openModule("b06", "班级通知");
        RecyclerView rows = list.findViewById(R.id.base_recyclerView);
        // The next page's answer is a failure envelope.
        server.serve("teacher/class-notice/lists", "{\"code\":1,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        rows.smoothScrollToPosition(20);
        AppHost.idle();
        // Scrolling to the end asked for page 2, which failed.
        assertTrue(AppHost.sent("teacher/class-notice/lists").contains("page=2"));
        // The number of requests recorded after the failed page, used to show that none follow.
        int asked = server.requests().size();
        // Scrolling up and back down must not ask for any further page.
        rows.smoothScrollToPosition(0);
        AppHost.idle();
        rows.smoothScrollToPosition(20);
        AppHost.idle();
        assertEquals("no page after the failed one is asked for", asked, server.requests().size());
    }
}
