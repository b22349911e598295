package com.melmerio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reads and drives a Compose screen through its semantics tree, as androidx.compose.ui.test does (its
 * junit4 artifact is not served at the Compose version of pom.xml): texts, clicks (the node's OnClick
 * action, else a touch at its centre for pointerInput taps), typing (the SetText action).
 */
public final class Compose {
    private Compose() { }

    static boolean DEBUG = false;

    /**
     * Readies Compose's per-JVM main dispatcher for a new test: Robolectric drops the main looper's queue and
     * makes a new Choreographer between tests, while AndroidUiDispatcher keeps the old Choreographer and a flag
     * saying its callback is already posted, so after the first test nothing of Compose's would run again.
     */
    public static void reset() {
        try {
            List<Object> dispatchers = new ArrayList<>();
            java.lang.reflect.Field mainField = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
            mainField.setAccessible(true);
            kotlin.Lazy<?> main = (kotlin.Lazy<?>) mainField.get(null);
            if (main.isInitialized()) dispatchers.add(((CoroutineContext) main.getValue()).get(ContinuationInterceptor.Key));
            java.lang.reflect.Field local = AndroidUiDispatcher.class.getDeclaredField("currentThread");
            local.setAccessible(true);
            Object mine = ((ThreadLocal<?>) local.get(null)).get();
            if (mine != null) dispatchers.add(((CoroutineContext) mine).get(ContinuationInterceptor.Key));
            for (Object d : dispatchers) {
                set(d, "choreographer", Choreographer.getInstance());
                set(d, "scheduledTrampolineDispatch", false);
                set(d, "scheduledFrameDispatch", false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object o, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = AndroidUiDispatcher.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** The Compose roots of the activity's window, the last one first, after those of a Compose dialog it shows (on top). */
    private static List<View> roots(Activity a) {
        List<View> out = new ArrayList<>();
        find(a.getWindow().getDecorView(), out);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing()) find(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void find(View v, List<View> out) {
        if (v instanceof RootForTest) out.add(0, v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }

    /** Every semantics node of the screen (unmerged), in tree order. */
    public static List<SemanticsNode> nodes(Activity a) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View r : roots(a)) {
            ((RootForTest) r).measureAndLayoutForTest();   // Robolectric draws nothing, so nothing else lays out what changed
            walk(((RootForTest) r).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    public static String text(SemanticsNode n) {
        SemanticsConfiguration c = n.getConfig();
        StringBuilder s = new StringBuilder();
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : c.get(SemanticsProperties.INSTANCE.getText())) s.append(t.getText());
        }
        if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) s.append(c.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        return s.toString();
    }

    /** The screen's texts joined by " | " (printed, as AppTest.printTexts does for views). */
    public static String texts(Activity a) {
        StringBuilder s = new StringBuilder("[" + a.getClass().getSimpleName() + "]");
        for (SemanticsNode n : nodes(a)) {
            String t = text(n);
            if (!t.isEmpty()) s.append(" | ").append(t);
            if (DEBUG) s.append(n.getBoundsInRoot());
        }
        return s.toString();
    }

    /** The visible texts of a view tree (for the view-based screens of the part), joined by " | ". */
    public static String viewTexts(View v) {
        StringBuilder s = new StringBuilder();
        viewTexts(v, s);
        return s.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void viewTexts(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView) s.append(" | ").append(((android.widget.TextView) v).getText());
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            // every row of the list, as the adapter binds it (a scroll would show the rows below the first screen)
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            androidx.recyclerview.widget.RecyclerView.Adapter a = list.getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                viewTexts(h.itemView, s);
            }
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) viewTexts(((ViewGroup) v).getChildAt(i), s);
        }
    }

    /** The first node whose text is part, else the first whose text contains it; if none is composed, the first found
     *  as a user scrolls each lazy list to its rows (a list composes only the rows in the window), or null. */
    @SuppressWarnings("unchecked")
    public static SemanticsNode node(Activity a, String part) {
        SemanticsNode n = composed(a, part);
        for (SemanticsNode list : nodes(a)) {
            if (n != null) return n;
            if (!list.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) continue;
            Function1<Integer, Boolean> to = ((AccessibilityAction<Function1<Integer, Boolean>>) list.getConfig()
                    .get(SemanticsActions.INSTANCE.getScrollToIndex())).getAction();
            for (int i = 0; n == null; i++) {
                try {
                    to.invoke(i);
                } catch (IllegalArgumentException pastTheEnd) {
                    break;
                }
                idle();
                n = composed(a, part);
            }
        }
        return n;
    }

    private static SemanticsNode composed(Activity a, String part) {
        List<SemanticsNode> all = nodes(a);
        for (SemanticsNode n : all) {
            if (text(n).equals(part)) return n;   // a label that is exactly part comes first
        }
        for (SemanticsNode n : all) {
            if (text(n).contains(part)) return n;
        }
        return null;
    }

    public static boolean shows(Activity a, String part) {
        return node(a, part) != null;
    }

    /** Runs the main looper (as AppTest.waitUntil does) until a node with part shows; the screen's texts on a time-out. */
    public static void await(Activity a, String part) {
        long end = System.currentTimeMillis() + 20000;
        while (!shows(a, part)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + part + " in " + texts(a));
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the first node whose text contains part. */
    @SuppressWarnings("unchecked")
    public static void click(Activity a, String part) {
        SemanticsNode n = node(a, part);
        if (n == null) throw new AssertionError("no node with text " + part + " in " + texts(a));
        for (SemanticsNode p = n; p != null; p = p.getParent()) {
            if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> click = p.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                return;
            }
        }
        touch(a, n);
    }

    /** A down and an up at the node's centre, for taps that a pointerInput modifier detects; its scrolling parents
     *  first bring it whole into their window (their ScrollBy), as a user scrolls to a row before tapping it. */
    @SuppressWarnings("unchecked")
    public static void touch(Activity a, SemanticsNode n) {
        for (SemanticsNode p = n.getParent(); p != null; p = p.getParent()) {
            if (!p.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) continue;
            Rect in = n.getBoundsInRoot(), box = p.getBoundsInRoot();
            float dy = in.getBottom() > box.getBottom() ? Math.min(in.getBottom() - box.getBottom(), in.getTop() - box.getTop())
                    : Math.min(in.getTop() - box.getTop(), 0);
            if (dy == 0) continue;
            ((AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>>) p.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()))
                    .getAction().invoke(0f, dy);
            for (int i = 0; i < 20; i++) idle();   // the scroll is animated
        }
        View root = null;
        for (View r : roots(a)) {
            List<SemanticsNode> all = new ArrayList<>();
            walk(((RootForTest) r).getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
            for (SemanticsNode m : all) if (m.getId() == n.getId()) root = r;
        }
        Rect b = n.getBoundsInRoot();
        tap(root, (b.getLeft() + b.getRight()) / 2, (b.getTop() + b.getBottom()) / 2);
    }

    /** A tap at the centre of a view that the screen shows through AndroidView (an interop cell has no semantics). */
    public static void touch(View v) {
        View root = v;
        while (!(root instanceof RootForTest)) root = (View) root.getParent();
        int[] r = new int[2], at = new int[2];
        root.getLocationInWindow(r);
        v.getLocationInWindow(at);
        tap(root, at[0] - r[0] + v.getWidth() / 2f, at[1] - r[1] + v.getHeight() / 2f);
    }

    private static void tap(View root, float x, float y) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Types value into the text field that holds a text containing part (its label, placeholder or value). */
    @SuppressWarnings("unchecked")
    public static void type(Activity a, String part, String value) {
        SemanticsNode n = node(a, part);
        if (n == null) throw new AssertionError("no field with text " + part + " in " + texts(a));
        for (SemanticsNode p = n; p != null; p = p.getParent()) {
            if (p.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> set = p.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                set.getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
                idle();
                return;
            }
        }
        throw new AssertionError("not a text field: " + part);
    }
}
