/*
 * Robolectric tests that drive the app's Mine, settings, crash-log, contacts and chat screens
 * against a stub school server. Before each test a new stub is started and a sample user is logged
 * in. Each test registers canned answers on the stub for the paths a screen will call, then clicks
 * and types through the screens. It then checks the request bodies the stub recorded, the toasts
 * shown, the stored session and the activity started next. Screens are reached either through
 * AppHost's navigation helpers or built directly with Robolectric from an Intent. idle is called
 * after an action whose result comes back from the stub, before that result is checked.
 */
package com.company.lepayTeacher.minecontactsim;

import static com.company.lepayTeacher.AppHost.click;
import static com.company.lepayTeacher.AppHost.idle;
import static com.company.lepayTeacher.AppHost.next;
import static com.company.lepayTeacher.AppHost.ok;
import static com.company.lepayTeacher.AppHost.sent;
import static com.company.lepayTeacher.AppHost.text;
import static com.company.lepayTeacher.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.PersonalDetailBaseInfo;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.CrashLogActivity;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.activity.contact.ContactActivity;
import com.company.lepayTeacher.ui.activity.info.PersonalDetailActivity;
import com.company.lepayTeacher.ui.activity.info.PersonalInfoActivity;
import com.company.lepayTeacher.ui.activity.info.PersonalInfoEditNameActivity;
import com.company.lepayTeacher.ui.activity.info.PhoneCodeVerificationActivity;
import com.company.lepayTeacher.ui.activity.info.PhoneNumberActivity;
import com.company.lepayTeacher.ui.activity.info.PhonePwdVerificationActivity;
import com.company.lepayTeacher.ui.activity.notifySetting.NotifySettingActivity;
import com.company.lepayTeacher.ui.activity.suggest.AppSuggestActivity;
import com.company.lepayTeacher.ui.activity.suggest.OpinionActivity;
import com.company.lepayTeacher.ui.activity.teacher.ConversationActivity;
import com.company.lepayTeacher.ui.activity.teacher.EditContactActivity;
import com.company.lepayTeacher.ui.activity.teacher.SetTeacherAct;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class MineContactsImJobsTest {
    /**
     * Stub for the school server, replaced before each test; serve registers the answer for a path
     * and last returns the request recorded for it.
     */
    private SchoolServerStub server;

    /**
     * Runs before each test, so no test sees answers, recorded requests or a session left by
     * another.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    @Test
    public void profileOpensFromMineAndARenameReachesTheServer() throws Exception {
        Activity info = AppHost.openMineRow(R.id.iv_head);
        assertTrue(info instanceof PersonalInfoActivity);
        // The return value is ignored here: the call is used only to find the current name on the
        // profile screen.
        text(info, "王老师");
        click(info.findViewById(R.id.info_name_layout));
        // The answer is registered before the rename screen opens, so it is in place when the save
        // click sends its request.
        server.serve("common/common/set-real-name", ok("\"\""));
        Activity a = AppHost.startNext(info);
        assertTrue(a instanceof PersonalInfoEditNameActivity);
        type(a, R.id.et_name, "王小明");
        click(text(a, "保存"));
        idle();
        // The recorded body doubles as the failure message, so a failing run prints what was
        // actually sent.
        assertTrue(sent("common/common/set-real-name"), sent("common/common/set-real-name").contains("王小明"));
        // Besides being sent, the new name must also be written into the stored user.
        assertEquals("王小明", UserStore.getInstance(a).getUser().getReal_name());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anEmptyNameOrSuggestionIsNotSent() {
        // The screens are built straight from an empty Intent, so no navigation is needed; each
        // must stop at a toast with nothing recorded by the stub.
        Activity a = Robolectric.buildActivity(PersonalInfoEditNameActivity.class, new Intent()).setup().get();
        // A single space checks that input made only of whitespace is refused, not only input of
        // zero length.
        type(a, R.id.et_name, " ");
        click(text(a, "保存"));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // last gives null when the stub recorded no request for the path.
        assertNull(server.last("common/common/set-real-name"));

        Activity o = Robolectric.buildActivity(OpinionActivity.class, new Intent()).setup().get();
        click(text(o, o.getString(R.string.commit)));
        assertEquals("您好，请填写建议信息,谢谢您的支持！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/common/opinion"));
    }

    @Test
    public void theBoundPhoneChangesAfterPasswordAndCodeAndTheUserLogsInAgain() throws Exception {
        Activity number = Robolectric.buildActivity(PhoneNumberActivity.class, new Intent()).setup().get();
        // The bound number is shown masked, with its middle four digits hidden.
        assertEquals("138****0000", ((EditText) number.findViewById(R.id.etPhone)).getText().toString());
        click(number.findViewById(R.id.btn_login));
        Activity pwd = AppHost.startNext(number);
        assertTrue(pwd instanceof PhonePwdVerificationActivity);
        // The answer is registered after the password screen is open but before its button is
        // pressed, which is when the request goes out.
        server.serve("common/common/check-password", ok("\"\""));
        type(pwd, R.id.et_pwd_new, "old-secret");
        click(pwd.findViewById(R.id.btn_login));
        idle();
        // The body is form-encoded, with the typed text under password.
        assertEquals("password=old-secret", sent("common/common/check-password"));

        // next returns the intent the password screen started; the code screen is built from it by
        // hand so that it gets that intent's extras.
        Intent codeIntent = next(pwd);
        assertEquals(PhoneCodeVerificationActivity.class.getName(), codeIntent.getComponent().getClassName());
        // The controller is kept so the screen can be paused after the submit.
        ActivityController<PhoneCodeVerificationActivity> screen = Robolectric.buildActivity(PhoneCodeVerificationActivity.class, codeIntent).setup();
        Activity code = screen.get();
        server.serve("site/send-code", ok("\"\""));
        server.serve("common/common/modify-username", ok("\"\""));
        type(code, R.id.etPhone, "13900001111");
        click(code.findViewById(R.id.btnCode));
        idle();
        // The body must be exactly the typed mobile number followed by type=4.
        assertEquals("mobile=13900001111&type=4", sent("site/send-code"));
        type(code, R.id.etVerifyCode, "5678");
        click(code.findViewById(R.id.btn_login));
        idle();
        // Pausing runs the activity's pause callbacks before the session and the next screen are
        // checked.
        screen.pause();
        assertEquals("username=13900001111&code=5678", sent("common/common/modify-username"));
        // A successful number change ends the session and opens the login screen.
        assertFalse("the old session is dropped", UserStore.getInstance(code).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next(code).getComponent().getClassName());
    }

    @Test
    public void thePhoneChangeRefusesMissingInputAndAWrongPassword() throws Exception {
        Activity pwd = Robolectric.buildActivity(PhonePwdVerificationActivity.class, new Intent()).setup().get();
        // With no password typed, the button only shows a toast.
        click(pwd.findViewById(R.id.btn_login));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/common/check-password"));
        // A failure envelope, code 1 with success false; its description is expected to come back
        // as the toast.
        server.serve("common/common/check-password", "{\"code\":1,\"success\":false,\"description\":\"密码错误\",\"detail\":null}");
        type(pwd, R.id.et_pwd_new, "wrong");
        click(pwd.findViewById(R.id.btn_login));
        idle();
        assertEquals("password=wrong", sent("common/common/check-password"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // No activity was started, so a refused password never opens the code screen.
        assertNull("a wrong password goes no further", shadowOf(pwd).getNextStartedActivity());

        Activity code = Robolectric.buildActivity(PhoneCodeVerificationActivity.class, new Intent()).setup().get();
        // A seven-digit number is refused before any send-code request.
        type(code, R.id.etPhone, "1390000");
        click(code.findViewById(R.id.btnCode));
        assertEquals(code.getString(R.string.please_input_right_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("site/send-code"));
        idle();
        type(code, R.id.etPhone, "13900001111");
        // A valid number with no code typed must stop at the code prompt without calling
        // modify-username.
        click(code.findViewById(R.id.btn_login));
        assertEquals(code.getString(R.string.common_input_code), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/common/modify-username"));
    }

    @Test
    public void settingsSetTheWifiUpdateAndLogOut() throws Exception {
        Activity set = AppHost.openMineRow(R.id.iv_setting);
        assertTrue(set instanceof SetTeacherAct);
        // The Wi-Fi update row opens a popup of options.
        click(set.findViewById(R.id.layout_wifi_update));
        idle();
        // getLatestPopupWindow returns the last popup shown anywhere in the application, here the
        // options popup.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the update options are shown", options.isShowing());
        click(AppHost.findText(options.getContentView(), "关闭"));
        // The default passed to getBoolean is true, so the check fails unless the off choice
        // actually stored false under wifi_update.
        assertFalse(set.getSharedPreferences("update_settings", Context.MODE_PRIVATE).getBoolean("wifi_update", true));
        // The window's alpha must be back at exactly 1 once the popup is gone, since the delta is
        // 0.
        assertEquals("the settings screen is no longer faded", 1f, set.getWindow().getAttributes().alpha, 0f);

        server.serve("common/common/logout", ok("\"\""));
        click(set.findViewById(R.id.btn_logout));
        idle();
        // The logout body must begin with the pushid field.
        assertTrue(sent("common/common/logout"), sent("common/common/logout").startsWith("pushid="));
        assertFalse("the session is dropped", UserStore.getInstance(set).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next(set).getComponent().getClassName());
    }

    @Test
    public void theCrashLogShowsTheDeviceAndErrorAndMailsThem() {
        // The error text reaches the crash screen as an intent extra.
        Intent crash = new Intent().putExtra("", "java.lang.IllegalStateException: boom");
        Activity a = Robolectric.buildActivity(CrashLogActivity.class, crash).setup().get();
        String info = ((TextView) a.findViewById(R.id.tv_info)).getText().toString();
        // The shown text must contain both the device model and the error.
        assertTrue(info, info.contains(Build.MODEL) && info.contains("IllegalStateException: boom"));
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);
        // The toolbar's send action starts a SENDTO intent to a mailto address, whose text is
        // exactly the shown text.
        Intent mail = next(a);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(info, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notifySettingsShowTheServersStateAndTurningOffIsSent() throws Exception {
        // Both push answers are registered before the screen opens; the first reports status 1 for
        // typeId 0, which is what checks the switch.
        server.serve("common/common/push-config", ok("[{\"typeId\":0,\"status\":1}]"));
        server.serve("common/common/set-push-config", ok("[{\"typeId\":0,\"status\":0}]"));
        Activity a = AppHost.openMineRow(R.id.layout_notify_setting);
        assertTrue(a instanceof NotifySettingActivity);
        CheckBox box = a.findViewById(R.id.cb_notify_switch);
        assertTrue("the server says push is on", box.isChecked());
        // The recorded request's body field holds the form body that was sent.
        assertTrue(server.last("common/common/push-config").body.contains("personId=11"));

        // Unchecking the box opens a confirm popup; only after its off option is chosen is type 0
        // with status 0 sent and the box cleared.
        AppHost.click(box);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.click(AppHost.findText(confirm.getContentView(), "关闭"));
        idle();
        assertEquals("type=0&status=0", sent("common/common/set-push-config"));
        assertFalse(box.isChecked());
    }

    @Test
    public void appSuggestionsListTheServersAndANewOneIsSent() throws Exception {
        // The suggestion list is served before the Mine row is opened, because the list loads as
        // the screen starts.
        server.serve("common/common/opinion-list", ok("[{\"question\":\"希望增加夜间模式\",\"quizTime\":\"2024-05-01\",\"answer\":\"已排期\"}]"));
        Activity list = AppHost.openMineRow(R.id.layout_app_suggest);
        assertTrue(list instanceof AppSuggestActivity);
        text(list, "希望增加夜间模式");
        click(text(list, "发布"));
        // Registered before the form opens, ready for the commit click.
        server.serve("common/common/opinion", ok("\"\""));
        Activity a = AppHost.startNext(list);
        assertTrue(a instanceof OpinionActivity);
        type(a, R.id.repair_evaluate_content, "请加上课表提醒");
        click(text(a, a.getString(R.string.commit)));
        idle();
        String body = sent("common/common/opinion");
        // The body must carry both the person id and the typed text under question.
        assertTrue(body, body.contains("personId=11") && body.contains("question=请加上课表提醒"));
    }

    @Test
    public void contactsOpenFromTheTabAndAChatStartsFromATeachersRow() throws Exception {
        server.serve("teacher/contact/new-teacher-contact", ok("[{\"chatId\":\"t9\",\"name\":\"李老师\",\"mobile\":\"13900000000\",\"isRegister\":true}]"));
        // Opens the main screen; the contacts tab then starts the contact screen, which loads the
        // teacher list from the stub.
        Activity main = AppHost.home(null);
        AppHost.click(main.findViewById(R.id.rb_contact));
        Activity a = AppHost.startNext(main);
        assertTrue(a instanceof ContactActivity);
        assertTrue(server.last("teacher/contact/new-teacher-contact") != null);
        // A teacher's row leads to the send-message option clicked below.
        click(text(a, "李老师"));
        idle();
        click(text(a, "发消息"));
        Intent chat = next(a);
        // The chat intent carries the teacher's chatId as the targetId query parameter of its data
        // URI.
        assertEquals("t9", chat.getData().getQueryParameter("targetId"));
        // The contact screen closes once the chat is started.
        assertTrue(a.isFinishing());
        // The chat is built from that intent, with its controller kept so it can be recreated.
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, chat).setup();
        idle();
        text(screen.get(), "李老师");
        click(text(screen.get(), "举报"));
        // recreate rebuilds the activity, as a rotation does, while the report dialog is open. The
        // dialog found under the tag Alert must therefore be the restored one, and its cancel must
        // remove it.
        screen.recreate();
        idle();
        DialogFragment report = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("Alert");
        click(report.getDialog().findViewById(R.id.dialog_fragment_alert_cancel_tx));
        assertNull("cancel closes the report dialog brought back by the rotation", screen.get().getSupportFragmentManager().findFragmentByTag("Alert"));
    }

    @Test
    public void aTeacherIsCalledOnceThePromptGrantsTheCall() throws Exception {
        server.serve("teacher/contact/new-teacher-contact", ok("[{\"chatId\":\"t9\",\"name\":\"李老师\",\"mobile\":\"13900000000\",\"isRegister\":true}]"));
        Activity a = Robolectric.buildActivity(ContactActivity.class).setup().get();
        idle();
        click(text(a, "李老师"));
        idle();
        // The call option asks for a permission. The test answers the last request as granted by
        // passing that request's own code back, after which a tel: intent with the teacher's
        // number must start.
        click(text(a, "拨打电话"));
        ShadowActivity.PermissionsRequest prompt = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000000", next(a).getDataString());
    }

    @Test
    public void aRemarkEditedInTheMiddleIsSavedAsTyped() throws Exception {
        server.serve("teacher/contact/edit-contact-mark", ok("\"\""));
        // The contact's remark and mobile are built with Gson and passed as the extra under
        // PersonalDetailActivity.TAG.
        PersonalDetailBaseInfo info = new Gson().fromJson("{\"mark\":\"语文老师\",\"mobile\":\"13900000000\"}", PersonalDetailBaseInfo.class);
        Activity a = Robolectric.buildActivity(EditContactActivity.class, new Intent().putExtra(PersonalDetailActivity.TAG, info)).setup().get();
        EditText remark = a.findViewById(R.id.edit_remark);
        // Each insert goes in at the cursor, and the cursor moves past what was inserted. With the
        // cursor at 2, the first character lands at index 2 and the second at 3, putting both, in
        // order, between the remark's first two and last two characters.
        remark.setSelection(2);
        remark.getText().insert(remark.getSelectionStart(), "数");
        remark.getText().insert(remark.getSelectionStart(), "学");
        click(text(a, a.getString(R.string.save)));
        idle();
        // The saved remark must keep the typed characters in the order they were typed.
        assertEquals("mobile=13900000000&mark=语文数学老师", sent("teacher/contact/edit-contact-mark"));
    }

    @Test
    public void contactsBuiltAgainAfterARotationShowOneList() throws Exception {
        server.serve("teacher/contact/new-teacher-contact", ok("[]"));
        ActivityController<ContactActivity> screen = Robolectric.buildActivity(ContactActivity.class).setup();
        idle();
        // After the rebuild the container must hold exactly one child, so a rotation does not
        // leave two lists stacked.
        screen.recreate();
        idle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.container_fragment)).getChildCount());
    }

    @Test
    public void aClassListsItsStudentsAndAParentCanBeMessaged() throws Exception {
        server.serve("teacher/contact/new-teacher-contact", ok("[]"));
        server.serve("teacher/contact/new-class-list", ok("[{\"schoolName\":\"一中\",\"classList\":[{\"classId\":3,\"className\":\"一年级1班\"}]}]"));
        server.serve("teacher/contact/new-student-contact", ok("[{\"name\":\"小明\",\"parents\":[{\"chatId\":\"p1\",\"name\":\"小明妈妈\",\"mobile\":\"13900000002\",\"isRegister\":true}]}]"));
        Activity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        idle();
        // The parent tab lists the classes from new-class-list.
        click(text(contacts, "家长"));
        idle();
        click(text(contacts, "一年级1班"));
        // Opening the class must request its students with classId=3, the id from the served class
        // list.
        Activity room = AppHost.startNext(contacts);
        assertTrue(sent("teacher/contact/new-student-contact"), sent("teacher/contact/new-student-contact").contains("classId=3"));
        click(text(room, "小明"));
        idle();
        text(room, "小明妈妈");
        // The parent's message button starts a chat whose targetId is that parent's chatId.
        click(room.findViewById(R.id.text_send_msg));
        assertEquals("p1", next(room).getData().getQueryParameter("targetId"));
    }
}
