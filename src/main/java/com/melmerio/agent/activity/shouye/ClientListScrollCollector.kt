/*
 * Feeds each change of the list's first visible index into ClientListEmitter. Because snapshotFlow
 * never completes by itself, this call only returns when the calling coroutine is cancelled.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * 监听首页客户列表滚动并在接近底部时加载下一页；对应 Activity 类中的 snapshotFlow + collect。
 */
suspend fun collectClientListScroll(
    listState: LazyListState,
    activity: HelpClientCpActivity,
    previousFirstVisibleItemIndex: MutableState<Int>
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(ClientListEmitter(listState, activity, previousFirstVisibleItemIndex))
}
