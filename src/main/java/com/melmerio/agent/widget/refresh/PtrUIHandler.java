package com.melmerio.agent.widget.refresh;

/**
 * A view that shows a {@link PtrFrameLayout}'s refresh progress (its header).
 */
public interface PtrUIHandler {
    /** Back at rest, header hidden. */
    void onUIReset(PtrFrameLayout frame);

    /** The pull moved; overRefreshLine tells whether releasing now would refresh. */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, boolean overRefreshLine);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
