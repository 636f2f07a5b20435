package com.company.lepayTeacher.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationClassDetailActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.classEvaluationHomeActivity;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ratingstar.RatingStarView;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationClassScoreActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    private static String ok(String detail) {
        return "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":" + detail + "}";
    }

    /** Opens the module the home lists under code, by a click on its name, and returns the screen it starts. */
    private Intent openFromHome(String code, String name) throws IOException {
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/home/new-navigation", ok("[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        ((View) AppHost.findText(main.getWindow().getDecorView(), name).getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the module opened no screen", next);
        return next;
    }

    /** Clicks the part of the list row that holds text and returns the screen it starts. */
    private static Intent clickRow(Activity screen, String text) {
        View v = AppHost.findText(screen.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private Activity openClassDetail() throws IOException {
        server.serve("teacher/moral-education-evaluation/show", ok("{\"showWeek\":false,\"showMonth\":false}"));
        server.serve("teacher/common/week-list", ok("[{\"current\":true,\"weekNum\":\"第1周\",\"date\":\"2024-03-04\"}]"));
        server.serve("teacher/moral-education-evaluation/class-list",
                ok("[{\"gradeName\":\"一年级\",\"classList\":[{\"className\":\"一年级1班\",\"totalScore\":\"95\",\"endStatus\":0,\"classId\":7}]}]"));
        server.serve("teacher/moral-education-evaluation/class-detail", ok("[{\"typeId\":3,\"pid\":0,\"typeName\":\"卫生\","
                + "\"totalScore\":10,\"totalStar\":5,\"canScore\":true,\"hasScore\":false,\"label\":[],\"pic\":[]}]"));
        server.serve("teacher/moral-education-evaluation/class-apply", ok("null"));
        Intent intent = openFromHome("b38", "班级评价");
        assertEquals(classEvaluationHomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(classEvaluationHomeActivity.class, intent).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/moral-education-evaluation/class-list").body.contains("personId=11"));
        Intent detail = clickRow(home, "一年级1班");
        assertEquals(classEvaluationClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(classEvaluationClassDetailActivity.class, detail).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/moral-education-evaluation/class-detail").body.contains("classId=7"));
        assertNotNull("the server's item shows", AppHost.findText(screen.getWindow().getDecorView(), "卫生"));
        return screen;
    }

    @Test
    public void classEvaluationSendsTheStarsGivenToAClass() throws IOException {
        Activity detail = openClassDetail();
        RatingStarView stars = (RatingStarView) detail.findViewById(R.id.classevaluationclassdetail_item_detailitem_ratingstarview);
        float x = stars.getWidth() * 3f / 5f - 1f;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5f, 0));
        AppHost.findText(detail.getWindow().getDecorView(), "提交").performClick();
        AppHost.idle();
        SchoolServerStub.Request sent = server.last("teacher/moral-education-evaluation/class-apply");
        assertNotNull("the scores went to the moral-education path", sent);
        assertTrue(sent.body, sent.body.contains("\"classId\":7") && sent.body.contains("\"typeId\":3"));
        assertTrue("3 of 5 stars of 10 points: " + sent.body, sent.body.contains("\"score\":6.0"));
    }

    @Test
    public void classEvaluationSendsNothingBeforeAnyScore() throws IOException {
        Activity detail = openClassDetail();
        AppHost.findText(detail.getWindow().getDecorView(), "提交").performClick();
        AppHost.idle();
        assertEquals("尚未进行任何打分", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/moral-education-evaluation/class-apply"));
    }

    private Activity openEducationHome(String hasGroup) throws IOException {
        server.serve("teacher/common/week-list", ok("[{\"current\":true,\"weekNum\":\"第1周\",\"date\":\"2024-03-04\"}]"));
        server.serve("teacher/class-evaluation/class-list",
                ok("[{\"gradeName\":\"二年级\",\"classList\":[{\"className\":\"二年级2班\",\"totalScore\":\"90\",\"endStatus\":0,\"classId\":8,\"hasGroup\":" + hasGroup + "}]}]"));
        Intent intent = openFromHome("b49", "教育评价");
        assertEquals(educationEvaluationMainActivity.class.getName(), intent.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(educationEvaluationMainActivity.class, intent).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/class-evaluation/class-list").body.contains("personId=11"));
        return main;
    }

    @Test
    public void educationEvaluationSendsThePointsTakenOffAClass() throws IOException {
        server.serve("teacher/class-evaluation/class-detail", ok("{\"icon\":1,\"scoreType\":3,\"list\":[{\"cateName\":\"纪律\",\"totalScore\":10,"
                + "\"score\":10,\"types\":[{\"typeId\":5,\"typeName\":\"迟到\",\"fullScore\":10,\"reduceScore\":2,\"score\":10,"
                + "\"canScore\":true,\"label\":[],\"pic\":[]}]}]}"));
        server.serve("teacher/class-evaluation/class-apply", ok("null"));
        Activity main = openEducationHome("true");
        Intent intent = clickRow(main, "二年级2班");
        assertEquals(educationEvaluationClassScoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity score = Robolectric.buildActivity(educationEvaluationClassScoreActivity.class, intent).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/class-evaluation/class-detail").body.contains("classId=8"));
        assertNotNull(AppHost.findText(score.getWindow().getDecorView(), "迟到(10.0)"));
        score.findViewById(R.id.educationevaluationclassscore_add).performClick();
        AppHost.findText(score.getWindow().getDecorView(), "提交").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        SchoolServerStub.Request sent = server.last("teacher/class-evaluation/class-apply");
        assertNotNull("the scores went to the class-evaluation path", sent);
        assertTrue("one point of 2 off 10: " + sent.body, sent.body.contains("\"classId\":8") && sent.body.contains("\"score\":8.0"));
    }

    @Test
    public void educationEvaluationRefusesAClassWithoutGroup() throws IOException {
        Activity main = openEducationHome("false");
        assertNull(clickRow(main, "二年级2班"));
        assertEquals("尚未关联当前班级", ShadowToast.getTextOfLatestToast());
    }
}
