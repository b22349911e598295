package com.melmerio.agent.widget.refresh;

import android.view.View;

/**
 * What a {@link PtrFrameLayout} asks its screen: whether a pull may start now, and to reload.
 */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
