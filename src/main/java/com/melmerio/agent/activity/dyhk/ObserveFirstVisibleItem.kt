/*
 * Watches the list's first visible index through snapshotFlow, which emits only when that index
 * changes, and hands each value to ScrollPageCollector. The call suspends for as long as the
 * collecting coroutine stays active.
 */
package com.melmerio.agent.activity.dyhk

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun observeFirstVisibleItem(listState: LazyListState, activity: DyhkDetailCpActivity, previousFirstVisibleItemIndex: MutableState<Int>) {
    snapshotFlow {
        listState.firstVisibleItemIndex
    }.collect(
        ScrollPageCollector(listState, activity, previousFirstVisibleItemIndex)
    )
}
