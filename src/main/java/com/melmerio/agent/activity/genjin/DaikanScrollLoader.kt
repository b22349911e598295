/*
 * Collects changes to the list's first visible index. When the user scrolls down near the end, it
 * advances currentPageD, sets isloadingD and requests that page of records for source_id through
 * getDkList. Requests are blocked while isloadingD is true or isEndD is set.
 */
package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay

internal suspend fun loadDaikanOnScroll(
    listState: LazyListState,
    activity: TrackListCpActivity,
    previousFirstVisibleItemIndex: MutableState<Int>
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect { currentFirstVisibleItemIndex ->
            val previousIndex = previousFirstVisibleItemIndex.value
            val scrollingDown = currentFirstVisibleItemIndex > previousIndex

            // Example: first index 8, 5 visible and 15 total gives 13 >= 13, so the last two items
            // count as the bottom.
            val isAtBottom =
                listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
                    listState.layoutInfo.totalItemsCount - 2

            if (!activity.isloadingD!! && !activity.isEndD && isAtBottom && scrollingDown) {
                activity.currentPageD++
                activity.isloadingD = true
                delay(200)
                activity.mModel.getDkList(activity.source_id, activity.currentPageD)
            }

            // This is updated on every emission, so the direction is always compared with the last
            // index seen.
            previousFirstVisibleItemIndex.value = currentFirstVisibleItemIndex
        }
}
