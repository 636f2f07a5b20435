/*
 * Shared setup and driving helpers for the Robolectric tests. startServer runs one
 * SchoolServerStub per JVM and clears its answers and recorded requests. It also resets app
 * singletons and static click guards by reflection, then writes the server's address into the
 * app's server preferences. home, openModule, mine and openMineRow build MainActivity on that
 * setup and drive it. click and tap deliver a tap after waitOutClickGuard, then settle runs the
 * main looper until every static OkHttpClient in RetrofitClients has no running call. next and
 * startNext turn a started intent into a built activity, and sent and assertSent read what the app
 * posted; all of these need startServer first, since server is null until then.
 */
package com.company.lepayTeacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import schoolserver.SchoolServerStub;

/** Starts the school server's stand-in and points the app's server setting at it. */
public final class AppHost {
    static {
        // Retrofit picks its Android platform (callbacks on the main thread) by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private AppHost() {}

    /**
     * Kept across tests in the same JVM: null until the first startServer, then reused and only
     * cleared.
     */
    private static SchoolServerStub server;
    /**
     * Base address returned by server.start(); every startServer writes it as both the API base
     * and the resource base.
     */
    private static String url;

    /**
     * The stand-in, started once per test run (the app keeps its server address in statics), with
     * only this folder's answers and no recorded requests. Also forgets the app's session singletons.
     */
    public static SchoolServerStub startServer(File dataFolder) throws IOException {
        // The server starts only once, so the address written to the preferences stays the same
        // for every test in the run.
        if (server == null) {
            server = new SchoolServerStub();
            url = server.start();
        }
        // Clearing comes before serving, so a null dataFolder leaves the server with no answers at
        // all.
        server.clear();
        if (dataFolder != null) {
            server.serveFolder(dataFolder);
        }
        // ButterKnife takes no click until the main looper has run the post that re-enables clicks,
        // and Robolectric drops that post when a test ends right after a click.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // A new process's click throttle: its static time would hold another test's clicks.
            java.lang.reflect.Field last = com.company.lepayTeacher.ui.util.ClickThrottle.class.getDeclaredField("lastTime");
            last.setAccessible(true);
            // Zero makes the first waitOutClickGuard of a test see a gap far above one second, so
            // that tap does not sleep.
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test here at setup rather than as a silent
            // click that never arrives.
            throw new AssertionError(e);
        }
        // A new process's event bus: screens of earlier tests stay subscribed to the old one.
        forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // Each call nulls the class's static instance field, so the class no longer holds the
        // object an earlier test made.
        forget(com.company.lepayTeacher.model.session.UserStore.class);
        forget(com.company.lepayTeacher.model.session.ServerIpStore.class);
        // The picture uploader an earlier test's screen made would still send its dialog and gallery there.
        forget(com.company.lepayTeacher.ui.util.PhotoUploader.class);
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preferences hold the address before any screen built
        // afterwards reads them.
        app.getSharedPreferences("SERVER_IP_SHARED", Context.MODE_PRIVATE).edit()
                .putString("TAG_API_BASEURL", url).putString("TAG_API_RESOURCE", url).commit();
        return server;
    }

