/*
 * Suspends while animating the pager to the given page index.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToPage(pager: PagerState, pageIndex: Int) {
    pager.animateScrollToPage(pageIndex)
}
