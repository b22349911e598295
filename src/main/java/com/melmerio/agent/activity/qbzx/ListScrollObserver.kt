/*
 * Turns changes of the list's first visible index into a flow and passes each changed value to a
 * ListScrollCollector. observe() suspends for as long as the collection runs.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal class ListScrollObserver(
    private val listState: LazyListState,
    private val activity: QbzxListCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>,
) {
    suspend fun observe() {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect(ListScrollCollector(activity, listState, previousFirstVisibleItemIndex))
    }
}
