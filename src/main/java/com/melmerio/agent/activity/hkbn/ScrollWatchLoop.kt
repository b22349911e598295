/*
 * Collects the list's first visible index whenever it changes and hands each value to
 * ScrollIndexCollector, which decides when to request the next page. The collection only ends when
 * the calling coroutine is cancelled.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun watchScrollForLoadMore(
    listState: LazyListState,
    activity: HkbClientDynamicCpActivity,
    previousFirstVisibleItemIndex: MutableState<Int>,
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(
            ScrollIndexCollector(
                activity = activity,
                listState = listState,
                previousFirstVisibleItemIndex = previousFirstVisibleItemIndex,
            ),
        )
}
