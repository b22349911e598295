/*
 * Runs the load-more check each time the list's first visible item index changes, for as long as
 * the calling coroutine lives.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.melmerio.agent.activity.yixiangjin.model.IntentModel
import com.melmerio.agent.entity.GetLookIntentPayLogList
import kotlin.jvm.internal.Ref

internal suspend fun observeLoadMore(
    listState: LazyListState,
    datas: Ref.ObjectRef<State<GetLookIntentPayLogList?>>,
    activity: IntentCpDatailActivity,
    isLoadingMore: Ref.ObjectRef<State<Boolean>>,
    model: IntentModel
) {
    // snapshotFlow emits the current index first and then only distinct new values, so checks run
    // per item boundary crossed, not per scrolled pixel.
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(IntentLogPageCollector(datas, activity, isLoadingMore, listState, model))
}
