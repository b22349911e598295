package com.melmerio.agent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Base of part p6's job tests (new houses, deals): screens get window focus as on a device, texts are waited for. */
public abstract class P6Test extends AppTest {

    /** Starts a screen and gives its window focus (several lists load on their first focus). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Taps the row of a list that shows text, once the list holds it. */
    protected static void tapRow(AdapterView<?> list, String text) {
        waitUntil(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                int pos = list.getFirstVisiblePosition() + i;
                clickRow(list, pos);
                return;
            }
        }
    }

    /** Picks the first template a form's 模板 offers (once the templates have arrived) and types value into each of its rows. */
    protected static void fillTemplate(Activity form, String value) {
        waitUntil(() -> {
            click(form.findViewById(R.id.moban));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_sure) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        ListView rows = form.findViewById(R.id.listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            for (int field : new int[] {R.id.value, R.id.valuemutiable}) {
                View v = row.findViewById(field);
                if (v instanceof EditText && v.getVisibility() == View.VISIBLE) ((EditText) v).setText(value);
            }
        }
    }

    /** The visible texts of a view tree, joined by " | ". */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    /** From a detail showing 签署记录 (see offerSigners), its button opens the signer list (list), which shows the
     *  stored signer shown; the list's 添加 opens form, whose signer (name, phone) is stored for record id and shown. */
    protected static void signerAdded(String id, Activity detail, int button, Class<? extends Activity> list,
            Class<? extends Activity> form, String shown, String name, String phone) {
        waitText(detail, "签署记录");
        click(detail.findViewById(button));
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(list.getName(), next.getComponent().getClassName());
        Activity signers = open(list, next);
        waitText(signers, shown);
        click(signers.findViewById(R.id.add));
        Intent add = nextStarted();
        Activity f = open(form, add);
        ((EditText) f.findViewById(R.id.qsr)).setText(name);
        ((EditText) f.findViewById(R.id.qsdh)).setText(phone);
        click(f.findViewById(R.id.add));
        waitUntil(f::isFinishing);
        org.junit.Assert.assertNotNull(stubserver.StubServer.STORE.first("sign_records",
                r -> id.equals(stubserver.Store.str(r, "contract_id")) && name.equals(stubserver.Store.str(r, "name"))));
        org.robolectric.Shadows.shadowOf(signers).receiveResult(add, 1, null);
        waitText(signers, name);
    }

    /** Gives a stored record (coll, id; with fields) the 签署记录 button, which the server offers only with e-signing
     *  open (set here, among the tests alone), and one stored signer. */
    protected static void offerSigners(String coll, String id, JsonObject fields, String signer) {
        fields.add("buttons", new com.google.gson.Gson().toJsonTree(new String[] {"签署记录"}));
        stubserver.StubServer.STORE.update(coll, id, fields);
        JsonObject s = new JsonObject();
        s.addProperty("owner", coll);
        s.addProperty("contract_id", id);
        s.addProperty("name", signer);
        s.addProperty("hidden_mobile", "139****0001");
        stubserver.StubServer.STORE.insert("sign_records", s);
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
