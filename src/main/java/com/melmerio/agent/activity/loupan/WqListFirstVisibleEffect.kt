/*
 * Turns the list's first visible item index into a snapshot flow and feeds each value to
 * WqListItemCollector, which shares the previous-index state.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class WqListFirstVisibleEffect(
    private val listState: LazyListState,
    private val activity: LoupanWqListCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) {
    /**
     * Suspends until the calling coroutine is cancelled, because the snapshot flow never
     * completes.
     */
    suspend fun collectFirstVisibleItem() {
        snapshotFlow { listState.firstVisibleItemIndex }.collect(
            WqListItemCollector(listState, activity, previousFirstVisibleItemIndex)
        )
    }
}
