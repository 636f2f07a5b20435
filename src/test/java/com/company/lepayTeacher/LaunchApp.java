/*
 * Runs one screen of the app in Robolectric and dumps it for a person to inspect. The chosen
 * activity is built with its intent and the main looper is idled. ScreenDump then writes a PNG,
 * prints the view tree and lists faults. The loop follows each intent a screen started, up to
 * launch.follow hops, building the next screen with that started intent so its extras carry over.
 * A dialog still showing is drawn over the same picture and dumped on its own, and the server's
 * recorded requests are printed at the end.
 */
package com.company.lepayTeacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import schoolserver.SchoolServerStub;

/**
 * Starts the app on the host: runs the manifest's launcher activity in Robolectric against the
 * school server's stand-in serving stubs/server/sample, prints the view tree with its texts and
 * writes target/screenshots/launch.png. Not named *Test, so a plain `mvn test` skips it:
 * `mvn -q test -Dtest=LaunchApp`. Options:
 * -Dlaunch.activity=com.company.lepayTeacher.ui.activity.X  another screen
 * -Dlaunch.extras=key=value,flag=true,count=3                 its intent extras (string, boolean or int)
 * -Dlaunch.data=folder                                         another data folder for the server
 * -Dlaunch.login=true                                          start as the sample data's logged-in user
 * -Dlaunch.follow=N                                            also open the next N screens each one starts
 * -Dlaunch.png=target/screenshots/x.png -Dlaunch.qualifiers=w360dp-h740dp-xhdpi
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers");
        // Qualifiers are set before any activity is built, so the first screen already lays out at
        // that size and density.
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // startServer comes first because it clears UserStore's instance; the login below is then
        // made on a store that is not discarded afterwards.
        SchoolServerStub server = AppHost.startServer(new File(System.getProperty("launch.data", "stubs/server/sample")));
        if (Boolean.getBoolean("launch.login")) AppHost.loginAsSampleUser();
        // The default of 2 stops at hop 2, so up to three screens are built in all.
        int follow = Integer.getInteger("launch.follow", 2);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = System.getProperty("launch.activity");
        if (name == null) {
            // When the manifest has several launcher activities, the first one the package manager
            // returns is used.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
            name = found.get(0).activityInfo.name;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The launcher action and category stay on the explicit intent, so the screen gets the
        // intent a launcher would send.
        Intent intent = new Intent(main).setClassName(app, name);
        String extras = System.getProperty("launch.extras", "");
        // Example: id=7,name=a,show=true puts int 7, string a and boolean true. Pairs without =
        // are skipped, and only the first = splits, so a value may contain =. Numbers of ten or
        // more digits stay strings, so parseInt cannot overflow.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        for (int hop = 0; ; hop++) {
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            AppHost.idle();
            // Hop 0 keeps the given name; later hops put -N before .png, for example launch-1.png.
            File png = new File(System.getProperty("launch.png", "target/screenshots/launch.png")
                    .replace(".png", hop == 0 ? ".png" : "-" + hop + ".png"));
            android.graphics.Bitmap shot = ScreenDump.png(a, png);
            System.out.println("=== " + name + " (title \"" + a.getTitle() + "\") ===");
            System.out.print(ScreenDump.tree(a.getWindow().getDecorView()));
            System.out.println("=== faults: " + ScreenDump.faults(a.getWindow().getDecorView()) + " ===");
            // getLatestDialog is static for the whole process, so it can return a dialog opened by
            // an earlier screen in the walk; the isShowing check limits drawing to one still on
            // screen.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                drawOver(shot, dialog.getWindow(), png);
                System.out.println("=== dialog ===");
                System.out.print(ScreenDump.tree(dialog.getWindow().getDecorView()));
                System.out.println("=== faults: " + ScreenDump.faults(dialog.getWindow().getDecorView()) + " ===");
            }
            System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
            Intent next = shadowOf(a).getNextStartedActivity();
            // Only the first intent each screen started is followed; an intent without a component
            // ends the walk.
            if (next == null || next.getComponent() == null || hop >= follow) break;
            System.out.println("=== started next: " + next.getComponent().getClassName() + " ===");
            name = next.getComponent().getClassName();
            cls = (Class<? extends Activity>) Class.forName(name);
            intent = next;
        }
        System.out.println("=== server requests: " + server.requests() + " ===");
    }

    /** Draws the dialog's window over the screen's picture at its place on the screen, dimmed behind as shown. */
    private static void drawOver(android.graphics.Bitmap shot, android.view.Window window, File png) throws Exception {
        android.view.View top = window.getDecorView();
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        android.graphics.Rect at = new android.graphics.Rect();
        // Places a window of the decor's size inside the screenshot by the dialog's gravity and
        // x/y offsets; for example, a 600 x 400 window centred with zero offsets on 1080 x 2220
        // lands at left 240, top 910.
        android.view.Gravity.apply(lp.gravity, top.getWidth(), top.getHeight(),
                new android.graphics.Rect(0, 0, shot.getWidth(), shot.getHeight()), lp.x, lp.y, at);
        android.graphics.Canvas canvas = new android.graphics.Canvas(shot);
        // dimAmount runs from 0 to 1, so 0.6 gives black at alpha 153 over the whole screen before
        // the dialog is drawn on top.
        if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
        canvas.translate(at.left, at.top);
        top.draw(canvas);
        // Overwrites the PNG already written for this screen with the combined picture.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== dialog drawn at " + at.toShortString() + " ===");
    }
}
