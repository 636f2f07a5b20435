package com.company.lepayTeacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * -Dlaunch.png=target/screenshots/x.png -Dlaunch.qualifiers=w360dp-h640dp-xhdpi
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers");
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        android.content.Context app = RuntimeEnvironment.getApplication();
        SchoolServerStub server = AppHost.startServer(new File(System.getProperty("launch.data", "stubs/server/sample")));
        {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            String name = System.getProperty("launch.activity");
            if (name == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
                if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
                name = found.get(0).activityInfo.name;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Intent intent = new Intent(main).setClassName(app, name);
            String extras = System.getProperty("launch.extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
                else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
                else intent.putExtra(key, value);
            }
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
                AppHost.idle();
                Activity a = c.get();
                File png = new File(System.getProperty("launch.png", "target/screenshots/launch.png"));
                ScreenDump.png(a, png);
                System.out.println("=== " + name + " (title \"" + a.getTitle() + "\") ===");
                System.out.print(ScreenDump.tree(a.getWindow().getDecorView()));
                Intent next = shadowOf(a).peekNextStartedActivity();
                if (next != null) System.out.println("=== started next: " + next.getComponent() + " ===");
                System.out.println("=== server requests: " + server.requests() + " ===");
                System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
            }
        }
    }
}
