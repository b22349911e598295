/*
 * Collects the list's first visible index. When the user is scrolling down near the end, no load
 * is running and more pages remain, it bumps the activity's page counter, marks the activity as
 * loading, pauses, and then asks the model for that page. The shared state keeps the last index
 * seen, so the direction of the next scroll can be judged.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.melmerio.agent.utils.LogUtil
import kotlinx.coroutines.delay

/**
 * 滚动位置监听 + 加载更多触发
 */
class ScrollIndexWatcher(
    private val listState: LazyListState,
    private val activity: QbzxGlListCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) {
    suspend fun watch() {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            LogUtil.i(
                "qbzxlog",
                "load=${activity.isloading} firstv=${listState.firstVisibleItemIndex} size=${listState.layoutInfo.visibleItemsInfo.size} total=${listState.layoutInfo.totalItemsCount}"
            )
            LogUtil.i("qbzxlog", "isend=${activity.isEnd}")

            // 判断滚动方向
            val isScrollingDown = index > previousFirstVisibleItemIndex.value
            // Example: first visible 12 with 8 visible out of 21 total gives 20 >= 20, so the
            // bottom counts as reached one item before the last.
            val reachedBottom = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 1

            if (!activity.isloading!! && !activity.isEnd && reachedBottom && isScrollingDown) {
                activity.currentPage = activity.currentPage + 1
                activity.isloading = true
                delay(600L)
                activity.mModel.getQbHlList(activity.currentPage, activity.houseParam!!)
            }

            // This is stored after the check, so the next emission is compared with this index.
            previousFirstVisibleItemIndex.value = index
        }
    }
}
