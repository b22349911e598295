/*
 * Turns the list's first visible item index into a snapshot flow and feeds each value to
 * ListScrollCollector.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class ListScreenFirstVisibleEffect(
    private val listState: LazyListState,
    private val activity: LoupanListNewCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) {
    /**
     * Suspends until the calling coroutine is cancelled, because the snapshot flow never
     * completes.
     */
    suspend fun collectFirstVisibleItem() {
        snapshotFlow { listState.firstVisibleItemIndex }.collect(
            ListScrollCollector(listState, activity, previousFirstVisibleItemIndex)
        )
    }
}
