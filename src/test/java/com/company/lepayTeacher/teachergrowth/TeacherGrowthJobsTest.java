package com.company.lepayTeacher.teachergrowth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.achievement.AchieveDetailActivity;
import com.company.lepayTeacher.ui.activity.achievement.AchievementListActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorListActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherInfoActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.teacherPlatformMainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class TeacherGrowthJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    private static String ok(String detail) {
        return "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":" + detail + "}";
    }

    /** A click, then the main looper's posts (ButterKnife takes one click per looper turn). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the home module with this name and returns the screen it starts. */
    private Intent openFromHome(String name, String code) throws Exception {
        server.serveFolder(new File("stubs/server/sample")).serve("teacher/home/new-navigation",
                ok("[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        click((View) AppHost.findText(main.getWindow().getDecorView(), name).getParent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the module opened a screen", next);
        return next;
    }

    private static Intent clickRow(Activity a, int id, String text) {
        View row = AppHost.findText(a.findViewById(id), text);
        assertNotNull("the list shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void growthPlatformOpensFromHomeAndLeadsToItsSections() throws Exception {
        Intent platform = openFromHome("教师成长", "b50");
        assertEquals(teacherPlatformActivity.class.getName(), platform.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(teacherPlatformActivity.class, platform).setup().get();
        click(hub.findViewById(R.id.teacherplatform_button1));
        assertEquals(teacherPlatformMainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub.findViewById(R.id.teacherplatform_button2));
        assertEquals(teacherInfoActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub.findViewById(R.id.teacherplatform_button3));
        assertEquals(DreamDoorListActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teacherInfoShowsTheProfileAndSavesTheEdits() {
        server.serve("teacher/common/info", ok("{\"personId\":\"11\",\"name\":\"王老师\",\"sex\":1,\"age\":40,\"teachingAge\":15,"
                + "\"nation\":\"汉族\",\"education\":3,\"major\":\"物理\",\"graduatedSchool\":\"师范大学\"}"));
        server.serve("teacher/common/set-info", ok("null"));
        Activity info = Robolectric.buildActivity(teacherInfoActivity.class).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/common/info").body.contains("11"));
        View root = info.getWindow().getDecorView();
        assertNotNull(AppHost.findText(root, "姓名: 王老师"));
        assertNotNull(AppHost.findText(root, "本科"));

        click(AppHost.findText(root, "编辑"));
        ((EditText) info.findViewById(R.id.teacher_info_major)).setText("天文学");
        click(info.findViewById(R.id.teacher_info_submit));
        AppHost.idle();
        String body = server.last("teacher/common/set-info").body;
        assertTrue(body, body.contains("天文学") && body.contains("师范大学") && body.contains("\"personId\":\"11\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dreamDoorListShowsTheItemsAndOpensOne() {
        server.serve("teacher/teacher-assessment/item-list", ok("[{\"id\":5,\"name\":\"骨干教师评选\",\"checkYear\":\"2023\",\"isAllow\":1}]"));
        server.serve("teacher/teacher-assessment/item-detail", ok("{\"id\":5,\"name\":\"骨干教师评选\",\"remark\":\"每年一次\",\"checkYear\":\"2023\",\"isAllow\":1}"));
        Activity list = Robolectric.buildActivity(DreamDoorListActivity.class).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/teacher-assessment/item-list").body.contains("personId=11"));
        Intent detail = clickRow(list, R.id.base_recyclerView, "骨干教师评选");
        assertEquals(DreamDoorDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity door = Robolectric.buildActivity(DreamDoorDetailActivity.class, detail).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/teacher-assessment/item-detail").body.contains("5"));
        assertNotNull(AppHost.findText(door.getWindow().getDecorView(), "每年一次"));
    }

    @Test
    public void achievementsOpenFromHomeAndShowTheChosenDetail() throws Exception {
        Intent open = openFromHome("成就展示", "b51");
        assertEquals(AchievementListActivity.class.getName(), open.getComponent().getClassName());
        server.serve("teacher/achievement/list", ok("[{\"templateName\":\"三月绩效\",\"publishTime\":\"2024-03-31\",\"realMoney\":1234.5,\"templateId\":\"42\"}]"));
        server.serve("teacher/achievement/detail", ok("{\"realMoney\":1234.5}"));
        Activity list = Robolectric.buildActivity(AchievementListActivity.class, open).setup().get();
        AppHost.idle();
        String body = server.last("teacher/achievement/list").body;
        assertTrue(body, body.contains("personId=11") && body.contains("page=1"));
        assertNotNull(AppHost.findText(list.getWindow().getDecorView(), "¥1234.50"));

        Intent detail = clickRow(list, R.id.base_recyclerView, "三月绩效");
        assertEquals(AchieveDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(AchieveDetailActivity.class, detail).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/achievement/detail").body, server.last("teacher/achievement/detail").body.contains("templateId=42"));
        assertNotNull(AppHost.findText(shown.getWindow().getDecorView(), "实发"));
        assertNotNull(AppHost.findText(shown.getWindow().getDecorView(), "¥1234.50"));
    }

    @Test
    public void failedLoadsShowTheErrorAndSendNothingMore() {
        server.serve("teacher/common/info", "{\"code\":500,\"success\":false,\"description\":\"服务繁忙\",\"detail\":null}");
        Activity info = Robolectric.buildActivity(teacherInfoActivity.class).setup().get();
        AppHost.idle();
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.findText(info.getWindow().getDecorView(), "姓名: 王老师"));
        assertNull(server.last("teacher/common/set-info"));
    }
}
