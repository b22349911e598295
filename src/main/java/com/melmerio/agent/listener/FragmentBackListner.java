/*
 * One callback that carries a single boolean about back-press handling.
 */
package com.melmerio.agent.listener;

public interface FragmentBackListner {
    // 通过isBackPress来判断子fragment是否处理back
    void onFraBackListner(boolean isBackPress);
}
