package com.company.lepayTeacher.processevaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEAppraiseActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEHomeActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class ProcessEvaluationJobsTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(null);
        AppHost.loginAsSampleUser();
    }

    private static String ok(String detail) {
        return "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":" + detail + "}";
    }

    /** From the home's b33 module to the appraisal of the first student of the server's first class. */
    private Activity openAppraisal() throws IOException {
        server.serveFolder(new File("stubs/server/sample"));
        server.serve("teacher/home/new-navigation", ok("[{\"id\":1,\"name\":\"过程性评价\",\"code\":\"b33\",\"status\":1,\"isH5\":0}]"));
        server.serve("teacher/student-evaluation/get-class", ok("[{\"classId\":\"7\",\"className\":\"三年级1班\"}]"));
        server.serve("teacher/student-evaluation/student-list", ok("{\"commentType\":1,\"list\":[{\"name\":\"张小明\",\"studentId\":\"s1\"}]}"));
        server.serve("teacher/student-evaluation/evaluate-page", ok("{\"commentType\":1,\"extraLabel\":[],\"points\":[{\"name\":\"纪律\",\"count\":1,"
                + "\"list\":[{\"pointId\":4,\"name\":\"守时\",\"defaultScore\":2,\"maxScore\":5}]}]}"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        ((View) AppHost.findText(main.getWindow().getDecorView(), "过程性评价").getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PEHomeActivity.class.getName(), intent.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(PEHomeActivity.class, intent).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/student-evaluation/student-list").body.contains("classId=7"));
        View row = AppHost.findText(home.getWindow().getDecorView(), "张小明");
        assertNotNull("the server's student shows", row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent appraise = shadowOf(home).getNextStartedActivity();
        assertEquals(PEAppraiseActivity.class.getName(), appraise.getComponent().getClassName());

        // The host hands the screen its own audio service's binder when it binds to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(new Intent()));
        Activity screen = Robolectric.buildActivity(PEAppraiseActivity.class, appraise).setup().get();
        AppHost.idle();
        assertTrue(server.last("teacher/student-evaluation/evaluate-page").body.contains("\"s1\""));
        return screen;
    }

    @Test
    public void appraisalOfAStudentSendsTheReasonAndPoints() throws IOException {
        server.serve("teacher/student-evaluation/evaluate", ok("\"ok\""));
        Activity screen = openAppraisal();
        ((EditText) screen.findViewById(R.id.edit_reason)).setText("上课认真");
        screen.findViewById(R.id.btn_modify).performClick();
        AppHost.idle();
        SchoolServerStub.Request sent = server.last("teacher/student-evaluation/evaluate");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("上课认真") && sent.body.contains("\"s1\"") && sent.body.contains("\"pointId\":4"));
        assertTrue("the screen closes once sent", screen.isFinishing());
    }

    @Test
    public void appraisalWithAnEmojiIsRefused() throws IOException {
        Activity screen = openAppraisal();
        ((EditText) screen.findViewById(R.id.edit_reason)).setText("好\uD83D\uDE00");
        screen.findViewById(R.id.btn_modify).performClick();
        AppHost.idle();
        assertEquals("填写内容不能包括表情哦！！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("teacher/student-evaluation/evaluate"));
    }
}
