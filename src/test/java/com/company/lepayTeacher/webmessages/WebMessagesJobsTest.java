/*
 * Robolectric tests cover the message centre, the scan screens, the news and class notice lists,
 * and the web-page modules. Each runs against a stub school server that setUp restarts and logs in
 * to. Some tests follow the app's navigation from the mine or home screen and read the intent it
 * starts. Others build a screen directly with the extras it reads. The web tests reach into
 * WebView shadows for the last loaded URL, the registered JavaScript bridge and the WebViewClient.
 * Permission flows are driven by granting the permission and then calling
 * onRequestPermissionsResult on the screen by hand.
 */
package com.company.lepayTeacher.webmessages;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.next;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.root;
import static com.company.lepayTeacher.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;


import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.ui.activity.EducationInformationActivity;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.TeacherNotificationActivity;
import com.company.lepayTeacher.ui.activity.df_project.dfProjectActivity;
import com.company.lepayTeacher.ui.activity.message.NewNotificationMainActivity;
import com.company.lepayTeacher.ui.activity.message.NotificationMainActivity;
import com.company.lepayTeacher.ui.activity.payment.PaymentH5Activity;
import com.company.lepayTeacher.ui.activity.reading.ReadingH5Activity;
import com.company.lepayTeacher.ui.activity.release.notify.ClassNotifyDetailH5;
import com.company.lepayTeacher.ui.activity.vanlonH5.vanlonH5Activity;
import com.company.lepayTeacher.ui.activity.vanlonH5.vanlonZXingResultActivity;
import com.company.lepayTeacher.ui.activity.zxing.ZXingResultActivity;
import com.company.lepayTeacher.ui.widget.BottomSheetBar;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;


