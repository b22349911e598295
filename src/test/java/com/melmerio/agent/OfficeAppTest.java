package com.melmerio.agent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** AppTest with what the client and office job tests share: a screen's texts, spaced clicks, toasts. */
public abstract class OfficeAppTest extends AppTest {

    /** The visible texts of a view tree, joined by " | ". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collectAll(root, out);
        return out.toString();
    }

    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collectAll(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Waits until the screen shows text (its network answers arrive meanwhile). */
    protected static void waitForText(Activity a, String text) {
        try {
            waitUntil(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in:" + texts(a), e);
        }
    }

    /** Starts a screen and gives its window the focus, as the system does once it shows (some lists load then). */
    protected static <T extends Activity> T launchShown(Class<T> type, android.content.Intent intent) {
        T a = org.robolectric.Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        waitUntil(() -> true);
        return a;
    }

    /** The first view of a type in a screen. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the row that shows text in whichever visible list of the screen holds it. */
    protected static void tapRow(Activity a, String text) {
        android.widget.AdapterView<?> list = listWith(a.getWindow().getDecorView(), text);
        if (list == null) throw new AssertionError("no list with '" + text + "' in:" + texts(a));
        tapRow(list, text);
    }

    private static android.widget.AdapterView<?> listWith(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.AdapterView && texts(v).contains(text)) return (android.widget.AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.AdapterView<?> l = listWith(((ViewGroup) v).getChildAt(i), text);
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps the row of a list that shows text. */
    protected static void tapRow(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int pos = list.getFirstVisiblePosition() + i;
                clickRow(list, pos);
                return;
            }
        }
        throw new AssertionError("no row with '" + text + "' in:" + texts(list));
    }

    /** Fails if the app opened a screen of its own (the system's permission prompt does not count). */
    protected static void assertNoScreenOpened() {
        android.content.Intent i;
        while ((i = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.melmerio.agent")) {
                throw new AssertionError("opened " + i.getComponent().getClassName());
            }
        }
    }

    /** Types into a field as a user does: taps it (scrolled to, it must show in the window), then fills it. */
    protected static void type(android.widget.EditText field, String text) {
        click(field);
        field.setText(text);
    }

    /** Waits for a toast and returns its text. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The home screen's 工作台 tab, then its tile titled title; returns the screen the tile starts. */
    protected static android.content.Intent workTile(String title) {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new android.content.Intent());
        click(home.findViewById(R.id.lwork));
        return com.melmerio.agent.fragment.HomeTilesTest.tap(home, title);
    }

    /** Taps the draggable + button that a screen's DragContainerLayout floats over its content. */
    public static void tapDragButton(Activity a) {
        ViewGroup drag = find(a.getWindow().getDecorView(), com.melmerio.agent.widget.DragContainerLayout.class);
        View plus = drag.getChildAt(drag.getChildCount() - 1);
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> true);
    }

    /** 我的 → 设置, then a row of the settings (tapped again while it first loads what it needs); returns the screen it starts. */
    protected static android.content.Intent fromSettings(int row) {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new android.content.Intent());
        click(home.findViewById(R.id.lmy));
        click(home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.melmerio.agent.fragment.PersonalFragment3)
                .findFirst().get().getView().findViewById(R.id.personl_setting));
        Activity settings = launch(com.melmerio.agent.activity.SettingActivity.class, nextScreen());
        android.content.Intent[] next = new android.content.Intent[1];
        waitUntil(() -> {
            click(settings.findViewById(row));
            for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.melmerio.agent")) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Waits until the app shows a dialog holding a view id (a picker's confirm button, say), and returns it. */
    protected static Dialog dialogWith(int id) {
        Dialog[] d = new Dialog[1];
        waitUntil(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                if (x.isShowing() && x.findViewById(id) != null) d[0] = x;
            }
            return d[0] != null;
        });
        return d[0];
    }
}
