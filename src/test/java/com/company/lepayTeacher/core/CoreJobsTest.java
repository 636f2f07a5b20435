/*
 * Drives the app's core screens under Robolectric against a stub school server: registration, ID
 * binding, class and student selection, H5 pages, server error handling, picture saving and
 * uploading, phone dialing and the top-up fee. Each test starts from the state setUp leaves: a
 * fresh stub server with a sample user logged in. A test either queues canned answers with serve
 * before the screen asks for them, or relies on the stub for paths with nothing queued. It then
 * acts through AppHost's click and type helpers, and checks the request bodies the server
 * received, the toasts and the next started intent. Screens that one screen opens are built from
 * its recorded intent with AppHost.next or startNext.
 */
package com.company.lepayTeacher.core;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.text;
import static com.company.lepayTeacher.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ChargeActivity;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.activity.RegisterActivity;
import com.company.lepayTeacher.ui.activity.RegisterDetailActivity;
import com.company.lepayTeacher.ui.activity.WebViewActivity;
import com.company.lepayTeacher.ui.activity.common.H5DetailActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassSelectorActivity;
import com.company.lepayTeacher.ui.activity.classNotice.ClassSelectorSearchActivity;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.StudentPhotoAlbumReleasedActivity;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.NavigationUtil;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;


