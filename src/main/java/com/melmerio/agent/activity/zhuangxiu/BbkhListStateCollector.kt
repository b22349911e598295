/*
 * Decides, for each new first visible index, whether to request the next page through the
 * activity's model, then stores the index so the next emission can tell the scroll direction.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BbkhListStateCollector(
    private val listState: LazyListState,
    private val activity: ZxListCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A larger index than last time means the list moved toward later items.
        val isScrollingFromBottomToTopB = value > previousFirstVisibleItemIndex.`value`

        // Example: 3 visible items starting at index 17 of 20 gives 17 + 3 = 20 >= 19, so the
        // bottom counts as reached.
        val isBottomReachedB = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 1

        // Load the next page once the end of the list is reached while scrolling forward
        if (!activity.isloadingB!! && !activity.isEndB && isScrollingFromBottomToTopB && isBottomReachedB) {
            // The page number is advanced and the loading flag set before the request, so later
            // emissions skip loading while the flag stays true.
            activity.currentPageB++
            activity.isloadingB = true
            delay(200)
            activity.mModel.getBbList(activity.currentPageB, activity.zxParamB!!)
        }

        // Stored on every emission, whether a page loaded or not, so direction is judged against
        // the last index seen.
        previousFirstVisibleItemIndex.`value` = value
    }
}