    /** Lets the server's answers and the main looper's posts run. */
    public static void idle() {
        // Forty rounds of a 25 ms real sleep plus 100 ms of looper time give about one second of
        // wall clock for the server thread and four seconds of scheduled posts; for example, a
        // post delayed 3 seconds runs by the 30th round.
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * Shorthand for the usual static field name.
     */
    private static void forget(Class<?> singleton) {
        forget(singleton, "instance");
    }

    /**
     * Sets the static field to null on the class itself; an absent field becomes an AssertionError
     * rather than being skipped.
     */
    private static void forget(Class<?> singleton, String field) {
        try {
            java.lang.reflect.Field f = singleton.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A returning user: privacy accepted, guide seen, logged in as the sample login answer's user. */
    public static User loginAsSampleUser() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The path is relative to the working directory, so the test must run from the folder that
        // holds stubs/.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/sample/teachers/login.json")), StandardCharsets.UTF_8);
        // Parses the envelope, takes only its detail member and maps that to User; the envelope's
        // other fields are ignored.
        User user = new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get("detail"), User.class);
        UserStore store = UserStore.getInstance(app);
        store.setPrivacyStatus(true);
        store.markNotFirstLogin();
        store.login(user);
        return user;
    }

    /** The first view under root whose text is text, or null. */
    public static View findText(View root, String text) {
        // contentEquals compares against the CharSequence itself, so styled text matches by its
        // characters. Visibility is not checked, so a hidden view with the text can be returned.
        // The search is depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The server's answer envelope around detail. */
    public static String ok(String detail) {
        // detail goes in raw, so it must already be valid JSON; for example, ok("[]") ends with
        // "detail":[]}.
        return "{\"code\":0,\"success\":true,\"description\":\"\",\"detail\":" + detail + "}";
    }

    /** A JSON array of the rows numbered from to to, each the format with its number as %1$d. */
    public static String rows(int from, int to, String format) {
        // Example: rows(1, 3, "{id:%d}") gives [{id:1},{id:2},{id:3}]. When from is greater than
        // to, the loop never runs and the result is [].
        StringBuilder json = new StringBuilder("[");
        for (int i = from; i <= to; i++) {
            json.append(i > from ? "," : "").append(String.format(format, i));
        }
        return json.append("]").toString();
    }

    /**
     * A logged-in main screen, the server answering from the sample folder and, when modules is not
     * null, listing these home modules.
     */
    public static Activity home(String modules) throws Exception {
        // server is null until startServer has run, so that must come first; the sample folder is
        // added on top of whatever startServer served.
        server.serveFolder(new File("stubs/server/sample"));
        if (modules != null) {
            server.serve("teacher/home/new-navigation", ok(modules));
        }
        // setup() takes the activity through create, start, resume and visible, and idle then lets
        // its first server answers arrive.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** A logged-in home whose server lists one open module; clicks it and returns the screen it starts. */
    public static Activity openModule(String code, String name) throws Exception {
        // The JSON is built by concatenation, so code and name must hold no quotes or backslashes.
        Activity main = home("[{\"id\":1,\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"status\":1,\"isH5\":0}]");
        // text() takes the first view showing the name, so the name must not appear earlier on the
        // screen than the module.
        click(text(main, name));
        idle();
        return startNext(main);
    }

    /** The main screen with its Mine tab shown. */
    public static Activity mine() throws Exception {
        Activity main = home(null);
        // The tab is clicked, not just checked, so its click handler runs as it would for a
        // finger.
        click(main.findViewById(com.company.lepayTeacher.R.id.rb_mine));
        idle();
        return main;
    }

    /** Clicks the Mine tab's view with this id and returns the screen it starts, built. */
    public static Activity openMineRow(int id) throws Exception {
        Activity main = mine();
        // No idle is needed here: next() polls for the started intent itself.
        click(main.findViewById(id));
        return startNext(main);
    }

    /** The intent of the screen a started, waiting for it a while. */
    public static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gets the next one or null. It polls up to ten idle rounds, each about one second
        // of real time, before failing.
        Intent next = shadowOf(a).getNextStartedActivity();
        for (int i = 0; i < 10 && next == null; i++) {
            idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        return next;
    }

    /** Builds the screen that from started, as the system would. */
    public static Activity startNext(Activity from) throws Exception {
        Intent next = next(from);
        // The class named in the intent's component is built with that very intent, so its extras
        // reach the new screen's onCreate; an intent without a component throws here.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return a;
    }

    /**
     * The screen from started last is to, declared singleTask: an open one comes back to the front
     * with the screens above it closed, rather than a second one opening over them.
     */
    public static void assertBroughtToFront(Activity from, Class<? extends Activity> to) throws Exception {
        // Checks only the class name and the launch mode declared in the manifest; no activity is
        // built and no back stack is inspected.
        ComponentName next = next(from).getComponent();
        if (!next.getClassName().equals(to.getName())
                || from.getPackageManager().getActivityInfo(next, 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            throw new AssertionError(next.getClassName() + " does not come back to the front");
        }
    }

    public static View root(Activity a) {
        // The decor view spans the whole window, so searches from it cover everything the screen
        // draws.
        return a.getWindow().getDecorView();
    }

    /** The view showing text on a's screen; fails when there is none. */
    public static View text(Activity a, String text) {
        View v = findText(root(a), text);
        if (v == null) {
            throw new AssertionError("the screen shows no " + text);
        }
        return v;
    }

    /**
     * Taps the view as a finger would: it or the nearest parent that takes clicks (a list row through its list). Fails when the
     * view or what takes the tap is not shown, has no size after layout, or nothing takes the tap.
     */
    public static void click(View v) {
        // Runs pending posts first, so layout has happened and the size checks below see real
        // sizes.
        shadowOf(Looper.getMainLooper()).idle();
        View target = v;
        // Climbs to the first ancestor that is clickable or has a listener, stopping at a child of
        // an AdapterView so a list row goes through the list. Example: a TextView inside a
        // ListView row climbs to the row, whose parent is the list, and stops there.
        while (!target.isClickable() && !target.hasOnClickListeners()
                && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        // Both must be shown and sized, so a visible label inside a collapsed parent still fails.
        assertTappable(v);
        assertTappable(target);
        waitOutClickGuard();
        // A row with its own listener is clicked directly; any other row reports an item click at
        // its position with the list's id for it.
        if (target.getParent() instanceof AdapterView && !target.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else if (!target.performClick() && !(target instanceof CompoundButton)) {
            throw new AssertionError("nothing takes a tap on " + describe(v));
        }
        settle();
    }

    /**
     * Taps the middle of v with a finger, as touch events on its window; fails when v is not shown,
     * has no size, or the touch there would go to another view.
     */
    public static void tap(View v) {
        // The events go through the window's own dispatch, so overlapping views, parents that
        // intercept touches and disabled views change the outcome as they do on a device.
        shadowOf(Looper.getMainLooper()).idle();
        assertTappable(v);
        View root = v.getRootView();
        android.graphics.Rect at = ScreenDump.place(v);
        int x = at.centerX(), y = at.centerY();
        // A non-null answer names the view a touch at v's centre would reach instead, and the tap
        // fails before any event is sent.
        String missed = ScreenDump.missedBy(root, v, x, y);
        if (missed != null) {
            throw new AssertionError("a touch on " + describe(v) + " reaches " + missed);
        }
        waitOutClickGuard();
        // Both events share the same down time and uptime clock, with the up 50 ms later, so they
        // form one short tap gesture.
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        settle();
    }

    /**
     * A person's taps come further apart than the app's click guard drops: ClickThrottle's longest
     * window is one second. Some handlers check the guard twice in one tap, as a device does within
     * one millisecond, so the tap starts as a new millisecond begins.
     */
    private static void waitOutClickGuard() {
        try {
            java.lang.reflect.Field last = com.company.lepayTeacher.ui.util.ClickThrottle.class.getDeclaredField("lastTime");
            last.setAccessible(true);
            // Example: the last guarded click was 300 ms ago, so the thread sleeps 700 ms; a gap
            // of a second or more, or a negative one, sleeps nothing.
            long since = System.currentTimeMillis() - last.getLong(null);
            if (since >= 0 && since < 1000) {
                Thread.sleep(1000 - since);
            }
            long now = System.currentTimeMillis();
            // Spins until the millisecond ticks over, so both checks within one tap read the same
            // time.
            while (System.currentTimeMillis() == now) {
                Thread.onSpinWait();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the server calls the app has made are answered and delivered. */
    private static void settle() {
        // Up to 500 rounds of an idle and a 10 ms sleep, about five seconds; after that it returns
        // without failing even if calls are still running.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int running = 0;
            // Every static OkHttpClient field of RetrofitClients is counted, so a client added
            // there is covered without changes here. Only running calls count; queued ones do not.
            for (java.lang.reflect.Field f : com.company.lepayTeacher.model.api.RetrofitClients.class.getDeclaredFields()) {
                if (f.getType() == okhttp3.OkHttpClient.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        running += ((okhttp3.OkHttpClient) f.get(null)).dispatcher().runningCallsCount();
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            if (running == 0) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void assertTappable(View v) {
        // isShown needs the view and all its ancestors visible and attached to a window; a zero
        // width or height means layout gave it no room.
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("a finger can't tap " + describe(v) + ": shown " + v.isShown()
                    + ", " + v.getWidth() + "x" + v.getHeight());
        }
    }

    static String describe(View v) {
        String name = "";
        try {
            // Ids made in code have no resource entry, so the lookup throws and the name stays
            // empty; NO_ID skips the lookup.
            name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made in code
        }
        // Example: a TextView with id title showing Hi gives: title TextView "Hi".
        return name + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    /** Confirms the wheel dialog just opened with its OK, and lets what it chose be shown. */
    public static void confirmWheel() {
        idle();
        // Only the latest dialog is searched, so the wheel must be the last dialog opened.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.company.lepayTeacher.R.id.txt_ok));
        idle();
    }

    /**
     * Sets the text directly: text watchers fire, but no key events or focus changes happen.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asserts the last request to path was sent with each part in its decoded body. */
    public static void assertSent(String path, String... parts) throws IOException {
        // Matching is plain substring containment on the decoded body, so a part such as id=1 also
        // matches inside id=12.
        String body = sent(path);
        for (String p : parts) {
            if (!body.contains(p)) {
                throw new AssertionError(path + " was sent without " + p + ": " + body);
            }
        }
    }

    /** The decoded body of the last request to path; fails when none was sent. */
    public static String sent(String path) throws IOException {
        SchoolServerStub.Request r = server.last(path);
        if (r == null) {
            throw new AssertionError("nothing sent to " + path);
        }
        // Decoding turns + into spaces and %XX escapes into UTF-8 characters, so form bodies can
        // be matched as readable text.
        return URLDecoder.decode(r.body, "UTF-8");
    }

    /** A chat message as the IM server would deliver it, with the push payload as its extra. */
    public static io.rong.imlib.model.Message push(String extra) throws Exception {
        // Only the extra and the content are set, by reflection; every other field of both objects
        // keeps its default.
        io.rong.message.TextMessage text = new io.rong.message.TextMessage();
        java.lang.reflect.Field e = io.rong.message.TextMessage.class.getDeclaredField("extra");
        e.setAccessible(true);
        e.set(text, extra);
        io.rong.imlib.model.Message message = new io.rong.imlib.model.Message();
        java.lang.reflect.Field c = io.rong.imlib.model.Message.class.getDeclaredField("content");
        c.setAccessible(true);
        c.set(message, text);
        return message;
    }
}
