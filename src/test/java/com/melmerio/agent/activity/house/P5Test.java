package com.melmerio.agent.activity.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;

import stubserver.StubServer;

/** What the job tests of the house part (P5) share: a record of their own in the store, and the screen's texts. */
public abstract class P5Test extends AppTest {

    /** Starts a screen as the user sees it: set up, shown and holding the window focus (some lists load on focus). */
    public static <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Stores a record built from key/value pairs; returns it with its id. */
    public static JsonObject stored(String coll, String... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        return StubServer.STORE.insert(coll, r);
    }

    public static String id(JsonObject r) {
        return r.get("id").getAsString();
    }

    /** Waits until the activity shows text (in any visible TextView); prints the screen either way. */
    public static void waitShows(Activity a, String text) {
        try {
            waitUntil(() -> shows(a.getWindow().getDecorView(), text));
        } finally {
            printTexts(a.getWindow().getDecorView());
        }
    }

    public static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

}
