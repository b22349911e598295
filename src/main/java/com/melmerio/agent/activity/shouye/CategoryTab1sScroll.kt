/*
 * Animates the tab strip 200 pixels past its current scroll offset, suspending until done.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.ScrollState

/**
 * 分类 Tab 在当前滚动位移基础上再平滑滚动 200。
 */
suspend fun scrollCategoryTab1s(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.value + 200)
}
