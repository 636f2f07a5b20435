/*
 * Walks a first launch by real touch events on a phone-sized screen. LaunchActivity shows a
 * dialog, a tap on one of its texts starts the next screen, a button starts the following one, and
 * the sign-in form is filled and submitted. The main screen's tabs are then tapped in turn. Every
 * screen built along the way, and the main screen after each tab, must give no faults from
 * ScreenDump.faults.
 */
package com.company.lepayTeacher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.company.lepayTeacher.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** A new teacher's way in by touch on a 360 x 740 dp phone: each screen's controls have a size, lie on it and take a touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkFromTheStartTest {

    @Test
    public void fromThePrivacyDialogThroughSignInToEachTab() throws Exception {
        // No loginAsSampleUser here, unlike the home helpers, so the walk starts as a new user.
        AppHost.startServer(new File("stubs/server/sample"));
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertUsable(privacy.getWindow().getDecorView());
        AppHost.tap(AppHost.findText(privacy.getWindow().getDecorView(), "同意"));
        Activity guide = usable(AppHost.startNext(launch));
        AppHost.tap(guide.findViewById(R.id.btn_enter));
        Activity login = usable(AppHost.startNext(guide));
        AppHost.type(login, R.id.etPhone, "13800000000");
        AppHost.type(login, R.id.etPwd, "secret12");
        AppHost.tap(login.findViewById(R.id.btn_login));
        Activity main = usable(AppHost.startNext(login));
        // The tap goes to the label's parent rather than the label itself, and it must start a
        // screen.
        AppHost.tap((View) AppHost.text(main, "作业").getParent());
        usable(AppHost.startNext(main));
        AppHost.tap(main.findViewById(R.id.rb_style));
        usable(main);
        AppHost.tap(main.findViewById(R.id.rb_mine));
        usable(main);
        // Unlike the two tabs before it, this tab is expected to start a screen of its own.
        AppHost.tap(main.findViewById(R.id.rb_contact));
        usable(AppHost.startNext(main));
    }

    /**
     * Idles first so answers and posts land before the check, and returns the same activity for
     * chaining.
     */
    private static Activity usable(Activity a) {
        AppHost.idle();
        assertUsable(a.getWindow().getDecorView());
        return a;
    }

    private static void assertUsable(View root) {
        List<String> faults = ScreenDump.faults(root);
        // All faults go into one failure message, so a single run lists every problem on the
        // screen.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
