package com.melmerio.agent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Base of part p6's job tests (new houses, deals): screens get window focus as on a device, texts are waited for. */
public abstract class P6Test extends AppTest {

    /** Starts a screen and gives its window focus (several lists load on their first focus). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The visible texts of a view tree, joined by " | ". */
    /** Taps the row of a list that shows text, once the list holds it. */
    protected static void tapRow(AdapterView<?> list, String text) {
        waitUntil(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                int pos = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
    }

    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    /** Waits until the screen shows text; fails with what it shows otherwise. */
    protected static void waitText(Activity a, String text) {
        try {
            waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in: " + texts(a.getWindow().getDecorView()));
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
