/*
 * Watches the list's first visible index and fetches the next page through the model when the user
 * scrolls down near the end of the list. The activity's isloading and isEnd flags decide whether a
 * load may start, and previousFirstVisibleItemIndex keeps the last index seen so the scroll
 * direction can be judged.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.melmerio.agent.activity.approval.model.HyglModel
import com.melmerio.agent.utils.LogUtil

import kotlinx.coroutines.delay

private class ListScrollLoader(
    private val listState: LazyListState,
    private val previousFirstVisibleItemIndex: MutableState<Int>,
    private val activity: HyglCpListActivity,
    private val model: HyglModel
) {
    suspend fun collectScroll() {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                LogUtil.i("jdoe", "load=${activity.isloading} firstv=${listState.firstVisibleItemIndex} size=${listState.layoutInfo.visibleItemsInfo.size} total=${listState.layoutInfo.totalItemsCount}")
                val isScrollingDown = index > previousFirstVisibleItemIndex.value
                // True when at most two items lie past the visible window: a first index of 10, 8
                // visible items and 20 in total gives 18 >= 18, so a load starts.
                val isNearEnd = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 2
                if (!activity.isloading!! && !activity.isEnd && isNearEnd && isScrollingDown) {
                    // 向下滚动且接近底部时加载下一页
                    activity.currentPage++
                    activity.isloading = true
                    delay(600)
                    model.getHyglList( activity.currentPage, activity.searchParam!!)
                }
                previousFirstVisibleItemIndex.value = index
            }
    }
}
