package com.company.lepayTeacher.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassNoticeListActivity;
import com.company.lepayTeacher.ui.activity.common.group.GroupHomeActivity;
import com.company.lepayTeacher.ui.activity.notice.NoticeActivity;
import com.company.lepayTeacher.ui.activity.notice.NoticeReleaseActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class NoticesJobsTest {
    private static final String OK = "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":";
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void click(View v) {
        AppHost.idle();
        v.performClick();
    }

    @Test
    public void classNoticesOpenFromTheHomeModuleAndListTheServersNotices() throws Exception {
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/home/new-navigation", OK + "[{\"id\":5,\"name\":\"班级通知\",\"code\":\"b06\",\"status\":1,\"isH5\":0}]}");
        server.serve("teacher/class-notice/lists", OK + "[{\"id\":3,\"title\":\"明天春游\",\"content\":\"带水\",\"isReadingReceipt\":1,\"readPersonNum\":\"2\",\"totalPersonNum\":\"30\"}]}");
        server.serve("teacher/common/has-bind-class", OK + "{\"hasBindClass\":true}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        ((View) AppHost.findText(root(main), "班级通知").getParent()).performClick();
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassNoticeListActivity.class.getName(), next.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(ClassNoticeListActivity.class, next).setup().get();
        AppHost.idle();
        assertNotNull("the server's notice is listed", AppHost.findText(root(list), "明天春游"));
        assertNotNull(AppHost.findText(root(list), "已读2人/30人"));
        assertTrue(server.last("teacher/class-notice/lists").body.contains("personId=11"));
        assertEquals("a bound class shows the publish button", View.VISIBLE, list.findViewById(R.id.base_recycler_release).getVisibility());
    }

    @Test
    public void schoolAnnouncementsListTheServersNotices() {
        server.serve("teacher/notice/list", OK + "{\"auth\":true,\"list\":[{\"noticeId\":\"8\",\"title\":\"校运会通知\",\"intro\":\"周五\",\"contentType\":4}]}}");
        server.serve("common/common/articles-category", OK + "[]}");
        Activity a = Robolectric.buildActivity(NoticeActivity.class, new Intent().putExtra("KEY_NOTICE_TYPE", 2)).setup().get();
        AppHost.idle();
        assertNotNull("the server's announcement is listed", AppHost.findText(root(a), "校运会通知"));
        assertTrue(server.last("teacher/notice/list").body.contains("personId=11"));
    }

    @Test
    public void releasingAnAnnouncementSendsTitleAndContent() {
        server.serve("teacher/notice/apply", OK + "null}");
        FragmentActivity a = Robolectric.buildActivity(NoticeReleaseActivity.class, new Intent()).setup().get();
        AppHost.idle();
        ((EditText) a.findViewById(R.id.et_title)).setText("期末考试安排");
        click(a.findViewById(R.id.layout_platform));
        AppHost.idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TypeDialog");
        dialog.getView().findViewById(R.id.layout_brands).performClick();
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        ((EditText) a.findViewById(R.id.edit_reason)).setText("下周一开始");
        click(a.findViewById(R.id.btn_commit));
        AppHost.idle();
        SchoolServerStub.Request sent = server.last("teacher/notice/apply");
        assertNotNull("the announcement was sent", sent);
        assertTrue(sent.body, sent.body.contains("期末考试安排") && sent.body.contains("下周一开始"));
    }

    @Test
    public void anAnnouncementWithoutTitleOrPlatformIsNotSent() {
        FragmentActivity a = Robolectric.buildActivity(NoticeReleaseActivity.class, new Intent()).setup().get();
        AppHost.idle();
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请编辑公告标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_title)).setText("期末考试安排");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择发布平台！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/notice/apply"));
    }

    @Test
    public void theGroupPickerListsTheServersGroupsOrSaysItFailed() {
        server.serve("teacher/person-group/groups", OK + "[{\"groupId\":4,\"groupName\":\"语文组\",\"memberNum\":6}]}");
        Activity a = Robolectric.buildActivity(GroupHomeActivity.class, new Intent().putExtra("groupID", 4)).setup().get();
        AppHost.idle();
        assertNotNull("the server's group is listed", AppHost.findText(root(a), "语文组(6人)"));
        assertTrue(server.last("teacher/person-group/groups").body.contains("personId=11"));

        server.serve("teacher/person-group/groups", "{\"code\":1,\"success\":false,\"description\":\"无权限\",\"detail\":null}");
        Robolectric.buildActivity(GroupHomeActivity.class, new Intent()).setup();
        AppHost.idle();
        assertTrue(ShadowToast.showedToast("获取分组列表失败"));
    }
}
