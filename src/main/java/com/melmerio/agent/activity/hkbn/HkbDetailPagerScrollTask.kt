/*
 * Animates a pager to a fixed page index when launched as a coroutine block.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class HkbDetailPagerScrollTask(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the animation ends or the coroutine is cancelled.
        pagerState.animateScrollToPage(index)
    }
}
