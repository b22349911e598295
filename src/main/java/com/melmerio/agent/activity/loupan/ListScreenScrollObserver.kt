/*
 * Watches the list's first visible item index with snapshotFlow, which emits whenever that index
 * changes, and passes each value to a ListScreenScrollCollector.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class ListScreenScrollObserver(
    private val listState: LazyListState,
    private val activity: LoupanListNewCpActivity,
    private val previousFirstVisibleItemIndexDelegate: MutableState<Int>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The flow never completes on its own, so this suspends until cancelled.
        return snapshotFlow { listState.firstVisibleItemIndex }.collect(
            ListScreenScrollCollector(
                listState,
                activity,
                previousFirstVisibleItemIndexDelegate
            )
        )
    }
}
