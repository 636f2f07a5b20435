package com.company.lepayTeacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.company.lepayTeacher.AppHost;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.session.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import schoolserver.SchoolServerStub;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private SchoolServerStub server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(new File("stubs/server/sample"));
    }

    @After
    public void tearDown() throws Exception {
        server.clear();
    }

    private Intent next(Activity a) {
        AppHost.idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    @Test
    public void firstStartAsksForPrivacyThenShowsTheGuide() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the privacy dialog shows first", dialog != null && dialog.isShowing());
        AppHost.findText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertEquals(GuideActivity.class.getName(), next(launch).getComponent().getClassName());
        assertTrue(UserStore.getInstance(launch).isPrivacyAccepted());
        assertNotNull("the update check asked the server", server.last("version/upgrade"));
    }

    @Test
    public void returningUserGoesToLoginOrHome() throws Exception {
        UserStore store = UserStore.getInstance(RuntimeEnvironment.getApplication());
        store.setPrivacyStatus(true);
        store.markNotFirstLogin();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(launch).getComponent().getClassName());

        AppHost.loginAsSampleUser();
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(launch).getComponent().getClassName());
    }

    @Test
    public void loginSendsTheEnteredAccountAndOpensHome() {
        UserStore.getInstance(RuntimeEnvironment.getApplication()).setPrivacyStatus(true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("secret12");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        SchoolServerStub.Request sent = server.last("teachers/login");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("13800000000"));
        assertTrue(UserStore.getInstance(login).isLoggedIn());
    }

    @Test
    public void homeShowsTheServersModulesAndOpensOne() throws Exception {
        AppHost.loginAsSampleUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        assertNotNull(server.last("teacher/home/new-navigation"));
        View homework = AppHost.findText(main.getWindow().getDecorView(), "作业");
        assertNotNull("the home shows the module the server listed", homework);
        ((View) homework.getParent()).performClick();
        Intent next = next(main);
        assertEquals("com.company.lepayTeacher.ui.activity.homework.HomeworkListActivity", next.getComponent().getClassName());
    }
}
