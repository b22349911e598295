/*
 * Animates the pager to the given page and suspends until the animation ends.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
