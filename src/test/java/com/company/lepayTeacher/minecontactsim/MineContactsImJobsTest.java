package com.company.lepayTeacher.minecontactsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.TeacherNotificationActivity;
import com.company.lepayTeacher.ui.activity.contact.ContactActivity;
import com.company.lepayTeacher.ui.activity.info.PersonalInfoActivity;
import com.company.lepayTeacher.ui.activity.info.PersonalInfoEditNameActivity;
import com.company.lepayTeacher.ui.activity.notifySetting.NotifySettingActivity;
import com.company.lepayTeacher.ui.activity.suggest.AppSuggestActivity;
import com.company.lepayTeacher.ui.activity.suggest.OpinionActivity;
import com.company.lepayTeacher.ui.activity.teacher.ConversationActivity;
import com.company.lepayTeacher.ui.activity.teacher.PushMessageClickHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class MineContactsImJobsTest {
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

    private static Intent next(Activity a) {
        AppHost.idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    /** Opens the Mine tab of a logged-in main screen and clicks the view with this id there. */
    private Intent fromMine(int id) throws Exception {
        server.serveFolder(new File("stubs/server/sample"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.idle();
        main.findViewById(id).performClick();
        return next(main);
    }

    private String sent(String path) throws Exception {
        SchoolServerStub.Request r = server.last(path);
        assertNotNull("nothing was sent to " + path, r);
        return URLDecoder.decode(r.body, "UTF-8");
    }

    @Test
    public void profileOpensFromMineAndARenameReachesTheServer() throws Exception {
        Intent next = fromMine(R.id.iv_head);
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();
        assertNotNull("the profile shows the user's name", AppHost.findText(root(info), "王老师"));
        click(info.findViewById(R.id.info_name_layout));
        Intent edit = next(info);
        assertEquals(PersonalInfoEditNameActivity.class.getName(), edit.getComponent().getClassName());

        server.serve("common/common/set-real-name", OK + "\"\"}");
        Activity a = Robolectric.buildActivity(PersonalInfoEditNameActivity.class, edit).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("王小明");
        click(AppHost.findText(root(a), "保存"));
        AppHost.idle();
        assertTrue(sent("common/common/set-real-name"), sent("common/common/set-real-name").contains("王小明"));
        assertEquals("王小明", UserStore.getInstance(a).getUser().getReal_name());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anEmptyNameOrSuggestionIsNotSent() {
        Activity a = Robolectric.buildActivity(PersonalInfoEditNameActivity.class, new Intent()).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText(" ");
        click(AppHost.findText(root(a), "保存"));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/common/set-real-name"));

        Activity o = Robolectric.buildActivity(OpinionActivity.class, new Intent()).setup().get();
        click(AppHost.findText(root(o), o.getString(R.string.commit)));
        assertEquals("您好，请填写建议信息,谢谢您的支持！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("common/common/opinion"));
    }

    @Test
    public void notifySettingsShowTheServersStateAndTurningOffIsSent() throws Exception {
        Intent next = fromMine(R.id.layout_notify_setting);
        assertEquals(NotifySettingActivity.class.getName(), next.getComponent().getClassName());
        server.serve("common/common/push-config", OK + "[{\"typeId\":0,\"status\":1}]}");
        server.serve("common/common/set-push-config", OK + "[{\"typeId\":0,\"status\":0}]}");
        Activity a = Robolectric.buildActivity(NotifySettingActivity.class, next).setup().get();
        AppHost.idle();
        CheckBox box = a.findViewById(R.id.cb_notify_switch);
        assertTrue("the server says push is on", box.isChecked());
        assertTrue(server.last("common/common/push-config").body.contains("personId=11"));

        box.performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_closed).performClick();
        AppHost.idle();
        assertEquals("type=0&status=0", server.last("common/common/set-push-config").body);
        assertFalse(box.isChecked());
    }

    @Test
    public void appSuggestionsListTheServersAndANewOneIsSent() throws Exception {
        server.serve("common/common/opinion-list", OK + "[{\"question\":\"希望增加夜间模式\",\"quizTime\":\"2024-05-01\",\"answer\":\"已排期\"}]}");
        Intent next = fromMine(R.id.layout_app_suggest);
        assertEquals(AppSuggestActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(AppSuggestActivity.class, next).setup().get();
        AppHost.idle();
        assertNotNull("the server's suggestion is listed", AppHost.findText(root(list), "希望增加夜间模式"));
        click(AppHost.findText(root(list), "发布"));
        Intent write = next(list);
        assertEquals(OpinionActivity.class.getName(), write.getComponent().getClassName());

        server.serve("common/common/opinion", OK + "\"\"}");
        Activity a = Robolectric.buildActivity(OpinionActivity.class, write).setup().get();
        ((EditText) a.findViewById(R.id.repair_evaluate_content)).setText("请加上课表提醒");
        click(AppHost.findText(root(a), a.getString(R.string.commit)));
        AppHost.idle();
        String body = sent("common/common/opinion");
        assertTrue(body, body.contains("personId=11") && body.contains("question=请加上课表提醒"));
    }

    @Test
    public void contactsOpenFromTheTabAndListTheServersTeachers() throws Exception {
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/contact/new-teacher-contact", OK + "[{\"chatId\":\"t9\",\"name\":\"李老师\",\"mobile\":\"13900000000\",\"isRegister\":true}]}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        main.findViewById(R.id.rb_contact).performClick();
        Intent next = next(main);
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
        AppHost.idle();
        assertNotNull("the server's teacher is listed", AppHost.findText(root(a), "李老师"));
        assertNotNull(server.last("teacher/contact/new-teacher-contact"));
    }

    private static Message pushMessage(String extra) throws Exception {
        TextMessage text = new TextMessage();
        java.lang.reflect.Field e = TextMessage.class.getDeclaredField("extra");
        e.setAccessible(true);
        e.set(text, extra);
        Message message = new Message();
        java.lang.reflect.Field c = Message.class.getDeclaredField("content");
        c.setAccessible(true);
        c.set(message, text);
        return message;
    }

    @Test
    public void aChatOpensWithItsContactAndRoutesPushLinksByType() throws Exception {
        Uri uri = Uri.parse("rong://com.company.lepayTeacher/conversation/private?targetId=t9&title=%E6%9D%8E%E8%80%81%E5%B8%88");
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        AppHost.idle();
        assertNotNull("the chat is titled with the contact", AppHost.findText(root(chat), "李老师"));

        PushMessageClickHandler handler = new PushMessageClickHandler(chat);
        assertTrue(handler.onMessageClick(chat, null, pushMessage("{\"type\":5,\"personId\":11,\"jump\":true}")));
        assertEquals(TeacherNotificationActivity.class.getName(), next(chat).getComponent().getClassName());
        assertTrue(handler.onMessageClick(chat, null, pushMessage("{\"type\":21,\"personId\":11,\"jump\":true}")));
        assertEquals(AppSuggestActivity.class.getName(), next(chat).getComponent().getClassName());

        assertTrue(handler.onMessageClick(chat, null, pushMessage("{\"type\":5,\"personId\":12,\"jump\":true}")));
        AppHost.idle();
        assertNull("another person's push asks first", shadowOf(chat).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
