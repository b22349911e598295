package com.melmerio.agent.widget.refresh;

import android.view.View;

/**
 * The usual pull condition.
 */
public class PtrDefaultHandler {
    /** A pull may start when the content is scrolled to its top. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }
}
