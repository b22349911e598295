/*
 * Collects first-visible-index values and asks for the next page when the user scrolls down near
 * the end of the list. The last index seen is kept in shared state between emissions so the
 * direction can be judged.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 列表滚动监听：向下滚动到接近底部时加载下一页。
 */
class ListScrollCollector(
    private val listState: LazyListState,
    private val activity: LoupanListNewCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val isScrollingDown = value > previousFirstVisibleItemIndex.value
        // For example, a first index of 8 with 5 visible items gives 13, which meets 15 - 2 when
        // 15 items exist.
        val isAtEnd = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 2
        if (!activity.isloading && !activity.isEnd && isAtEnd && isScrollingDown) {
            // Setting isloading blocks further requests until applyListResult or
            // applyLoadingStatus clears it.
            activity.currentPage++
            activity.isloading = true
            delay(200)
            activity.mModel.getLpList(activity.currentPage, activity.lpSearchParam!!)
        }
        // This runs on every emission, so the next direction check compares against the latest
        // value.
        previousFirstVisibleItemIndex.value = value
    }
}
