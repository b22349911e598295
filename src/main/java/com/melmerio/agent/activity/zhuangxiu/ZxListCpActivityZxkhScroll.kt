/*
 * Starts the infinite-scroll watch by turning the list's firstVisibleItemIndex into a flow and
 * passing each value to ZxListCpActivityZxkhCollector, which shares the same previousFirst state.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class ZxListCpActivityZxkhScroll(
    private val listState: LazyListState,
    private val activity: ZxListCpActivity,
    private val previousFirst: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read index changes. collect suspends until the calling
        // coroutine is cancelled.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect(ZxListCpActivityZxkhCollector(listState, activity, previousFirst))
    }
}
