/*
 * Collects first visible item indices. On a downward scroll near the end of the list, it advances
 * the activity's page number and sets its loading flag, then stores the index so the next value
 * can be compared against it.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ListScreenScrollCollector(
    private val listState: LazyListState,
    private val activity: LoupanListNewCpActivity,
    private val previousFirstVisibleItemIndexDelegate: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val prevIndex = previousFirstVisibleItemIndexDelegate.value
        // Equal indices count as not scrolling down, so a repeated value never triggers loading.
        val isScrollingDown = value > prevIndex

        // 当滚动到接近底部时加载更多
        val shouldLoadMore = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
                listState.layoutInfo.totalItemsCount - 2

        // Example: first index 18 plus 5 visible items is 23, which meets 24 total minus 2, so a
        // move from 17 to 18 qualifies.
        if (!activity.isloading!! && !activity.isEnd && shouldLoadMore && isScrollingDown) {
            activity.currentPage++
            activity.isloading = true

            delay(200)
        }

        // 更新上一个值为当前值
        previousFirstVisibleItemIndexDelegate.value = value
    }
}
