/*
 * Collects changes to the list's first visible index. When the user scrolls down near the end, it
 * advances currentPage, sets isloading and requests that page through getTrackList. Requests are
 * blocked while isloading is true or isEnd is set.
 */
package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay

internal suspend fun loadGenjinOnScroll(
    listState: LazyListState,
    activity: TrackListCpActivity,
    previousFirstVisibleItemIndex: MutableState<Int>
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect { currentFirstVisibleItemIndex ->
            val previousIndex = previousFirstVisibleItemIndex.value
            val scrollingDown = currentFirstVisibleItemIndex > previousIndex

            // Example: first index 18, 6 visible and 26 total gives 24 >= 24, so the request
            // fires.
            val isAtBottom =
                listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
                    listState.layoutInfo.totalItemsCount - 2

            if (!activity.isloading!! && !activity.isEnd && isAtBottom && scrollingDown) {
                activity.currentPage++
                activity.isloading = true
                delay(200)
                // mSearchParam is sent with the new page number and must be non-null here, or the
                // !! throws.
                activity.mModel.getTrackList(activity.currentPage, activity.mSearchParam!!)
            }

            previousFirstVisibleItemIndex.value = currentFirstVisibleItemIndex
        }
}
