/*
 * Turns each change of the lazy list's first visible item index into a BbkhListStateCollector
 * call, which decides whether to load another page. observe suspends while collecting, so it must
 * run in a coroutine scoped to the list.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal class BbkhListScrollObserver(
    private val listState: LazyListState,
    private val activity: ZxListCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>,
) {
    suspend fun observe() {
        // snapshotFlow emits only when the index actually changes, so scrolling within one item
        // never triggers a check.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect(
                BbkhListStateCollector(
                    listState = listState,
                    activity = activity,
                    previousFirstVisibleItemIndex = previousFirstVisibleItemIndex,
                )
            )
    }
}
