package com.melmerio.agent.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The lists' item animator: the default add/remove/move animations, without the cross-fade on
 * item changes (so a refreshed row doesn't flicker).
 */
public class MyMainItemAnimation extends DefaultItemAnimator {
    public MyMainItemAnimation() {
        setSupportsChangeAnimations(false);
    }
}