import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Stub for the school API, replaced before each test; serve queues an answer per path, and
     * last and requests read back what the app sent.
     */
    private SchoolServerStub server;

    /**
     * Every test needs a server and a logged-in session before it builds any screen, so this runs
     * ahead of each one.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @Test
    public void registerSendsTheCodeRequestAndTheAccount() {
        // The flow begins at login, and its register link supplies the intent that
        // RegisterActivity is built with.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(text(login, "注册"));
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, AppHost.next(login)).setup();
        Activity register = screen.get();
        // Both answers are queued before any click, because the request goes out on the click and
        // the answer is read when AppHost.idle runs the pending work.
        server.serve("site/send-code", ok("\"\"")).serve("site/register", ok("{\"token\":\"t2\",\"id\":\"8\",\"cards\":[]}"));
        type(register, R.id.etPhone, "13900001111");
        click(register.findViewById(R.id.btnCode));
        AppHost.idle();
        // The body is passed as the failure message so a failed contains check shows what was
        // actually sent.
        assertTrue(server.last("site/send-code").body, server.last("site/send-code").body.contains("mobile=13900001111"));
        assertFalse("asking for a code keeps the form open", register.isFinishing());

        type(register, R.id.etVerifyCode, "4321");
        type(register, R.id.etPwd1, "abc123");
        type(register, R.id.etPwd2, "abc123");
        // The privacy box must be ticked before the next button, or the form stops at the
        // agreement toast, as the following test shows.
        AppHost.click(register.findViewById(R.id.checkboxPrivacy));
        click(register.findViewById(R.id.btnNext));
        AppHost.idle();
        String body = server.last("site/register").body;
        assertTrue(body, body.contains("username=13900001111") && body.contains("code=4321") && body.contains("password=abc123"));
        // The id "8" in the register answer must reach the session store, which shows the answer
        // was parsed and saved as the current user.
        assertEquals("8", UserStore.getInstance(register).getUser().getId());
        assertTrue("a registered user leaves the form", register.isFinishing());
        screen.pause();
    }

    @Test
    public void registerChecksTheFormBeforeSending() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Five digits is not a valid mobile number, so the code button only toasts and sends
        // nothing.
        type(register, R.id.etPhone, "12345");
        click(register.findViewById(R.id.btnCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.etPhone, "13900001111");
        type(register, R.id.etVerifyCode, "4321");
        type(register, R.id.etPwd1, "abc123");
        type(register, R.id.etPwd2, "abc124");
        // The passwords differ and the privacy box is unticked; the agreement toast comes first,
        // so the agreement is checked before the passwords are compared.
        click(register.findViewById(R.id.btnNext));
        assertEquals("请阅读和同意协议", ShadowToast.getTextOfLatestToast());
        // Once the box is ticked, the same click reaches the password comparison and fails on
        // abc123 against abc124.
        AppHost.click(register.findViewById(R.id.checkboxPrivacy));
        click(register.findViewById(R.id.btnNext));
        assertEquals(register.getString(R.string.common_pwd_not_equal), ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        // Each failed check stops the form locally, so the stub records no request at all.
        assertTrue("nothing was sent", server.requests().isEmpty());
    }

    @Test
    public void idBindingLooksUpTheCardAndOpensTheConfirmation() {
        // The card answer carries name and number, which the confirmation screen receives as the
        // real_name and idno extras checked below.
        server.serve("card_user", ok("{\"id\":\"21\",\"name\":\"李老师\",\"schoolName\":\"二中\",\"number\":\"T0021\"}"));
        Activity bind = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        type(bind, R.id.etID1, "A1234567");
        click(bind.findViewById(R.id.btnNext));
        AppHost.idle();
        assertTrue(server.last("card_user").body, server.last("card_user").body.contains("A1234567"));
        // The screen is expected to open the confirmation by class name, since that activity is
        // not imported here.
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals("com.company.lepayTeacher.ui.activity.RegisterDetailConfirmActivity", next.getComponent().getClassName());
        assertEquals("李老师", next.getStringExtra("real_name"));
        assertEquals("T0021", next.getStringExtra("idno"));
    }

    @Test
    public void theConfirmationLooksUpTheIdOfTheBoxThatWasFilled() throws Exception {
        server.serve("card_user", ok("{\"id\":\"21\",\"name\":\"李老师\",\"schoolName\":\"二中\",\"number\":\"T0021\"}"));
        Activity bind = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        // Only the second ID box is filled, so the lookup has to take its value rather than the
        // first box's.
        type(bind, R.id.etID2, "B7654321");
        click(bind.findViewById(R.id.btnNext));
        AppHost.idle();
        // The confirmation is built from the bind screen's started intent; its next button sends a
        // second card lookup, and last reads that newest one.
        Activity confirm = AppHost.startNext(bind);
        click(confirm.findViewById(R.id.btnNext));
        AppHost.idle();
        assertTrue(server.last("card_user").body, server.last("card_user").body.contains("B7654321"));
    }

    @Test
    public void theClassSearchShowsTheChosenStudentChecked() throws Exception {
        server.serve("teacher/class-notice/get-class-and-student", ok("[{\"classId\":7,\"gradeId\":3,\"gradeName\":\"三年\",\"className\":\"二班\","
                + "\"students\":[{\"personId\":21,\"classId\":7,\"studentName\":\"李雷\",\"sex\":1,\"inResidence\":1}]}]"));
        // The enable extra is set so the selector allows choosing.
        Activity selector = Robolectric.buildActivity(ClassSelectorActivity.class, new Intent().putExtra("enable", true)).setup().get();
        AppHost.idle();
        // Toggling the class row chooses its one student, and the toolbar's right title then opens
        // the search screen with the choice.
        click(AppHost.root(selector).findViewById(R.id.group_item_toggle));
        click(((FamiliarToolbar) selector.findViewById(R.id.base_toolbar)).getTvTitleRight());
        // the system hands the search screen its own copies of the students, as parcels
        Parcel sent = Parcel.obtain();
        AppHost.next(selector).writeToParcel(sent, 0);
        // The parcel is rewound to its start after writing, so createFromParcel reads the intent
        // from the beginning.
        sent.setDataPosition(0);
        Activity search = Robolectric.buildActivity(ClassSelectorSearchActivity.class, Intent.CREATOR.createFromParcel(sent)).setup().get();
        EditText keyword = search.findViewById(R.id.edit_search);
        keyword.setText("李");
        // The search runs on the keyboard's search action rather than on each keystroke, so the
        // text alone would list nothing.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        // The row label joins name, sex and residence; its parent holds the row's toggle, which
        // must show the student chosen before the search.
        assertTrue(((Checkable) ((View) text(search, "李雷-男-走读").getParent()).findViewById(R.id.student_item_toggle)).isChecked());
    }

    @Test
    public void h5ModuleOpensItsPageInTheWebScreen() throws Exception {
        // The home is built with one module that is marked H5 and has a page address.
        Activity main = AppHost.home("[{\"id\":9,\"name\":\"校园网\",\"code\":\"b99\",\"status\":1,\"isH5\":1,\"h5url\":\"http://127.0.0.1/h5/index.html\"}]");
        click(text(main, "校园网"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The web screen must load exactly the module's address and show the module name as its
        // title.
        assertEquals("http://127.0.0.1/h5/index.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNotNull(AppHost.findText(web.getWindow().getDecorView(), "校园网"));
    }

    @Test
    public void urlLessModulesAndWebScreensWithoutUrlOpenNothing() throws Exception {
        // The same module with an empty h5url shows the common_no_open toast instead of opening a
        // screen.
        Activity main = AppHost.home("[{\"id\":9,\"name\":\"校园网\",\"code\":\"b99\",\"status\":1,\"isH5\":1,\"h5url\":\"\"}]");
        click(text(main, "校园网"));
        assertEquals(main.getString(R.string.common_no_open), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A web screen given a title but no address closes itself at once and tells the user the
        // jump failed.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("EXTRAS_TITLE", "t")).setup().get();
        assertTrue(web.isFinishing());
        assertEquals("跳转失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorsShowTheirMessageAndAnExpiredTokenLeadsToLogin() {
        // This answer is sent raw, not wrapped by ok, so it carries a failure code; its
        // description is shown as a toast and no screen is opened.
        server.serve("card_user", "{\"code\":20001,\"success\":false,\"description\":\"证件号不存在\",\"detail\":null}");
        Activity bind = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        type(bind, R.id.etID1, "A1234567");
        click(bind.findViewById(R.id.btnNext));
        AppHost.idle();
        assertEquals("证件号不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());

        // Code 100010 is handled apart from other failures: instead of a toast it raises a dialog
        // that offers to log out.
        server.serve("card_user", "{\"code\":100010,\"success\":false,\"description\":\"登录已过期\",\"detail\":null}");
        // The ID box still holds A1234567 from the first attempt, so the button sends again
        // without retyping.
        click(bind.findViewById(R.id.btnNext));
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the expiry dialog shows", dialog != null && dialog.isShowing());
        assertNotNull(AppHost.findText(dialog.getWindow().getDecorView(), "登录已过期"));
        // Logging out from the dialog both clears the session and starts the login screen.
        click(AppHost.findText(dialog.getWindow().getDecorView(), "退出登录"));
        AppHost.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserStore.getInstance(bind).isLoggedIn());
    }

    @Test
    public void savingAPictureTheServerDoesNotHaveFailsAndTheNextSaveTriesAgain() throws Exception {
        // Saving needs write permission and mounted storage, or it would fail for that reason
        // instead of the missing picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The image address is built on the app's stored API base, so its request goes to the
        // stub, which has no answer for that picture.
        String base = RuntimeEnvironment.getApplication().getSharedPreferences("SERVER_IP_SHARED", Context.MODE_PRIVATE).getString("TAG_API_BASEURL", "");
        ArrayList<String> images = new ArrayList<>(Collections.singletonList(base + "pictures/gone.jpg"));
        Activity viewer = Robolectric.buildActivity(SpaceImageDetailActivity.class,
                new Intent().putExtra("images", images).putExtra("position", 0)).setup().get();
        AppHost.idle();
        // Requests made while the viewer showed the image are counted first, so only the saves are
        // measured.
        int shown = server.requests().size();
        for (int save = 1; save <= 2; save++) {
            click(viewer.findViewById(R.id.tvSave));
            AppHost.idle();
            assertEquals("save " + save, "保存图片失败", ShadowToast.getTextOfLatestToast());
        }
        // Each of the two saves adds one request, giving shown + 2; a failed fetch was not kept
        // and reused for the second save.
        assertEquals("the second save asks the server again", shown + 2, server.requests().size());
    }

    @Test
    public void aRefusedUploadTokenClosesTheConnectingDialog() throws Exception {
        // The upload-token path answers with a failure code, so publishing has to stop at the
        // token step.
        server.serve("common/qi-niu/upload-picture", "{\"code\":20001,\"success\":false,\"description\":\"上传服务暂不可用\",\"detail\":null}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity publish = Robolectric.buildActivity(StudentPhotoAlbumReleasedActivity.class,
                new Intent().putExtra("studentId", 501).putExtra("titleName", "小丽")).setup().get();
        // The first grid cell is the add-photo tile; it opens a chooser dialog whose album entry
        // starts a picker for a result.
        click(((RecyclerView) publish.findViewById(R.id.rv_aspar)).getChildAt(0).findViewById(R.id.photo_temp));
        // A real 60x40 JPEG is written to the cache so the picked file can be read as an image.
        click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        File file = new File(publish.getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent();
        // The pick is returned as clip data with one file URI, which is how multiple-choice
        // pickers return their items.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        // The picker's result is delivered against the exact intent the screen started, so the
        // screen takes it as the answer to its own request.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        AppHost.idle();
        click(text(publish, "发布"));
        AppHost.idle();
        assertEquals("上传服务暂不可用", ShadowToast.getTextOfLatestToast());
        // The dialog shown while connecting must be dismissed when the token is refused, not left
        // over the screen.
        assertFalse("the connecting dialog is closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theH5DetailLoadsNoPlainScriptsOnSecurePagesAndGivesTheSessionOnlyToItsOwnHost() throws Exception {
        H5DetailActivity detail = Robolectric.buildActivity(H5DetailActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5/detail.html").putExtra("title", "详情")).setup().get();
        WebView web = detail.webView;
        // Compatibility mode lets a secure page load some insecure content, but not plain scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        Object bridge = shadowOf(web).getJavascriptInterface("app");
        // Starting a page on the detail's own host lets the bridge hand out the session.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1/h5/detail.html", null);
        String own = (String) bridge.getClass().getMethod("publicParameters").invoke(bridge);
        assertTrue(own, own.contains("\"uid\":\"7\"") && own.contains("\"token\":\"tok1\""));
        // After a page starts on another host, the same bridge must leave out both uid and token.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://news.example/article.html", null);
        String other = (String) bridge.getClass().getMethod("publicParameters").invoke(bridge);
        assertFalse("a page the user follows a link to on another host: " + other, other.contains("uid") || other.contains("token"));
    }

    @Test
    public void theServicePhoneAVisitorAndAPageDialATelNumberAfterAskingForTheCallPermission() throws Exception {
        Activity bind = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        click(bind.findViewById(R.id.tv_call));
        // The service number on the bind screen is dialed at once as a tel URI.
        assertEquals("tel:000-12345678", AppHost.next(bind).getDataString());
        // Without CALL_PHONE granted, callPhone only requests that permission and dials nothing.
        NavigationUtil.callPhone("13900000000", bind);
        String[] asked = shadowOf(bind).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Once the permission is granted, the same call starts a dial intent with the number.
        NavigationUtil.callPhone("13900000000", bind);
        assertEquals("tel:13900000000", AppHost.next(bind).getDataString());
        H5DetailActivity detail = Robolectric.buildActivity(H5DetailActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5/detail.html").putExtra("title", "详情")).setup().get();
        Object bridge = shadowOf(detail.webView).getJavascriptInterface("app");
        // Pages call the bridge's callLocalPhone method, invoked here by reflection, and it dials
        // the same way.
        bridge.getClass().getMethod("callLocalPhone", String.class).invoke(bridge, "10086");
        assertEquals("tel:10086", AppHost.next(detail).getDataString());
    }

    @Test
    public void aTopUpFeeOfHalfACentRoundsUpToACent() throws Exception {
        // The Alipay channel charges 0.5 percent, at least 0 and at most 10.
        server.serve("teacher/card/charge-channel", ok("[{\"channel\":2,\"name\":\"支付宝支付\",\"feePercentage\":0.5,\"feeMin\":0,\"feeMax\":10}]"));
        Card card = new Gson().fromJson("{\"schoolId\":\"1\",\"id\":\"11\",\"name\":\"王老师\"}", Card.class);
        Activity charge = Robolectric.buildActivity(ChargeActivity.class,
                new Intent().putExtra("chargeCount", 1).putExtra("sno", "NO1").putExtra("currentCard", card)).setup().get();
        AppHost.idle();
        // A charge of 1 gives a fee of 1 × 0.5 / 100 = 0.005, which rounds up to 0.01, so the pay
        // button reads 1.01; each lookup is the check that its label is shown.
        text(charge, "0.01");
        text(charge, "确认支付1.01");
    }
}
