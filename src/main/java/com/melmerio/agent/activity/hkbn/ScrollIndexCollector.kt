/*
 * Decides, for each new first-visible index of the list, whether to fetch the next page. It logs
 * the list state, then loads only when not already loading, not at the end, scrolling down and
 * near the end of the list. Finally it remembers the index for the next comparison.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.melmerio.agent.utils.LogUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ScrollIndexCollector(
    private val activity: HkbClientDynamicCpActivity,
    private val listState: LazyListState,
    private val previousFirstVisibleItemIndex: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LogUtil.i(
            "jdoe",
            "load=${activity.isloading} firstv=${listState.firstVisibleItemIndex} " +
                "size=${listState.layoutInfo.visibleItemsInfo.size} " +
                "total=${listState.layoutInfo.totalItemsCount}",
        )
        val scrollingDown = value > previousFirstVisibleItemIndex.value
        // Near end means the last visible row reaches the last two. For example, first index 7
        // with 3 visible items and 12 total gives 10 >= 10, which is true.
        val nearEnd = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
            listState.layoutInfo.totalItemsCount - 2
        // Load the next page when scrolling down close to the end of the list.
        if (!activity.isloading!! &&
            !activity.isEnd &&
            nearEnd &&
            scrollingDown
        ) {
            // The page is advanced and isloading set before the 600 ms delay, so emissions during
            // the delay skip loading. A null isloading throws at the check above.
            activity.currentPage++
            activity.isloading = true
            delay(600)
            activity.mModel.getClientRecent(activity.currentPage)
        }
        // The index is stored after every emission, so the direction is always judged against the
        // previous value.
        previousFirstVisibleItemIndex.value = value
    }
}