import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class WebMessagesJobsTest {
    /**
     * Fresh for each test through setUp, so responses served in one test never answer another.
     */
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    /**
     * Reads the last URL the Robolectric shadow recorded; the view must be a platform WebView,
     * otherwise the cast fails.
     */
    private static String lastUrl(View x5) {
        return shadowOf((android.webkit.WebView) x5).getLastLoadedUrl();
    }

    @Test
    public void messageCentreOpensFromMineListsMessagesAndMarksTheChosenRead() throws Exception {
        Activity main = AppHost.mine();
        AppHost.click(main.findViewById(R.id.rl_notice_message));
        // Only the started intent is checked here; the screen is then built from that same intent,
        // so it gets exactly the extras the mine screen put in.
        Intent next = next(main);
        assertEquals(NewNotificationMainActivity.class.getName(), next.getComponent().getClassName());

        server.serve("common/message/list", ok("{\"noticeUnreadCount\":\"1\",\"newsUnreadCount\":\"0\",\"list\":[{\"messageId\":5,\"title\":\"停电通知\",\"description\":\"周六停电\",\"pushTime\":1700000000,\"isRead\":0,\"showStyle\":1}]}"));
        server.serve("common/common/message-mark", ok("null"));
        Activity a = Robolectric.buildActivity(NewNotificationMainActivity.class, next).setup().get();
        AppHost.idle();
        assertNotNull("the server's message is listed", AppHost.findText(root(a), "停电通知"));
        // The first load asks for page=1.
        assertTrue(server.last("common/message/list").body.contains("page=1"));

        // The edit button enters selection mode; pressing 标为已读 with nothing picked must toast and
        // send no mark request.
        click(a.findViewById(R.id.tv_edit));
        AppHost.idle();
        click(a.findViewById(R.id.ll_read));
        assertEquals("请至少选择一项未读消息", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/common/message-mark"));

        AppHost.idle();
        // In edit mode, tapping the row's description selects message 5, so the mark body is
        // exactly messageId=5.
        click(AppHost.text(a, "周六停电"));
        AppHost.idle();
        click(AppHost.text(a, "标为已读"));
        AppHost.idle();
        assertEquals("messageId=5", server.last("common/common/message-mark").body);
    }

    private static String messages(int from, int to) {
        // The unread count is fixed at 21, and every row reuses its index through %1$d for
        // messageId, title and description, so messages(21, 21) yields one row titled 消息21.
        return ok("{\"noticeUnreadCount\":\"21\",\"newsUnreadCount\":\"0\",\"list\":" + AppHost.rows(from, to,
                "{\"messageId\":%1$d,\"title\":\"消息%1$d\",\"description\":\"内容%1$d\",\"pushTime\":1700000000,\"isRead\":0,\"showStyle\":1}") + "}");
    }

    @Test
    public void aLongPressOnlyAsksToDeleteAndBatchReadOrDeleteReloadPageOne() throws Exception {
        Activity main = AppHost.mine();
        server.serve("common/message/list", messages(1, 20));
        server.serve("common/common/message-mark", ok("null"));
        click(main.findViewById(R.id.rl_notice_message));
        Activity a = AppHost.startNext(main);
        // The title text's grandparent is taken as the row view that receives the touches.
        View row = (View) text(a, "消息1").getParent().getParent();
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // Advances the looper by the long-press timeout plus 100 ms, so the long press fires while
        // the finger is still down before the up is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0));
        AppHost.idle();
        assertTrue("the delete question shows", ShadowDialog.getLatestDialog().isShowing());
        // The lift that ends a long press must neither mark the message read nor open it; it only
        // leaves the delete question showing.
        assertNull("the lift does not mark the message read", server.last("common/common/message-mark"));
        assertNull("nor opens it", shadowOf(a).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView list = a.findViewById(R.id.recycler_view);
        pickOnPageTwo(a, list);
        click(a.findViewById(R.id.ll_read));
        AppHost.idle();
        // Only the message picked on page 2 (id 21) is marked, and the list then reloads from
        // page=1.
        assertEquals("messageId=21", server.last("common/common/message-mark").body);
        assertTrue(server.last("common/message/list").body.contains("page=1"));
        // The reload returns messages 1 to 20 as served by pickOnPageTwo, plus the footer, which
        // gives 21 items; the page-2 row is dropped and not kept.
        assertEquals("page 1 replaces the list after a batch read", 21, list.getAdapter().getItemCount());

        server.serve("common/common/delete-message", ok("null"));
        pickOnPageTwo(a, list);
        click(a.findViewById(R.id.ll_delete));
        // Batch delete asks first, and the request is sent only after the positive button.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        assertEquals("messageId=21", server.last("common/common/delete-message").body);
        assertEquals("page 1 replaces the list after a batch delete", 21, list.getAdapter().getItemCount());
    }

    /** Scrolls to the end so page 2 (one message) loads, then picks that message in the edit mode. */
    private void pickOnPageTwo(Activity a, RecyclerView list) {
        // Page 2 is served as a single message, id 21, before the scroll that triggers it.
        server.serve("common/message/list", messages(21, 21));
        // Resets to the top so the smooth scroll below is a fresh scroll toward the end that
        // triggers loading the next page.
        list.scrollToPosition(0);
        AppHost.idle();
        list.smoothScrollToPosition(20);
        AppHost.idle();
        assertTrue(server.last("common/message/list").body.contains("page=2"));
        // 20 first-page rows plus the one page-2 row plus the footer gives 22.
        assertEquals("20 rows, the next page's row and the footer", 22, list.getAdapter().getItemCount());
        // Re-served as page one, so the reload that follows the batch action gets 20 rows back.
        server.serve("common/message/list", messages(1, 20));
        click(a.findViewById(R.id.tv_edit));
        // The edit button is clicked before the row, so this click selects message 21 instead of
        // opening it.
        click(text(a, "消息21"));
    }

    @Test
    public void qrScanOpensFromMineAndShowsTheVerificationPageForTheCode() throws Exception {
        Activity main = AppHost.mine();
        AppHost.click(main.findViewById(R.id.iv_notice_qcode));
        Intent next = next(main);
        assertEquals(ZXingResultActivity.class.getName(), next.getComponent().getClassName());

        // Camera permission is granted before the screen is built, so it goes straight to the
        // scanner instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZXingResultActivity a = Robolectric.buildActivity(ZXingResultActivity.class, next).setup().get();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        // Hands back a text scan result; the screen must turn it into the local verification page,
        // appending the user's uid, token and personId to the scanned query.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "chipNo=A7"));
        String url = lastUrl(a.webView);
        assertTrue(url, url.startsWith("file:///android_asset/verification/index.html?chipNo=A7&uid=7&token=tok1&personId=11"));
    }

    @Test
    public void theTeachingVideoScanAsksForTheCameraAndScansOnceItIsGranted() {
        vanlonZXingResultActivity a = Robolectric.buildActivity(vanlonZXingResultActivity.class).setup().get();
        // This screen is built without the camera granted, so its first act must be to request
        // CAMERA and nothing else.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The grant is delivered with request code 1001; the scanner is started only once it
        // arrives.
        a.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity",
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theMessageCentreSectionsMarkOnlyTheUnreadMessages() {
        server.serve("common/message/index", ok("[{\"type\":1,\"typeName\":\"通知\",\"count\":1,\"list\":["
                + "{\"messageId\":5,\"title\":\"停电通知\",\"isRead\":0},{\"messageId\":6,\"title\":\"开学通知\",\"isRead\":1}]}]"));
        Activity a = Robolectric.buildActivity(NotificationMainActivity.class).setup().get();
        AppHost.idle();
        // The badge sits two levels above the title text; it shows for isRead 0 and is gone for
        // isRead 1.
        assertEquals(View.VISIBLE, ((View) text(a, "停电通知").getParent().getParent()).findViewById(R.id.notification_badge_read).getVisibility());
        assertEquals(View.GONE, ((View) text(a, "开学通知").getParent().getParent()).findViewById(R.id.notification_badge_read).getVisibility());
    }

    @Test
    public void educationInformationOpensFromTheHomeCardAndTakesAComment() throws Exception {
        // Files under the sample folder are served as well, so relative article URLs such as
        // a/21.html resolve on the stub.
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/home/index", ok("[{\"type\":1,\"topTitle\":\"教育资讯\",\"showStyle\":1,\"id\":21,\"title\":\"家校共育\",\"createTime\":1700000000}]"));
        server.serve("common/common/article-list", ok("[{\"noticeId\":\"21\",\"title\":\"家校共育\",\"intro\":\"讲座\",\"time\":\"1700000000\",\"detail_url\":\"a/21.html\"}]"));
        server.serve("common/comment/list", ok("[{\"commentId\":1,\"comment\":\"讲得好\",\"realName\":\"张家长\",\"reply\":["
                + "{\"replyId\":1,\"reply\":\"谢谢\",\"replyPersonType\":\"老师\"},{\"replyId\":2,\"reply\":\"同意\",\"replyPersonType\":\"家长\"}]}]"));
        // The comment apply call succeeds with an empty JSON string as its data.
        server.serve("common/comment/apply", ok("\"\""));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        click(text(main, "更多"));
        Activity a = AppHost.startNext(main);
        assertEquals(EducationInformationActivity.class, a.getClass());
        assertTrue(server.last("common/common/article-list").body.contains("personId=11"));
        click(text(a, "讲座"));
        Activity article = AppHost.startNext(a);
        // noticeId passes as the string "21", and the URL is the article's relative detail_url
        // joined onto the stub's host and random port.
        assertEquals("21", article.getIntent().getStringExtra("noticeId"));
        String url = article.getIntent().getStringExtra("url");
        assertTrue("the article is opened on the resource server: " + url, url.matches("http://127\\.0\\.0\\.1:\\d+/a/21\\.html"));
        assertEquals(url, lastUrl(article.findViewById(R.id.webview)));
        // The top comment and both of its replies, the teacher's and the parent's, appear under
        // the article.
        text(article, "讲得好");
        text(article, "谢谢");
        text(article, "同意");
        View comments = article.findViewById(R.id.ib_fav);
        assertEquals("评论", comments.getContentDescription());
        click(comments);
        // Tapping the comment button must scroll the page container down to the comments.
        assertTrue("the comment button scrolls to the comments", article.findViewById(R.id.base_nest_refreshLayout).getScrollY() > 0);
        View share = article.findViewById(R.id.ib_share);
        assertEquals("分享", share.getContentDescription());
        click(share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        click(article.findViewById(R.id.ll_comment));
        ((EditText) BottomSheetBar.commentView.findViewById(R.id.et_comment)).setText("很有用");
        click(BottomSheetBar.commentView.findViewById(R.id.btn_comment));
        AppHost.idle();
        // The sent body must name the article with sourceId=21 and carry the typed text.
        AppHost.assertSent("common/comment/apply", "sourceId=21", "comment=很有用");
    }

    @Test
    public void legacyClassNotificationsListTheServersNoticesAndOpenTheDetail() {
        server.serve("teacher/class-notice/list", ok("{\"list\":[{\"noticeId\":\"31\",\"title\":\"家长会\",\"intro\":\"周三\",\"time\":\"1700000000\"}]}"));
        Activity a = Robolectric.buildActivity(TeacherNotificationActivity.class, new Intent().putExtra("title", "班级通知")).setup().get();
        AppHost.idle();
        assertNotNull("the server's notice is listed", AppHost.findText(root(a), "家长会"));
        assertTrue(server.last("teacher/class-notice/list").body.contains("personId=11"));
        click(text(a, "家长会"));
        Intent next = next(a);
        assertEquals("com.company.lepayTeacher.ui.activity.release.notify.ClassNotifyDetailH5", next.getComponent().getClassName());
        // The list's string noticeId "31" must arrive in the detail intent as the int extra 31; a
        // missing extra would read back as the default 0.
        assertEquals(31, next.getIntExtra("detailId", 0));
    }

    @Test
    public void aLegacyNoticeWithoutATimeReadsUnknownTime() {
        // An empty time string must not fail the row, and the row shows 未知时间 in place of a date.
        server.serve("teacher/class-notice/list", ok("{\"list\":[{\"noticeId\":\"31\",\"title\":\"家长会\",\"intro\":\"周三\",\"time\":\"\"}]}"));
        Activity a = Robolectric.buildActivity(TeacherNotificationActivity.class).setup().get();
        AppHost.idle();
        text(a, "未知时间");
    }

    @Test
    public void aNextPageWithoutItsListEndsTheLegacyNotifications() {
        server.serve("teacher/class-notice/list", ok("{\"list\":" + AppHost.rows(1, 10, "{\"noticeId\":\"%1$d\",\"title\":\"通知%1$d\",\"time\":\"1700000000\"}") + "}"));
        Activity a = Robolectric.buildActivity(TeacherNotificationActivity.class).setup().get();
        AppHost.idle();
        // A null data body for the next page ends the list; the scroll must still ask for page=2,
        // and the footer then reads 没有更多了.
        server.serve("teacher/class-notice/list", ok("null"));
        ListView list = a.findViewById(R.id.list_view);
        list.smoothScrollToPosition(list.getCount() - 1);
        AppHost.idle();
        assertTrue(server.last("teacher/class-notice/list").body.contains("page=2"));
        text(a, "没有更多了");
    }

    @Test
    public void readingReportAsksTheServerAndOpensItsPage() throws Exception {
        server.serve("teacher/examination/report", ok("{\"redirectUrl\":\"http://127.0.0.1/r/9\"}"));
        Activity reading = AppHost.openModule("b30", "阅读报告");
        assertEquals("com.company.lepayTeacher.ui.activity.reading.ReadingH5Activity", reading.getClass().getName());
        // The screen opens on the redirectUrl from the report response, passed as its url extra.
        assertEquals("http://127.0.0.1/r/9", reading.getIntent().getStringExtra("url"));
        assertTrue(server.last("teacher/examination/report").body.contains("personId=11"));
    }

    @Test
    public void aMaterialClaimModuleOpensItsPage() throws Exception {
        Activity claim = AppHost.openModule("b21", "物资申领");
        assertEquals("com.company.lepayTeacher.ui.activity.modularh5.MaterialClaimH5Activity", claim.getClass().getName());
        text(claim, "物资申领");
        String url = lastUrl(claim.findViewById(R.id.webview));
        // The module's page address must end with the fetch index path and its #/index route.
        assertTrue(url, url.endsWith("fetch/index.html#/index"));
    }

    @Test
    public void theWebScreensLoadNoPlainScriptsOnSecurePagesAndGiveTheSessionOnlyToTheirOwnHost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZXingResultActivity scan = Robolectric.buildActivity(ZXingResultActivity.class).setup().get();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "chipNo=A7"));
        // Each web screen allows mixed content only in compatibility mode, and the bridge checks
        // use each screen's own bridge name.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, scan.webView.getSettings().getMixedContentMode());
        assertSessionOnlyOnItsHost(scan.webView, "app");

        Activity notice = Robolectric.buildActivity(ClassNotifyDetailH5.class, new Intent().putExtra("detailId", 31).putExtra("personId", "11")).setup().get();
        assertSessionOnlyOnItsHost(notice.findViewById(R.id.webview), "app");

        MainTitleModel module = new MainTitleModel();
        module.name = "凡龙教学视频";
        module.h5url = "http://127.0.0.1/vanlon/index.html#tab1";
        vanlonH5Activity vanlon = Robolectric.buildActivity(vanlonH5Activity.class, new Intent().putExtra("notice", module)).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, vanlon.webView.getSettings().getMixedContentMode());
        assertSessionOnlyOnItsHost(vanlon.webView, "vanlonApp");

        server.serve("df/entry", "{\"code\":0,\"message\":\"\",\"data\":\"http://127.0.0.1/df/index.html\"}");
        // The project screen is given the stub's df/entry address; the page it loads is the data
        // URL in that response, which is why the looper is idled before its settings are read.
        WebView project = dfProject(ServerIpStore.getInstance(RuntimeEnvironment.getApplication()).getBaseUrl() + "df/entry").findViewById(R.id.webview);
        AppHost.idle();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, project.getSettings().getMixedContentMode());
        assertSessionOnlyOnItsHost(project, "app");

        Activity reading = Robolectric.buildActivity(ReadingH5Activity.class, new Intent().putExtra("url", "http://127.0.0.1/r/9")).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, ((WebView) reading.findViewById(R.id.webview)).getSettings().getMixedContentMode());

        PaymentH5Activity pay = Robolectric.buildActivity(PaymentH5Activity.class, new Intent().putExtra("amount", "50")).setup().get();
        assertSessionOnlyOnItsHost(pay.webView, "app");
    }

    /** The screen's page gets the user id and token from the bridge; a page the user then follows a link to on another host gets neither. */
    private static void assertSessionOnlyOnItsHost(WebView web, String bridgeName) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(bridgeName);
        // publicParameters is found by reflection because the bridge's declared type is not used
        // here; setAccessible allows the call whatever the method's access.
        java.lang.reflect.Method parameters = bridge.getClass().getMethod("publicParameters");
        parameters.setAccessible(true);
        // The bridge's answer depends on the last page started: first the screen's own URL, which
        // must yield uid 7 and token tok1.
        shadowOf(web).getWebViewClient().onPageStarted(web, lastUrl(web), null);
        String own = (String) parameters.invoke(bridge);
        assertTrue(own, own.contains("\"uid\":\"7\"") && own.contains("\"token\":\"tok1\""));
        // Then a page on another host is started on the same WebView, after which the same call
        // must return neither uid nor token.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://news.example/article.html", null);
        String other = (String) parameters.invoke(bridge);
        assertFalse(other, other.contains("uid") || other.contains("token"));
    }

    private static dfProjectActivity dfProject(String h5url) {
        // Both setName and setH5url are set, because the screen reads the notice extra for its
        // title and the address it resolves.
        MainTitleModel notice = new MainTitleModel();
        notice.setName("项目");
        notice.setH5url(h5url);
        return Robolectric.buildActivity(dfProjectActivity.class, new Intent().putExtra("notice", notice)).setup().get();
    }

    @Test
    public void aProjectPageOpensTheServersAddressAndDialsOnceTheCallPermissionIsGranted() throws Exception {
        server.serve("df/entry", "{\"code\":0,\"message\":\"\",\"data\":\"http://127.0.0.1/df/index.html\"}");
        dfProjectActivity a = dfProject(ServerIpStore.getInstance(RuntimeEnvironment.getApplication()).getBaseUrl() + "df/entry");
        AppHost.idle();
        android.webkit.WebView page = a.findViewById(R.id.webview);
        // The page shown is the data address from the df/entry response, not the entry URL itself.
        assertEquals("http://127.0.0.1/df/index.html", lastUrl(page));
        ((dfProjectActivity.DfJsBridge) shadowOf(page).getJavascriptInterface("df_app")).callLocalPhone("10086");
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Only after the grant, delivered with request code 100, is ACTION_CALL started with the
        // tel: URI for the number.
        a.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void aProjectPageTheServerRefusesShowsTheError() throws Exception {
        // A non-zero code with null data is the refusal case, and it must end in the empty
        // layout's load error.
        server.serve("df/entry", "{\"code\":1,\"message\":\"未开通\",\"data\":null}");
        dfProjectActivity a = dfProject(ServerIpStore.getInstance(RuntimeEnvironment.getApplication()).getBaseUrl() + "df/entry");
        AppHost.idle();
        assertTrue("the error shows", ((EmptyLayout) a.findViewById(R.id.empty_view)).isLoadError());
    }

    /** Turned to landscape for a full-screen video, the web pages turn upright on back alone; a volume key keeps its own use. */
    @Test
    public void inLandscapeOnlyBackTurnsTheWebPagesUpright() throws Exception {
        // The landscape qualifier stands for the full-screen video state, and both screens are
        // checked the same way in the loop.
        RuntimeEnvironment.setQualifiers("+land");
        MainTitleModel module = new MainTitleModel();
        module.name = "凡龙教学视频";
        module.h5url = "http://127.0.0.1/vanlon/index.html#tab1";
        server.serve("df/entry", "{\"code\":0,\"message\":\"\",\"data\":\"http://127.0.0.1/df/index.html\"}");
        for (Activity a : new Activity[]{Robolectric.buildActivity(vanlonH5Activity.class, new Intent().putExtra("notice", module)).setup().get(),
                dfProject(ServerIpStore.getInstance(RuntimeEnvironment.getApplication()).getBaseUrl() + "df/entry")}) {
            int shown = a.getRequestedOrientation();
            // A volume key must return false so the system handles it, leaving the orientation as
            // it was.
            assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertEquals(a.getClass().getSimpleName(), shown, a.getRequestedOrientation());
            // Back is consumed (true) and sets the requested orientation to portrait.
            assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        }
    }

    @Test
    public void theTeachingVideoPageAsksForTheCallPermissionAndDialsATelNumber() throws Exception {
        MainTitleModel module = new MainTitleModel();
        module.name = "凡龙教学视频";
        module.h5url = "http://127.0.0.1/vanlon/index.html#tab1";
        vanlonH5Activity vanlon = Robolectric.buildActivity(vanlonH5Activity.class, new Intent().putExtra("notice", module)).setup().get();
        ((vanlonH5Activity.JsBridge) shadowOf(vanlon.webView).getJavascriptInterface("vanlonApp")).callLocalPhone("10086");
        String[] asked = shadowOf(vanlon).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        vanlon.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the started intent dials the given number.
        assertEquals("tel:10086", next(vanlon).getDataString());
    }

    @Test
    public void aProjectServerThatTakesNoConnectionShowsTheErrorAfterFifteenSeconds() throws Exception {
        // A backlog of 1 with two client sockets already connected fills the listener's queue, and
        // try-with-resources closes all three when the test ends.
        try (ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket first = new Socket(busy.getInetAddress(), busy.getLocalPort());
             Socket second = new Socket(busy.getInetAddress(), busy.getLocalPort())) {
            // its queue is full, so it takes no further connection
            dfProjectActivity a = dfProject("http://127.0.0.1:" + busy.getLocalPort() + "/df/entry");
            EmptyLayout empty = a.findViewById(R.id.empty_view);
            // A 40-second wall-clock limit bounds the wait; the loop idles the app until the error
            // shows and exits as soon as it does.
            long end = System.currentTimeMillis() + 40000;
            while (!empty.isLoadError() && System.currentTimeMillis() < end) {
                AppHost.idle();
            }
            assertTrue("the error shows", empty.isLoadError());
            // The error must also stop the loading animation, not leave it running under the
            // message.
            assertEquals("the loading ends", View.GONE, empty.findViewById(R.id.animProgress).getVisibility());
        }
    }
}
