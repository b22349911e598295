/*
 * Watches the list's first visible index as a flow and hands each new value to
 * HouseListScrollCollector, which decides when to load the next page. Collection suspends until
 * its coroutine is cancelled.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectHouseListScroll(
    listState: LazyListState,
    activity: HelpHouseCpActivity,
    previousFirstVisibleItemIndex: MutableState<Int>
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(HouseListScrollCollector(listState, activity, previousFirstVisibleItemIndex))
}
