package com.melmerio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.activity.LoginActivity;

import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the job tests: the stand-in server runs on this machine; the app's answers arrive on its main looper. */
public abstract class AppTest {
    protected static final String COMPANY = "demo", MOBILE = "13800000001", PASSWORD = "test1234";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void pastTheGuide() throws ReflectiveOperationException {
        // A fresh app process: xUtils keeps its last click time in a static field, and the test clock restarts
        Field lastEvent = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
        lastEvent.setAccessible(true);
        lastEvent.setLong(null, 0);
        lastClick = 0;
        PreferenceUtils.writeBoolConfig("firstshowxieyi", true, app());
        PreferenceUtils.writeBoolConfig("firstUse2018", false, app());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (its clock too) until done holds; the network calls answer on OkHttp's threads meanwhile. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!done.getAsBoolean());
    }

    /** Waits for the next activity that the app starts, and returns its intent (the system's permission prompt, asked at any time, is passed over). */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        return next[0];
    }

    /** The next screen of the app's own that starts (a system screen, such as a settings page, is passed over). */
    protected static Intent nextScreen() {
        Intent i;
        do {
            i = nextStarted();
        } while (i.getComponent() == null || !i.getComponent().getClassName().startsWith("com.melmerio.agent"));
        return i;
    }

    /** Waits for the app to start a screen of type (a screen the home page opens by itself meanwhile is passed over). */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent i;
        do i = nextStarted();
        while (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()));
        return i;
    }

    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(screen);
        return screen.get();
    }

    /** Closes the test's screens as the app going away would: a screen left open keeps a spinner asking for frames. */
    @After
    public void closeScreens() {
        long end = System.currentTimeMillis() + 5000;   // their calls answer first, to the screens that made them
        try {
            do shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            while (OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } catch (RuntimeException afterTheTest) {
            // what a screen does after the test's checks (Blurry needs a drawn view's cache) is not this test's job
        }
        for (ActivityController<?> screen : LAUNCHED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // the screen finished itself, or its own onDestroy failed: nothing left to close
            }
        }
        LAUNCHED.clear();
    }

    /** Logs the seeded agent in through LoginActivity, as a user does; returns once the app moves on. */
    /** Runs steps with the phone off the network, then puts it back on. */
    protected static void offline(Runnable steps) {
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadowOf(net).setActiveNetworkInfo(online);
        }
    }

    protected static void logIn() {
        logInAs(COMPANY, MOBILE);
    }

    /** Logs in with another seeded account (one per tenant code whose jobs differ; README names them). */
    protected static void logInAs(String company, String mobile) {
        typeLogin(company, mobile, PASSWORD);
        nextStarted();
    }

    /** Types the company code, a mobile and a password into LoginActivity, agrees to the terms and presses login. */
    protected static LoginActivity typeLogin(String mobile, String password) {
        return typeLogin(COMPANY, mobile, password);
    }

    protected static LoginActivity typeLogin(String company, String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.sbm)).setText(company);
        ((EditText) login.findViewById(R.id.userid)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        printTexts(login.getWindow().getDecorView());
        click(login.findViewById(R.id.loginNew));
        return login;
    }

    private static long lastClick;

    /** Clicks as a user does, on a view that shows in the window once scrolled to: xUtils' @Event handlers drop a click within 300 ms of the last one, so clicks keep apart. */
    protected static void click(View v) {
        tap(() -> v, null);
    }

    /** Taps row i (headers counted) of a list as a user does: the row, scrolled to, must show in the window and have a size. */
    protected static void clickRow(android.widget.AdapterView<?> list, int i) {
        tap(() -> shownRow(list, i), list);   // the row that shows when the finger comes
    }

    /** Row i (headers counted) of a list, scrolled to as a user does; scrolled again when an answer arriving meanwhile lays the rows out anew. */
    protected static View shownRow(android.widget.AdapterView<?> list, int i) {
        waitUntil(() -> {
            boolean shown = i >= list.getFirstVisiblePosition() && i <= list.getLastVisiblePosition();
            if (!shown) list.setSelection(i);
            return shown;
        });
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** Taps field, which opens the app's date picker on screen, and takes the day it offers: today. */
    protected static void pickToday(androidx.fragment.app.FragmentActivity screen, View field) {
        click(field);
        click(((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mDialogAll")).getDialog().findViewById(R.id.tv_sure));
    }

    /** Presses v as a finger does: DOWN and UP at the centre of what shows of it, through its window's root view; refused when another view takes the touch (for a row of list, the list takes it). */
    private static void tap(java.util.function.Supplier<View> control, android.widget.AdapterView<?> list) {
        long at = Math.max(lastClick, System.currentTimeMillis()) + 400;   // the app may have clicked itself just now
        waitUntil(() -> System.currentTimeMillis() > at);
        View v = control.get();
        settle(v);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0)   // a user can't see or hit it
            throw new AssertionError("not shown or 0x0: " + v);
        Rect seen = new Rect();
        for (int tries = 0; tries < 3 && !(v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight()); tries++) {   // the screen may still move (a header filling in): a user looks again and scrolls again
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);   // scrolled to, as a user does
            for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
                if (p instanceof android.widget.AbsListView) {   // a list's rows and headers scroll with the list, which takes no rectangle
                    android.widget.AbsListView scrolled = (android.widget.AbsListView) p;
                    Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                    scrolled.offsetDescendantRectToMyCoords(v, r);
                    if (r.bottom > scrolled.getHeight()) scrolled.scrollListBy(Math.min(r.top, r.bottom - scrolled.getHeight()));
                    break;
                }
            waitUntil(() -> true);
        }
        View root = v.getRootView();
        if (!v.getGlobalVisibleRect(seen))   // still outside the window: nothing scrolls to it
            throw new AssertionError("outside the window: " + v);
        View taker = touch(root, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY()) ? taker(root) : null;
        boolean reached = taker == v || (list != null ? taker == list   // a row that takes no touch of its own: its list takes it
                : taker != null && !v.isClickable() && (inside(taker, v)   // a control that takes no touch of its own: its clickable part takes it
                        || taker.isClickable() && inside(v, taker)));   // or a word of a clickable control: the control takes it
        if (!reached) {
            touch(root, MotionEvent.ACTION_CANCEL, seen.exactCenterX(), seen.exactCenterY());
            throw new AssertionError("covered: a touch at the centre of " + v + " (" + seen.centerX() + "," + seen.centerY() + ") reaches " + taker);
        }
        touch(root, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY());
        lastClick = System.currentTimeMillis();
        long pressed = SystemClock.uptimeMillis() + ViewConfiguration.getPressedStateDuration();   // a list clicks its row once the row has shown pressed
        waitUntil(() -> SystemClock.uptimeMillis() > pressed);
    }

    /** Lets a scroll the app started (a pane scrolling to the part tapped) run to its end, as the frames a user watches do: the window draws none here. */
    private static void settle(View v) {
        for (int frames = 0; frames < 40 && moved(v); frames++) waitUntil(() -> true);   // a smooth scroll takes 250 ms; a waitUntil runs 50 ms of the clock
    }

    /** One frame's scrolling of v's containers (what drawing them does); true if one moved. */
    private static boolean moved(View v) {
        boolean moved = false;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View s = (View) p;
            int x = s.getScrollX(), y = s.getScrollY();
            s.computeScroll();
            moved |= x != s.getScrollX() || y != s.getScrollY();
        }
        return moved;
    }

    private static long touchDown;

    /** Dispatches one finger event at (x, y) of root's window; true if a view took it. */
    private static boolean touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) touchDown = now;
        MotionEvent e = MotionEvent.obtain(touchDown, now, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        try {
            return root.dispatchTouchEvent(e);
        } finally {
            e.recycle();
        }
    }

    /** The view that took the last DOWN: each ViewGroup's first touch target, followed down from root. */
    private static View taker(View root) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            Field child = Class.forName("android.view.ViewGroup$TouchTarget").getDeclaredField("child");
            child.setAccessible(true);
            View v = root;
            for (Object t; v instanceof ViewGroup && (t = first.get(v)) != null; ) v = (View) child.get(t);
            return v;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean inside(View v, View group) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
            if (p == group) return true;
        return false;
    }

    private static int screens;

    /** Prints the visible texts of a screen, as the start command shows them, and writes its PNG under target/screens. */
    protected static void printTexts(View root) {
        StringBuilder out = new StringBuilder("[" + root.getContext().getClass().getSimpleName() + "]");
        collect(root, out);
        System.out.println(out);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File png = new File("target/screens/" + (++screens) + "-" + root.getContext().getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream file = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, file);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
