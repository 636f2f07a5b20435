package com.company.lepayTeacher.technologymuseum;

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
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumAnswerActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumDetailActivity;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumHomeActivity;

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
public class TechnologyMuseumJobsTest {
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

    @Test
    public void museumOpensFromHomeListsTheActivitiesAndOpensOne() throws Exception {
        server.serveFolder(new File("stubs/server/sample")).serve("teacher/home/new-navigation",
                ok("[{\"id\":1,\"name\":\"数字科技馆\",\"code\":\"b40\",\"status\":1,\"isH5\":0}]"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        click((View) AppHost.findText(main.getWindow().getDecorView(), "数字科技馆").getParent());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(technologyMuseumHomeActivity.class.getName(), open.getComponent().getClassName());

        server.serve("teacher/dstm-activity/type-list", ok("[{\"typeId\":3,\"typeName\":\"科普\",\"activity\":"
                + "[{\"activityId\":7,\"name\":\"火箭模型\",\"personName\":\"李老师\",\"readNum\":\"12\",\"commentNum\":\"3\"}]}]"));
        server.serve("teacher/dstm-activity/auth", ok("{\"isPublisher\":true,\"isExaminer\":false}"));
        Activity home = Robolectric.buildActivity(technologyMuseumHomeActivity.class, open).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/dstm-activity/type-list").body.contains("personId=11"));
        View row = AppHost.findText(home.getWindow().getDecorView(), "火箭模型");
        assertNotNull("the museum lists the server's activity", row);
        assertNotNull(AppHost.findText(home.getWindow().getDecorView(), "李老师 创建"));
        assertEquals("a publisher may release", View.VISIBLE, home.findViewById(R.id.base_recycler_release).getVisibility());
        assertEquals("a non-examiner has no audit list", View.GONE, home.findViewById(R.id.technologymuseum_home_auditlist).getVisibility());

        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(technologyMuseumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("activity_id", -1));
    }

    @Test
    public void answerSendsTheTextToTheActivity() {
        server.serve("teacher/dstm-activity/answer", ok("null"));
        Intent extras = new Intent().putExtra("activity_id", 7).putExtra("type", 1);
        Activity answer = Robolectric.buildActivity(technologyMuseumAnswerActivity.class, extras).setup().get();
        ((EditText) answer.findViewById(R.id.tehnologymuseum_answer_edittext)).setText("用橡皮筋做动力");
        click(AppHost.findText(answer.getWindow().getDecorView(), "提交"));
        AppHost.idle();
        String body = server.last("teacher/dstm-activity/answer").body;
        assertTrue(body, body.contains("\"activityId\":7") && body.contains("用橡皮筋做动力") && body.contains("\"personId\":\"11\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
    }

    @Test
    public void anEmptyAnswerIsNotSentAndAServerErrorKeepsTheScreen() {
        Intent extras = new Intent().putExtra("activity_id", 7).putExtra("type", 1);
        Activity answer = Robolectric.buildActivity(technologyMuseumAnswerActivity.class, extras).setup().get();
        click(AppHost.findText(answer.getWindow().getDecorView(), "提交"));
        AppHost.idle();
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/dstm-activity/answer"));

        server.serve("teacher/dstm-activity/answer", "{\"code\":3,\"success\":false,\"description\":\"活动已结束\",\"detail\":null}");
        ((EditText) answer.findViewById(R.id.tehnologymuseum_answer_edittext)).setText("迟到的回答");
        click(AppHost.findText(answer.getWindow().getDecorView(), "提交"));
        AppHost.idle();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(!answer.isFinishing());
    }
}
